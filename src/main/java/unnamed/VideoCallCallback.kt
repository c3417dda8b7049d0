/*
 * Routes observer callbacks for a video call screen, with caseIndex choosing the reaction:
 * answering once ready, scheduling a delayed answer, rendering participant state, starting the
 * broadcast and playback, scheduling a forced close on timeout, navigating to the end screen, or
 * toggling the switch-camera button. Cases 1, 3 and 4 share the activity's delayHandler: 1 and 3
 * first clear every pending task on it, so a ready event cancels a still-pending delayed answer,
 * and either can also cancel a close that case 4 has queued.
 */
package unnamed

import android.content.ComponentName
import androidx.core.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.res.Configuration

import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallAnswer
import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallDisplayableUserState
import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallEnded
import com.valvodor.loyalfanscreator.streaminglib.model.data.IncomingVideoCall
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import com.valvodor.loyalfanscreator.ui.activity.videocall.EndVideoCallActivity
import com.valvodor.loyalfanscreator.ui.activity.videocall.VideoCallActivity

// Observer callbacks of VideoCallActivity; caseIndex selects which one this instance handles.
class VideoCallCallback(val activity: VideoCallActivity, private val caseIndex: Int) : (Any?) -> Unit {

    /**
     * The cast of input depends on caseIndex, so each observer must deliver the type its case
     * expects. A mismatch, or null where a non-null type is cast, throws.
     */
    override fun invoke(input: Any?) {
        when (caseIndex) {
            // Cases 0 to 5 go through a second when; any other index reaches the Boolean branch
            // below.
            0, 1, 2, 3, 4, 5 -> {
                when (caseIndex) {
                    0 -> {
                        // A false value does nothing; only true leads on to the permission check
                        // and answer.
                        val ready = input as Boolean
                        Logger.log("video activity ready to answer")
                        if (ready) {
                            activity.checkPermissionsAndAnswer()
                        }
                    }
                    1 -> {
                        val call = input as IncomingVideoCall
                        // Logs a null slug rather than failing when the call has no user.
                        Logger.log("waiting incoming call ${call.user?.userSlug}")
                        // Passing null clears every pending callback and message, so a repeated
                        // incoming-call event replaces the earlier scheduled answer instead of
                        // adding a second one.
                        activity.delayHandler.removeCallbacksAndMessages(null)
                        // The task answers the call the server still holds waiting for this screen.
                        activity.delayHandler.postDelayed({
                            // Without a user id nothing is emitted; otherwise the answer carries
                            // the id and false under the "vc-answer" event name.
                            call.user?.userId?.let {
                                activity.viewModel.socketManager.emit(VideoCallAnswer::class.java, VideoCallAnswer(it, false), "vc-answer")
                            }
                        }, 1000)
                    }
                    2 -> {
                        // A null state leaves every view as it was.
                        val userState = input as VideoCallDisplayableUserState?
                        userState?.let { state ->
                            with(activity.binding) {
                                // The muted label shows the user's name and is visible only while
                                // isUserMuted is true.
                                activity.binding.userNameTextView.text = state.userName
                                activity.binding.userMutedTextView.let { label ->
                                    label.text = state.userName
                                    label.setVisible(state.isUserMuted)
                                }
                                // The flag swaps which slot shows which side: when set,
                                // currentUserImageView and localVideoLayout follow the camera and
                                // photoUrl while the remote slot follows hasUserVideo and
                                // userPhotoUrl; when clear the two slots trade roles.
                                if (state.isStreamingSwitched) {
                                    activity.binding.currentUserImageView.updateProfile(state.photoUrl, state.userName, false, false)
                                    activity.binding.currentUserImageView.setVisible(!state.isCameraOn)
                                    activity.binding.remoteUserImageView.setVisible(!state.hasUserVideo)
                                    activity.binding.remoteUserImageView.updateProfile(state.userPhotoUrl, state.userName, false, false)
                                    localVideoLayout.setVisible(state.isCameraOn)
                                    // Each child is set as well as the container, so renderers
                                    // added in case 3 follow the same visibility.
                                    for (i in 0 until localVideoLayout.childCount) {
                                        val each = localVideoLayout.getChildAt(i) ?: run {
                                            throw IndexOutOfBoundsException()
                                            return
                                        }
                                        each.setVisible(state.isCameraOn)
                                    }
                                    remoteVideoLayout.setVisible(state.hasUserVideo)
                                    for (i in 0 until remoteVideoLayout.childCount) {
                                        val each = remoteVideoLayout.getChildAt(i) ?: run {
                                            throw IndexOutOfBoundsException()
                                            return
                                        }
                                        each.setVisible(state.hasUserVideo)
                                    }
                                } else {

                                    // Example: isCameraOn true and hasUserVideo false hide
                                    // remoteUserImageView and show remoteVideoLayout with its
                                    // children, while currentUserImageView shows and
                                    // localVideoLayout hides.
                                    activity.binding.remoteUserImageView.updateProfile(state.photoUrl, state.userName, false, false)
                                    activity.binding.remoteUserImageView.setVisible(!state.isCameraOn)
                                    activity.binding.currentUserImageView.setVisible(!state.hasUserVideo)
                                    activity.binding.currentUserImageView.updateProfile(state.userPhotoUrl, state.userName, false, false)
                                    remoteVideoLayout.setVisible(state.isCameraOn)
                                    for (i in 0 until remoteVideoLayout.childCount) {
                                        val each = remoteVideoLayout.getChildAt(i) ?: run {
                                            throw IndexOutOfBoundsException()
                                            return
                                        }
                                        each.setVisible(state.isCameraOn)
                                    }
                                    localVideoLayout.setVisible(state.hasUserVideo)
                                    for (i in 0 until localVideoLayout.childCount) {
                                        val each = localVideoLayout.getChildAt(i) ?: run {
                                            throw IndexOutOfBoundsException()
                                            return
                                        }
                                        each.setVisible(state.hasUserVideo)
                                    }
                                }
                                // Switching cameras is enabled only while the camera is on.
                                switchCamera.isEnabled = state.isCameraOn
                                // Activated marks the off state: a mic that is on leaves micToggle
                                // not activated, and videoToggle works the same way for the
                                // camera.
                                micToggle.isActivated = !state.isMicOn
                                videoToggle.isActivated = !state.isCameraOn
                                // The loading view stays up until the remote stream is reported
                                // playing.
                                activity.binding.videoCallStartLoading.setVisible(!state.remoteStreamPlaying)
                                // The activity keeps its own copies of the mic and camera flags.
                                activity.micOn = state.isMicOn
                                activity.cameraOn = state.isCameraOn
                                // Picture-in-picture parameters are refreshed only while the
                                // activity is in that mode.
                                if (activity.isInPictureInPictureMode) {
                                    activity.updatePipParams()
                                }
                            }
                        }
                    }
                    3 -> {
                        val call = input as IncomingVideoCall
                        Logger.log("activity Video call ready received")
                        // Clears the delayed answer queued by case 1 along with any other pending
                        // task on the handler.
                        activity.delayHandler.removeCallbacksAndMessages(null)

                        // Landscape passes 1280 then 720, any other orientation 720 then 1280.
                        val orientation = activity.resources.configuration.orientation
                        Logger.log("activity init broadcast orientation landscape ${orientation == Configuration.ORIENTATION_LANDSCAPE} [720 1280]")
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            activity.viewModel.initVideoCall(1280, 720)
                        } else {
                            activity.viewModel.initVideoCall(720, 1280)
                        }
                        // Orientation is read again for playback, with the same size rule.
                        val streamOrientation = activity.resources.configuration.orientation
                        Logger.log("activity init play stream orientation landscape ${streamOrientation == Configuration.ORIENTATION_LANDSCAPE} [720 1280]")
                        if (streamOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                            activity.viewModel.playVideoCall(call, 1280, 720)
                        } else {
                            activity.viewModel.playVideoCall(call, 720, 1280)
                        }


                        (activity.norvaNixWrapper as VideoCallManagerImpl).localRenderer?.let {
                            // The wrapper is cast to VideoCallManagerImpl, which throws if it has
                            // another type; a null renderer is skipped, and indexOfChild returning
                            // -1 means it is not yet a child, so a repeated ready event does not
                            // add it twice.
                            if (activity.binding.localVideoLayout.indexOfChild(it) == -1) {
                                activity.binding.localVideoLayout.addView(it)
                            }
                        }
                        (activity.norvaNixWrapper as VideoCallManagerImpl).remoteRenderer?.let {
                            if (activity.binding.remoteVideoLayout.indexOfChild(it) == -1) {
                                activity.binding.remoteVideoLayout.addView(it)
                            }
                        }
                    }
                    4 -> {
                        Logger.log("activity video call timeout ")
                        Logger.log("Post force close video call 1 sec")
                        // VideoCallDelayedAction with case 2 runs after 1000 ms; unlike cases 1
                        // and 3 the handler is not cleared first, and input is never read, so any
                        // value is accepted.
                        activity.delayHandler.postDelayed(VideoCallDelayedAction(activity, 2), 1000)
                    }
                    5 -> {
                        // A null event does nothing; otherwise the screen finishes before the new
                        // task stack is started.
                        val ended = input as VideoCallEnded?
                        ended?.let {
                            activity.finish()

                            Logger.log("navigate to end video call from service :: $it")
                            val builder = TaskStackBuilder.create(activity)
                            // addParentStack adds the parents declared for MainMenuActivity, so
                            // they sit below the screens added next.
                            builder.addParentStack(ComponentName(activity, MainMenuActivity::class.java))
                            // The main menu intent is added only when the ended user has an id; it
                            // also carries the user slug, which may be null.
                            it.user?.userId?.let {
                                Intent(activity, MainMenuActivity::class.java).apply {
                                    putExtra("ma.userIdBundle.key", it)
                                    putExtra("cda.userSlugBundle.key", ended.user?.userSlug)
                                }
                            }?.run {
                                builder.addNextIntent(this)
                            }
                            // The end screen intent is always added last, so it opens on top of
                            // the stack.
                            Intent(activity, EndVideoCallActivity::class.java).apply {
                                putExtra(".videoCallEnded.key", ended)
                            }.run {
                                builder.addNextIntent(this)
                            }
                            // startActivities launches the whole built stack at once.
                            builder.startActivities()
                        }
                    }
                }
            }
            else -> {
                // Every caseIndex outside 0–5 treats input as a non-null Boolean that shows or hides
                // the switch-camera button.
                val visible = input as Boolean
                activity.binding.switchCamera.setVisible(visible)
            }
        }
    }
}
