/*
 * Runs one of several story-dialog operations when a view is clicked, chosen by an action code
 * fixed at construction. Depending on the code it opens a media picker, shows the capture dialog,
 * navigates back, or navigates back and then hands the selected media to a delayed action. Any
 * code outside 0 to 5 falls through to a branch that checks media permissions and launches one of
 * the fragment's pickers.
 */
package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.poststories.ui.AddToStoryDialogViewModel

/**
 * Codes 0 to 5 each have their own branch; any other value, negative included, reaches the final
 * permission branch.
 */
class AddToStoryClickListener(
    val fragment: AddToStoryDialogFragment, val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val which = action
        val dialog = fragment
        if (which == 0) {
            AppNavigator.openMediaCloud((dialog.viewModel as AddToStoryDialogViewModel).schedulers,
                    listOf("image", "video", "gif"), false, 242)
        }
        else if (which == 1) {
            dialog.showCaptureDialog()
        }
        else if (which == 2) {
            (dialog.viewModel as AddToStoryDialogViewModel).schedulers.goBack()
        }
        else if (which == 3) {
            (dialog.viewModel as AddToStoryDialogViewModel).let {
                val mediaItem = (it.viewState as AddToStoryDialogViewState).selectedMedia
                if (mediaItem != null) {
                    it.schedulers.goBack()
                    // This runs only when a media item is selected: goBack is called first, then
                    // the follow-up is queued on the view model's handler with a delay of 100
                    // instead of running inline.
                    val openAction = AddToStoryClickAction(mediaItem, it)
                    it.handler.postDelayed(openAction, 100)
                }
            }
        }
        else if (which == 4) {
            (dialog.viewModel as AddToStoryDialogViewModel).schedulers.goBack()
        }
        else if (which == 5) {
            (dialog.viewModel as AddToStoryDialogViewModel).let {
                val viewState = (it.viewState as AddToStoryDialogViewState)
                // Code 5 goes back only while the dialog is in the SELECTION state; in any other
                // state the click does nothing.
                if (viewState.state == AddToStoryDialogState.SELECTION) {
                    it.schedulers.goBack()
                }
            }
        }
        else {
            (if (PlatformUtilsKt.isTiramisuOrLater()) {
                // Tiramisu and later use the two granular media read permissions; older releases
                // use the single external storage permission.
                arrayOf(
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VIDEO
                )
            } else {
                arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            }).let {
                // Ask for the media permissions first; otherwise open the picker directly
                if (it.any { permission -> PermissionHelper.shouldShowRationale(dialog, permission) }) {
                    dialog.pickImageLauncher.launch(it)
                } else {
                    // When no permission needs a rationale, the other launcher receives MIME
                    // patterns instead of permission names.
                    dialog.pickVideoLauncher.launch(arrayOf("image/*", "video/*"))
                }
            }
        }
    }
}
