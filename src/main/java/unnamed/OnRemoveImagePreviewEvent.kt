/*
 * Editor effect that asks for the given media entry's image preview to be removed.
 */
package unnamed

data class OnRemoveImagePreviewEvent(
    val selectedMedia: MediaEntry,
) : PostEditorEffect
