/*
 * Click handler for a media-cloud filters dialog. Case 0 just closes the dialog. Any other case
 * reads the sort, direction and type checkboxes into MediaCloudFilters, applies them to the owning
 * fragment's view model, reloads and then closes.
 */
package unnamed

import android.app.Dialog
import android.view.View
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudViewModel

class SortDialogClickListener(
    private val sortDialog: MediaCloudFiltersDialogFragment,
    private val caseId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(sortDialog) {
            if (caseId == 0) {
                dialog?.dismiss()
                return
            }
            // Without a callback nothing is applied, but the dialog is still dismissed below.
            callback?.also { callback ->
                val filters = MediaCloudFilters(
                    binding.run {
                        // If no button is checked, or the id is not listed, the sort falls back to
                        // name.
                        when (sortGroup.checkedRadioButtonId) {
                            R.id.sortLastEvent -> "last_event_at"
                            R.id.sortType -> "type"
                            R.id.sortCreatedAt -> "created_at"
                            R.id.sortFileSize -> "size"
                            else -> "name"
                        }
                    },
                    binding.run {
                        // Any selection other than descending, including none, sorts ascending.
                        when (directionGroup.checkedRadioButtonId) {
                            R.id.directionDescending -> "desc"
                            else -> "asc"
                        }
                    }, binding.filterImage.isChecked, binding.filterVideo.isChecked, binding.filterAudio.isChecked,
                    binding.filterGif.isChecked, binding.filterNotPosted.isChecked
                )
                with(callback as MediaCloudFragment) {
                    with(viewModel as MediaCloudViewModel) {
                        // The filter is set before loadMediaCloud so the reload uses it. The load
                        // receives an empty string and the fragment's folderId.
                        mediaCloudFilter = filters
                        loadMediaCloud("", folderId)
                    }
                }
            }
            dialog?.dismiss()
        }
    }
}
