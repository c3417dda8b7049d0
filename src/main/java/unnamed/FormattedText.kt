/*
 * Holds a text block's font family, line spacing, four paddings, two margins and two fragment
 * lists. Equality and hashing cover all of these fields, and iteration goes through
 * FormattedTextIterator.
 */
package unnamed

class FormattedText(
    val fontFamily: String,
    val lineSpacing: Float,
    val paddingLeft: Float,
    val paddingTop: Float,
    val paddingRight: Float,
    val paddingBottom: Float,
    val marginStart: Float,
    val marginEnd: Float,
    val lines: List<@JvmSuppressWildcards MixedTextFragment>,
    words: ArrayList<MixedTextFragment>
) : TextBase(), Iterable<MixedTextFragment> {

    /**
     * Keeps the constructor's ArrayList itself behind a read-only List type rather than copying
     * it, so later changes the caller makes to that list show through here.
     */
    val words: List<@JvmSuppressWildcards MixedTextFragment> = words

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other != null && other is FormattedText) {
            if (fontFamily != other.fontFamily) return false
            // Any float that differs makes this check fail, and control falls through to return
            // false. lines and words are compared with their lists' equals, so element order
            // matters.
            if (lineSpacing == other.lineSpacing && paddingLeft == other.paddingLeft &&
                paddingTop == other.paddingTop && paddingRight == other.paddingRight &&
                paddingBottom == other.paddingBottom && marginStart == other.marginStart &&
                marginEnd == other.marginEnd
            ) {
                if (lines != other.lines) return false
                if (words != other.words) return false
                return true
            }
        }
        return false
    }

    /**
     * Folds in the same ten fields, in the order equals checks them, multiplying the running
     * result by 31 before adding each field's hash.
     */
    override fun hashCode(): Int {
        var result = fontFamily.hashCode()
        result = 31 * result + lineSpacing.hashCode()
        result = 31 * result + paddingLeft.hashCode()
        result = 31 * result + paddingTop.hashCode()
        result = 31 * result + paddingRight.hashCode()
        result = 31 * result + paddingBottom.hashCode()
        result = 31 * result + marginStart.hashCode()
        result = 31 * result + marginEnd.hashCode()
        result = 31 * result + lines.hashCode()
        result = 31 * result + words.hashCode()
        return result
    }

    override fun iterator(): Iterator<MixedTextFragment> = FormattedTextIterator(this)
}
