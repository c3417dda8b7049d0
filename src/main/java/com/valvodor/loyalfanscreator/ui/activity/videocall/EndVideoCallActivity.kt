/*
 * Shows the summary screen after a video call ends. It lets the activity appear over the lock
 * screen and turn the screen on, then inflates the layout and checks each required child view. It
 * fills the views from a VideoCallEnded read from the intent extras: the caller's photo and name,
 * the call length and the income. The close button finishes the activity. If a required view is
 * missing, the first missing ID goes to ErrorReporter2 and the screen is not built, so binding
 * stays unset on that path.
 */
package com.valvodor.loyalfanscreator.ui.activity.videocall

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView
import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallEnded
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import unnamed.BaseActivity
import androidx.core.os.BundleCompat
import unnamed.AppLogger
import unnamed.ErrorReporter2
import unnamed.PlatformUtilsKt
import unnamed.VideoCallBinding

@AndroidEntryPoint
class EndVideoCallActivity : BaseActivity() {

	companion object {
		const val DEFAULT_FLAG = 0
	}

	/**
	 * Assigned only on the success path of onCreate, once every required view has been found.
	 */
	lateinit var binding: VideoCallBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		AppLogger.log("end video call created on android Q1 ${PlatformUtilsKt.isOreoMr1OrLater()}")
		// On API 27 and later the activity's own setters are used; older versions use the
		// equivalent window flags. Both branches run before super.onCreate and before any content
		// is set.
		if (PlatformUtilsKt.isOreoMr1OrLater()) {
			setShowWhenLocked(true)
			setTurnScreenOn(true)
		} else {
			window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
		}
		super.onCreate(savedInstanceState)
		// Inflated with no parent and not attached; setContentView later makes this root the
		// content.
		val view = layoutInflater.inflate(R.layout.activity_ended_vide_call, null, false)
		// Binds the layout views; the first missing one is reported below
		var missingId = R.id.callDurationTextView
		val callDurationTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.callDurationTextView)
		if (callDurationTextView != null) {
			missingId = R.id.callEarningsTextView
			val callEarningsTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.callEarningsTextView)
			if (callEarningsTextView != null) {
				missingId = R.id.callInformationLayout
				// This layout is only checked for presence and is not kept in the binding.
				if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.callInformationLayout) != null) {
					missingId = R.id.closeVideoCall
					val closeVideoCall = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.closeVideoCall)
					if (closeVideoCall != null) {
						// The root is passed twice to VideoCallBinding, once as the root and once
						// as another slot.
						val layout = view as ConstraintLayout
						missingId = R.id.userInfoLayout
						if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.userInfoLayout) != null) {
							missingId = R.id.videoCallUserImageView
							val videoCallUserImageView = ViewBindings.findChildViewById<LFUserProfilePictureView>(view, R.id.videoCallUserImageView)
							if (videoCallUserImageView != null) {
								missingId = R.id.videoCallUserName
								val videoCallUserName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.videoCallUserName)
								if (videoCallUserName != null) {
									// Judging by the casts below, the slots map as:
									// primaryTextView is the duration, secondaryView the earnings,
									// actionButton the close button, userImageView the photo and
									// tertiaryView the user name.
									binding = VideoCallBinding(layout, callDurationTextView, callEarningsTextView, closeVideoCall, layout, videoCallUserImageView, videoCallUserName)
									setContentView(layout)
									with(binding) {

										// A null result comes from missing extras or a missing
										// key. Every field below then falls back: a null photo, an
										// empty name and a duration of 0.
										val videoCallEnded = intent.extras?.let { BundleCompat.getParcelable(it, ".videoCallEnded.key", VideoCallEnded::class.java) }
										(userImageView as LFUserProfilePictureView).updateProfile(
											if (!videoCallEnded?.user?.profilePhotoHD.isNullOrEmpty()) videoCallEnded?.user?.profilePhotoHD
											else videoCallEnded?.user?.profilePhoto,
											videoCallEnded?.user?.userName ?: "",
											false,
											false
										)
										(tertiaryView as TextView).text = videoCallEnded?.user?.userName

										// Seconds become milliseconds, with null counted as 0. For
										// example, 75.4 s becomes 75400.0 ms.
										val durationMillis = (videoCallEnded?.stats?.totalTimeSeconds ?: 0.0) * 1000.0
										// toLong drops any fraction of a millisecond. 75400 ms is
										// read as 00:01:15.4 on the UTC clock.
										val date = Date(durationMillis.toLong())
										// The duration is formatted as a time of day, so it must not be shifted by the local zone
										val utc = TimeZone.getTimeZone("UTC")
										(primaryTextView as TextView).text = if (durationMillis < 60000.0) {
											// Below one minute, only seconds are shown. For
											// example, 42 s gives "42s".
											SimpleDateFormat("ss's'", Locale.getDefault()).apply { timeZone = utc }.format(date)
										} else if (durationMillis < 3600000.0) {
											// From 60000 ms up to just under one hour, minutes and
											// seconds are shown. For example, 75400 ms gives "01m
											// 15s".
											SimpleDateFormat("mm'm' ss's'", Locale.getDefault()).apply { timeZone = utc }.format(date)
										} else {
											// From one hour up, the 12-hour "hh" field is used.
											// For example, 3725 s gives "01h 02m 05s". After this,
											// the income is formatted into message_price_tag_text.
											SimpleDateFormat("hh'h' mm'm' ss's'", Locale.getDefault()).apply { timeZone = utc }.format(date)
										}
										(secondaryView as AppCompatTextView).text =
											String.format(getString(R.string.message_price_tag_text), videoCallEnded?.stats?.income)

										(actionButton as AppCompatImageButton).setOnClickListener { finish() }
									}
									// Returning here skips the missing-view report below.
									return
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; missingId then holds that view's ID, which
		// getResourceName turns into its resource name.
		ErrorReporter2.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}

	/**
	 * Reading the lateinit binding before onCreate has bound it throws
	 * UninitializedPropertyAccessException.
	 */
	override fun getBindingRoot(): View = binding.rootLayout as ConstraintLayout

}
