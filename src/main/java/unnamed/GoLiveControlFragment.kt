/*
 * Runs the go-live control screen: onCreateView inflates the layout and collects its views into a
 * GoLiveBinding, onViewCreated gives each control a click listener, and onStart and onStop attach
 * and remove observers on GoLiveViewModel. The fragment also answers dialog and picker callbacks,
 * turning confirmations, a chosen pre-battle duration and private-invitation answers into
 * view-model calls or messages sent through lfRepository. binding is set only in onCreateView, so
 * every later method needs that call to have returned a root. GoLiveClickListener and
 * GoLiveObserver receive the fragment and a kind number, and the number picks what each does.
 */
package unnamed

import com.valvodor.loyalfanscreator.socketcomlib.events.PrivateInvitationEvent

import androidx.viewbinding.ViewBindings
import androidx.fragment.app.activityViewModels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamBattleEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamInviteEvent

/**
 * The three interfaces let dialogs and pickers report straight to the fragment; onConfirmed and
 * onDurationSelected are their overrides here.
 */
class GoLiveControlFragment : androidx.fragment.app.Fragment(), ConfirmationDialogListener, DurationSelectCallback,
    GoLiveStreamPrivacyCallback {

    /**
     * Reading this before onCreateView has built it throws UninitializedPropertyAccessException,
     * and it stays unset if a required view is missing.
     */
    lateinit var binding: GoLiveBinding
    // Shared with GoLiveActivity (the activity's view model store).
    override val viewModel: GoLiveViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the container only supplies layout params and the view is not
        // added to it here.
        val view = inflater.inflate(R.layout.fragment_go_live_control, container, false)
        // id always holds the last id looked up, so when a lookup returns null the error below
        // names that view.
        var id = R.id.audienceDescription
        // Every required view must be present; the first missing one aborts with its id.
        run {
            // Each cast is as T?, so a view of the wrong type throws ClassCastException instead of
            // reaching the error path; only a null result leaves the block through return@run.
            val audienceDescription =
                ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = R.id.audienceImage
            val audienceImage =
                ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@run
            id = R.id.audienceLayout
            val audienceLayout =
                ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.audienceTitle
            val audienceTitle =
                ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = R.id.blockedUsersButton
            val blockedUsersButton = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.camJamButton
            val camJamButton =
                ViewBindings.findChildViewById<View>(view, id) as AppCompatImageButton? ?: return@run
            id = R.id.camJamStartBattleButton
            val camJamStartBattleButton = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.camjamBattleCountDown
            val camjamBattleCountDown =
                ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            // Optional: a null guideline is kept and the lookup carries on, and id is not updated
            // for it.
            val camjamCountdownGuideline =
                ViewBindings.findChildViewById<View>(view, R.id.camjamCountdownGuideline) as Guideline?
            id = R.id.camjamNoInvitationAccepted
            val camjamNoInvitationAccepted =
                ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = R.id.leaveBroadcastButton
            val leaveBroadcastButton =
                ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = R.id.leaveScreenButton
            val leaveScreenButton =
                ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = R.id.liveSessionStatus
            val liveSessionStatus =
                ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = R.id.liveSessionViewersCount
            val liveSessionViewersCount =
                ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = R.id.moreActionsButton
            val moreActionsButton =
                ViewBindings.findChildViewById<View>(view, id) as AppCompatImageButton? ?: return@run
            id = R.id.moreControlsLayout
            val moreControlsLayout = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.muteGuestsButton
            // muteGuestsButton must exist for the binding to be built, but the view itself is not
            // kept.
            ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = R.id.muteStreamMicButton
            val muteStreamMicButton =
                ViewBindings.findChildViewById<View>(view, id) as AppCompatImageButton? ?: return@run
            id = R.id.onlyPrivateButton
            val onlyPrivateButton =
                ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = R.id.progressLoading
            val progressLoading =
                ViewBindings.findChildViewById<View>(view, id) as ProgressBar? ?: return@run
            id = R.id.recordStreamButton
            val recordStreamButton =
                ViewBindings.findChildViewById<View>(view, id) as AppCompatImageButton? ?: return@run
            // recordStreamButtonLayout and settingsLayout are optional too, which is why
            // onViewCreated reaches them with ?.
            val recordStreamButtonLayout =
                ViewBindings.findChildViewById<View>(view, R.id.recordStreamButtonLayout) as LinearLayout?
            id = R.id.settingsButton
            val settingsButton =
                ViewBindings.findChildViewById<View>(view, id) as AppCompatImageButton? ?: return@run
            val settingsLayout =
                ViewBindings.findChildViewById<View>(view, R.id.settingsLayout) as LinearLayout?
            id = R.id.shareStreamLinkButton
            val shareStreamLinkButton =
                ViewBindings.findChildViewById<View>(view, id) as AppCompatImageButton? ?: return@run
            val startBattleCamJamButtonGuideline =
                ViewBindings.findChildViewById<View>(view, R.id.startBattleCamJamButtonGuideline) as Guideline?
            id = R.id.startBroadcastButton
            val startBroadcastButton =
                ViewBindings.findChildViewById<View>(view, id) as LFButton? ?: return@run
            id = R.id.streamControlBar
            val streamControlBar =
                ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.switchCameraButton
            val switchCameraButton =
                ViewBindings.findChildViewById<View>(view, id) as AppCompatImageButton? ?: return@run
            id = R.id.tipMenuButton
            val tipMenuButton = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.usersButton
            val usersButton = ViewBindings.findChildViewById<View>(view, id) ?: return@run

            // The root must be a ConstraintLayout; any other root type throws here.
            val root = view as ConstraintLayout
            // The arguments are positional, so their order must match GoLiveBinding's constructor.
            binding = GoLiveBinding(
                root,
                audienceDescription, audienceImage, audienceLayout, audienceTitle, blockedUsersButton,
                camJamButton, camJamStartBattleButton, camjamBattleCountDown, camjamNoInvitationAccepted,
                leaveBroadcastButton, leaveScreenButton, liveSessionStatus, liveSessionViewersCount,
                moreActionsButton, moreControlsLayout, muteStreamMicButton, onlyPrivateButton,
                progressLoading, recordStreamButton, recordStreamButtonLayout, settingsButton,
                settingsLayout, shareStreamLinkButton, startBroadcastButton, streamControlBar,
                switchCameraButton, tipMenuButton, usersButton
            )
            return root
        }
        // Reached only when a required lookup returned null; getResourceName turns the last id
        // into a readable name for the message.
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        // If ErrorHelper.fail returns rather than throws, the fragment is left with no view.
        return null
    }

    /**
     * Kinds 0 to 18 are each given to exactly one control, and the number decides what
     * GoLiveClickListener does; tipMenuButton alone gets its own listener type.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.usersButton.setOnClickListener(
            GoLiveClickListener(this, 0)
        )

        binding.blockedUsersButton.setOnClickListener(
            GoLiveClickListener(this, 2)
        )

        binding.tipMenuButton.setOnClickListener(
            TipMenuClickListener()
        )

        // With ?. the listener is skipped when the optional layout is not in the inflated view.
        binding.recordStreamButtonLayout?.setOnClickListener(
            GoLiveClickListener(this, 3)
        )

        binding.recordStreamButton.setOnClickListener(
            GoLiveClickListener(this, 4)
        )

        binding.audienceLayout.setOnClickListener(
            GoLiveClickListener(this, 5)
        )

        // A missing settingsLayout likewise gets no listener.
        binding.settingsLayout?.setOnClickListener(
            GoLiveClickListener(this, 6)
        )

        binding.settingsButton.setOnClickListener(
            GoLiveClickListener(this, 7)
        )

        binding.camJamButton.setOnClickListener(
            GoLiveClickListener(this, 8)
        )

        binding.moreActionsButton.setOnClickListener(
            GoLiveClickListener(this, 9)
        )

        binding.shareStreamLinkButton.setOnClickListener(
            GoLiveClickListener(this, 10)
        )

        binding.switchCameraButton.setOnClickListener(
            GoLiveClickListener(this, 11)
        )

        binding.muteStreamMicButton.setOnClickListener(
            GoLiveClickListener(this, 12)
        )

        binding.startBroadcastButton.setOnClickListener(
            GoLiveClickListener(this, 13)
        )

        binding.leaveScreenButton.setOnClickListener(
            GoLiveClickListener(this, 14)
        )

        binding.leaveBroadcastButton.setOnClickListener(
            GoLiveClickListener(this, 15)
        )

        binding.camjamNoInvitationAccepted.setOnClickListener(
            GoLiveClickListener(this, 16)
        )

        binding.onlyPrivateButton.setOnClickListener(
            GoLiveClickListener(this, 17)
        )

        binding.camJamStartBattleButton.setOnClickListener(
            GoLiveClickListener(this, 18)
        )

        binding.liveSessionViewersCount.setOnClickListener(
            GoLiveClickListener(this, 1)
        )
    }

    /**
     * The answer of the go-live question dialogs (CustomGoLiveDialogFragment: the empty private
     * room's "Go public", leaving private mode): a yes switches the room's mode back to public; a no
     * changes nothing.
     */
    fun startGoLive(goPublic: Boolean) {
        if (goPublic) {
            viewModel.changeMode(null)
        }
    }

    /**
     * Only EXIT_CAMJAM is acted on, and it leaves the cam jam for the public stream
     * (GoLiveViewModel.goOffline). Every other action is ignored.
     */
    fun onEvent(action: ConfirmAction) {
        when(action) {
            ConfirmAction.EXIT_CAMJAM ->{
                viewModel.goOffline()
            }
            else -> {}
        }
    }

    /**
     * In this path EXIT_CAMJAM ends the cam jam and goes offline (GoLiveViewModel.endCamJam) rather
     * than going back to public (goOffline) as in onEvent.
     */
    override fun onConfirmed(action: ConfirmAction) {
        when (action) {
            ConfirmAction.LEAVE_CAMJAM -> {
                // The guests are the invited creators who have not answered (CamJamUserInvited; the
                // code named them GuestRoles.GUEST on CamJamViewerModel, this version's CamJamViewer).
                viewModel.apply {
                    (camJamState().value as HostCamJamViewState?)?.apply {
                        // Each guest's invitation is withdrawn on the socket. With no guests,
                        // nothing is sent and the state is not rewritten.
                        val guests = allModels.filter { it.role == CamJamUserInvited }
                        // One request is sent for each guest, with canceled = true on the
                        // battle-cam-invite topic, and each send is passed to subscribeTo.
                        guests.forEach { viewer ->
                            subscribeTo(
                                lfRepository.send(
                                    ChatTopicRequest(
                                        CamJamInviteEvent::class.java,
                                        CamJamInviteEvent(viewer.uid, canceled = true),
                                        "battle-cam-invite"
                                    )
                                )
                            )
                        }
                        if (guests.isNotEmpty()) {
                            // The withdrawn guests can be invited again.
                            val updatedState = copy(allModels = allModels.map {
                                // Only invited entries change role; every other entry stays the
                                // same object, and copy keeps the state's other fields.
                                if (it.role == CamJamUserInvited) it.copy(role = CamJamUserAvailable) else it
                            })
                            // The items are built from the new state before camJamState is set to
                            // it.
                            buildCamJamItems(updatedState)
                            camJamState().value = updatedState
                        }
                    }

                    // Checked after the withdrawals whether or not any guests were found, so
                    // goOffline can run even when camJamState holds null.
                    if (isCamJam) {
                        goOffline()
                    }
                }
            }
            ConfirmAction.EXIT_CAMJAM -> {
                // endCamJam is reached through GoLiveViewModel's companion, with this instance
                // passed in.
                GoLiveViewModel.endCamJam(viewModel)
            }
            else -> {}
        }
    }

    /**
     * The count is forwarded unchanged, in seconds, as a pre-battle-counter event on the
     * battle-cam-notification topic. startBattleCounter is always true here.
     */
    override fun onDurationSelected(preBattleCountInSeconds: Int) {
        viewModel.run {
            // Choosing 5 sends duration 5 with action pre-battle-counter; the value is neither
            // converted nor checked, so zero or a negative count is sent as given.
            subscribeTo(
                lfRepository.send(
                    ChatTopicRequest(
                        CamJamBattleEvent::class.java,

                        CamJamBattleEvent(
                            action = "pre-battle-counter",
                            duration = preBattleCountInSeconds,
                            startBattleCounter = true,
                        ),
                        "battle-cam-notification",
                    )
                )
            )
        }
    }

    /** A viewer's private invitation confirmed in its dialog: the room goes private with the viewer. */
    fun didConfirmPrivateInvitation(event: PrivateInvitationEvent) {
        viewModel.acceptPrivateInvitation(event)
    }

    /** A cancelled invitation is left unanswered. */
    fun didCancelPrivateInvitation(event: PrivateInvitationEvent) {
        // Only the userSlug is logged; the view model is not called.
        AppLogger.instance.info("goLive# private invitation cancelled: ${event.userSlug}")
    }

    /** An invitation left unanswered for 30 seconds lapses. */
    fun didInvitationTimeout(event: PrivateInvitationEvent) {
        // As with cancellation, a timeout only writes a log line.
        AppLogger.instance.info("goLive# private invitation timed out: ${event.userSlug}")
    }

    /**
     * Each LiveData is observed with the fragment as owner through ObserverAdapter(14, ...) and a
     * GoLiveObserver kind from 0 to 19. Every call creates new observer instances, so
     * calling this twice without onStop in between attaches a second observer to each source.
     */
    override fun onStart() {
        // Observers are added after super.onStart with the fragment itself as owner, not
        // viewLifecycleOwner, so onStop has to remove them.
        super.onStart()
        viewModel.apply {
            // Kinds 0 to 19 each appear once across the twenty sources; the kind, not the order of
            // these calls, decides what each observer does.
            viewerCount.observe(this@GoLiveControlFragment, ObserverAdapter(14, GoLiveObserver(this@GoLiveControlFragment, 0)))

            showBattleControls.observe(this@GoLiveControlFragment, ObserverAdapter(14, GoLiveObserver(this@GoLiveControlFragment, 11)))

            isNgsDisabled.observe(this@GoLiveControlFragment, ObserverAdapter(14, GoLiveObserver(this@GoLiveControlFragment, 12)))

            privacyPopupData.observe(this@GoLiveControlFragment, ObserverAdapter(14, GoLiveObserver(this@GoLiveControlFragment, 13)))

            goLiveRoomActionEvent.observe(this@GoLiveControlFragment, ObserverAdapter(14, GoLiveObserver(this@GoLiveControlFragment, 14)))

            goLiveEventsMuted.observe(this@GoLiveControlFragment, ObserverAdapter(14, GoLiveObserver(this@GoLiveControlFragment, 15)))

            roomSettingsEvent.observe(this@GoLiveControlFragment, ObserverAdapter(14, GoLiveObserver(this@GoLiveControlFragment, 16)))

            backendStreamStatus.observe(this@GoLiveControlFragment, ObserverAdapter(14, GoLiveObserver(this@GoLiveControlFragment, 17)))

            isRecording.observe(this@GoLiveControlFragment, ObserverAdapter(14, GoLiveObserver(this@GoLiveControlFragment, 18)))

            recordingEvent.observe(this@GoLiveControlFragment, ObserverAdapter(14, GoLiveObserver(this@GoLiveControlFragment, 19)))

            duplicatedSession.observe(this@GoLiveControlFragment,  ObserverAdapter(14, GoLiveObserver(this@GoLiveControlFragment, 1)))

            isStreamReady.observe(this@GoLiveControlFragment, ObserverAdapter(14, GoLiveObserver(this@GoLiveControlFragment, 2)))

            showPopupEvent.observe(this@GoLiveControlFragment, ObserverAdapter(14, GoLiveObserver(this@GoLiveControlFragment, 3)))

            privacyPopupEvent.observe(this@GoLiveControlFragment, ObserverAdapter(14, GoLiveObserver(this@GoLiveControlFragment, 4)))

            isCamJamRunning.observe(
                this@GoLiveControlFragment,
                ObserverAdapter(14, GoLiveObserver(this@GoLiveControlFragment, 5))
            )

            hasLiveRoom.observe(
                this@GoLiveControlFragment,
                ObserverAdapter(14, GoLiveObserver(this@GoLiveControlFragment, 6))
            )

            camJamViewState.observe(this@GoLiveControlFragment, ObserverAdapter(14, GoLiveObserver(this@GoLiveControlFragment, 7)))

            camJamInviteResponse.observe(this@GoLiveControlFragment,ObserverAdapter(14, GoLiveObserver(this@GoLiveControlFragment, 8)))

            camJamTimer.observe(this@GoLiveControlFragment, ObserverAdapter(14, GoLiveObserver(this@GoLiveControlFragment, 9)))

            startBattleVisible.observe(this@GoLiveControlFragment, ObserverAdapter(14, GoLiveObserver(this@GoLiveControlFragment, 10)))
        }
    }

    /**
     * This removes every observer that onStart attaches.
     */
    override fun onStop() {
        super.onStop()
        viewModel.apply {
            // removeObservers removes every observer this fragment owns on a source, including a
            // second set from a repeated onStart; each source is cleared on its own, so the order
            // does not matter.
            viewerCount.removeObservers(this@GoLiveControlFragment)

            recordingEvent.removeObservers(this@GoLiveControlFragment)

            showBattleControls.removeObservers(this@GoLiveControlFragment)

            privacyPopupData.removeObservers(this@GoLiveControlFragment)

            goLiveRoomActionEvent.removeObservers(this@GoLiveControlFragment)

            backendStreamStatus.removeObservers(this@GoLiveControlFragment)

            isRecording.removeObservers(this@GoLiveControlFragment)

            duplicatedSession.removeObservers(this@GoLiveControlFragment)

            isStreamReady.removeObservers(this@GoLiveControlFragment)

            showPopupEvent.removeObservers(this@GoLiveControlFragment)

            privacyPopupEvent.removeObservers(this@GoLiveControlFragment)

            isCamJamRunning.removeObservers(this@GoLiveControlFragment)
            hasLiveRoom.removeObservers(this@GoLiveControlFragment)

            roomSettingsEvent.removeObservers(this@GoLiveControlFragment)

            goLiveEventsMuted.removeObservers(this@GoLiveControlFragment)

            isNgsDisabled.removeObservers(this@GoLiveControlFragment)

            camJamViewState.removeObservers(this@GoLiveControlFragment)

            camJamInviteResponse.removeObservers(this@GoLiveControlFragment)

            camJamTimer.removeObservers(this@GoLiveControlFragment)

            // A source added to onStart needs a matching line in this list, or its observer stays
            // attached after onStop.
            startBattleVisible.removeObservers(this@GoLiveControlFragment)
        }
    }
}
