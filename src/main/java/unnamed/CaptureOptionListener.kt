package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.provider.MediaStore

/**
 * The capture dialog's choice: item 0 takes a photo, item 1 records a video, each through the
 * camera app into a file of its own; [kind] 0 is the add-to-story sheet.
 */
class CaptureOptionListener(
    private val fragment: AddToStoryDialogFragment,
    private val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind == 0) {
            val action = if (which == 0) MediaStore.ACTION_IMAGE_CAPTURE else MediaStore.ACTION_VIDEO_CAPTURE
            // The camera app writes the capture into a new file of the app's cache, which the result then hands on.
            val files = MediaFileHelper(fragment.requireContext())
            val uri = if (which == 0) files.createCapturedImageUri() else files.createCapturedVideoUri()
            fragment.capturedMedia = SelectedMediaModel(uri = uri, mediaType = if (which == 0) "image" else "video")
            fragment.captureImageLauncher.launch(Intent(action).putExtra(MediaStore.EXTRA_OUTPUT, uri))
        }
    }
}
