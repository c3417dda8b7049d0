package unnamed

/**
 * A text overlay's text size before and after a change.
 */
data class TextOverlaySizeAction(
    val textViewId: Int,
    val currentSize: Int,
    val newSize: Int,
) : StoryAction()
