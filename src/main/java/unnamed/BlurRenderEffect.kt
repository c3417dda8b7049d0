package unnamed

import android.graphics.RenderEffect

/**
 * Blur effect with separate horizontal and vertical radii.
 * @param radiusX Blur radius of the horizontal axis
 * @param radiusY Blur radius of the vertical axis
 * @param edgeTreatment Sampling mode to be performed to compute the blur
 */
class BlurRenderEffect(
    val radiusX: Float,
    val radiusY: Float,
    val edgeTreatment: Int
) : Effect() {
    /**
     * @return the blur effect, or an empty effect when both radii are zero
     */
    override fun createRenderEffect(): RenderEffect? {
        // A blur is skipped only when both radii are zero. If just one radius is zero, the effect
        // still blurs along the other axis.
        return if (radiusX == 0f && radiusY == 0f) {
            RenderEffects.empty()
        } else {
            RenderEffect.createBlurEffect(radiusX, radiusY, EditTextUtils.toTileMode(edgeTreatment))
        }
    }

    /**
     * Two effects are equal when all three fields match, so separately built effects with the same
     * radii and edge treatment compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlurRenderEffect) return false

        return radiusX == other.radiusX &&
                radiusY == other.radiusY &&
                edgeTreatment == other.edgeTreatment
    }

    /**
     * Mixes the same three fields that equals compares, so equal effects always hash alike.
     */
    override fun hashCode(): Int {
        var result = 31 * radiusX.hashCode()
        result = Strings.mixHash(result, radiusY, 31)
        result = edgeTreatment.hashCode() + result
        return result
    }

    override fun toString(): String {
        return "BlurEffect(renderEffect=null, radiusX=$radiusX, radiusY=$radiusY, " +
                "edgeTreatment=${PreviewBanners.tileModeName(edgeTreatment)})"
    }
}
