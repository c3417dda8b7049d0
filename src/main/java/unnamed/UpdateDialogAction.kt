package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

/**
 * The update button of the app-update dialog: opens the download address; kind 0 (a forced
 * update) also closes the screen, as the app cannot go on without the update.
 */
class UpdateDialogAction(val activity: Activity, val downloadUrl: String, val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
            if (kind == 0) {
                activity.finish()
            }
        }
    }
}
