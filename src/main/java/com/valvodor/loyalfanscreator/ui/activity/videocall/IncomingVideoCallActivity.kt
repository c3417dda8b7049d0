/*
 * Shows the incoming video call screen over the lock screen. It turns the screen on, binds the
 * layout, and fills in the caller's photo and name from an IncomingVideoCall in the intent. Its
 * three buttons share IncomingCallClickListener with codes 0, 1 and 2. After binding, onCreate may
 * start the ringtone and subscribes the view model to connection-state changes. onStart and onStop
 * form a pair: observers, event-bus handlers and the keep-screen-on flag are added in one and
 * removed in the other, so they are active only while the activity is started. An answer event
 * opens the call screen and closes this one. When dismissLayout emits true, the activity stops
 * listening and finishes.
 */
package com.valvodor.loyalfanscreator.ui.activity.videocall

import androidx.viewbinding.ViewBindings

import android.app.KeyguardManager
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.streaminglib.model.data.IncomingVideoCall
import com.valvodor.loyalfanscreator.viewmodel.videocall.IncomingVideoCallViewModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import unnamed.AppLogger
import unnamed.BaseActivity
import unnamed.ConnectionState
import unnamed.GeneratedComponentHolder
import unnamed.ImageLoader
import unnamed.IncomingCallClickListener
import unnamed.PlatformUtilsKt
import unnamed.SwitchLambda3
import unnamed.VideoCallBinding
import unnamed.VideoCallOverlay
import unnamed.VideoCallWindowFlags

@AndroidEntryPoint
class IncomingVideoCallActivity : BaseActivity(), GeneratedComponentHolder {

	val viewModel by viewModels<IncomingVideoCallViewModel>()

	/**
	 * The intent is read again on each access, here in onCreate and onStart. On API 33 and later
	 * the typed lookup is used. Older versions use a safe cast, so a value of another type gives
	 * null.
	 */
	private val incomingCall: IncomingVideoCall?
		get() = if (PlatformUtilsKt.isTiramisuOrLater()) intent.getParcelableExtra(".incomingVideoCall.key", IncomingVideoCall::class.java)
		else intent.getParcelableExtra<Parcelable>(".incomingVideoCall.key") as? IncomingVideoCall

	lateinit var binding: VideoCallBinding

	companion object {
		const val DEFAULT_FLAG = 0
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		AppLogger.instance.log("video call activity created show when locked and turn screen on android Q1 ${PlatformUtilsKt.isOreoMr1OrLater()}")
		if (PlatformUtilsKt.isOreoMr1OrLater()) {
			// On API 27 and later the helpers are used and the keyguard dismissal is requested
			// with no callback. Older versions set the three window flags instead. Both branches
			// run before super.onCreate.
			VideoCallWindowFlags.showIncomingCallOverLockScreen(this)
			VideoCallWindowFlags.turnIncomingCallScreenOn(this)
			(getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).requestDismissKeyguard(this, null)
		} else {
			window.addFlags(
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
					WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
					WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
			)
		}
		super.onCreate(savedInstanceState)
		val view = layoutInflater.inflate(R.layout.activity_incoming_vide_call, null, false)
		// Binds the layout views; the first missing one is reported below
		var missingId = R.id.audioCallAnswer
		val audioCallAnswer = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.audioCallAnswer)
		if (audioCallAnswer != null) {
			// The root cast happens once the first button is found, before the other lookups.
			val layout = view as ConstraintLayout
			missingId = R.id.linearLayoutCompat
			// This layout and userInfoLayout are only checked for presence and are not kept in the
			// binding.
			if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.linearLayoutCompat) != null) {
				missingId = R.id.userInfoLayout
				if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.userInfoLayout) != null) {
					missingId = R.id.videoCallAnswer
					val videoCallAnswer = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.videoCallAnswer)
					if (videoCallAnswer != null) {
						missingId = R.id.videoCallDeclined
						val videoCallDeclined = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.videoCallDeclined)
						if (videoCallDeclined != null) {
							missingId = R.id.videoCallUserImageView
							val videoCallUserImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.videoCallUserImageView)
							if (videoCallUserImageView != null) {
								missingId = R.id.videoCallUserName
								val videoCallUserName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.videoCallUserName)
								if (videoCallUserName != null) {
									// Judging by the casts below, the slots map as:
									// primaryTextView is the name, secondaryView the audio answer
									// (code 2), actionButton the video answer (code 1) and
									// tertiaryView the decline button (code 0).
									binding = VideoCallBinding(layout, videoCallUserName, audioCallAnswer, videoCallAnswer, layout, videoCallUserImageView, videoCallDeclined)
									setContentView(layout)

									// The getter is read once into a local, so the null check
									// below smart-casts it.
									val incomingCall = incomingCall
									AppLogger.instance.log("Incoming call activity created ${incomingCall != null}")
									// Without a call object the activity finishes at once, and the
									// ringtone and connection subscription are never started.
									if (incomingCall == null) {
										AppLogger.instance.error("Incoming Video Call object is null. Incoming video call is not started!")
										finish()
										return
									} else {
										with(binding) {
											// The HD photo is used when it is non-empty; otherwise
											// the standard photo is used, with ic_placeholder
											// passed as the fallback drawable.
											ImageLoader.loadImage(
												userImageView as AppCompatImageView,
												if (!incomingCall.user?.profilePhotoHD.isNullOrEmpty()) incomingCall.user?.profilePhotoHD
												else incomingCall.user?.profilePhoto,
												R.drawable.ic_placeholder
											)
											(primaryTextView as TextView).text = incomingCall.user?.userName
											(tertiaryView as AppCompatImageButton).setOnClickListener(IncomingCallClickListener(this@IncomingVideoCallActivity, 0))
											(actionButton as AppCompatImageButton).setOnClickListener(IncomingCallClickListener(this@IncomingVideoCallActivity, 1))
											(secondaryView as AppCompatImageButton).setOnClickListener(IncomingCallClickListener(this@IncomingVideoCallActivity, 2))
										}
									}

									val model = viewModel
									AppLogger.instance.log("incoming view model start android s ${PlatformUtilsKt.isSOrLater()}")
									// The call notifier is started only when
									// PlatformUtilsKt.isSOrLater() is true.
									if (PlatformUtilsKt.isSOrLater()) {
										// The ringtone starts here only on Android S and later.
										model.mediaPlayerManager.startCallRingtone()
									}
									val callEvents = model.primaryFlow.upstream.connectionStateFlow
									// Each connection state is mapped to true only for CONNECTED
									// and delivered on the main thread to a SwitchLambda3 built
									// from the model and 21.
									model.subscribe(callEvents.map { it == ConnectionState.CONNECTED }.observeOn(AndroidSchedulers.mainThread()), SwitchLambda3(model, 21))
									return
								}
							}
						}
					}
				}
			}
		}
		// Unlike the end-of-call screen, a missing view here throws and names the first missing
		// ID.
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}

	override fun onStart() {
		super.onStart()
		AppLogger.instance.log("Incoming call activity started")
		// A true value stops action listening before finishing, and a false value is ignored.
		viewModel.dismissLayout.observe(this) {
			if (it) {
				viewModel.stopListeningToAction()
				finish()
			}
		}
		viewModel.answerEvents.observe(this) {
			// An answer stops the broadcast listening, opens the call screen with the answer and
			// closes this one.
			viewModel.stopListeningToBroadcasts()
			startActivity(VideoCallOverlay.createVideoCallIntent(this, it))
			finish()
		}
		// Assigned on every start; a null call leaves the view model's previous value in place.
		incomingCall?.let {
			viewModel.incomingCall = it
			AppLogger.instance.log("set incoming call ${it.user?.userSlug}")
		}
		// The same event names and handlers are unregistered in onStop, so the two places must
		// stay in step.
		viewModel.eventBusRegistry.register("video-call-stop", viewModel.callStopHandler)
		viewModel.eventBusRegistry.register("video-call-accepted", viewModel.callAcceptedHandler)
		// The screen stays on only between onStart and onStop, where the flag is cleared.
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
	}

	override fun onStop() {
		super.onStop()
		AppLogger.instance.log("Incoming call activity stopped")
		// Each onStart adds new observer lambdas, so removing them here keeps at most one of each
		// after a restart.
		viewModel.dismissLayout.removeObservers(this)
		viewModel.answerEvents.removeObservers(this)
		val model = viewModel
		val broadcaster = model.eventBusRegistry
		broadcaster.unregister("video-call-stop", model.callStopHandler)
		broadcaster.unregister("video-call-accepted", model.callAcceptedHandler)
		window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
	}

	override fun getBindingRoot(): View = binding.rootLayout as ConstraintLayout

	@Volatile
	private var componentManager: ActivityComponentManager? = null

	private val componentLock = Any()

	/** One component manager per activity: the view model factory takes the app's component from it. */
	fun componentManager(): ActivityComponentManager {
		if (componentManager == null) {
			synchronized(componentLock) {
				if (componentManager == null) {
					componentManager = ActivityComponentManager(this)
				}
			}
		}
		// The field is non-null here, because the block above sets it whenever it was null.
		return componentManager!!
	}

	/**
	 * Hilt reads the activity's component through the lazily created manager.
	 */
	override fun generatedComponent(): Any = componentManager().generatedComponent()

}
