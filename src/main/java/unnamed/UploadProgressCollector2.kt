/*
 * Applies upload events for one audio item to the view model's media state flow. Success and
 * update events replace the list entry with the same URI by a copy carrying new progress. Success
 * also marks the item complete, sets its filename and mime, sets the recorder to READY, and starts
 * the clip upload. Failure posts a runnable to the main handler after a delay.
 */
package unnamed

import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class UploadProgressCollector2(val uploadItem: AudioMediaItem, val viewModel: CreatePostViewModelV2) :
        FlowCollector<UploadMediaProgress> {
    override suspend fun emit(value: UploadMediaProgress) {
        // Every entry with this URI is replaced, so duplicates all get the same copy.
        val resourceUri = uploadItem.mediaUri
        viewModel.mediaStateFlow.run {
            when (value) {
                is UploadMediaProgress.UploadMediaSuccess -> {
                    // Copied from the uploadItem given at construction, so changes made to the
                    // list entry since then are lost.
                    val updatedItem = uploadItem.copy(uploadCompleted = true,
                        uploadProgress = 100,
                        filename = value.filename,
                        mime = value.audioMime)
                    update {
                        val updatedList = it.selectedMedia.value.map { previousItem ->
                            if (previousItem.mediaUri() == resourceUri) {
                                updatedItem
                            } else {
                                previousItem
                            }
                        }
                        it.copy(false, selectedMedia = it.selectedMedia.combine(updatedList),
                            audioRecorderState = it.audioRecorderState.copy(state = RecordingState2.READY))
                    }
                    // Runs after the state update, with filename and extension joined by a dot:
                    // clip and m4a give clip.m4a.
                    viewModel.startVideoClipUpload(value.filename + "." + value.extension)
                }
                is UploadMediaProgress.UploadMediaFailed -> {
                    // Leaves the media list as it is and runs the kind-3 runnable after 1000 ms.
                    viewModel.mainHandler.postDelayed(CreatePostRunnable(viewModel, 3), 1000)
                }
                is UploadMediaProgress.UploadMediaUpdate -> {
                    val updatedItem = uploadItem.copy(uploadProgress = value.progress)
                    update {
                        val updatedList = it.selectedMedia.value.map { previousItem ->
                            if (previousItem.mediaUri() == resourceUri) {
                                updatedItem
                            } else {
                                previousItem
                            }
                        }
                        it.copy(false, selectedMedia = it.selectedMedia.combine(updatedList))
                    }
                }
            }
        }
    }
}
