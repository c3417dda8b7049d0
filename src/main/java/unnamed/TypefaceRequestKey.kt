/*
 * Acts as a key for a typeface request, with equality and hashing over all five values. toString
 * prints fontStyle and fontSynthesis as names instead of numbers.
 */
package unnamed

class TypefaceRequestKey(
    val fontFamily: FontFamilyValue?,
    val fontWeight: FontWeight,
    val fontStyle: Int,
    val fontSynthesis: Int,
    val resourceLoaderCacheKey: Any?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypefaceRequestKey) return false
        if (fontFamily != other.fontFamily) return false
        if (fontWeight != other.fontWeight) return false
        // Style and synthesis must both match before the cache key is compared, and any mismatch
        // returns false.
        if (fontStyle == other.fontStyle && fontSynthesis == other.fontSynthesis) {
            return resourceLoaderCacheKey == other.resourceLoaderCacheKey
        }
        return false
    }

    override fun hashCode(): Int {
        var result = fontFamily?.hashCode() ?: 0
        // This folds in the weight's Int value instead of the FontWeight object's own hash.
        result = result * 31 + fontWeight.weight
        result = result * 31 + fontStyle.hashCode()
        result = result * 31 + fontSynthesis.hashCode()
        result = result * 31 + (resourceLoaderCacheKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Values other than those listed print as "Invalid": a fontStyle of 2 shows "Invalid".
        val str = when (fontStyle) {
            0 -> "Normal"
            1 -> "Italic"
            else -> "Invalid"
        }
        val str1 = when (fontSynthesis) {
            0 -> "None"
            1 -> "Weight"
            2 -> "Style"
            65535 -> "All"
            else -> "Invalid"
        }
        return StringBuilder().append("TypefaceRequest(fontFamily=").append(fontFamily).append(", fontWeight=")
            .append(fontWeight).append(", fontStyle=").append(str).append(", fontSynthesis=").append(str1)
            .append(", resourceLoaderCacheKey=").append(resourceLoaderCacheKey).append(')').toString()
    }
}
