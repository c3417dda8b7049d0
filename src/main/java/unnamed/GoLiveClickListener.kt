/*
 * Turns taps on the go-live control screen into actions, with one listener per button picked by
 * the action code given at construction. onClick dispatches on that code. Some codes open dialogs
 * or bottom sheets and pass flags through argument bundles, some call the fragment's
 * GoLiveViewModel, and one changes the fragment's bound views directly. The view model holds the
 * shared state (camera type, mute flag, user, cam jam and stream status), which is read and
 * written back on each tap. The listener caches nothing, so every tap sees the current state.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.content.ContextCompat
import android.view.View
import androidx.core.os.bundleOf

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.valvodor.loyalfanscreator.streaminglib.model.CameraType

/**
 * The fragment supplies the view model, view binding, fragment managers and strings; action should
 * be one of the companion codes, and any other value falls through to the duration dialog.
 */
class GoLiveClickListener(val fragment: GoLiveControlFragment,
                          val action: Int) : View.OnClickListener {
  override fun onClick(view: View) {
    when (action) {
      // The three user-list codes differ only in the blocked flag: both plain user codes pass
      // false, and only ACTION_BLOCKED passes true.
      ACTION_USERS -> {
        val frag = GoLiveUsersFragment()
        val args = Bundle()
        args.putBoolean(SHOW_BLOCKED_KEY, false)
        frag.arguments = args
        frag.show(fragment.childFragmentManager, "GoLiveUsersBottomSheetFragment")
      }
      ACTION_USERS_CAMJAM -> {
        val frag = GoLiveUsersFragment()
        val args = Bundle()
        args.putBoolean(SHOW_BLOCKED_KEY, false)
        frag.arguments = args
        frag.show(fragment.childFragmentManager, "GoLiveUsersBottomSheetFragment")
      }
      ACTION_BLOCKED -> {
        val frag = GoLiveUsersFragment()
        val args = Bundle()
        args.putBoolean(SHOW_BLOCKED_KEY, true)
        frag.arguments = args
        frag.show(fragment.childFragmentManager, "GoLiveUsersBottomSheetFragment")
      }
      // Both visibility codes end in the same view model call, as do both message codes below.
      ACTION_USERS_VISIBILITY -> {
        fragment.viewModel.toggleRecording()
      }
      ACTION_USERS_VISIBILITY_CAMJAM -> {
        fragment.viewModel.toggleRecording()
      }
      ACTION_STATS_VISIBLITY -> {
        val frag = GoLiveStreamPrivacyDialogFragment()
        frag.show(fragment.childFragmentManager, "tag.stream.privacy")
      }
      ACTION_MESSAGES -> {
        fragment.viewModel.refreshRoomSettingsTopic()
      }
      ACTION_MESSAGES_CAMJAM -> {
        fragment.viewModel.refreshRoomSettingsTopic()
      }
      ACTION_SETTINGS -> {
        val vm = fragment.viewModel
        // The guests are the invited creators, the hosts those who joined (CamJamUserState).
        val camJamSessionState = vm.camJamState().value as HostCamJamViewState?
        val hasGuest = camJamSessionState?.allModels
            ?.map { it.role }
            ?.any { id -> id == CamJamUserInvited } ?: false
        // Reads the same cam jam state a second time, here checking for the joined role. Example:
        // roles [CamJamUserInvited] outside a cam jam give hasGuest true and isHost false, so the
        // else branch opens HostCamJamFragment.
        val camJamHostSessionState = vm.camJamState().value as HostCamJamViewState?
        val isHost = camJamHostSessionState?.allModels
            ?.map { it.role }
            ?.any { id -> id == CamJamUserJoined } ?: false
        // Outside a cam jam (with no invitation waiting on an answer) the settings sheet opens; in a
        // cam jam the host's list of creators opens.
        if (!vm.isCamJam && (!hasGuest || isHost)) {
          // A null availability value counts as unavailable. The availability is whether the
          // creator accepts cam jam invitations (the view model's acceptBattleCamInvite).
          val available = fragment.viewModel.acceptBattleCamInvite.value == true
          val dialog = CamJamSettingsFragment()
          val args = Bundle()
          args.putBoolean(CAMJAM_AVAILABILITY_KEY, available)
          dialog.arguments = args
          dialog.show(fragment.childFragmentManager, "tag.settings.camJam")
        } else {
          val dialog = HostCamJamFragment()
          // This sheet goes on the activity's fragment manager, while the other dialogs in this
          // listener go on the control fragment's child manager.
          dialog.show(fragment.requireActivity().supportFragmentManager, "HostCamJamDialogFragment")
        }
      }
      ACTION_TOGGLE_ACTIONS -> {
        fragment.binding.run {
          // The new state is the inverse of the panel's current visibility, so each tap flips it.
          val toggleVisibility = !ViewUtils2.isVisible(moreControlsLayout)
          ViewUtils2.setVisible(moreControlsLayout, toggleVisibility)
          // Closed panel: white "more" icon on a semitransparent circle. Open panel: black close
          // icon on a white circle.
          if (!toggleVisibility) {
            moreActionsButton.setBackgroundResource(R.drawable.semitransparent_circle)
            moreActionsButton.setImageResource(R.drawable.ic_more)
            moreActionsButton.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.white))
          } else {
            moreActionsButton.setBackgroundResource(R.drawable.white_only_circle)
            moreActionsButton.setImageResource(R.drawable.ic_close_solid_small)
            moreActionsButton.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.black))
          }
        }
      }
      ACTION_USER_PROFILE -> {
        val vm = fragment.viewModel
        // With no user loaded yet, the slug event is sent from the initState callback. Otherwise
        // it is sent at once.
        if (vm.user == null) {
          vm.initState {
            vm.goLiveRoomActionEvent.setValue(UserSlugEvent(vm.user!!.slug))
          }
        } else {
          vm.goLiveRoomActionEvent.setValue(UserSlugEvent(vm.user!!.slug))
        }
      }
      ACTION_CAMERA_DIRECTION -> {
        val vm = fragment.viewModel
        val cameraType = vm.cameraType
        // Only FRONT and BACK swap. Any other type is reported and the method returns before the
        // view model or streamer is touched.
        val newCameraType = when (cameraType) {
          CameraType.FRONT -> CameraType.BACK
          CameraType.BACK -> CameraType.FRONT
          else -> {
            // should never happen
            ErrorReporter.noWhenBranchMatched()
            return
          }
        }
        vm.cameraType = newCameraType
        // The new type is stored and announced to cameraEvents before the streamer is told to
        // switch.
        vm.cameraEvents.send(CameraEvent(newCameraType))
        /* the switch lock: GoLiveViewModel has no isCameraSwitchLocked, and no file says what locks it
        if (!vm.isCameraSwitchLocked()) {
        */
          vm.streamer().switchCamera(newCameraType)
        /*
        }
        */
      }
      ACTION_TOGGLE_EVENT -> {
        val vm = fragment.viewModel
        val store = vm.appSettings
        // Flips the stored flag, which defaults to false when absent. Example: nothing stored
        // gives mute = true, which is saved, then posted to the muted LiveData and applied to the
        // streamer audio.
        val mute = !(store.preferences as SharedPreferences).getBoolean(".goLiveEventMute.key", false)
        val editor = (store.preferences as SharedPreferences).edit()
        editor.putBoolean(".goLiveEventMute.key", mute)
        // apply() writes the preference in the background, so the in-memory LiveData and streamer
        // update right away without waiting for the disk write.
        editor.apply()
        vm._goLiveEventsMuted.setValue(mute)
        vm.streamer().setAudioMute(mute)
      }
      ACTION_NEXT_STEP -> {
        val vm = fragment.viewModel
        // With a live room, the status becomes STARTING, carrying the studio flag (false when user
        // is null) and the NGS flag, and the chat resets with the same status. Without a room, a
        // token is requested instead.
        if (vm.currentLiveRoom() != null) {
          val showNotifyFollowers = StreamStatus.STARTING
          vm._backendStreamStatus.setValue(GoLiveState(showNotifyFollowers,
              vm.user?.fromStudio == true, vm.isNgsEnabled))
          AppLogger.instance.log("GoLive start broadcast")
          vm.resetChat(showNotifyFollowers, null)
        } else {
          vm.requestToken()
        }
      }
      ACTION_CLOSE -> fragment.requireActivity().finish()
      ACTION_END_BATTLE -> {
        // Outside a cam jam the cam jam is ended directly. Inside one, a confirmation with
        // EXIT_CAMJAM is shown first.
        if (!fragment.viewModel.isCamJam) {
          GoLiveViewModel.endCamJam(fragment.viewModel)
        } else {
          val message = fragment.getString(R.string.camjam_confirm_exit_nessage)
          val title = fragment.getString(R.string.camjam_confirm_exit_title)
          val action = ConfirmAction.EXIT_CAMJAM
          val okText = fragment.getString(R.string.camjam_confirm_exit_offline)
          val noText = fragment.getString(R.string.camjam_confirm_exit_public)
          val frag = ConfirmationDialogFragment()
          // The enum action goes into the bundle beside the strings. The negative button text is
          // added after the bundle is built.
          val args = bundleOf(
              "mdf.titleArgument.key" to title,
              "mdf.messageArgument.key" to message,
              "mdf.actionArgument.key" to action, "mdf.positiveButtonTextArgument.key" to okText)
          args.putString("mdf.negativeButtonTextArgument.key", noText)
          frag.arguments = args
          frag.show(fragment.childFragmentManager, "leaveCamJam.tag")
        }
      }
      // Same confirmation dialog as above, but with LEAVE_CAMJAM, the leave strings and a separate
      // tag.
      ACTION_END_BATTLE_LATER -> {
        val message = fragment.getString(R.string.camjam_leave_message)
        val title = fragment.getString(R.string.camjam_leave_title)
        val action = ConfirmAction.LEAVE_CAMJAM
        val okText = fragment.getString(R.string.camjam_leave_confirm)
        val noText = fragment.getString(R.string.camjam_leave_cancel)
        val frag = ConfirmationDialogFragment()
        val args = bundleOf(
            "mdf.titleArgument.key" to title,
            "mdf.messageArgument.key" to message,
            "mdf.actionArgument.key" to action, "mdf.positiveButtonTextArgument.key" to okText)
        args.putString("mdf.negativeButtonTextArgument.key", noText)
        frag.arguments = args
        frag.show(fragment.childFragmentManager, "cancelCamJamInvitation.tag")
      }
      ACTION_END_PRIVATE -> {
        if (!fragment.viewModel.isOnlyPrivate) {
          // A null or non-GOAL status takes the changeMode(null) path. Only GOAL finishes the
          // goal.
          val goLiveEndViewState = fragment.viewModel.backendStreamStatus.value as GoLiveState?
          if (goLiveEndViewState?.state == StreamStatus.GOAL) {
            fragment.viewModel.finishGoal()
          } else {
            fragment.viewModel.changeMode(null)
          }
        } else {
          // When the stream is private-only, leaving asks the user first through a yes / not now
          // dialog.
          val title = fragment.getString(R.string.go_live_exit_private_title)
          val message = fragment.getString(R.string.go_live_exit_private_text)
          val okText = fragment.getString(R.string.yes_button)
          val noText = fragment.getString(R.string.not_now)
          val frag = CustomGoLiveDialogFragment()
          val args = bundleOf(
              "custom.dialog.title.key" to title,
              "custom.dialog.message.key" to message
          )
          args.putString("custom.dialog.positiveButton.key", okText)
          args.putString("custom.dialog.negativeButton.key", noText)
          frag.arguments = args
          frag.show(fragment.childFragmentManager, "exit.private.dialog.tag")
        }
      }
      else -> {
        // Reached by any code outside 0–17, for example 18, since the companion codes 0 through 17
        // each have their own branch.
        val dialog = CamJamDurationSelectDialogFragment()
        dialog.show(fragment.childFragmentManager, "camjamBattleDuration.dialig.tag")
      }
    }
  }

  /**
   * The eighteen action codes 0–17 are unique, and each matches one branch of onClick.
   */
  companion object {
    const val ACTION_USERS = 0
    const val ACTION_BLOCKED = 2
    const val ACTION_USERS_VISIBILITY = 3
    const val ACTION_STATS_VISIBLITY = 5
    const val ACTION_MESSAGES = 6
    const val ACTION_SETTINGS = 8
    const val ACTION_TOGGLE_ACTIONS = 9
    const val ACTION_USER_PROFILE = 10
    const val ACTION_CAMERA_DIRECTION = 11
    const val ACTION_TOGGLE_EVENT = 12
    const val ACTION_NEXT_STEP = 13
    const val ACTION_CLOSE = 14
    const val ACTION_END_PRIVATE = 17
    const val ACTION_USERS_CAMJAM = 1
    const val ACTION_USERS_VISIBILITY_CAMJAM = 4
    const val ACTION_MESSAGES_CAMJAM = 7
    const val ACTION_END_BATTLE = 15
    const val ACTION_END_BATTLE_LATER = 16
    /**
     * The bundle keys are private, so the receiving fragments must read the same literal strings.
     */
    private const val SHOW_BLOCKED_KEY = ".showBlocked.key"
    private const val CAMJAM_AVAILABILITY_KEY = "camJamAvailability.key"
  }
}
