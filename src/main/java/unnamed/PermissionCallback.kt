/*
 * Routes the results of several launchers on EditProfileFragment through one callback class,
 * chosen by type. Type 0 handles a picked Uri, 1 a camera capture flag, 2 and 3 the media and
 * storage permission results, and any other value the camera permission. An obtained image goes to
 * the cropper when pendingCaption is "profile". When it is "cover", the image is published as a
 * ProfileEditSuccess and kept on the view model. A denied permission either shows a rationale
 * dialog or is only logged.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.provider.Settings
import androidx.core.os.bundleOf
import android.net.Uri
import android.os.Bundle
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.editprofile.ui.fragment.EditProfileViewModel

/**
 * The result is cast unchecked according to type. Pairing a type with a launcher of another result
 * kind throws ClassCastException.
 */
class PermissionCallback<T>(
        @JvmField val fragment: EditProfileFragment,
        @JvmField val type: Int
) : ResultCallback<T> {

    override fun onResult(result: T) {
        val viewModel = fragment.viewModel as EditProfileViewModel
        when (type) {
            0 -> {
                // A null Uri leaves everything unchanged.
                val uri = result as Uri?
                uri?.let {
                    // A pendingCaption other than "profile" or "cover" drops the image silently.
                    when (fragment.pendingCaption) {
                        "profile" -> {
                            viewModel.openCropper(it)
                        }

                        "cover" -> {
                            // For a cover image, the view model gets a ProfileEditSuccess carrying
                            // the Uri. The Uri is also kept as pendingImageUri, and imageIndex is
                            // reset to 0.
                            val model: EditProfileViewModel = viewModel
                            val update = ProfileEditSuccess()
                            update.uri = it
                            model.publishUpdate(update)
                            viewModel.pendingImageUri = it
                            viewModel.imageIndex = 0
                        }
                    }
                }
            }

            1 -> {
                val success = result as Boolean
                if (success) {
                    // The image comes from the fragment's cameraImageUri, because the result only
                    // reports success. If that Uri is null, nothing happens.
                    fragment.cameraImageUri?.let { uri ->
                        when (fragment.pendingCaption) {
                            "profile" -> {
                                viewModel.openCropper(uri)
                            }

                            "cover" -> {
                                val model: EditProfileViewModel = viewModel
                                val update = ProfileEditSuccess()
                                update.uri = uri
                                model.publishUpdate(update)
                                viewModel.pendingImageUri = uri
                                viewModel.imageIndex = 0
                            }
                        }
                    }
                }
            }

            2 -> {
                val granted = result as Boolean
                if (granted) {
                    AppLogger.instance.log("READ_MEDIA_IMAGES granted")
                    // Both storage permissions open the same gallery launcher, filtered to image
                    // MIME types.
                    fragment.galleryLauncher.launch("image/*")
                } else if (PermissionUtils.shouldShowRationale(fragment, Manifest.permission.READ_MEDIA_IMAGES)) {
                    fragment.showConfirmationDialog()
                } else {
                    AppLogger.instance.log("READ_MEDIA_IMAGES permission denied")
                }
            }

            3 -> {
                val granted = result as Boolean
                if (granted) {
                    AppLogger.instance.log("READ_EXTERNAL_STORAGE granted")
                    fragment.galleryLauncher.launch("image/*")
                } else if (PermissionUtils.shouldShowRationale(fragment, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    fragment.showConfirmationDialog()
                } else {
                    AppLogger.instance.log("READ_EXTERNAL_STORAGE permission denied")
                }
            }

            else -> {
                val granted = result as Boolean
                if (granted) {
                    AppLogger.instance.log("CAMERA permission granted")
                    // A granted camera permission hands control back to the fragment through
                    // onCreated.
                    fragment.onCreated()
                } else if (PermissionUtils.shouldShowRationale(fragment, Manifest.permission.CAMERA)) {
                    val title = fragment.getString(R.string.privacy_title)
                    val message = fragment.getString(R.string.camera_explanatory_message)
                    val action = ConfirmAction.SEND_NOW
                    val positiveText = fragment.getString(R.string.settings_text)
                    val dialog = ConfirmationDialogFragment()
                    // Sets the title, message, action and button texts through the key strings
                    // that ConfirmationDialogFragment reads. The negative text is stored as null.
                    val bundle: Bundle = bundleOf(
                            "mdf.titleArgument.key" to title,
                            "mdf.messageArgument.key" to message
                    )
                    bundle.putSerializable("mdf.actionArgument.key", action)
                    bundle.putString("mdf.positiveButtonTextArgument.key", positiveText)
                    bundle.putString("mdf.negativeButtonTextArgument.key", null)
                    dialog.arguments = bundle
                    // The confirm action opens this app's system details settings screen,
                    // addressed by a package Uri built from the context's package name.
                    dialog.listener = ConfirmationDialogListener {
                        val context = fragment.requireContext()
                        fragment.startActivity(
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                        )
                    }
                    dialog.show(fragment.parentFragmentManager, "ConfirmationMessageDialogFragment")
                } else {
                    AppLogger.instance.log("CAMERA permission denied")
                }
            }
        }
    }
}
