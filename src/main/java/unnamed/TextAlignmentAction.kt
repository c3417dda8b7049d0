package unnamed

/**
 * A text overlay's alignment (its gravity) before and after a change.
 */
data class TextAlignmentAction(
    val viewId: Int,
    val currentAlignment: Int,
    val newAlignment: Int,
) : StoryAction()
