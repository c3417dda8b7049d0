/*
 * Reads the result of the call screen's camera and microphone request, checking the microphone
 * first, so a refused microphone settles the outcome whatever the camera answered. A permission
 * missing from the map counts as refused, because each check compares with true.
 */
package unnamed

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.videocall.VideoCallActivity

/**
 * The call screen's camera and microphone grants: all granted answers the call; one refused for
 * good sends the user to the settings dialog, one that may still be asked declines the call.
 */
class VideoCallPermissionCallback(private val activity: VideoCallActivity) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (result[Manifest.permission.RECORD_AUDIO] != true) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
                activity.showErrorDialog(R.string.go_live_mic_permission)
                return
            }
            AppLogger.instance.debug("mic permission not granted deny call")
            activity.denyCall()
            return
        }
        // When isUpsideDownCakeOrLater is false, only CAMERA has to be granted; otherwise
        // FOREGROUND_SERVICE_CAMERA must be granted too.
        val cameraServiceNeeded = PlatformUtilsKt.isUpsideDownCakeOrLater()
        if (result[Manifest.permission.CAMERA] == true &&
            (!cameraServiceNeeded || result[Manifest.permission.FOREGROUND_SERVICE_CAMERA] == true)
        ) {
            AppLogger.instance.debug("Video call activity Permissions granted")
            activity.checkPermissionsAndAnswer()
            return
        }
        // Only CAMERA is asked about here. If CAMERA was granted and only the service permission
        // was refused, this returns false, and the dialog follows.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            AppLogger.instance.debug("camera permission not granted deny call")
            activity.denyCall()
            return
        }
        activity.showErrorDialog(R.string.go_live_camera_permission)
    }
}
