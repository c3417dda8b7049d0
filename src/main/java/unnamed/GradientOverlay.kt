package unnamed

/**
 * A story's gradient as it is sent: the two colours as strings, the angle and the opacity.
 */
data class GradientOverlay(
    val startColor: String,
    val endColor: String,
    val rotation: Int,
    val alpha: Float,
)
