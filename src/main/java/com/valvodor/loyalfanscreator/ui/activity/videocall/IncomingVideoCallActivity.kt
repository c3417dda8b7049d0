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
import unnamed.AppSchedulers
import unnamed.BaseActivity
import unnamed.ErrorUtils
import unnamed.EventObservable
import unnamed.ImageUtils
import unnamed.IncomingCallActionListener
import unnamed.Kronos
import unnamed.LockScreenCompat
import unnamed.OsVersionUtils
import unnamed.VideoCallBinding
import unnamed.ViewModelActions

@AndroidEntryPoint
class IncomingVideoCallActivity : BaseActivity() {

	private val viewModel by viewModels<IncomingVideoCallViewModel>()

	/**
	 * This re-reads the intent on every access. A missing key or a parcel of another type yields
	 * null.
	 */
	private val incomingCall: IncomingVideoCall?
		get() = if (OsVersionUtils.isAndroidR()) intent.getParcelableExtra(".incomingVideoCall.key", IncomingVideoCall::class.java)
		else intent.getParcelableExtra<Parcelable>(".incomingVideoCall.key") as? IncomingVideoCall

	lateinit var binding: VideoCallBinding

	companion object {
		const val DEFAULT_FLAG = 0
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		Kronos.log("video call activity created show when locked and turn screen on android Q1 ${OsVersionUtils.isAndroidOne()}")
		// Window flags must be in place before super.onCreate; on the newer path, dismissing the
		// keyguard is requested explicitly rather than through a flag.
		if (OsVersionUtils.isAndroidOne()) {
			LockScreenCompat.enableShowWhenLocked(this)
			LockScreenCompat.enableTurnScreenOn(this)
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
			val layout = view as ConstraintLayout
			missingId = R.id.linearLayoutCompat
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
									binding = VideoCallBinding(layout, audioCallAnswer, layout, videoCallAnswer, videoCallDeclined, videoCallUserImageView, videoCallUserName)
									setContentView(layout)

									// The value is copied to a local so it is read once and can be
									// smart-cast after the null check.
									val incomingCall = incomingCall
									Kronos.log("Incoming call activity created ${incomingCall != null}")
									// With no call in the intent the activity finishes instead of
									// showing an empty screen.
									if (incomingCall == null) {
										Kronos.error("Incoming Video Call object is null. Incoming video call is not started!")
										finish()
									} else {
										with(binding) {
											ImageUtils.loadImage(
												userImageView as AppCompatImageView,
												if (!incomingCall.user?.profilePhotoHD.isNullOrEmpty()) incomingCall.user?.profilePhotoHD
												else incomingCall.user?.profilePhoto,
												R.drawable.ic_placeholder
											)
											(primaryTextView as TextView).text = incomingCall.user?.userName
											(tertiaryView as AppCompatImageButton).setOnClickListener(IncomingCallActionListener(this@IncomingVideoCallActivity, 0))
											(actionButton as AppCompatImageButton).setOnClickListener(IncomingCallActionListener(this@IncomingVideoCallActivity, 1))
											(secondaryView as AppCompatImageButton).setOnClickListener(IncomingCallActionListener(this@IncomingVideoCallActivity, 2))
										}
									}

									val model = viewModel
									val broadcaster = model.broadcaster
									Kronos.log("incoming view model start android s ${OsVersionUtils.isAndroidS()}")
									// The call notifier is started only when
									// OsVersionUtils.isAndroidS() is true.
									if (OsVersionUtils.isAndroidS()) {
										model.callNotifier.start()
									}
									val callEvents = model.videoCallRepository.client.callEvents
									// Call events are delivered on the main thread so the view
									// model's handlers can update UI state.
									model.subscribe(EventObservable(callEvents, 2).observeOn(AppSchedulers.mainThread), ViewModelActions(model, 21))
									broadcaster.register("video-call-stop", model.callStoppedListener)
									broadcaster.register("video-call-accepted", model.callAcceptedListener)
									return
								}
							}
						}
					}
				}
			}
		}
		ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}

	override fun onStart() {
		super.onStart()
		Kronos.log("Incoming call activity started")
		// Observers are added in onStart and removed in onStop, so each visible period has exactly
		// one of each.
		viewModel.hangUpEvent.observe(this) {
			if (it) {
				viewModel.stopListeningToAction()
				finish()
			}
		}
		viewModel.onAcceptEvent.observe(this) {
			// Broadcast listening stops on every accept event, including false ones; only true
			// closes the screen.
			viewModel.stopListeningToBroadcasts()
			if (it) {
				finish()
			}
		}
		incomingCall?.let {
			viewModel.incomingCall = it
			Kronos.log("set incoming call ${it.user?.userSlug}")
		}
		// The screen is kept on only while visible; onStop clears the flag.
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
	}

	override fun onStop() {
		super.onStop()
		Kronos.log("Incoming call activity stopped")
		viewModel.hangUpEvent.removeObservers(this)
		viewModel.onAcceptEvent.removeObservers(this)
		val model = viewModel
		val broadcaster = model.broadcaster
		broadcaster.unregister("video-call-stop", model.callStoppedListener)
		broadcaster.unregister("video-call-accepted", model.callAcceptedListener)
		window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
	}

	override fun getBindingRoot(): View = binding.rootLayout as ConstraintLayout

}
