package unnamed

/**
 * Colors are kept as strings, and no format is checked here.
 */
data class CreateStoryPreparedOverlay(
    val startColor: String,
    val endColor: String,
    val alpha: Float,
    val rotation: Int
)
