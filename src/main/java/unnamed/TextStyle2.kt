/*
 * Holds an immutable description of styled text: string, segments, gravity, shadow, outline,
 * spacing, blur, colors, offsets and scales. equals and hashCode cover all fourteen fields.
 */
package unnamed

class TextStyle2(
    val text: String,
    val segments: List<TextSegment>,
    val gravity: Int,
    val shadow: Shadow?,
    val letterSpacing: Float,
    val outline: Shadow?,
    val outlineWidth: Float,
    val blurRadius: Float,
    val fillColor: Int,
    val strokeColor: Int,
    val offsetX: Float,
    val offsetY: Float,
    val scaleX: Float,
    val scaleY: Float
) : TextBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires exactly the same class, so other TextBase types never compare equal.
        if (other == null || javaClass != other.javaClass) return false
        other as TextStyle2
        if (text != other.text) return false
        if (shadow != other.shadow) return false
        // Float fields compare by value, so 0.0f equals -0.0f. A NaN field never equals another
        // NaN, so such a style is equal only to itself, through the identity check.
        if (letterSpacing != other.letterSpacing) return false
        if (outline != other.outline) return false
        if (outlineWidth != other.outlineWidth) return false
        if (blurRadius != other.blurRadius) return false
        if (fillColor != other.fillColor) return false
        if (strokeColor != other.strokeColor) return false
        if (offsetX != other.offsetX) return false
        if (offsetY != other.offsetY) return false
        if (scaleX != other.scaleX) return false
        if (scaleY != other.scaleY) return false
        if (gravity != other.gravity) return false
        if (segments != other.segments) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + segments.hashCode()
        result = 31 * result + (shadow?.hashCode() ?: 0)
        // Adding 0.0f turns -0.0f into 0.0f, so values that equals treats as equal also hash the
        // same; Float.hashCode alone differs for the two zeros.
        result = 31 * result + (letterSpacing + 0.0f).hashCode()
        result = 31 * result + (outline?.hashCode() ?: 0)
        result = 31 * result + (outlineWidth + 0.0f).hashCode()
        result = 31 * result + (blurRadius + 0.0f).hashCode()
        result = 31 * result + fillColor.hashCode()
        result = 31 * result + strokeColor.hashCode()
        result = 31 * result + (offsetX + 0.0f).hashCode()
        result = 31 * result + (offsetY + 0.0f).hashCode()
        result = 31 * result + (scaleX + 0.0f).hashCode()
        result = 31 * result + (scaleY + 0.0f).hashCode()
        result = 31 * result + gravity.hashCode()
        return result
    }
}
