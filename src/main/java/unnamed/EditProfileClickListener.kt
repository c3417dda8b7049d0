package unnamed

import android.view.View
import androidx.core.os.bundleOf

/**
 * The edit-profile screen's image and back controls: 0 changes the cover, 1 the profile photo
 * (pendingCaption tells PermissionCallback where the picked image goes), 2 leaves the screen.
 */
class EditProfileClickListener(private val fragment: EditProfileFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.pendingCaption = "cover"
                chooseImageSource()
            }
            1 -> {
                fragment.pendingCaption = "profile"
                chooseImageSource()
            }
            else -> fragment.parentFragmentManager.popBackStack()
        }
    }

    /** The camera/gallery sheet calls the screen back (ScreenLifecycle: onCreated, onVisibilityChanged). */
    private fun chooseImageSource() {
        AddMediaDialogFragment().apply { arguments = bundleOf(".onlyImages.key" to true) }
            .show(fragment.childFragmentManager, "AddMediaDialogFragment")
    }
}
