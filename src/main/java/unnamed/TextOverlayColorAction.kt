/*
 * A story action recording a text overlay's color change, keeping the old and new ColorInfo.
 */
package unnamed

data class TextOverlayColorAction(
    val textViewId: Int,
    val currentColor: ColorInfo,
    val newColor: ColorInfo
) : StoryAction()
