/*
 * Handles the result of a permission request made from the messages list. The microphone is
 * checked first, and camera access is checked only once the mic is granted. On Android 14 and
 * later, the foreground-service camera permission must also be granted. Each denial is logged, and
 * a settings dialog appears only when a rationale should be shown. Refresh reloads the
 * conversations.
 */
package unnamed

import android.Manifest
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.viewmodel.conversation.ConversationsViewModel

class PermissionResultHandler2(val fragment: MessagesListFragment) : ResultCallback<Map<String, Boolean>>, Refreshable {

    override fun onResult(result: Map<String, Boolean>) {
        val map = result as Map<*, *>
        val audioGranted = map[Manifest.permission.RECORD_AUDIO] == true

        if (!audioGranted) {
            AppLogger.instance.log("Mic permission not granted")
            if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                fragment.showSettingsDialog(R.string.go_live_mic_permission)
            }
        } else {
            val cameraGranted = map[Manifest.permission.CAMERA] == true
            // Before Android 14 this permission does not apply, so it counts as granted.
            val foregroundCameraGranted = if (PlatformUtilsKt.isUpsideDownCakeOrLater()) {
                map[Manifest.permission.FOREGROUND_SERVICE_CAMERA] == true
            } else {
                true
            }

            if (!cameraGranted || !foregroundCameraGranted) {
                AppLogger.instance.log("Camera permission not granted")
                // On older versions the short-circuit skips asking about the foreground-service
                // permission.
                if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) || (PlatformUtilsKt.isUpsideDownCakeOrLater() && fragment.shouldShowRequestPermissionRationale(Manifest.permission.FOREGROUND_SERVICE_CAMERA))) {
                    fragment.showSettingsDialog(R.string.go_live_camera_permission)
                }
            }
        }
    }

    override fun refresh() {
        val viewModel = fragment.getViewModel() as ConversationsViewModel
        viewModel.reloadConversations()
    }
}
