/*
 * Routes each value emitted for GoLiveControlFragment to one part of its live-broadcast screen,
 * with the fixed kind given at construction choosing the branch. invoke casts params to the type
 * that branch expects. It then either toggles and relabels views reached through fragment.binding,
 * or builds a dialog from a Bundle of string keys and shows it on the fragment's
 * childFragmentManager. Kind 17 carries the overall stream status and rewrites most controls at
 * once, while several other kinds adjust single controls that kind 17 also sets, so whichever
 * update runs last decides what those controls show. Branches read fragment.binding, fragment
 * resources or childFragmentManager, so invoke needs the fragment attached with its view created.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamInviteResponseEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLiveRoomSettings
import com.valvodor.loyalfanscreator.socketcomlib.events.PrivateInvitationEvent
import com.valvodor.loyalfanscreator.streaminglib.model.LiveStreamPrivacy

/**
 * An observer of [GoLiveControlFragment] state; [kind] selects which update it handles.
 */
class GoLiveObserver(val fragment: GoLiveControlFragment, val kind: Int) : Function1<Any?, Unit> {

    /**
     * Runs once per emitted value; the cast in each branch is the only type check, so a params
     * value of another type, or null where the cast is to a non-null type, throws instead of being
     * ignored.
     */
    override fun invoke(params: Any?) {
        // Numbered branches are matched exactly; any kind not listed, including negative values,
        // falls through to the recording snackbar branch at the end.
        when (kind) {
            // Shows the private invitation dialog and hands it the whole event as a Parcelable
            // argument rather than as separate fields, so the dialog can rebuild it after
            // recreation.
            3 -> {
                // Non-null cast: a null event throws here before any dialog is created.
                val invitationEvent = params as PrivateInvitationEvent
                val dialog = PrivateInvitationDialog()
                val bundle = Bundle()
                bundle.putParcelable("invitation.event.key", invitationEvent)
                dialog.arguments = bundle
                // The child fragment manager ties the dialog to this fragment's lifecycle; the tag
                // lets the manager find it again by name.
                dialog.show(fragment.childFragmentManager, "invitation.dialog.tag")
            }
            // Only a true value changes anything; false or null leaves progressLoading as it is.
            2 -> {
                val isLoading = params as Boolean?
                if (isLoading == true) {
                    fragment.binding.progressLoading.isVisible = false
                }
            }
            // All four strings are resolved before the dialog exists, so the dialog receives plain
            // text under its title, message and button keys rather than resource ids.
            4 -> {
                val emptyRoomTitle = fragment.getString(R.string.go_live_empty_room_title)
                val goLivePublicMessage = fragment.getString(R.string.go_live_empty_room_text)
                val goPublicMessage = fragment.getString(R.string.go_live_empty_room_go_public)
                val understoodMessage = fragment.getString(R.string.go_live_empty_room_understood)

                // Arguments are set inside apply, before show, so they are already present when
                // the dialog reads them during creation.
                val dialogFragment = CustomGoLiveDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("custom.dialog.title.key", emptyRoomTitle)
                        putString("custom.dialog.message.key", goLivePublicMessage)
                        putString("custom.dialog.positiveButton.key", goPublicMessage)
                        putString("custom.dialog.negativeButton.key", understoodMessage)
                    }
                }
                // params is not read in this branch; any value, including null, shows the
                // empty-room dialog.
                dialogFragment.show(fragment.childFragmentManager, "empty.room.dialog.tag")
            }
            // A true value hides the audience panel and both record controls; false or null leaves
            // them untouched, and nothing here shows them again.
            5 -> {
                val isRecording = params as Boolean?
                if (isRecording == true) {
                    fragment.binding.audienceLayout.isVisible = false
                    fragment.binding.recordStreamButton.isVisible = false
                    // The safe call skips recordStreamButtonLayout when that binding field is
                    // null, as it is declared nullable.
                    fragment.binding.recordStreamButtonLayout?.isVisible = false
                }
            }
            // Sets tipMenuButton visibility from the value and skips null; kind 12 sets the same
            // button but requires a non-null value.
            6 -> {
                val isShown = params as Boolean?
                isShown?.let {
                    ViewUtils2.setVisible(fragment.binding.tipMenuButton, it)
                }
            }
            // Shows the no-invitation-accepted notice only when someone is invited and nobody has
            // joined yet.
            7 -> {
                val guestsState = params as HostCamJamViewState?
                // The guests are the invited creators, the hosts those who joined (CamJamUserState).
                guestsState?.let {
                    // Two scans of allModels: with roles [Invited, Invited] the notice shows;
                    // [Invited, Joined] hides it; an empty list hides it because any is false on
                    // empty input.
                    ViewUtils2.setVisible(
                        fragment.binding.camjamNoInvitationAccepted,
                        it.allModels.any { model -> model.role == CamJamUserInvited } &&
                                !it.allModels.any { model -> model.role == CamJamUserJoined }
                    )
                }
            }
            // Shows the CamJam invitation dialog with the inviter's name, slug, image URL, tip
            // flag and topic passed as separate arguments.
            8 -> {
                val jamInvite = params as CamJamInviteResponseEvent
                val dialog = CamJamInvitationDialogFragment()
                dialog.arguments = Bundle().apply {
                    putString("user.name.key", jamInvite.user.name)
                    putString("user.slug.key", jamInvite.user.userSlug)
                    putString("user.image.url.key", jamInvite.user.imageUrl)
                    // Comparing with true turns a null hasTiped into false, so the Bundle always
                    // gets a definite Boolean.
                    putBoolean("has.tipped.key", jamInvite.hasTiped == true)
                    putString("camjam.topic.key", jamInvite.topic)
                }
                // The callback is set after the arguments and before show, so the listener, which
                // holds both the fragment and the event, is in place before the dialog can be
                // answered.
                dialog.callback = CamJamInviteListener(fragment, jamInvite)
                dialog.show(fragment.childFragmentManager, "invitationToCamJam.dialog.tag")
            }
            // Null is skipped; otherwise the countdown badge shows only for a positive count.
            9 -> {
                val sessionRequests = params as Int?
                sessionRequests?.let {
                    // For 3 the badge shows "3"; for 0 it is hidden but its text is still set to
                    // "0".
                    ViewUtils2.setVisible(fragment.binding.camjamBattleCountDown, sessionRequests > 0)
                    fragment.binding.camjamBattleCountDown.text = "$sessionRequests"
                }
            }
            // The log call comes before the null check, so a null value is still logged, as
            // "null", while the button is left as it is.
            10 -> {
                val showBattleButton = params as Boolean?
                AppLogger.instance.log("---> show start battle button: $showBattleButton")
                showBattleButton?.let {
                    ViewUtils2.setVisible(fragment.binding.camJamStartBattleButton, it)
                }
            }
            // Although the local is named isEnabled, only the visibility of camJamButton is
            // changed; its enabled state is not touched.
            11 -> {
                val isEnabled = params as Boolean
                ViewUtils2.setVisible(fragment.binding.camJamButton, isEnabled)
            }
            // Non-null cast: unlike kind 6, a null value throws here instead of being skipped.
            12 -> {
                val shouldShow = params as Boolean
                ViewUtils2.setVisible(fragment.binding.tipMenuButton, shouldShow)
            }
            // Null is skipped; otherwise the audience panel is made visible first and then filled
            // with a title, icon and description for the current privacy.
            13 -> {
                val liveStreamPrivacyState = params as LiveStreamPrivacyState?
                liveStreamPrivacyState?.let {
                    fragment.binding.audienceLayout.visibility = View.VISIBLE
                    // Each privacy inserts its own short title into the shared
                    // live_stream_audience_title format and picks a matching icon and description.
                    when (it.privacy) {
                        LiveStreamPrivacy.PUBLIC -> {
                            val publicPrivacyTitle =
                                fragment.getString(R.string.go_live_public_privacy_title)
                            fragment.binding.audienceTitle.text = fragment
                                .getString(R.string.live_stream_audience_title, publicPrivacyTitle)
                            fragment.binding.audienceImage.setImageResource(R.drawable.ic_globe)
                            // getText on the context returns CharSequence, so styling in the
                            // description resource is kept, which getString would drop.
                            fragment.binding.audienceDescription.text =
                                fragment.requireContext().getText(R.string.live_stream_public_description)
                        }
                        LiveStreamPrivacy.SUBSCRIBERS -> {
                            val publicPrivacyTitle =
                                fragment.getString(R.string.go_live_public_subscribers_title)
                            fragment.binding.audienceTitle.text = fragment
                                .getString(R.string.live_stream_audience_title, publicPrivacyTitle)
                            fragment.binding.audienceImage.setImageResource(R.drawable.ic_membership)
                            fragment.binding.audienceDescription.text =
                                fragment.requireContext().getText(R.string.live_stream_subscribers_description)
                        }
                        // Any privacy other than these three goes to
                        // ErrorReporter.noWhenBranchMatched, after audienceLayout has already been
                        // made visible.
                        LiveStreamPrivacy.FOLLOWERS -> {
                            val publicPrivacyTitle =
                                fragment.getString(R.string.go_live_public_followers_title)
                            fragment.binding.audienceTitle.text = fragment
                                .getString(R.string.live_stream_audience_title, publicPrivacyTitle)
                            fragment.binding.audienceImage.setImageResource(R.drawable.ic_subscribers_solid)
                            fragment.binding.audienceDescription.text =
                                fragment.requireContext().getText(R.string.live_stream_followers_description)
                        }
                        else -> ErrorReporter.noWhenBranchMatched()
                    }
                }
            }
            // Builds share text from a format resource filled with a fixed host name and a watch
            // address that ends with the user's slug, then passes it with a title to
            // FragmentNavigator.share.
            14 -> {
                val userSlug = params as UserSlugEvent
                // String.format uses the default locale and fills the placeholders in order: host
                // name first, watch address second.
                val shareText = String.format(
                    fragment.getString(R.string.live_stream_share_text),
                    "videohub.example",
                    "https://videohub.example/watch/" + userSlug.slug
                )
                val shareTitle = fragment.getString(R.string.share_stream_title)
                FragmentNavigator.share(fragment, shareTitle, shareText)
            }
            15 -> {
                val isMuted = params as Boolean?
                isMuted?.let {
                    if (it) {
                        fragment.binding.muteStreamMicButton
                            .setImageResource(R.drawable.ic_microphone_off_solid)
                    } else {
                        fragment.binding.muteStreamMicButton
                            .setImageResource(R.drawable.ic_microphone_solid)
                    }
                }
            }
            // Opens the settings dialog with the room settings and the fragment's NGS flag.
            16 -> {
                val goLiveSettings = params as GoLiveRoomSettings
                // The elvis default only covers a fragment with no arguments at all; if arguments
                // exist but lack the key, Bundle.getBoolean returns false, not true.
                val ngsEnabled = this@GoLiveObserver.fragment.arguments?.getBoolean(
                    "extra.is.ngs.enabled"
                )
                    ?: true
                val settingsFragment = GoLiveSettingsDialog()
                val args = Bundle().apply {
                    putParcelable(
                        "goLiveSettings.key",
                        goLiveSettings
                    )
                    putBoolean("extra.is.ngs.enabled", ngsEnabled)
                }
                settingsFragment.arguments = args
                // Shown on the child manager under the privacy tag so it follows this fragment's
                // lifecycle.
                settingsFragment.show(fragment.childFragmentManager, "tag.settings.privacy")
            }
            // The main status update; it rewrites most controls for the current StreamStatus, with
            // isFromStudio and isNgs adjusting some of them.
            17 -> {
                // progressLoading is hidden before the null check, so even a null state clears the
                // spinner.
                val sessionState = params as GoLiveState?
                fragment.binding.progressLoading.isVisible = false
                sessionState?.let {
                    val isFromStudio = it.isFromStudio
                    val isNgs = it.isNgs
                    when (it.state) {
                        // Offline: only the leave-screen and enabled start-broadcast buttons
                        // remain, plus the audience panel when not coming from the studio; the
                        // status badge is black.
                        StreamStatus.OFFLINE -> {
                            fragment.binding.recordStreamButton.isVisible = false
                            fragment.binding.recordStreamButtonLayout?.isVisible = false
                            fragment.binding.leaveBroadcastButton.isVisible = false
                            fragment.binding.onlyPrivateButton.isVisible = false
                            fragment.binding.leaveScreenButton.isVisible = true
                            ViewUtils2.setVisible(fragment.binding.audienceLayout, !isFromStudio)
                            fragment.binding.streamControlBar.isVisible = false
                            fragment.binding.settingsLayout?.isVisible = false
                            fragment.binding.startBroadcastButton.apply {
                                isVisible = true
                                isEnabled = true
                                setButtonText(R.string.go_live_start_broadcast)
                            }
                            fragment.binding.liveSessionStatus.text = fragment.getString(R.string.go_live_offline)
                            fragment.binding.liveSessionStatus.background = ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.black_rectangle_small
                            )
                            fragment.binding.usersButton.isVisible = false
                            fragment.binding.blockedUsersButton.isVisible = false
                            fragment.binding.shareStreamLinkButton.isVisible = false
                            fragment.binding.tipMenuButton.isVisible = false
                            fragment.binding.moreActionsButton.isVisible = false
                            fragment.binding.muteStreamMicButton.isVisible = false
                        }
                        // Starting only updates the leave-screen button, a disabled start button,
                        // the badge and the viewer count; every other control keeps what the
                        // previous status set.
                        StreamStatus.STARTING -> {
                            fragment.binding.leaveScreenButton.isVisible = false
                            fragment.binding.startBroadcastButton.apply {
                                isVisible = true
                                isEnabled = false
                                setButtonText(R.string.go_live_starting_broadcast)
                            }
                            fragment.binding.liveSessionStatus.text = fragment.getString(R.string.go_live_offline)
                            fragment.binding.liveSessionStatus.background = ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.black_rectangle_small
                            )
                            fragment.binding.liveSessionViewersCount.isVisible = false
                        }
                        // Online: the full control set appears with a red badge; the record
                        // controls and audience panel are hidden when isFromStudio, and the tip
                        // button when isNgs.
                        StreamStatus.ONLINE -> {
                            ViewUtils2.setVisible(fragment.binding.recordStreamButton, !isFromStudio)
                            fragment.binding.recordStreamButtonLayout?.let { container ->
                                ViewUtils2.setVisible(container, !isFromStudio)
                            }
                            fragment.binding.streamControlBar.isVisible = true
                            fragment.binding.settingsLayout?.isVisible = true
                            fragment.binding.leaveBroadcastButton.isVisible = true
                            // The same button switches modes: it reads "only private" here and
                            // "exit private" or "exit goal" in the later statuses.
                            fragment.binding.onlyPrivateButton.apply {
                                isVisible = true
                                text = fragment.getString(R.string.go_live_only_private)
                            }
                            fragment.binding.leaveScreenButton.isVisible = false
                            ViewUtils2.setVisible(fragment.binding.audienceLayout, !isFromStudio)
                            fragment.binding.startBroadcastButton.isVisible = false
                            fragment.binding.liveSessionStatus.text = fragment.getString(R.string.go_live_online)
                            fragment.binding.liveSessionStatus.background = ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.red_rectangle_small
                            )
                            fragment.binding.usersButton.isVisible = true
                            fragment.binding.blockedUsersButton.isVisible = true
                            fragment.binding.shareStreamLinkButton.isVisible = true
                            ViewUtils2.setVisible(fragment.binding.tipMenuButton, !isNgs)
                            fragment.binding.moreActionsButton.isVisible = true
                            fragment.binding.muteStreamMicButton.isVisible = true
                            fragment.binding.liveSessionViewersCount.isVisible = true
                        }
                        // Private-only: public-facing controls (record, audience, users, blocked
                        // users, share, control bar, settings) are hidden, while mute, more
                        // actions and the viewer count stay.
                        StreamStatus.ONLY_PRIVATE -> {
                            fragment.binding.recordStreamButton.isVisible = false
                            fragment.binding.recordStreamButtonLayout?.isVisible = false
                            fragment.binding.leaveBroadcastButton.isVisible = true
                            fragment.binding.onlyPrivateButton.apply {
                                isVisible = true
                                text = fragment.getString(R.string.go_live_exit_private)
                            }
                            fragment.binding.leaveScreenButton.isVisible = false
                            fragment.binding.audienceLayout.isVisible = false
                            fragment.binding.streamControlBar.isVisible = false
                            fragment.binding.settingsLayout?.isVisible = false
                            fragment.binding.startBroadcastButton.isVisible = false
                            fragment.binding.liveSessionStatus.text = fragment.getString(R.string.go_live_private)
                            fragment.binding.liveSessionStatus.background = ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.red_rectangle_small
                            )
                            fragment.binding.usersButton.isVisible = false
                            fragment.binding.blockedUsersButton.isVisible = false
                            fragment.binding.shareStreamLinkButton.isVisible = false
                            ViewUtils2.setVisible(fragment.binding.tipMenuButton, !isNgs)
                            fragment.binding.moreActionsButton.isVisible = true
                            fragment.binding.muteStreamMicButton.isVisible = true
                            fragment.binding.liveSessionViewersCount.isVisible = true
                        }
                        // Goal mode matches online except that the audience panel is always hidden
                        // and the mode button reads "exit goal"; record visibility still depends
                        // on isFromStudio.
                        StreamStatus.GOAL -> {
                            fragment.binding.recordStreamButton.isVisible = !isFromStudio
                            fragment.binding.recordStreamButtonLayout?.isVisible = !isFromStudio
                            fragment.binding.leaveBroadcastButton.isVisible = true
                            fragment.binding.onlyPrivateButton.apply {
                                isVisible = true
                                text = fragment.getString(R.string.go_live_exit_goal)
                            }
                            fragment.binding.leaveScreenButton.isVisible = false
                            fragment.binding.audienceLayout.isVisible = false
                            fragment.binding.streamControlBar.isVisible = true
                            fragment.binding.settingsLayout?.isVisible = true
                            fragment.binding.startBroadcastButton.isVisible = false
                            fragment.binding.liveSessionStatus.text = fragment.getString(R.string.go_live_goal)
                            fragment.binding.liveSessionStatus.background = ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.red_rectangle_small
                            )
                            fragment.binding.usersButton.isVisible = true
                            fragment.binding.blockedUsersButton.isVisible = true
                            fragment.binding.shareStreamLinkButton.isVisible = true
                            ViewUtils2.setVisible(fragment.binding.tipMenuButton, !isNgs)
                            fragment.binding.moreActionsButton.isVisible = true
                            fragment.binding.muteStreamMicButton.isVisible = true
                            fragment.binding.liveSessionViewersCount.isVisible = true
                        }
                        // CamJam hides only the record layout and leaves recordStreamButton itself
                        // as set before; the tip button shows whatever isNgs is, and the viewer
                        // count is hidden.
                        StreamStatus.CAM_JAM -> {
                            fragment.binding.recordStreamButtonLayout?.isVisible = false
                            fragment.binding.streamControlBar.isVisible = true
                            fragment.binding.settingsLayout?.isVisible = true
                            fragment.binding.leaveBroadcastButton.isVisible = true
                            fragment.binding.onlyPrivateButton.isVisible = false
                            fragment.binding.leaveScreenButton.isVisible = false
                            fragment.binding.audienceLayout.isVisible = false
                            fragment.binding.startBroadcastButton.isVisible = false
                            fragment.binding.liveSessionStatus.text = fragment.getString(R.string.go_live_cam_jam)
                            fragment.binding.liveSessionStatus.background = ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.red_rectangle_small
                            )
                            fragment.binding.usersButton.isVisible = true
                            fragment.binding.blockedUsersButton.isVisible = true
                            fragment.binding.shareStreamLinkButton.isVisible = true
                            fragment.binding.tipMenuButton.isVisible = true
                            fragment.binding.moreActionsButton.isVisible = true
                            fragment.binding.muteStreamMicButton.isVisible = true
                            fragment.binding.liveSessionViewersCount.isVisible = false
                        }
                        else -> ErrorReporter.noWhenBranchMatched()
                    }
                }
            }
            // Swaps the record icon between active and inactive; null leaves the icon unchanged.
            18 -> {
                val isRecording = params as Boolean?
                isRecording?.let {
                    if (it) {
                        fragment.binding.recordStreamButton
                            .setImageResource(R.drawable.ic_go_live_record)
                    } else {
                        fragment.binding.recordStreamButton
                            .setImageResource(R.drawable.ic_go_live_inactive_record)
                    }
                }
            }
            // Non-null cast; sets counter visibility from counterIsDisplayed independently of the
            // text chosen below.
            0 -> {
                val viewersState = params as ViewerCountState
                ViewUtils2.setVisible(fragment.binding.liveSessionViewersCount, viewersState.counterIsDisplayed)
                // Offline mode is checked first, so offline and private both true gives "0";
                // private alone with privateViewersCount 12 gives "12"; otherwise the public count
                // is shown.
                fragment.binding.liveSessionViewersCount.text = when {
                    viewersState.offlineMode -> "0"
                    viewersState.privateMode -> "${viewersState.privateViewersCount}"
                    else -> "${viewersState.publicViewersCount}"
                }
            }
            1 -> {
                // Ignores params and shows the duplicated-session dialog under its own tag.
                DuplicatedSessionDialog().show(fragment.childFragmentManager, "go.live.duplicated.session")
            }
            else -> {
                // Non-null cast: null throws. The snackbar is anchored to recordStreamButton and
                // says whether recording started or ended.
                val isRecordingStarted = params as Boolean
                if (isRecordingStarted) {
                    ViewUtils2.showSnackbar(
                        fragment.binding.recordStreamButton,
                        R.string.go_live_session_recording_started_description
                    )
                } else {
                    ViewUtils2.showSnackbar(
                        fragment.binding.recordStreamButton,
                        R.string.go_live_session_recording_ended_description
                    )
                }
            }
        }
    }

}
