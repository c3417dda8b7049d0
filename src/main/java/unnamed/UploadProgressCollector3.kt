/*
 * Applies upload progress for one selected image to the view model's state. A progress update
 * replaces every item whose content URI matches with a copy at the new progress. Success does the
 * same at 100 with the uploaded filename and then starts the next pending upload. Failure posts a
 * retry runnable to the main handler after 1000 ms. State writes loop on compareAndSet, so if the
 * state changed meanwhile the mapping is redone on the latest value.
 */
package unnamed

import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress

import kotlinx.coroutines.flow.FlowCollector

class UploadProgressCollector3(
  uploadItem: ImageMediaSelected,
  viewModel: CreatePostViewModelV2
) : FlowCollector<Any?> {
  val uploadItem: ImageMediaSelected = uploadItem
  val viewModel: CreatePostViewModelV2 = viewModel
  override suspend fun emit(value: Any?) {
    // Any value that is not an UploadMediaProgress throws ClassCastException.
    val update = value as UploadMediaProgress
    val uploadItem = uploadItem
    val mediaUri = uploadItem.mediaUri
    val mutableState = viewModel.mutableState
    if (update is UploadMediaProgress.UploadMediaUpdate) {
      // Built once from the original item, outside the loop, so retries reuse it.
      val updatedItem = ImageMediaSelected.copyWithProgress(uploadItem, update.progress, null, 59)
      do {
        val state = mutableState.value
        val items = state.selectedMedia.items
        val updatedItems = items.map { item ->
          if (item.contentUri() == mediaUri) {
            updatedItem
          } else {
            item
          }
        }
        val newState = state.copy(
          isLoading = false,
          selectedMedia = StringUtils.copyWithItems(state.selectedMedia, updatedItems)
        )
      } while (!mutableState.compareAndSet(state, newState))
    } else if (update is UploadMediaProgress.UploadMediaSuccess) {
      val updatedItem = ImageMediaSelected.copyWithProgress(
        uploadItem,
        100,
        update.filename,
        41
      )
      do {
        val state = mutableState.value
        val items = state.selectedMedia.items
        val updatedItems = items.map { item ->
          if (item.contentUri() == mediaUri) {
            updatedItem
          } else {
            item
          }
        }
        val newState = state.copy(
          isLoading = false,
          selectedMedia = StringUtils.copyWithItems(state.selectedMedia, updatedItems)
        )
      } while (!mutableState.compareAndSet(state, newState))
      // Runs only after the success state has been stored.
      viewModel.startFirstPendingUpload()
    } else if (update is UploadMediaProgress.UploadMediaFailed) {
      val mainHandler = viewModel.mainHandler
      val retryUploadRunnable = RetryUploadRunnable(viewModel, 7)
      // Other UploadMediaProgress subtypes are ignored.
      mainHandler.postDelayed(retryUploadRunnable, 1000)
    }
  }
}
