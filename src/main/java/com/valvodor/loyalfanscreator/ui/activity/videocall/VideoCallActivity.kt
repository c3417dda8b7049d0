/*
 * Shows a video call screen over the lock screen for the call carried in the launching intent, and
 * closes at once when the intent holds none. onCreate sets the window flags and binds the views by
 * hand. It also wires the buttons and the end-call broadcast, and subscribes the view model to the
 * call manager's state and the socket connection. onStart and onStop are a strict pair: start
 * registers receivers, event-bus topics and LiveData observers, attaches the video renderers and
 * unmutes video, and stop undoes each of these. Leaving the app enters picture-in-picture with
 * mic, video and end actions, and answering goes through a permission check before the foreground
 * VideoCallService is started.
 */
package com.valvodor.loyalfanscreator.ui.activity.videocall

import androidx.viewbinding.ViewBindings

import android.Manifest
import android.app.AppOpsManager
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView
import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallAnswer
import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallObject
import com.valvodor.loyalfanscreator.service.call.VideoCallService
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import com.valvodor.loyalfanscreator.viewmodel.videocall.VideoCallViewModel
import com.norvanix.fpwcsapi.Norvanix
import com.norvanix.fpwcsapi.layout.PercentFrameLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallDisplayableUserState
import dagger.hilt.android.internal.managers.ActivityComponentManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import unnamed.ConnectionState
import unnamed.GeneratedComponentHolder
import unnamed.InjectionListener
import unnamed.VideoCallManager
import unnamed.VideoCallManagerImpl
import unnamed.VideoCallPermissionCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ActivityVideoCallBinding
import unnamed.AppLogger
import unnamed.MainMenuBackCallback
import unnamed.PlatformUtilsKt.isOreoMr1OrLater
import unnamed.PlatformUtilsKt.isQOrLater
import unnamed.PlatformUtilsKt.isTiramisuOrLater
import unnamed.PlatformUtilsKt.isUpsideDownCakeOrLater
import unnamed.BaseActivity
import unnamed.FragmentNavigation
import unnamed.FunctionAdapter
import unnamed.NotificationUtils
import unnamed.NotificationUtilsImpl
import unnamed.SwitchClickListener
import unnamed.VideoCallCallback
import unnamed.VideoCallClickListener
import unnamed.VideoCallDelayedAction
import unnamed.VideoCallDialogListener
import unnamed.VideoCallReceiver
import unnamed.VideoCallStateObserver
import unnamed.VideoCallWindowFlags
import androidx.core.app.TaskStackBuilder
import java.util.ArrayList

@AndroidEntryPoint
class VideoCallActivity : BaseActivity(), GeneratedComponentHolder {

    init {
        // Hilt's member injection as soon as the activity has a context.
        addOnContextAvailableListener(InjectionListener(this, 8))
    }

    /**
     * Both handlers post to the main thread. In this file uiHandler only carries the duration
     * refresh and delayHandler the delayed answer, and onStop clears both.
     */
    val uiHandler = Handler(Looper.getMainLooper())
    val delayHandler = Handler(Looper.getMainLooper())
    /**
     * Each dimension is read once, on first use in onPictureInPictureModeChanged, as a float pixel
     * value; the pip and full sets are applied alternately to the same three views.
     */
    private val pipVideoWidth by lazy { resources.getDimension(R.dimen.video_call_pip_video_width) }
    private val pipVideoHeight by lazy { resources.getDimension(R.dimen.video_call_pip_video_height) }
    private val pipVideoMargin by lazy { resources.getDimension(R.dimen.video_call_pip_video_margin) }
    private val fullVideoWidth by lazy { resources.getDimension(R.dimen.video_call_full_video_width) }
    private val fullVideoHeight by lazy { resources.getDimension(R.dimen.video_call_full_video_height) }
    private val fullVideoMargin by lazy { resources.getDimension(R.dimen.video_call_full_video_margin) }
    private val pipAvatarSize by lazy { resources.getDimension(R.dimen.video_call_pip_avatar_size) }
    private val fullAvatarSize by lazy { resources.getDimension(R.dimen.video_call_full_avatar_size) }
    private val pipSmallAvatarSize by lazy { resources.getDimension(R.dimen.video_call_pip_small_avatar_size) }
    private val pipSmallAvatarMargin by lazy { resources.getDimension(R.dimen.video_call_pip_small_avatar_margin) }
    private val fullSmallAvatarSize by lazy { resources.getDimension(R.dimen.video_call_full_small_avatar_size) }
    private val fullSmallAvatarMargin by lazy { resources.getDimension(R.dimen.video_call_full_small_avatar_margin) }

    /**
     * These two flags pick the icons and request codes in createPipActions, so they must already
     * hold the new state before updatePipParams rebuilds the actions.
     */
    var micOn: Boolean = true
    var cameraOn: Boolean = true

    /**
     * Carries the in-app duration and end-call broadcasts: endCallReceiver is registered in
     * onCreate and released in onDestroy, durationReceiver in onStart and onStop.
     */
    @Inject
    lateinit var broadcastManager: LocalBroadcastManager

    // Handles the mute, video and end call actions of the picture-in-picture window
    private val pipActionReceiver = VideoCallReceiver(this, 0)

    /**
     * Everywhere it is used, this field is cast to VideoCallManagerImpl to reach its renderers,
     * its context and its in-progress check.
     */
    @Inject
    lateinit var norvaNixWrapper: VideoCallManager
    /**
     * Created lazily; the first access is at the end of onCreate, where its subscriptions are set
     * up.
     */
    val viewModel: VideoCallViewModel by viewModels()
    @Inject
    lateinit var firebaseWrapper: FirebaseCrashlytics
    @Inject
    lateinit var notificationUtils: NotificationUtils

    /**
     * Assigned in onCreate before the check for a missing call, so onPause, onResume and onStop
     * can still use it after that early finish().
     */
    lateinit var binding: ActivityVideoCallBinding

    /**
     * Registered while the activity is constructed, since the result API requires registration
     * before the activity is started; the permission result goes to VideoCallPermissionCallback.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), VideoCallPermissionCallback(this))

    /**
     * Added to the back-press dispatcher in onCreate with this activity as lifecycle owner.
     */
    private val backPressedCallback = MainMenuBackCallback(this, 5)

    private val durationReceiver = VideoCallReceiver(this, 1)

    private val endCallReceiver = VideoCallReceiver(this, 2)

    /**
     * Clearing every pending message first means repeated calls, such as each onResume, leave
     * exactly one refresh due 3000 ms after the last call.
     */
    fun scheduleDurationRefresh() {
        uiHandler.removeCallbacksAndMessages(null)
        uiHandler.postDelayed(VideoCallDelayedAction(this, 0), 3000L)
    }

    /**
     * Declines the call from the intent, then always stops the service and closes the screen,
     * whether the decline could be sent or not.
     */
    fun denyCall() {
        val videoCallObject = getVideoCallObject()
        AppLogger.log("Activity deny video call and close the screen ${videoCallObject != null}")
        if (videoCallObject == null) {
            firebaseWrapper.recordException(IllegalStateException("Deny video call failed because object is null."))
            stopCallService()
            return
        }
        videoCallObject.videoCall.user?.userId?.let {
            val model = viewModel
            AppLogger.log("deny video call")
            // Sent only when both the user and its id are present; with either null nothing is
            // emitted, but the service is still stopped below.
            model.socketManager.emit(VideoCallAnswer::class.java, VideoCallAnswer(it, true), "vc-answer")
        }
        stopCallService()
    }

    /**
     * stopService is harmless when the service is not running, so this also works as a plain close
     * from the deny and answer paths.
     */
    fun stopCallService() {
        AppLogger.log("Close video call service from Activity")
        stopService(Intent(this, VideoCallService::class.java))
        finish()
    }

    /**
     * Three outcomes: no PiP feature on the device runs the fallback; a PiP app op other than
     * MODE_ALLOWED, such as PiP turned off for the app in settings, logs a warning and runs the
     * fallback; otherwise PiP starts with the current actions. A null AppOpsManager makes the
     * comparison false, so it also takes the fallback.
     */
    fun enterPipOrRun(runOtherwise: () -> Unit) {
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
            val isPrivilegeGranted = if (isQOrLater()) {
                appOpsManager?.unsafeCheckOp(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    Process.myUid(),
                    packageName
                ) == AppOpsManager.MODE_ALLOWED
            } else {
                appOpsManager?.checkOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    Process.myUid(),
                    packageName
                ) == AppOpsManager.MODE_ALLOWED
            }
            if (isPrivilegeGranted) {
                enterPictureInPictureMode(
                    PictureInPictureParams.Builder()
                        .setActions(createPipActions()).build()
                )
            } else {
                AppLogger.warn("PiP mode not permission off")
                runOtherwise.invoke()
            }
        } else {
            runOtherwise.invoke()
        }
    }

    /**
     * The lock-screen and screen-on behaviour is set before super.onCreate and before any layout
     * is attached, so the window shows even when the device is locked.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        AppLogger.log("Video call activity created on android Q1 ${isOreoMr1OrLater()}")
        // Older versions get the same effect from FLAG_SHOW_WHEN_LOCKED and FLAG_TURN_SCREEN_ON
        // set directly on the window.
        if (isOreoMr1OrLater()) {
            VideoCallWindowFlags.showVideoCallOverLockScreen(this)
            VideoCallWindowFlags.turnVideoCallScreenOn(this)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }

        super.onCreate(savedInstanceState)
        (notificationUtils as NotificationUtilsImpl).notificationHelper.notificationManager.cancel(null, 987)
        // The wrapper is not used inside the block; Norvanix.init runs on every onCreate with this
        // activity as context.
        norvaNixWrapper.let {
            AppLogger.log("init flash phoner")
            Norvanix.init(this)
        }

        // Inflate the layout and look up every view the binding needs
        val view = layoutInflater.inflate(R.layout.activity_video_call, null, false)
        // missingId always holds the id of the view being looked up, so a failed lookup names it.
        // If micToggle is absent, the block returns null while missingId is R.id.micToggle, and
        // the exception reads "Missing required view with ID: " followed by that resource name.
        var missingId = R.id.controlsGroup
        val viewBinding = run bind@{
            val controlsGroup =
                ViewBindings.findChildViewById<View>(view, R.id.controlsGroup) as Group? ?: return@bind null
            missingId = R.id.currentUserImageView
            val currentUserImageView =
                ViewBindings.findChildViewById<View>(view, R.id.currentUserImageView) as LFUserProfilePictureView?
                    ?: return@bind null
            missingId = R.id.linearLayoutCompat
            // This view is only required to exist; it is not passed to the binding.
            if (ViewBindings.findChildViewById<View>(view, R.id.linearLayoutCompat) as LinearLayoutCompat? == null) {
                return@bind null
            }
            missingId = R.id.localVideoLayout
            val localVideoLayout =
                ViewBindings.findChildViewById<View>(view, R.id.localVideoLayout) as PercentFrameLayout?
                    ?: return@bind null
            missingId = R.id.micToggle
            val micToggle =
                ViewBindings.findChildViewById<View>(view, R.id.micToggle) as AppCompatImageButton?
                    ?: return@bind null
            missingId = R.id.remoteUserImageView
            val remoteUserImageView =
                ViewBindings.findChildViewById<View>(view, R.id.remoteUserImageView) as LFUserProfilePictureView?
                    ?: return@bind null
            missingId = R.id.remoteVideoLayout
            val remoteVideoLayout =
                ViewBindings.findChildViewById<View>(view, R.id.remoteVideoLayout) as PercentFrameLayout?
                    ?: return@bind null
            // The inflated root itself is the ConstraintLayout. It fills two constructor slots, as
            // root and as videoCallRoot.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.switchCamera
            val switchCamera =
                ViewBindings.findChildViewById<View>(view, R.id.switchCamera) as AppCompatImageButton?
                    ?: return@bind null
            missingId = R.id.userMutedTextView
            val userMutedTextView =
                ViewBindings.findChildViewById<View>(view, R.id.userMutedTextView) as AppCompatTextView?
                    ?: return@bind null
            missingId = R.id.userNameTextView
            val userNameTextView =
                ViewBindings.findChildViewById<View>(view, R.id.userNameTextView) as AppCompatTextView?
                    ?: return@bind null
            missingId = R.id.videoCallDuration
            val videoCallDuration =
                ViewBindings.findChildViewById<View>(view, R.id.videoCallDuration) as AppCompatTextView?
                    ?: return@bind null
            missingId = R.id.videoCallEnd
            val videoCallEnd =
                ViewBindings.findChildViewById<View>(view, R.id.videoCallEnd) as AppCompatImageButton?
                    ?: return@bind null
            missingId = R.id.videoCallStartLoading
            val videoCallStartLoading =
                ViewBindings.findChildViewById<View>(view, R.id.videoCallStartLoading) as ProgressBar?
                    ?: return@bind null
            missingId = R.id.videoToggle
            val videoToggle =
                ViewBindings.findChildViewById<View>(view, R.id.videoToggle) as AppCompatImageButton?
                    ?: return@bind null
            // The arguments must follow the binding constructor's parameter order exactly;
            // rootLayout appears twice.
            ActivityVideoCallBinding(
                rootLayout, controlsGroup, currentUserImageView, localVideoLayout, micToggle,
                remoteUserImageView, remoteVideoLayout, rootLayout, switchCamera, userMutedTextView,
                userNameTextView, videoCallDuration, videoCallEnd, videoCallStartLoading, videoToggle
            )
        }
        if (viewBinding == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
            return
        }
        binding = viewBinding
        // The same inflated view becomes the content, so the binding's fields refer to the views
        // on screen.
        setContentView(view)
        // Close the screen if there is no incoming call
        val videoCallObject = getVideoCallObject()
        AppLogger.log("Video call Activity created :: ${videoCallObject != null}")
        // finish() does not stop this method, so the back callback and the view model
        // subscriptions below are still set up before the activity closes.
        if (videoCallObject == null) {
            firebaseWrapper.recordException(IllegalStateException("Incoming video call is null. Video call screen force closed."))
            finish()
        } else {
            binding.run {
                // Every control gets the same listener class; only the index given with this
                // activity differs per button.
                rootView.setOnClickListener(VideoCallClickListener(this@VideoCallActivity, 0))
                videoToggle.setOnClickListener(VideoCallClickListener(this@VideoCallActivity, 1))
                micToggle.setOnClickListener(VideoCallClickListener(this@VideoCallActivity, 2))
                switchCamera.setOnClickListener(VideoCallClickListener(this@VideoCallActivity, 3))
                videoCallEnd.setOnClickListener(VideoCallClickListener(this@VideoCallActivity, 4))
                videoCallRoot.setOnClickListener(SwitchClickListener(18, this, this@VideoCallActivity))
                // Only registered when a call exists; onDestroy releases it.
                val endCallIntentFilter = IntentFilter("intent.video.call.end.action")
                broadcastManager.registerReceiver(endCallReceiver, endCallIntentFilter)
            }
        }

        // Bound to this activity's lifecycle, so the dispatcher drops it when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        val model = viewModel
        AppLogger.log("Video call view model started")
        // Both streams feed the view model: the manager's call state as is, and the socket state
        // reduced to a boolean on the main thread, so CONNECTED gives true and CONNECTING or any
        // other state gives false.
        val statusSubject = (model.holderSource as VideoCallManagerImpl).callState
        model.subscribe(statusSubject, VideoCallStateObserver(model, 1))
        val stateSubject = model.socketManager.connectionStateFlow
        model.subscribe(
            stateSubject.map { it == ConnectionState.CONNECTED }.observeOn(AndroidSchedulers.mainThread()),
            VideoCallStateObserver(model, 2)
        )
    }

    /**
     * An activity in picture-in-picture is paused, so the controls stay hidden in the small
     * window.
     */
    override fun onPause() {
        super.onPause()
        binding.controlsGroup.visibility = View.GONE
        AppLogger.log("video activity on pause")
    }

    /**
     * Shows the controls again and restarts the single pending duration refresh.
     */
    override fun onResume() {
        super.onResume()
        binding.controlsGroup.visibility = View.VISIBLE
        scheduleDurationRefresh()
        AppLogger.log("video activity on resume")
    }

    /**
     * Switches three views between the pip and full dimension sets. Each float is truncated to
     * whole pixels, so 120.7 px becomes 120.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        AppLogger.log("onPictureInPictureModeChanged: $isInPictureInPictureMode")
        if (isInPictureInPictureMode) {
            AppLogger.log("Enter from picture in picture mode")
            binding.remoteVideoLayout.let { remoteView ->
                with(remoteView.layoutParams) {
                    // Each lazy dimension is truncated to whole pixels.
                    width = pipVideoWidth.toInt()
                    height = pipVideoHeight.toInt()
                    (this as ViewGroup.MarginLayoutParams).setMargins(
                        0,
                        pipVideoMargin.toInt(),
                        pipVideoMargin.toInt(),
                        0
                    )
                }
                // The params object was changed in place; assigning it back through
                // setLayoutParams is what requests a new layout.
                binding.remoteVideoLayout.layoutParams = remoteView.layoutParams
                with(binding.remoteUserImageView.layoutParams) {
                    width = pipAvatarSize.toInt()
                    height = pipAvatarSize.toInt()
                }
                binding.remoteUserImageView.layoutParams = binding.remoteUserImageView.layoutParams
                binding.remoteUserImageView.setTextSizeRes(R.dimen.text_size_large)
                with(binding.currentUserImageView.layoutParams) {
                    width = pipSmallAvatarSize.toInt()
                    height = pipSmallAvatarSize.toInt()
                    (this as ViewGroup.MarginLayoutParams).setMargins(
                        0,
                        pipSmallAvatarMargin.toInt(),
                        pipSmallAvatarMargin.toInt(),
                        0
                    )
                }
                binding.currentUserImageView.layoutParams = binding.currentUserImageView.layoutParams
                binding.currentUserImageView.setTextSizeRes(R.dimen.text_size_regular)
            }
            // open chat window
            val videoCallObject = getVideoCallObject()
            val remoteUser = videoCallObject?.videoCall?.user
            AppLogger.log("Navigate to conversation with user : $remoteUser")
            // Entering PiP also starts MainMenuActivity with its parent stack and, when the remote
            // user and its id are known, a conversation with that user as the top intent; with
            // neither there is nothing to start.
            val stackBuilder = TaskStackBuilder.create(this)
            stackBuilder.addParentStack(
                ComponentName(this, MainMenuActivity::class.java)
            )
            // Without a user id no conversation intent is added. The slug is put even when it is
            // null.
            videoCallObject?.videoCall?.user?.let { user ->
                val userId = user.userId ?: return@let
                val conversation = Intent(this@VideoCallActivity, MainMenuActivity::class.java)
                conversation.putExtra("ma.userIdBundle.key", userId)
                conversation.putExtra("cda.userSlugBundle.key", user.userSlug)
                stackBuilder.addNextIntent(conversation)
            }
            // TaskStackBuilder.startActivities throws when no intent was added, hence the count
            // check.
            if (stackBuilder.intentCount > 0) stackBuilder.startActivities()
        } else {
            AppLogger.log("Exit from picture in picture mode")
            // Restores the full-screen sizes and margins, mirroring the pip branch step for step.
            binding.remoteVideoLayout.let { remoteView ->
                with(remoteView.layoutParams) {
                    width = fullVideoWidth.toInt()
                    height = fullVideoHeight.toInt()
                    (this as ViewGroup.MarginLayoutParams).setMargins(
                        0,
                        fullVideoMargin.toInt(),
                        fullVideoMargin.toInt(),
                        0
                    )
                }
                binding.remoteVideoLayout.layoutParams = remoteView.layoutParams

                with(binding.remoteUserImageView.layoutParams) {
                    width = fullAvatarSize.toInt()
                    height = fullAvatarSize.toInt()
                }
                binding.remoteUserImageView.layoutParams = binding.remoteUserImageView.layoutParams
                binding.remoteUserImageView.setTextSizeRes(R.dimen.video_call_remote_user_name_size)

                with(binding.currentUserImageView.layoutParams) {
                    width = fullSmallAvatarSize.toInt()
                    height = fullSmallAvatarSize.toInt()
                    (this as ViewGroup.MarginLayoutParams).setMargins(
                        0,
                        fullSmallAvatarMargin.toInt(),
                        fullSmallAvatarMargin.toInt(),
                        0
                    )
                }
                binding.currentUserImageView.layoutParams = binding.currentUserImageView.layoutParams
                binding.currentUserImageView.setTextSizeRes(R.dimen.text_size_biggest)
            }
        }
    }

    /**
     * Pressing home or switching apps enters PiP when it is allowed; otherwise the default leave
     * handling runs.
     */
    override fun onUserLeaveHint() {
        enterPipOrRun { super.onUserLeaveHint() }
    }

    /**
     * Everything registered here is undone in onStop, in the same groups.
     */
    override fun onStart() {
        super.onStart()
        AppLogger.log("video activity on start")
        val intentFilter = IntentFilter().apply {
            addAction("ACTION_MUTE")
            addAction("ACTION_VIDEO")
            addAction("ACTION_END_CALL")
        }
        if (isTiramisuOrLater()) {
            // The receiver is not exported. The PiP intents from createPipActions are tied to this
            // package, which is how they still reach it.
            registerReceiver(pipActionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            ContextCompat.registerReceiver(this, pipActionReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        // Keeps the screen awake while the call is visible; onStop clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel.run {
            val phonerImpl = holderSource as VideoCallManagerImpl
            AppLogger.log(
                "onStart phoner internal video muted : ${phonerImpl.cameraOff} :: ${phonerImpl.publishStream != null} "
            )
            // onStop mutes the published video, so it is resumed here only when the camera was not
            // turned off. If the user switched the camera off, the video stays muted after
            // returning.
            if (!phonerImpl.cameraOff) {
                phonerImpl.publishStream?.unmuteVideo()
            }
            // Five topics are subscribed here; onStop unsubscribes each of them.
            eventBusRegistry.subscribe("video-call-waiting", waitingReference)
            eventBusRegistry.subscribe("video-call-ready", readyReference)
            eventBusRegistry.subscribe("video-call-accepted", videoCallAcceptedReference)
            eventBusRegistry.subscribe("stream-url", streamUrlReference)
            eventBusRegistry.subscribe("vc-event", vcEventReference)
        }
        // LiveData keeps observers bound to an owner until it is destroyed, so without the removal
        // in onStop every restart would add another copy of each observer.
        viewModel.callResolution.observe(this, FunctionAdapter(19, VideoCallCallback(this, 0)))
        viewModel.waitingCallLive.observe(this, FunctionAdapter(19, VideoCallCallback(this, 1)))
        viewModel.userState().observe(this, FunctionAdapter(19, VideoCallCallback(this, 2)))
        viewModel.readyCallLive.observe(this, FunctionAdapter(19, VideoCallCallback(this, 3)))
        viewModel.endedLive.observe(this, FunctionAdapter(19, VideoCallCallback(this, 5)))

        // Attach the local preview and the remote video to their containers
        val localDisplay = (norvaNixWrapper as VideoCallManagerImpl).localRenderer
        // A view can have only one parent, and adding a view that still has one throws, so the
        // renderer is detached from its old container first. With no parent it is added only if it
        // is not already a child.
        if (localDisplay != null) {
            if (localDisplay.parent != null) {
                if (localDisplay.parent != binding.localVideoLayout) {
                    (localDisplay.parent as PercentFrameLayout).removeView(localDisplay)
                    binding.localVideoLayout.addView(localDisplay)
                }
            } else if (binding.localVideoLayout.indexOfChild(localDisplay) == -1) {
                binding.localVideoLayout.addView(localDisplay)
            }
        }

        // When the remote renderer has a parent other than localVideoLayout, it is detached and
        // added to remoteVideoLayout; with no parent it is added unless it is already a child.
        val remoteDisplay = (norvaNixWrapper as VideoCallManagerImpl).remoteRenderer
        if (remoteDisplay != null) {
            if (remoteDisplay.parent != null) {
                if (remoteDisplay.parent != binding.localVideoLayout) {
                    (remoteDisplay.parent as PercentFrameLayout).removeView(remoteDisplay)
                    binding.remoteVideoLayout.addView(remoteDisplay)
                }
            } else if (binding.remoteVideoLayout.indexOfChild(remoteDisplay) == -1) {
                binding.remoteVideoLayout.addView(remoteDisplay)
            }
        }

        val wrapper = norvaNixWrapper
        val futureCallback = VideoCallCallback(this, 6)
        val phonerContext = (wrapper as VideoCallManagerImpl).context
        // The camera provider future finishes asynchronously. get() runs inside the listener,
        // after completion, so it does not block.
        val future = ProcessCameraProvider.getInstance(phonerContext)
        // The callback is posted to the main executor of the phoner's context, so it runs on the
        // UI thread. It learns whether both the front and the back camera are there.
        future.addListener(
            {
                val provider = future.get()
                // Passes true only when both a back and a front camera exist; a device with only a
                // front camera gives false.
                futureCallback(
                    provider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) &&
                        provider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
                )
            },
            ContextCompat.getMainExecutor(phonerContext)
        )

        // Registered on every start and released in onStop.
        val durationIntentFilter = IntentFilter("intent.video.call.duration.action")
        broadcastManager.registerReceiver(durationReceiver, durationIntentFilter)
    }

    /**
     * Tears down in reverse of onStart. It cancels the pending duration refresh and the delayed
     * answer, detaches both renderers, drops the observers and topics, mutes video, and calls
     * super last.
     */
    override fun onStop() {
        AppLogger.log("video activity on stopped")
        unregisterReceiver(pipActionReceiver)
        uiHandler.removeCallbacksAndMessages(null)
        delayHandler.removeCallbacksAndMessages(null)
        // Emptying the containers leaves the renderers without a parent, so the next onStart adds
        // them again.
        binding.localVideoLayout.removeAllViews()
        binding.remoteVideoLayout.removeAllViews()
        viewModel.userState().removeObservers(this)
        viewModel.readyCallLive.removeObservers(this)
        viewModel.callResolution.removeObservers(this)
        viewModel.waitingCallLive.removeObservers(this)
        viewModel.endedLive.removeObservers(this)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        broadcastManager.unregisterReceiver(durationReceiver)
        viewModel.run {
            val phonerImpl = holderSource as VideoCallManagerImpl
            AppLogger.log("onStop phoner mute video")
            // Publishing goes on, but the camera image is muted while the screen is not visible.
            phonerImpl.publishStream?.muteVideo()
            AppLogger.log("Video call view model stopped")
            eventBusRegistry.unsubscribe("video-call-waiting", waitingReference)
            eventBusRegistry.unsubscribe("video-call-ready", readyReference)
            eventBusRegistry.unsubscribe("video-call-accepted", videoCallAcceptedReference)
            eventBusRegistry.unsubscribe("stream-url", streamUrlReference)
            eventBusRegistry.unsubscribe("vc-event", vcEventReference)
            eventBusRegistry.unsubscribe("session-videocall-end", sessionEndReference)
            // The held ready call and the stream addresses' flag are reset so the next start begins
            // from a clean state.
            pendingCall = null
            streamUrlReady = false
        }
        super.onStop()
    }

    /**
     * The end-call receiver lives from onCreate to here, so a broadcast can still close the call
     * while the activity is stopped. The let block only logs.
     */
    override fun onDestroy() {
        AppLogger.log("activity on destroyed")
        broadcastManager.unregisterReceiver(endCallReceiver)
        norvaNixWrapper.let {
            AppLogger.log("clear flash phoner")
        }
        super.onDestroy()
    }

    /**
     * Builds exactly three actions in a fixed order: mic, video, end call. Each state gets its own
     * request code: the mic uses 0 when on and 3 when off, the video 1 or 4, and the end call
     * always 2. With micOn false the mic action uses code 3 and the mic-off icon. The title and
     * the content description are the same string.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createPipActions(): ArrayList<RemoteAction> {
        val actions = ArrayList<RemoteAction>()
        // FLAG_UPDATE_CURRENT refreshes a matching pending intent in place. Android 12 and later
        // demand an explicit mutability flag, which FLAG_IMMUTABLE provides.
        val pipPendingIntentFlags =
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

        // mute action
        val muteActionPendingIntent: PendingIntent
        // Limiting the intent to this package lets it reach the non-exported receiver registered
        // in onStart.
        val muteIntent = Intent("ACTION_MUTE").setPackage(packageName)
        muteActionPendingIntent = PendingIntent.getBroadcast(
            this,
            if (micOn) 0 else 3,
            muteIntent,
            pipPendingIntentFlags
        )
        val muteIcon = Icon.createWithResource(
            this,
            if (micOn) R.drawable.ic_video_call_pip_mic_on else R.drawable.ic_video_call_pip_mic_off
        )

        val pipMicAction = RemoteAction(
            muteIcon,
            getString(R.string.video_call_pip_toggle_mic),
            getString(R.string.video_call_pip_toggle_mic),
            muteActionPendingIntent
        )
        actions.add(pipMicAction)

        // video action
        val videoIntent = Intent("ACTION_VIDEO").setPackage(packageName)
        val videoActionPendingIntent: PendingIntent =
            PendingIntent.getBroadcast(
                this,
                if (cameraOn) 1 else 4,
                videoIntent,
                pipPendingIntentFlags
            )
        val videoIcon = Icon.createWithResource(
            this,
            if (cameraOn) R.drawable.ic_video_call_pip_camera_on else R.drawable.ic_video_call_pip_camera_off
        )
        val pipVideoAction = RemoteAction(
            videoIcon,
            getString(R.string.video_call_pip_toggle_video),
            getString(R.string.video_call_pip_toggle_video),
            videoActionPendingIntent
        )
        actions.add(pipVideoAction)

        // close action
        val endCallIntent = Intent("ACTION_END_CALL").setPackage(packageName)
        val closeActionPendingIntent: PendingIntent = PendingIntent.getBroadcast(
            this, 2, endCallIntent,
            pipPendingIntentFlags
        )
        val closeIcon = Icon.createWithResource(this, R.drawable.ic_video_call_pip_end_call)
        val pipCloseAction = RemoteAction(
            closeIcon,
            getString(R.string.video_call_pip_end_call),
            getString(R.string.video_call_pip_end_call),
            closeActionPendingIntent
        )
        actions.add(pipCloseAction)

        return actions
    }

    /**
     * Three exits. Missing permissions start a request and return, with the result going to
     * VideoCallPermissionCallback. A call already in progress returns at once. Otherwise the
     * service is started with the call and the answer continues after a short delay.
     */
    fun checkPermissionsAndAnswer() {
        val cameraPermissionDenied =
            FragmentNavigation.isPermissionDenied(this, Manifest.permission.CAMERA)
        val recordPermissionDenied =
            FragmentNavigation.isPermissionDenied(this, Manifest.permission.RECORD_AUDIO)
        var cameraForegroundServiceDenied = false
        if (isUpsideDownCakeOrLater()) {
            cameraForegroundServiceDenied =
                FragmentNavigation.isPermissionDenied(
                    this,
                    Manifest.permission.FOREGROUND_SERVICE_CAMERA
                )
        }
        AppLogger.log("check permissions granted $cameraPermissionDenied $recordPermissionDenied")
        // All permissions in the list are requested, even those already granted. On Android 14,
        // with the camera granted and audio denied, the list is FOREGROUND_SERVICE_CAMERA, CAMERA,
        // RECORD_AUDIO.
        if (cameraPermissionDenied || recordPermissionDenied || cameraForegroundServiceDenied) {
            val permissionList = mutableListOf<String>().apply {
                if (isUpsideDownCakeOrLater()) {
                    add(Manifest.permission.FOREGROUND_SERVICE_CAMERA)
                }
                add(Manifest.permission.CAMERA)
                add(Manifest.permission.RECORD_AUDIO)
            }.toTypedArray()
            permissionLauncher.launch(permissionList)
            return
        }
        val norvaNixWrapper = norvaNixWrapper as VideoCallManagerImpl
        if (norvaNixWrapper.isVideoCallInProgress()) {
            return
        } else {
            val videoCallObject = getVideoCallObject()
            videoCallObject?.let {
                val serviceIntent = Intent(this, VideoCallService::class.java)
                // The service gets the call under its own key, not the ".videoCall.key" read from
                // this activity's intent.
                serviceIntent.putExtra(".incomingVideoCall.key", it)
                ContextCompat.startForegroundService(this, serviceIntent)
                AppLogger.log("activity answer to video call ${!(this.norvaNixWrapper as VideoCallManagerImpl).isVideoCallInProgress()}")
                // Checked again after the service start, so a call already running by then is
                // logged and not answered twice.
                if ((this.norvaNixWrapper as VideoCallManagerImpl).isVideoCallInProgress()) {
                    firebaseWrapper.recordException(IllegalStateException("Answer again to video call but it is in progress. Probably not big deal. This can happen when the app is put in background and bring to foreground after permissions check."))
                    return
                }

                val canAnswerToVideoCall = getVideoCallObject()
                AppLogger.log("activity can answer ${canAnswerToVideoCall != null}")
                if (canAnswerToVideoCall == null) {
                    firebaseWrapper.recordException(IllegalStateException("Answer to video call failed because object is null."))
                    stopCallService()
                    return
                }
                // The answer runs 100 ms later on delayHandler. onStop clears that handler, so
                // leaving the screen before then cancels it.
                delayHandler.postDelayed(VideoCallDelayedAction(this, 3), 100L)
            }
        }
    }

    /**
     * Reads the launching intent on every call. Android 13 and later use the typed lookup; older
     * versions use a safe cast. A missing extra or one of another type gives null.
     */
    fun getVideoCallObject(): VideoCallObject? {
        return if (isTiramisuOrLater()) {
            intent.getParcelableExtra(".videoCall.key", VideoCallObject::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(".videoCall.key") as? VideoCallObject
        }
    }

    var callStartMillis: Long = 0L

    /** When the screen was last tapped: a second tap within 500 ms switches the two videos. */
    var lastTapTime: Long = 0L

    /**
     * The dialog has an empty title; its positive button is labelled with the settings title and
     * its negative button with cancel, each with its own listener index.
     */
    fun showErrorDialog(errorMessageRes: Int) {
        val message = getString(errorMessageRes)
        FragmentNavigation.createAlertDialog(
            this,
            "",
            message,
            R.string.settings_title,
            VideoCallDialogListener(this, 0),
            R.string.cancel_button,
            VideoCallDialogListener(this, 1),
            false
        ).show()
    }

    /**
     * Replaces the PiP actions from the current micOn and cameraOn, so icons shown in the PiP
     * window follow a toggle once the flags are updated.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun updatePipParams() {
        setPictureInPictureParams(PictureInPictureParams.Builder().setActions(createPipActions()).build())
    }

    var injected = false

    /**
     * Volatile, so a thread that sees a non-null manager also sees it fully built; the lock below
     * makes sure only one is created.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentLock = Any()

    /** One component manager per activity: the injection and the view model factory take the app's component from it. */
    fun componentManager(): ActivityComponentManager {
        // Double-checked locking: the unlocked check avoids taking the lock once the manager
        // exists, and the inner check stops a second thread from creating another.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Hilt calls this to reach the activity component; it creates the manager on first use.
     */
    override fun generatedComponent(): Any = componentManager().generatedComponent()

}
