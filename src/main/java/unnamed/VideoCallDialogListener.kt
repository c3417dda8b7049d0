package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.valvodor.loyalfanscreator.ui.activity.videocall.VideoCallActivity

/**
 * The buttons of the call screen's missing-permission dialog: kind 0 opens the app's settings,
 * any other kind declines the call.
 */
class VideoCallDialogListener(private val activity: VideoCallActivity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind == 0) {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        } else {
            activity.denyCall()
        }
    }
}
