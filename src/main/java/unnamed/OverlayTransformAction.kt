package unnamed

/**
 * The place, size and rotation of one overlay (or the background) by view id, and whether it was
 * selected at that moment.
 */
data class OverlayTransformAction(
    val viewId: Int,
    val positionX: Float,
    val positionY: Float,
    val width: Int,
    val height: Int,
    val rotation: Float,
    val isSelected: Boolean,
) : StoryAction()
