package unnamed

import android.Manifest
import android.view.View
import com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.EditVideoMediaViewModel

/**
 * type selects the action. Values outside 0 to 6 do nothing.
 */
class EditVideoClickListener(
    val fragment: EditVideoMediaFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // Types 0 and 1 (close and done) both leave the editor.
            0 -> {
                val viewModel = fragment.viewModel as EditVideoMediaViewModel
                viewModel.bundleRepository.goBack()
            }
            1 -> {
                val viewModel = fragment.viewModel as EditVideoMediaViewModel
                viewModel.bundleRepository.goBack()
            }
            2 -> {
                val viewModel = fragment.viewModel as EditVideoMediaViewModel
                viewModel.withViewState(EditVideoMediaAction(viewModel, 8))
            }
            4 -> {
                val viewModel = fragment.viewModel as EditVideoMediaViewModel
                // Flag 128 leaves the pick untagged, as the editor's view model awaits it.
                AppNavigator.openMediaCloud(viewModel.bundleRepository, listOf("image"), false, 128)
            }
            5 -> {
                val viewModel = fragment.viewModel as EditVideoMediaViewModel
                viewModel.withViewState(EditVideoMediaAction(viewModel, 2))
            }
            /* comes in with ListUpdateFunction (left out: unresolved reference 'media'; SelectedCountUpdate stands for it)
            6 -> {
                val viewModel = fragment.viewModel as EditVideoMediaViewModel
                val savedState = viewModel.savedState
                // The count is read twice: once for the check above 1, and again for the
                // selected-count update.
                val selectedCount = savedState.get("mediaSelectedCount.key") as Int?
                if (selectedCount != null && selectedCount > 1) {
                    viewModel.withViewState(EditVideoMediaAction(viewModel, 1))
                }
                (savedState.get("mediaSelectedCount.key") as Int?)?.let { count ->
                    val locked = (viewModel.viewState as EditVideoMediaViewState).media.isLocked
                    // locked media needs more than one selected item
                    if (locked && count > 1 || !locked) {
                        viewModel.withViewState(SelectedCountUpdate(viewModel, count, 2))
                    }
                }
            }
            */
            // comes in with MediaPickerCallback (left out: cannot find symbol: class ActivityResultCallback); line comments, as "image/*" would open a nested block comment
            // 3 -> {
            //     // Tiramisu and later use separate per-media read permissions, while older releases
            //     // use READ_EXTERNAL_STORAGE.
            //     val permissions = if (SdkVersions.isTiramisuOrLater) {
            //         arrayOf(
            //             Manifest.permission.READ_MEDIA_AUDIO,
            //             Manifest.permission.READ_MEDIA_IMAGES,
            //             Manifest.permission.READ_MEDIA_VIDEO,
            //         )
            //     } else {
            //         arrayOf(
            //             Manifest.permission.READ_EXTERNAL_STORAGE,
            //         )
            //     }
            //     // request the permissions first, otherwise pick an image
            //     if (FragmentNavigator.shouldRequestPermissions(fragment, *permissions)) {
            //         fragment.permissionLauncher.launch(permissions)
            //     } else {
            //         // The MIME filter limits the picker to images of any subtype.
            //         fragment.imagePickerLauncher.launch(arrayOf("image/*"))
            //     }
            // }
        }
    }
}
