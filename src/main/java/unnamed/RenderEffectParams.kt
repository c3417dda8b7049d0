package unnamed

/**
 * Blur, noise and tint settings applied to the content inside [contentBounds].
 *
 * The tint alpha modulation is always 1.0, and neither a mask nor a progressive blur is used.
 */
class RenderEffectParams(
    val blurRadius: Dp,
    val noiseFactor: Float,
    val tints: List<Color>,
    val contentBounds: Rect
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenderEffectParams) return false

        if (blurRadius != other.blurRadius) return false
        // compareTo makes NaN equal to NaN and 0.0 differ from -0.0, which matches Float.hashCode.
        if (noiseFactor.compareTo(other.noiseFactor) != 0) return false
        if (tints != other.tints) return false
        if (contentBounds != other.contentBounds) return false

        return true
    }

    /**
     * Only the fields compared in equals vary the hash, and the constants add fixed terms.
     */
    override fun hashCode(): Int {
        var result = blurRadius.hashCode()
        result = 31 * result + noiseFactor.hashCode()
        result = 31 * result + tints.hashCode()
        // The fixed 1.0 tint alpha term keeps the hash in the same field order as toString.
        result = 31 * result + 1.0f.hashCode()
        result = 31 * result + contentBounds.hashCode()
        // The always-null mask and progressive values each contribute 0
        return result * 31 * 31
    }

    override fun toString(): String =
        "RenderEffectParams(blurRadius=$blurRadius, noiseFactor=$noiseFactor, tints=$tints" +
            ", tintAlphaModulate=1.0, contentBounds=$contentBounds, mask=null, progressive=null)"
}
