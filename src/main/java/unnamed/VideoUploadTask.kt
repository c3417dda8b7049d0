/*
 * Updates one selected video item in the view model's state. Mode 0 asks the API for the item's
 * processing status, and any other mode awaits a thumbnail list built from configStore-backed
 * calls. Both paths rewrite the matching item in mutableState through a compareAndSet retry loop,
 * so state changes made between the read and the write are not lost, and both set loadingMedia to
 * false. When the status check fails on a socket timeout, it is started again, and any other
 * exception shows an error and passes the item to enqueueUpload.
 */
package unnamed

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2
import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

class VideoUploadTask(
    private val viewModel: CreatePostViewModelV2,
    private val mediaItem: VideoMediaSelected,
    private val mediaKey: String,
    private val mode: Int
) {
    suspend fun run() {
        if (mode == 0) {
            checkProcessingStatus()
        } else {
            uploadVideoThumbnails()
        }
    }

    private suspend fun checkProcessingStatus() {
        try {
            val response = viewModel.uploadScheduler.api.getStatus(mediaKey, false).map(ResponseMapper6.PROCESSING_STATUS).await()
            // A video that is still processing goes back to checkProcessingVideoMedia, and the
            // state is not changed here.
            if (response.isProcessing) {
                CreatePostViewModelV2.checkProcessingVideoMedia(viewModel, mediaItem)
                return
            }
            // The loop reads the state, builds the new list and commits only if the state is still
            // the one it read; otherwise it rebuilds the list from the fresh value. Items match
            // only when mediaUri is equal and the item is a VideoMediaSelected.
            while (true) {
                val state = viewModel.mutableState.value
                val list = state.selectedMedia.mediaSelected.map { item ->
                    if (item.mediaUri == mediaItem.mediaUri && item is VideoMediaSelected) item.copy(isProcessing = false) else item
                }
                if (viewModel.mutableState.compareAndSet(state, state.copy(loadingMedia = false, selectedMedia = CreatePostMedia.withMediaSelected(state.selectedMedia, ArrayList(list))))) return
            }
        } catch (e: Exception) {
            AppLogger.instance.error(e, "===> Error checking video processing status")
            // A timeout is treated as passing and starts the processing check again; any other
            // exception shows the not-processed message and hands the item to enqueueUpload.
            if (e is SocketTimeoutException) {
                AppLogger.instance.info("===> SocketTimeoutException, retrying with checkProcessingVideoMedia")
                CreatePostViewModelV2.checkProcessingVideoMedia(viewModel, mediaItem)
            } else {
                AppLogger.instance.warn("===> Fatal error, deleting media")
                viewModel.errorReporter.showMessage(viewModel.dateFormatter.context.getString(R.string.message_error_video_not_processed))
                viewModel.enqueueUpload(mediaItem)
            }
        }
    }

    private suspend fun uploadVideoThumbnails() {
        val mediaUri = mediaItem.mediaUri
        try {
            val thumbnails = MappedSingle(ActionDispatcher(MultiTaskCallable(9, viewModel.configStore, VideoParams(mediaUri, mediaKey)), 2), Command(viewModel.configStore, 28), 0).await()
            // This is the same compare-and-set loop as in the status path, giving each matching
            // item its own copy of the thumbnail list.
            while (true) {
                val state = viewModel.mutableState.value
                val list = state.selectedMedia.mediaSelected.map { item ->
                    if (item.mediaUri == mediaUri && item is VideoMediaSelected) item.copy(thumbnails = ArrayList(thumbnails)) else item
                }
                if (viewModel.mutableState.compareAndSet(state, state.copy(loadingMedia = false, selectedMedia = CreatePostMedia.withMediaSelected(state.selectedMedia, ArrayList(list))))) return
            }
        } catch (e: Exception) {
            // Failure is logged and loadingMedia is cleared; the item keeps no thumbnails.
            AppLogger.instance.error(e, "Failed to upload video thumbnails")
            viewModel.mutableState.update { it.copy(loadingMedia = false) }
        }
    }
}
