/*
 * Dispatches a dialog button or list-item click to one of several screen actions, chosen by
 * `variant`, with `obj` cast to the screen type that variant expects. Where it matters, `i` is the
 * clicked item index. Several branches do not act at once: they post a runnable to the screen's
 * handler with a 50 or 100 ms delay.
 */
package unnamed

import android.content.DialogInterface

import com.canhub.cropper.CropImageActivity
import com.google.android.material.tabs.TabLayout

/**
 * `obj` must match the type `variant` expects, or the click fails with ClassCastException. Any
 * variant not matched (7 and above, or negative) treats `obj` as MessageDialogFragment.
 */
class ClickActionListener(@JvmField val obj: Any, @JvmField val variant: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        when (variant) {
            0 -> {
                val dialog = obj as AddToStoryDialogFragment

                // Item 0 captures a photo and item 1 records a video; other indices do nothing.
                // The Uri is created first so the launcher has a target to write the capture to.
                when (i) {
                    0 -> {
                        val cameraOutputUri = dialog.fileUtils.newImageUri()
                        dialog.takePhotoLauncher.launch(cameraOutputUri)
                    }
                    1 -> {
                        val cameraOutputUri = dialog.fileUtils.newVideoUri()
                        dialog.recordVideoLauncher.launch(cameraOutputUri)
                    }
                }
            }
            1 -> {
                val currentVideoView = obj as ConversationDetailsFragment
                currentVideoView.messageComposerFragment.clearMessageInput()

                currentVideoView.uiHandler.postDelayed(
                    TypingTimeout(currentVideoView, 24),
                    50L
                )
            }
            2 -> {
                val currentVideoView = obj as StoryStyleFragment
                // The binding can be null when the view is gone, so only the spinner is guarded;
                // the delayed task is posted either way.
                val binding = currentVideoView.viewBinding as StoryScreenBinding?
                if (binding != null) {
                    binding.loadingButton.setLoading(true)
                }

                currentVideoView.mainHandler.postDelayed(
                    TypingTimeout(currentVideoView, 26),
                    100L
                )
            }
            3 -> {
                val currentVideoView = obj as com.canhub.cropper.e
                val intent = CropImageActivity.B0
                // Only index 0 selects CAMERA; every other index, including -1, selects GALLERY.
                val popupWindow = if (i == 0) {
                    CropImageActivity.a.CAMERA
                } else {
                    CropImageActivity.a.GALLERY
                }

                currentVideoView.invoke(popupWindow)
            }
            4 -> {

                FragmentTransactionHelper.commit(obj as androidx.fragment.app.a)
            }
            5 -> {
                val fragment = obj as ImageGalleryDialogFragment

                when (i) {
                    0 -> {
                        // Saves just the image at the selected tab's position, so tab positions
                        // must line up with getImageUrls() indices; an out-of-range position
                        // throws.
                        val selectedTabPosition = (fragment.binding.tabs as TabLayout).selectedTabPosition
                        fragment.saveImagesToGallery(
                            SingletonLists.of(
                                fragment.getImageUrls()[selectedTabPosition]
                            )
                        )
                    }
                    1 -> {
                        fragment.saveImagesToGallery(fragment.getImageUrls())
                    }
                }
            }
            6 -> {
                val fragment = obj as MassMessageFragment
                fragment.mainHandler.postDelayed(
                    MassMessageRunnable(fragment, 1),
                    50L
                )
            }
            else -> {
                // A null listener makes the click a no-op.
                val listener = (obj as MessageDialogFragment).listener
                if (listener != null) {
                    listener.onConfirmed()
                }
            }
        }
    }
}
