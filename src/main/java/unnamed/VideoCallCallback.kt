package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration

import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallDisplayableUserState
import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallEnded
import com.valvodor.loyalfanscreator.streaminglib.model.data.IncomingVideoCall
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import com.valvodor.loyalfanscreator.ui.activity.videocall.EndVideoCallActivity
import com.valvodor.loyalfanscreator.ui.activity.videocall.VideoCallActivity

// Observer callbacks of VideoCallActivity; caseIndex selects which one this instance handles.
class VideoCallCallback(val activity: VideoCallActivity, private val caseIndex: Int) : (Any?) -> Unit {

    /**
     * The cast of p1 depends on caseIndex, so each observer must deliver the type its case
     * expects. A mismatch, or null where a non-null type is cast, throws.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0, 1, 2, 3, 4, 5 -> {
                when (caseIndex) {
                    0 -> {
                        val ready = p1 as Boolean
                        Logger.log("video activity ready to answer")
                        if (ready) {
                            activity.checkPermissionsAndAnswer()
                        }
                    }
                    1 -> {
                        val call = p1 as IncomingVideoCall
                        Logger.log("waiting incoming call ${call.user?.userSlug}")
                        // Clears every pending task on delayHandler before posting, so repeated
                        // incoming-call events keep only the latest task, run 1000 ms after the
                        // last event.
                        activity.delayHandler.removeCallbacksAndMessages(null)
                        activity.delayHandler.postDelayed(TaskRunnable(11, activity, call), 1000)
                    }
                    2 -> {
                        val state1 = p1 as VideoCallDisplayableUserState?
                        state1?.let { state ->
                            with(activity.binding) {
                                activity.binding.userNameText.text = state.userName
                                activity.binding.mutedUserNameText.let { label ->
                                    label.text = state.userName
                                    label.visible = state.isUserMuted
                                }
                                // The switched flag swaps the containers: when set, the local
                                // container shows this side's camera and the main one shows the
                                // user's video; otherwise the roles are reversed.
                                if (state.isStreamingSwitched) {
                                    activity.binding.localProfilePicture.updateProfile(state.photoUrl, state.userName, false, false)
                                    activity.binding.localProfilePicture.visible = !state.isCameraOn
                                    activity.binding.mainProfilePicture.visible = !state.hasUserVideo
                                    activity.binding.mainProfilePicture.updateProfile(state.userPhotoUrl, state.userName, false, false)
                                    localVideoContainer.visible = state.isCameraOn
                                    for (i in 0 until localVideoContainer.childCount) {
                                        // A missing child returns from invoke itself, so the
                                        // button, mic/camera flags and PiP updates below are
                                        // skipped for this state.
                                        val each = localVideoContainer.getChildAt(i) ?: run {
                                            ViewGroupChildren.onMissingChild()
                                            return
                                        }
                                        each.visible = state.isCameraOn
                                    }
                                    mainVideoContainer.visible = state.hasUserVideo
                                    for (i in 0 until mainVideoContainer.childCount) {
                                        val each = mainVideoContainer.getChildAt(i) ?: run {
                                            ViewGroupChildren.onMissingChild()
                                            return
                                        }
                                        each.visible = state.hasUserVideo
                                    }
                                } else {

                                    activity.binding.mainProfilePicture.updateProfile(state.photoUrl, state.userName, false, false)
                                    activity.binding.mainProfilePicture.visible = !state.isCameraOn
                                    activity.binding.localProfilePicture.visible = !state.hasUserVideo
                                    activity.binding.localProfilePicture.updateProfile(state.userPhotoUrl, state.userName, false, false)
                                    mainVideoContainer.visible = state.isCameraOn
                                    for (i in 0 until mainVideoContainer.childCount) {
                                        val each = mainVideoContainer.getChildAt(i) ?: run {
                                            ViewGroupChildren.onMissingChild()
                                            return
                                        }
                                        each.visible = state.isCameraOn
                                    }
                                    localVideoContainer.visible = state.hasUserVideo
                                    for (i in 0 until localVideoContainer.childCount) {
                                        val each = localVideoContainer.getChildAt(i) ?: run {
                                            ViewGroupChildren.onMissingChild()
                                            return
                                        }
                                        each.visible = state.hasUserVideo
                                    }
                                }
                                switchCameraButton.isEnabled = state.isCameraOn
                                // Activated marks the off state: the mic button is activated while
                                // the mic is off, and the camera button likewise.
                                micButton.isActivated = !state.isMicOn
                                cameraButton.isActivated = !state.isCameraOn
                                activity.binding.remoteStreamProgress.visible = !state.remoteStreamPlaying
                                activity.micOn = state.isMicOn
                                activity.cameraOn = state.isCameraOn
                                // PiP params are refreshed only while already in
                                // picture-in-picture mode.
                                if (activity.isInPictureInPictureMode) {
                                    activity.updatePipParams()
                                }
                            }
                        }
                    }
                    3 -> {
                        val call = p1 as IncomingVideoCall
                        Logger.log("activity Video call ready received")
                        // Cancels every pending task on delayHandler, including one posted by an
                        // incoming-call event or a timeout within the last second.
                        activity.delayHandler.removeCallbacksAndMessages(null)

                        // Landscape gives 1280 wide by 720 high, portrait 720 by 1280. The
                        // resolution is set before the stream is played with the same dimensions.
                        val orientation = activity.resources.configuration.orientation
                        Logger.log("activity init broadcast orientation landscape ${orientation == Configuration.ORIENTATION_LANDSCAPE} [720 1280]")
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            activity.viewModel.setResolution(1280, 720)
                        } else {
                            activity.viewModel.setResolution(720, 1280)
                        }
                        val orientation1 = activity.resources.configuration.orientation
                        Logger.log("activity init play stream orientation landscape ${orientation1 == Configuration.ORIENTATION_LANDSCAPE} [720 1280]")
                        if (orientation1 == Configuration.ORIENTATION_LANDSCAPE) {
                            activity.viewModel.playStream(call, 1280, 720)
                        } else {
                            activity.viewModel.playStream(call, 720, 1280)
                        }


                        // The renderers are added only when absent, so a repeated ready event
                        // never adds the same view twice; Android throws if a view that already
                        // has a parent is added again.
                        activity.norvaNixWrapper.localRenderer?.let {
                            if (activity.binding.localVideoContainer.indexOfChild(it) == -1) {
                                activity.binding.localVideoContainer.addView(it)
                            }
                        }
                        activity.norvaNixWrapper.remoteRenderer?.let {
                            if (activity.binding.mainVideoContainer.indexOfChild(it) == -1) {
                                activity.binding.mainVideoContainer.addView(it)
                            }
                        }
                    }
                    4 -> {
                        Logger.log("activity video call timeout ")
                        Logger.log("Post force close video call 1 sec")
                        // Posts the forced close 1000 ms later. A ready or incoming-call event
                        // within that second removes it from delayHandler.
                        activity.delayHandler.postDelayed(VideoCallDelayedAction(activity, 2), 1000)
                    }
                    5 -> {
                        val ended = p1 as VideoCallEnded?
                        ended?.let {
                            // Runs only for a non-null end event. The screen finishes before the
                            // replacement stack starts.
                            activity.finish()

                            Logger.log("navigate to end video call from service :: $it")
                            val builder = ActivityStackBuilder(activity)
                            // MainMenuActivity is the stack root. A main-menu intent carrying the
                            // user id is added only when the id is non-null, and
                            // EndVideoCallActivity is added last so it ends on top.
                            builder.setComponent(ComponentName(builder.sourceContext as Context, MainMenuActivity::class.java))
                            it.user?.userId?.let {
                                Intent(activity, MainMenuActivity::class.java).apply {
                                    putExtra("ma.userIdBundle.key", it)
                                    putExtra("cda.userSlugBundle.key", it)
                                }
                            }?.run {
                                builder.addIntent(this)
                            }
                            Intent(activity, EndVideoCallActivity::class.java).apply {
                                putExtra(".videoCallEnded.key", ended)
                            }.run {
                                builder.addIntent(this)
                            }
                            builder.start()
                        }
                    }
                }
            }
            else -> {
                // Every caseIndex outside 0–5 treats p1 as a non-null Boolean that shows or hides
                // the switch-camera button.
                val boolean = p1 as Boolean
                activity.binding.switchCameraButton.visible = boolean
            }
        }
    }
}
