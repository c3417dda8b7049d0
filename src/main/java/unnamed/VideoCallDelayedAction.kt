/*
 * Runs one delayed step of the video call screen, chosen by mode. Mode 0 hides the controls group,
 * mode 1 finishes the activity and mode 2 stops the call service. Mode 3 logs, emits a call check
 * on the socket and schedules a timeout step. Any other mode logs the timeout and stops the call
 * service.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.Group
import com.valvodor.loyalfanscreator.ui.activity.videocall.VideoCallActivity
import com.valvodor.loyalfanscreator.viewmodel.videocall.VideoCallViewModel

class VideoCallDelayedAction(private val activity: VideoCallActivity, private val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> activity.binding.controlsGroup.visibility = View.GONE
            1 -> {
                activity.finish()
            }
            2 -> {
                activity.stopCallService()
            }
            3 -> {
                val logger = AppLogger.instance
                logger.log("activity check for call in progress")
                val viewModel: VideoCallViewModel = activity.viewModel
                logger.log("check in progress video call view model")
                // The check event is sent with a null payload and Any as its class argument.
                viewModel.socketManager.emit(Any::class.java, null, "vc-call-check")
                logger.log("activity post waiting video call timeout for 10 seconds")
                // Reposts this runnable with mode 4, handled by the else branch, after 10000 ms.
                // That branch logs and stops the call service.
                activity.delayHandler.postDelayed(VideoCallDelayedAction(activity, 4), 10000L)
            }
            else -> {
                AppLogger.instance.log("close video call after waiting timeout")
                activity.stopCallService()
            }
        }
    }
}
