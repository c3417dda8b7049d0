/*
 * Post-editor effect holding a source string and an integer progress percentage.
 */
package unnamed

internal data class OnSeekAudioPreviewEvent(
    val source: String,
    val progressPercentage: Int,
) : PostEditorEffect
