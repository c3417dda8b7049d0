/*
 * Handles broadcasts for a video call screen, with the variant set at construction choosing what
 * happens. Variant 0 acts on end-call, camera and mute actions, variant 1 shows a call duration
 * sent as an extra, and any other variant logs and closes the activity.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.valvodor.loyalfanscreator.service.call.VideoCallService
import com.valvodor.loyalfanscreator.ui.activity.videocall.VideoCallActivity

class VideoCallReceiver : BroadcastReceiver {
   val variant: Int
   val activity: VideoCallActivity

   constructor(activity: VideoCallActivity, variant: Int) : super() {
      this.variant = variant
      this.activity = activity
   }

   override fun onReceive(context: Context?, intent: Intent?) {
      when (variant) {
         0 -> {
            when (intent?.action) {
               "ACTION_END_CALL" -> {
                  activity.viewModel.closeVideoCall()
                  activity.stopService(Intent(activity, VideoCallService::class.java))
                  // After the call is closed and the service stopped, a follow-up action runs on
                  // the activity's handler 3000 ms later.
                  activity.delayHandler.postDelayed(
                     VideoCallDelayedAction(activity, 1),
                     3000L
                  )
               }
               "ACTION_VIDEO" -> {
                  activity.viewModel.toggleCamera()
                  // Xor with true flips the flag, so the stored camera state follows each toggle;
                  // picture-in-picture parameters are refreshed only while in that mode.
                  activity.cameraOn = activity.cameraOn xor true
                  if (activity.isInPictureInPictureMode) {
                     activity.updatePipParams()
                  }
               }
               "ACTION_MUTE" -> {
                  activity.viewModel.toggleAudio()
                  activity.micOn = activity.micOn xor true
                  if (activity.isInPictureInPictureMode) {
                     activity.updatePipParams()
                  }
               }
            }
         }
         1 -> {
            val duration: String? = if (intent != null) intent.getStringExtra("intent.video.call.duration.extra.key") else null
            // An absent or empty duration leaves the shown text unchanged.
            if (duration != null && duration.length != 0) {
               activity.binding.videoCallDuration.setText(duration)
            }
         }
         else -> {
            AppLogger.instance.log("Video call activity call end broadcast")
            activity.finish()
         }
      }
   }
}
