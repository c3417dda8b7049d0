/*
 * Cancels a media upload for the post being created. It awaits a repository task for the item's
 * URI, and for audio items also for the preview URI. Only after those succeed does it remove the
 * item from the selection and clear upload progress. Any exception is logged, and the state is
 * then left unchanged.
 */
package unnamed

import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

internal suspend fun CreatePostViewModelV2.cancelMediaUpload(uploadItem: MediaEntry) {
    try {
        val file = UploadRequest(uploadItem.uri)
        val processor = uploadRepository
        CallableSingle(TaskDispatcher2(2, processor, file), 0)
            .await()

        if (uploadItem is AudioMediaItem) {
            uploadItem.audioPreviewUri?.let {
                val previewFile = UploadRequest(it)
                val processor = uploadRepository
                // The cast throws unless the result is UploadMediaCanceled, and that exception is
                // caught below.
                CallableSingle(TaskDispatcher2(2, processor, previewFile), 0)
                    .await() as UploadMediaProgress.UploadMediaCanceled
            }
        }

        // `update` may rerun this lambda when the value changes concurrently, so the lambda only
        // derives the new value from `it`.
        mutableState.update {
            val selectedMediaList = ArrayList(it.selectedMedia.mediaSelected.filter { media ->
                media.uri != uploadItem.uri
            })
            it.copy(
                selectedMedia = if (selectedMediaList.isEmpty()) {
                    // A selection left empty becomes a fresh SelectedMedia instead of a copy
                    // holding an empty list.
                    SelectedMedia("")
                } else {
                    it.selectedMedia.withMediaSelected(selectedMediaList)
                },
                uploadProgress = null
            )
        }
    } catch (throwable: Exception) {
        logger.d(throwable, "Failed to cancel upload for media: ${uploadItem.uri}")
    }
}
