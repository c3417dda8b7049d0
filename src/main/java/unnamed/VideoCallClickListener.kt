package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.ui.activity.videocall.VideoCallActivity

/**
 * The call screen's buttons; kind 0 is a tap on the screen (shows the controls for a while), 1 the
 * camera, 2 the microphone, 3 the camera switch, 4 hanging up.
 */
class VideoCallClickListener(private val activity: VideoCallActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                activity.binding.controlsGroup.visibility = View.VISIBLE
                activity.scheduleDurationRefresh()
            }
            1 -> activity.viewModel.toggleCamera()
            2 -> activity.viewModel.toggleAudio()
            3 -> (activity.norvaNixWrapper as VideoCallManagerImpl).publishStream?.switchCamera(null, null)
            // The stop goes to the server, whose end of the session closes the screen.
            else -> activity.viewModel.closeVideoCall()
        }
    }
}
