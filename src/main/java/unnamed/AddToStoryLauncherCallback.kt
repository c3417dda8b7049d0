package unnamed

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.valvodor.loyalfanscreator.poststories.ui.AddToStoryDialogViewModel

/**
 * The add-to-story sheet's activity results, [kind] naming the launcher: 0 the media permissions
 * (all granted opens the device picker), 1 a picked file, 2 a picked cover, 3 a camera capture (into capturedMedia's file),
 * 4 the camera permission (granted opens the capture dialog).
 */
class AddToStoryLauncherCallback<T>(
    private val fragment: AddToStoryDialogFragment,
    private val kind: Int,
) : ActivityResultCallback<T> {

    override fun onActivityResult(result: T) {
        when (kind) {
            0 -> if ((result as Map<*, *>).values.all { it == true }) {
                fragment.pickVideoLauncher.launch(arrayOf("image/*", "video/*"))
            }
            1 -> (result as Uri?)?.let { upload(it) }
            2 -> (result as Uri?)?.let { cover ->
                viewModel().updateState { state ->
                    (state as AddToStoryDialogViewState).selectedMedia =
                        state.selectedMedia?.copy(coverUrl = cover.toString())
                }
            }
            3 -> if ((result as ActivityResult).resultCode == Activity.RESULT_OK) fragment.capturedMedia?.let { AddToStoryLambda(viewModel(), 3).invoke(it) }
            4 -> if (result == true) fragment.showCaptureDialog()
        }
    }

    private fun viewModel() = fragment.viewModel as AddToStoryDialogViewModel

    /** Hands [uri] to the sheet's step for a device medium (AddToStoryLambda 3), as a story's image or video by its MIME type. */
    private fun upload(uri: Uri) {
        val mime = MediaFileHelper(fragment.requireContext()).getMimeType(uri) ?: ""
        val type = if (mime.startsWith("video")) "video" else "image"
        AddToStoryLambda(viewModel(), 3).invoke(SelectedMediaModel(uri = uri, mediaType = type))
    }
}
