/*
 * Merges paragraph attribute overrides onto an existing ParagraphAttributes. Each argument has its
 * own unset marker: Int.MIN_VALUE for align, direction and hyphens, 0 for lineBreak, null for
 * object arguments and a zero unit byte for lineHeight. When every argument is unset or equal to
 * the current value, the input style comes back unchanged; otherwise a new object takes each set
 * argument and keeps the rest.
 */
package unnamed

object TextStyleMerger {
    @JvmField
    val DEFAULT_VALUE: Int = 0

    @JvmField
    val UNSPECIFIED_UNIT: Long = TextUnitSupport.UNSPECIFIED

    @JvmStatic
    fun merge(
        style: ParagraphAttributes,
        textAlign: Int,
        textDirection: Int,
        lineHeight: Long,
        textIndent: TextIndentSpec?,
        platformStyle: PlatformParagraphSpec?,
        lineHeightStyle: LineHeightSpec?,
        lineBreak: Int,
        hyphens: Int,
        textMotion: TextMotionSpec?
    ): ParagraphAttributes {
        // A zero unit type in bits 32..39 marks an unspecified line height
        if (textAlign == Int.MIN_VALUE || textAlign == style.textAlign) {
            if (((lineHeight and 0xff00000000L) == 0L || TextUnitSupport.areEqual(lineHeight, style.lineHeight)) &&
                (textIndent == null || textIndent == style.textIndent) &&
                (textDirection == Int.MIN_VALUE || textDirection == style.textDirection) &&
                (platformStyle == null || platformStyle == style.platformStyle) &&
                (lineHeightStyle == null || lineHeightStyle == style.lineHeightStyle) &&
                (lineBreak == 0 || lineBreak == style.lineBreak) &&
                (hyphens == Int.MIN_VALUE || hyphens == style.hyphens) &&
                (textMotion == null || textMotion == style.textMotion)
            ) {
                // No argument would change anything, so the input instance itself is returned and
                // no new object is built.
                return style
            }
        }
        val mergedLineHeight = if ((lineHeight and 0xff00000000L) == 0L) style.lineHeight else lineHeight
        val mergedIndent = if (textIndent == null) style.textIndent else textIndent
        val mergedAlign = if (textAlign == Int.MIN_VALUE) style.textAlign else textAlign
        val mergedDirection = if (textDirection == Int.MIN_VALUE) style.textDirection else textDirection
        val currentPlatformStyle = style.platformStyle
        // This gives the same result as the other fields: a current style with a null argument
        // keeps the current style, and both null gives null.
        val mergedPlatformStyle =
            if (currentPlatformStyle != null && platformStyle == null) currentPlatformStyle else platformStyle
        val mergedLineHeightStyle = if (lineHeightStyle == null) style.lineHeightStyle else lineHeightStyle
        // lineBreak uses 0, not Int.MIN_VALUE, as its unset marker, so a requested value of 0 can
        // never override the current one.
        val mergedLineBreak = if (lineBreak == 0) style.lineBreak else lineBreak
        val mergedHyphens = if (hyphens == Int.MIN_VALUE) style.hyphens else hyphens
        val mergedMotion = if (textMotion == null) style.textMotion else textMotion
        return ParagraphAttributes(
            mergedAlign,
            mergedDirection,
            mergedLineHeight,
            mergedIndent,
            mergedPlatformStyle,
            mergedLineHeightStyle,
            mergedLineBreak,
            mergedHyphens,
            mergedMotion
        )
    }
}
