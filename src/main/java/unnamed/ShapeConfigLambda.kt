/*
 * Configures a graphics layer by setting a blur effect, the default shape and the given clip flag.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ShapeConfigLambda(val widthFactor: Float, val heightFactor: Float, val cornerRadius: Int, val clipToOutline: Boolean) : Lambda<Unit>(1), (LayerConfigScope) -> Unit {

    override fun invoke(p1: LayerConfigScope) {
        p1.run {
            // Blur radii are scaled by the layer density; no effect unless both are positive
            val radiusX = graphicsDensity.density * widthFactor
            val radiusY = graphicsDensity.density * heightFactor
            // For example, density 2 with factors 3 and 0 gives radii 6 and 0, so no blur is set.
            renderEffect = if (radiusX > 0f && radiusY > 0f) {
                BlurRenderEffect(radiusX, radiusY, cornerRadius)
            } else {
                null
            }

            shape = ContextUtils2.defaultShape
            clip = clipToOutline
        }
    }
}
