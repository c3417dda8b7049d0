/*
 * Finds the text segment next to an offset, using either the raw boundaries of impl (mode
 * CHARACTER, which is 0) or words made of letters and digits (any other mode). updateText must run
 * after impl is assigned and before either compute method, because both methods read text and impl
 * together. computeRowOffsets scans forward from an offset and computeRowSizes scans backward.
 * Each moves between impl boundaries until a position qualifies, then returns the bounds built by
 * constructSegmentPair, or null.
 */
package unnamed

import java.text.BreakIterator

class BreakIteratorSegmenter(val mode: Int) : Segmenter(0, false) {
    /**
     * Must be assigned before updateText or any compute call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var impl: BreakIterator
    /**
     * Both mode branches store the string and hand it to impl, so offsets returned by impl and
     * indexes read by isWordChar refer to the same text.
     */
    fun updateText(text: String) {
        when (mode) {
            CHARACTER -> {
                this.text = text
                impl.setText(text)
            }

            else -> {
                this.text = text
                impl.setText(text)
            }
        }
    }

    /**
     * Returns the first segment starting at or after startOffset. Empty text, or an offset at or
     * past the end, gives null, and a negative offset is treated as 0.
     */
    override fun computeRowOffsets(startOffset: Int): IntArray? {
        var startOffset = startOffset
        var line: IntArray? = null
        when (mode) {
            CHARACTER -> {
                val length = text.length
                if (length > 0 && startOffset < length) {
                    if (startOffset < 0) {
                        startOffset = 0
                    }
                    do {
                        // Example with boundaries at 0, 3 and 5: start 1 is not a boundary, so
                        // following(1) moves to 3, and the next pass yields the segment 3 to 5.
                        if (impl.isBoundary(startOffset)) {
                            val endOffset = impl.following(startOffset)
                            // No boundary follows the last one, so no segment can start there.
                            if (endOffset == BreakIterator.DONE) {
                                break
                            }
                            line = constructSegmentPair(startOffset, endOffset)
                            break
                        }
                        startOffset = impl.following(startOffset)
                    } while (startOffset != BreakIterator.DONE)
                }
            }

            else -> {
                if (text.length > 0 && startOffset < text.length) {
                    if (startOffset < 0) {
                        startOffset = 0
                    }
                    do {
                        // Stops at the first letter-or-digit position; other positions are skipped
                        // by jumping to the next boundary.
                        if (isWordChar(startOffset)
                            || isWordChar(startOffset) && (startOffset == 0 || !isWordChar(startOffset - 1))
                        ) {
                            val endOffset = impl.following(startOffset)
                            // The search ends at the first word character either way; if the next
                            // boundary is not a word end, the result stays null and nothing
                            // further is tried.
                            if (endOffset != BreakIterator.DONE && isWordEnd(endOffset)) {
                                line = constructSegmentPair(
                                    startOffset, endOffset
                                )
                            }
                            break
                        }
                        startOffset = impl.following(startOffset)
                    } while (startOffset != BreakIterator.DONE)
                }
            }
        }
        return line
    }

    /**
     * Backward counterpart of computeRowOffsets: returns the segment ending at or before
     * startOffset, which is clamped to the text length. An offset of 0 or less, or empty text,
     * gives null.
     */
    override fun computeRowSizes(startOffset: Int): IntArray? {
        var startOffset = startOffset
        var line: IntArray? = null
        when (mode) {
            CHARACTER -> {
                val length = text.length
                if (length > 0 && startOffset > 0) {
                    if (startOffset > length) {
                        startOffset = length
                    }
                    do {
                        // Example with boundaries at 0, 3 and 5: start 4 is not a boundary, so
                        // preceding(4) gives 3, and the next pass yields the segment 0 to 3.
                        if (impl.isBoundary(startOffset)) {
                            val start = impl.preceding(startOffset)
                            if (start == BreakIterator.DONE) {
                                break
                            }
                            line = constructSegmentPair(
                                start, startOffset
                            )
                            break
                        }
                        startOffset = impl.preceding(startOffset)
                    } while (startOffset != BreakIterator.DONE)
                }
            }

            else -> {
                val length = text.length
                if (length > 0 && startOffset > 0) {
                    if (startOffset > length) {
                        startOffset = length
                    }
                    do {
                        // Accepts an end whose previous character is a letter or digit (isWordEnd
                        // implies that too). It then checks that the preceding boundary starts a
                        // word, and stops after one try either way.
                        if (startOffset <= 0 || isWordChar(startOffset - 1) || isWordEnd(startOffset)) {
                            val start = impl.preceding(startOffset)
                            if (start != BreakIterator.DONE && isWordChar(start)
                                && (start == 0 || !isWordChar(start - 1))
                            ) {
                                line = constructSegmentPair(
                                    start, startOffset
                                )
                            }
                            break
                        }
                        startOffset = impl.preceding(startOffset)
                    } while (startOffset != BreakIterator.DONE)
                }
            }
        }
        return line
    }
    /**
     * Returns true if the given offset is a word end
     *
     * @param offset the given offset
     * @return true if the given offset is a word end
     */
    fun isWordEnd(offset: Int): Boolean {
        // For the text "ab c", offset 2 is an end because b precedes a space, and offset 4 is an
        // end because it equals the length.
        return offset > 0 && isWordChar(offset - 1)
                && (offset == text.length || !isWordChar(offset))
    }

    /**
     * Returns true if the given offset is a word character
     *
     * @param offset the given offset
     * @return true if the given offset is a word character
     */
    fun isWordChar(offset: Int): Boolean {
        // Out-of-range offsets return false instead of throwing. codePointAt reads a whole
        // surrogate pair when the offset is at a high surrogate, so supplementary letters count.
        return if (offset < 0 || offset >= text.length) false else Character.isLetterOrDigit(
            text.codePointAt(
                offset
            )
        )
    }

    companion object {
        /**
         * Mode value that selects boundary-only segmentation; every other mode value takes the
         * word branches.
         */
        private val CHARACTER = 0
        /**
         * Shared across all instances and null at start, so any reader must handle null.
         */
        var cachedWordSegmenter: BreakIteratorSegmenter? = null
        var cachedGraphemeSegmenter: BreakIteratorSegmenter? = null
    }
}
