/*
 * A story action holding a text view's text before and after an edit.
 */
package unnamed

data class TextOverlayTextAction(
    val textViewId: Int,
    val currentText: String,
    val newText: String
) : StoryAction()
