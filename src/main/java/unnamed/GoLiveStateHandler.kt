/*
 * Reacts to values handed to it by GoLiveActivity, with kind choosing one of five behaviours.
 * Kinds 0 and 2 finish the activity. Kind 1 re-anchors the camera preview container for the
 * current stream status and adds a camera or preview fragment when needed. Kind 3 handles
 * maintenance, and any other kind shows a stream-ban dialog. Both dialog branches build their
 * arguments with the same mdf.* bundle keys.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.goliveskeleton.model.DisplayableStreamBan
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.valvodor.loyalfanscreator.systemstatuslib.model.DisplayableMaintenance
import com.valvodor.loyalfanscreator.ui.activity.live.GoLiveActivity

/**
 * Observer callbacks of [GoLiveActivity]; [kind] selects which one this instance runs.
 */
class GoLiveStateHandler(
	@JvmField val activity: GoLiveActivity,
	@JvmField val kind: Int
) : (Any?) -> Unit {
	override fun invoke(value: Any?) {
		when (kind) {
			0 -> {
				activity.finish()
			}
			1 -> {
				// A null state skips all layout work, and any value that is not a GoLiveState
				// throws a ClassCastException at this cast.
				val state = value as GoLiveState?
				if (state != null) {
					val isNgs = state.isNgs
					val status = state.state
					// The tag follows isNgs, so the STARTING branch checks the same tag it would
					// add.
					val cameraFragment = if (isNgs) {
						activity.supportFragmentManager.findFragmentByTag("LiveCameraFragmentNgs")
					} else {
						activity.supportFragmentManager.findFragmentByTag("LiveCameraFragment")
					}
					val previewFragment = activity.supportFragmentManager.findFragmentByTag("CameraPreviewFragmentNew")
					val constraints = ConstraintSet()
					// Cloning copies the root layout's current constraints so that only the
					// preview's top edge changes; applyTo writes the result back.
					constraints.clone(activity.binding.rootConstraintLayout as ConstraintLayout)
					// Sides: 3 = top, 4 = bottom
					constraints.clear((activity.binding.cameraPreviewContainer as FrameLayout).id, 3)
					val previewId = (activity.binding.cameraPreviewContainer as FrameLayout).id
					// In CAM_JAM the preview's top hangs below camJamGuideline; every other status
					// uses defaultGuideline.
					val guideline: View = if (status == StreamStatus.CAM_JAM) {
						activity.binding.camJamGuideline
					} else {
						activity.binding.defaultGuideline
					}
					constraints.connect(previewId, 3, (guideline as Guideline).id, 4)
					constraints.applyTo(activity.binding.rootConstraintLayout as ConstraintLayout)
					val contentFrame: View = activity.binding.contentContainer as FrameLayout
					// Every status other than CAM_JAM sets the top padding to 0, so leaving
					// CAM_JAM removes the storedState offset.
					val topPadding = if (status == StreamStatus.CAM_JAM) activity.storedState else 0
					contentFrame.setPadding(
						contentFrame.paddingLeft,
						topPadding,
						contentFrame.paddingRight,
						contentFrame.paddingBottom
					)
					when (status) {
						StreamStatus.STARTING -> {
							// Checking the tag first stops repeated STARTING values from adding a
							// second camera fragment.
							if (cameraFragment == null) {
								if (isNgs) {
									FragmentNavigation.replaceFragment(
										activity, R.id.cameraPreviewContainer,
										LiveCameraNgsFragment(), "LiveCameraFragmentNgs", 4
									)
								} else {
									FragmentNavigation.replaceFragment(
										activity, R.id.cameraPreviewContainer,
										GoLiveCameraFragment(), "LiveCameraFragment", 4
									)
								}
							}
						}
						StreamStatus.OFFLINE -> {
							if (previewFragment == null) {
								FragmentNavigation.replaceFragment(
									activity, R.id.cameraPreviewContainer,
									CameraPreviewFragment(), "CameraPreviewFragmentNew", 4
								)
							}
						}
						else -> {
							// All other statuses, CAM_JAM included, only log; fragments already
							// present are left in place.
							Logger.instance.log("go live: now is live :: $cameraFragment :: $previewFragment")
						}
					}
				}
			}
			2 -> {
				activity.finish()
			}
			3 -> {
				val maintenance = value as DisplayableMaintenance
				if (!maintenance.streamEnabled) {
					// The cam jam is ended before the dialog appears, and only when streaming is
					// disabled.
					GoLiveViewModel.endCamJam(activity.viewModel)
					// The maintenance dialog is the mdf.* MessageDialogFragment (the ActionMessageDialogFragment the
					// code named); its button goes home (DialogCallback kind 6 finishes this screen).
					val message = activity.getString(R.string.service_broadcast_maintenance_text)
					val title = activity.getString(R.string.oops_text)
					val dialog = MessageDialogFragment()
					val bundle = bundleOf("mdf.titleArgument.key" to title, "mdf.messageArgument.key" to message)
					bundle.putInt("mdf.positiveButtonTextArgument.key", R.string.go_to_home)
					dialog.arguments = bundle
					// With cancelling turned off, the positive button is the only way to leave
					// this dialog.
					dialog.isCancelable = false
					dialog.listener = DialogCallback(null, 6, activity)
					dialog.show(activity.supportFragmentManager, "")
				}
			}
			else -> {
				// This branch takes every kind other than 0 to 3, including negative values.
				val ban = value as DisplayableStreamBan
				// The ban's message and reason are passed in that order into the string resource's
				// format arguments.
				val message = activity.getString(
					R.string.go_live_stream_ban_dialog_message,
					ban.message,
					ban.reason
				)
				val title = activity.getString(R.string.go_live_stream_ban_dialog_title)
				val dialog = CustomMessageDialogFragment()
				val bundle = bundleOf("mdf.titleArgument.key" to title, "mdf.messageArgument.key" to message)
				bundle.putInt("mdf.positiveButtonTextArgument.key", R.string.dismiss_button)
				dialog.arguments = bundle
				dialog.isCancelable = false
				// Unlike the maintenance dialog, this one has no listener set.
				dialog.show(activity.supportFragmentManager, "CustomMessageDialogFragment")
			}
		}
	}
}
