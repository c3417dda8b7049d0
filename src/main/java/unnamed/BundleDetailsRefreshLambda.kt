/*
 * Restores the bundle details screen from saved state: for receiver 0 it reads the bundle uid and
 * store item from the view model's SavedStateHandle, keeps the item on the view model, copies its
 * owner, link, permissions and schedule into the UI state, then launches a bundle load on the IO
 * dispatcher.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.valvodor.loyalfanscreator.imagebundledetails.details.ui.viewmodel.BundleDetailsViewModel
import com.valvodor.loyalfanscreator.imagestorelib.model.response.ImageStoreItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BundleDetailsRefreshLambda(private val viewModel: BundleDetailsViewModel, val receiver: Int) {
    public suspend fun run() {
        // Every variant other than 0 only starts the navigator
        if (receiver != 0) {
            viewModel.navigator.start()
            return
        }

        val handle = viewModel.savedStateHandle
        val edit_uid = handle.get<String>("bundle_uid")

        // Without a bundle uid nothing happens: the UI state stays as it was and no load starts.
        if (edit_uid != null) {
            val item = handle.get<ImageStoreItem>("image_store_item")
            viewModel.imageStoreItem = item

            // The avatar falls back from the portrait medium image to the original, then to an
            // empty string, and missing permissions count as false.
            viewModel.mutableUiState.update { current ->
                current.copy(
                    editBundleUid = edit_uid,
                    bundleName = item?.owner?.name ?: "",
                    bundleSlug = item?.owner?.slug ?: "",
                    creatorAvatar = item?.owner?.profilePhoto?.images?.portraitMedium
                        ?: item?.owner?.profilePhoto?.images?.original ?: "",
                    shortUrl = item?.shortUrl,
                    canEdit = item?.canEdit == true,
                    canDelete = item?.canDelete == true,
                    scheduledAt = item?.scheduledAt
                )
            }

            val scope = viewModel.viewModelScope
            scope.launch(Dispatchers.IO) {
                LoadBundleTask(viewModel, edit_uid, null, 11).run()
            }
        }
    }
}
