/*
 * Immutable set of paragraph-level text settings: alignment, direction, line height, indent,
 * platform style, line-height style, line break, hyphens and text motion. Construction rejects a
 * specified line height below zero. merge passes another style's nine values, with this style, to
 * TextStyleMerger. equals and hashCode use all nine fields, and toString turns the Int-coded
 * fields into readable names through the describe helpers.
 */
package unnamed

class ParagraphStyle(
    textAlign: Int,
    textDirection: Int,
    lineHeight: Long,
    textIndent: TextIndent?,
    platformStyle: PlatformParagraphStyle?,
    lineHeightStyle: LineHeightStyle?,
    lineBreak: Int,
    hyphens: Int,
    textMotion: TextMotion?,
) : TextStyleBase {
    val textAlign: Int = textAlign
    val textDirection: Int = textDirection
    val lineHeight: Long = lineHeight
    val textIndent: TextIndent? = textIndent
    val platformStyle: PlatformParagraphStyle? = platformStyle
    val lineHeightStyle: LineHeightStyle? = lineHeightStyle
    val lineBreak: Int = lineBreak
    val hyphens: Int = hyphens
    val textMotion: TextMotion? = textMotion

    init {
        var invalidLineHeight = false
        // An unspecified line height skips the check. A NaN value fails it, because NaN >= 0 is
        // false. For example, -1.5 produces the message "lineHeight can't be negative (-1.5)".
        if (!TextUnit.isSame(lineHeight, TextUnit.UNSPECIFIED) && !(TextUnit.getFloatValue(lineHeight) >= 0.0f)) {
            invalidLineHeight = true
        }
        if (invalidLineHeight) {
            Preconditions.check("lineHeight can't be negative (" + TextUnit.getFloatValue(lineHeight) + ')')
        }
    }

    fun merge(other: ParagraphStyle?): ParagraphStyle {
        if (other == null) {
            // A null argument returns this same instance unchanged.
            return this
        }
        return TextStyleMerger.merge(this, other.textAlign, other.textDirection, other.lineHeight, other.textIndent, other.platformStyle, other.lineHeightStyle, other.lineBreak, other.hyphens, other.textMotion)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is ParagraphStyle)) {
            return false
        }
        // lineHeight is compared with TextUnit.isSame rather than ==. The other fields use == on
        // Int or equals on objects, and nulls compare equal to each other.
        return this.textAlign == other.textAlign && this.textDirection == other.textDirection && TextUnit.isSame(this.lineHeight, other.lineHeight) && this.textIndent == other.textIndent && this.platformStyle == other.platformStyle && this.lineHeightStyle == other.lineHeightStyle && this.lineBreak == other.lineBreak && this.hyphens == other.hyphens && this.textMotion == other.textMotion
    }

    override fun hashCode(): Int {
        // The hash starts from the alignment and direction. Each following field is folded in with
        // a multiplier of 31, in a fixed order, so styles that are equal hash the same.
        val alignDirectionHash = Outlines.hashInt(this.textDirection, this.textAlign.hashCode() * 31, 31)
        val unitTypes = TextUnit.unitTypes
        val textIndent: TextIndent? = this.textIndent
        var result = HashOutlines.hashLong(this.lineHeight, alignDirectionHash, 31)
        // A null indent, platform style or line-height style adds 0.
        result = (result + (textIndent?.hashCode() ?: 0)) * 31
        result = (result + (this.platformStyle?.hashCode() ?: 0)) * 31
        result = (result + (this.lineHeightStyle?.hashCode() ?: 0)) * 31
        result = Outlines.hashInt(this.lineBreak, result, 31)
        result = Outlines.hashInt(this.hyphens, result, 31)
        // textMotion is added last without a further multiplication by 31.
        return result + (this.textMotion?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val sb = StringBuilder("ParagraphStyle(textAlign=")
        sb.append(TextAlign.describe(this.textAlign))
        sb.append(", textDirection=")
        sb.append(TextDirection.describe(this.textDirection))
        sb.append(", lineHeight=")
        sb.append(TextUnit.formatUnit(this.lineHeight))
        sb.append(", textIndent=")
        sb.append(this.textIndent)
        sb.append(", platformStyle=")
        sb.append(this.platformStyle)
        sb.append(", lineHeightStyle=")
        sb.append(this.lineHeightStyle)
        sb.append(", lineBreak=")
        sb.append(LineBreak.describe(this.lineBreak))
        sb.append(", hyphens=")
        sb.append(Hyphens.describe(this.hyphens))
        sb.append(", textMotion=")
        sb.append(this.textMotion)
        sb.append(')')
        return sb.toString()
    }
}
