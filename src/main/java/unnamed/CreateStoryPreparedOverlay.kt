/*
 * Holds start and end color strings with an alpha and a rotation value.
 */
package unnamed

data class CreateStoryPreparedOverlay(
    @JvmField val startColor: String,
    @JvmField val endColor: String,
    @JvmField val alpha: Float,
    @JvmField val rotation: Int
)
