package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.provider.MediaStore

/**
 * The capture dialog's choice: item 0 takes a photo, item 1 records a video, each through the
 * camera app; [kind] 0 is the add-to-story sheet.
 */
class CaptureOptionListener(
    private val fragment: AddToStoryDialogFragment,
    private val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind == 0) {
            val action = if (which == 0) MediaStore.ACTION_IMAGE_CAPTURE else MediaStore.ACTION_VIDEO_CAPTURE
            fragment.captureImageLauncher.launch(Intent(action))
        }
    }
}
