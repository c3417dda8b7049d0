/*
 * Collects a flow and uses caseId to decide how each emitted value updates state held in p0, p1
 * and p2. Case 0 turns a Boolean into a stored flag by running a two-argument predicate over a
 * transition's current and target states. The other cases wait for an upload success and then
 * write the result into the matching media item of a post-creation UI state. Case 1 stores an
 * audio string, and any other case stores a video cover. The roles of p0 and p1 differ between
 * case 1 and the default.
 */
package unnamed

import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.postlib.model.body.AudioPost
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class FlowUpdateCollector(
    private val p0: Any?, private val p1: Any?, private val p2: Any?, private val caseId: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        with(value) {
            when (caseId) {
                0 -> {
                    // When the value is true, the flag becomes the predicate in p2 applied to
                    // currentState and targetState.value. When it is false, the flag is set to
                    // false and the predicate is never called.
                    val flowState = p1 as StateTransition<*>
                    (p0 as MutableValueHolder<Boolean>).value = if (this as Boolean) {
                        ((p2 as ValueHolder<*>).value as (Any?, Any?) -> Boolean).invoke(
                            flowState.currentState, flowState.targetState.value
                        )
                    } else {
                        false
                    }
                }
                1 -> {
                    // Progress and failure values are ignored. Only UploadMediaSuccess updates the
                    // state.
                    if (this !is UploadMediaProgress.UploadMediaSuccess) {
                        return
                    }
                    val flow = (p0 as CreatePostViewModelV2)._mutableState
                    val audioItem = p1 as AudioMediaItem
                    val audio = p2 as String
                    // update re-runs this lambda if the state changes concurrently, so the copy is
                    // always built from the latest state. Items are matched by both id and type,
                    // and all others are kept as they are. If nothing matches, the list keeps the
                    // same items.
                    flow.update { state ->
                        (state as CreatePostUiState).copy(
                            selectedMedia = state.selectedMedia.withItems(
                                state.selectedMedia.items.map { media ->
                                    if (media.id == audioItem.id && media is AudioMediaItem) {
                                        media.copy(audioPost = AudioPost(audio))
                                    } else {
                                        media
                                    }
                                }
                            )
                        )
                    }
                }
                else -> {
                    if (this !is UploadMediaProgress.UploadMediaSuccess) {
                        return
                    }
                    // The cover takes p0 as its first field, plus true and the tag "custom". It
                    // replaces videoPostCover on the video item whose id matches.
                    val previewCover = MediaCloudVideoPreviewCover(
                        p0 as String, true, "custom"
                    )
                    val flow = (p1 as CreatePostViewModelV2)._mutableState
                    val videoItem = p2 as VideoMediaItem
                    flow.update { state ->
                        (state as CreatePostUiState).copy(
                            selectedMedia = state.selectedMedia.withItems(
                                state.selectedMedia.items.map { media ->
                                    if (media.id == videoItem.id && media is VideoMediaItem) {
                                        media.copy(videoPostCover = previewCover)
                                    } else {
                                        media
                                    }
                                }
                            )
                        )
                    }
                }
            }
        }
    }
}
