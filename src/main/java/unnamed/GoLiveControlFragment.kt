package unnamed

import androidx.viewbinding.ViewBindings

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
 * Control overlay for a live broadcast. It also receives confirmation results and duration-select
 * callbacks.
 */
class GoLiveControlFragment : androidx.fragment.app.a(), ConfirmationDialogListener, DurationSelectCallback {

    lateinit var binding: GoLiveBinding
    val viewModel: GoLiveViewModel by ViewModelLazyDelegate(
        GoLiveViewModel::class,
        FragmentViewModelProducer(this, 0),
        FragmentViewModelProducer(this, 2),
        FragmentViewModelProducer(this, 1)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it to the container, because the fragment
        // attaches the returned root itself.
        val view = inflater.inflate(R.layout.fragment_go_live_control, container, false)
        // Assign id before each required lookup. The failure message below reports whatever id
        // holds when the lookup chain stops.
        var id = R.id.audienceDescription
        // Every required view must be present; the first missing one aborts with its id.
        run {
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
            // This lookup is optional. It has no return@run, so a layout without this guideline
            // still builds.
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
            // This view is checked only for presence and is not kept in the binding.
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
            // This view and settingsLayout are optional and may be null in the binding.
            // onViewCreated reaches them with ?. for that reason.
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

            // The layout root must be a ConstraintLayout, or this cast throws.
            val root = view as ConstraintLayout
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
            // This is reached only when every required lookup succeeded. Any return@run falls
            // through to the failure below.
            return root
        }
        // getResourceName turns the numeric id into its full resource name, which makes the
        // missing view identifiable.
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        // Null is returned only if fail returns instead of throwing.
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Every button shares GoLiveClickListener, and the integer tells the buttons apart. Values
        // 0 through 18 are each used once here, so a new button needs an unused value.
        binding.usersButton.setOnClickListener(
            GoLiveClickListener(this, 0)
        )

        binding.blockedUsersButton.setOnClickListener(
            GoLiveClickListener(this, 2)
        )

        // The tip menu button uses its own listener rather than the shared one.
        binding.tipMenuButton.setOnClickListener(
            TipMenuClickListener()
        )

        // This listener is skipped when the layout has no recordStreamButtonLayout. The button
        // inside it still gets its own listener below.
        binding.recordStreamButtonLayout?.setOnClickListener(
            GoLiveClickListener(this, 3)
        )

        binding.recordStreamButton.setOnClickListener(
            GoLiveClickListener(this, 4)
        )

        binding.audienceLayout.setOnClickListener(
            GoLiveClickListener(this, 5)
        )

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
     * Only EXIT_CAMJAM is acted on, and it closes the cam jam directly. Every other action is
     * ignored.
     */
    override fun onEvent(action: ConfirmAction) {
        when(action) {
            ConfirmAction.EXIT_CAMJAM ->{
                viewModel.closeCamJam()
            }
            else -> {}
        }
    }

    /**
     * In this path EXIT_CAMJAM goes through GoLiveViewModel.exitCamJam rather than closeCamJam as
     * in onEvent.
     */
    override fun handleEvent(action: ConfirmAction) {
        when (action) {
            ConfirmAction.LEAVE_CAMJAM -> {
                viewModel.apply {
                    (invitationsState.value as HostCamJamViewState?)?.apply {
                        // Only GUEST viewers are interrupted and sent an invite event with
                        // unBlockRole set. With no guests, nothing is sent and the state is not
                        // rewritten.
                        allModels.filter { it.guestRole == GuestRoles.GUEST }
                            .forEach { viewer ->
                                viewModel.interruptUser(viewer.viewerId)

                                viewModel.sendMessage(
                                    viewModel.socketMessageBuilder.build(
                                        ChatTopicRequest(
                                            CamJamInviteEvent::class.java,

                                            CamJamInviteEvent(
                                                receiverId = viewer.viewerId,
                                                unBlockRole = true,
                                            ),
                                            "battle-cam-invite"
                                        )
                                    )
                                )
                                // This maps allModels from the snapshot taken above rather than
                                // from the state written by an earlier pass. Every pass therefore
                                // produces the same state.
                                val updatedAudience = allModels.map {
                                    // Every viewer in the list is copied with ViewerRole.HOST and
                                    // 30, not only the guests.
                                    CamJamViewerModel.copy(it, ViewerRole.HOST, 30)
                                }
                                // the bit mask selects which fields keep their current values
                                val updatedState = HostCamJamViewState.copy(
                                    this, updatedAudience, null, null, null, 0, false, null, false, 126
                                )
                                StateUpdater.update(
                                    viewModel,
                                    updatedState,
                                    updatedState
                                )
                            }
                    }

                    // The cam jam is closed only after the guest loop, and only if it is still
                    // active.
                    if (viewModel.isCamJamActive) {
                        viewModel.closeCamJam()
                    }
                }
            }
            ConfirmAction.EXIT_CAMJAM -> {
                GoLiveViewModel.exitCamJam(viewModel)
            }
            else -> {}
        }
    }

    /**
     * The count is forwarded unchanged, in seconds, as a pre-battle-counter event on the
     * battle-cam-notification topic. sendAfterDelay is always true here.
     */
    override fun sendBattleCountdown(preBattleCountInSeconds: Int) {
        viewModel.run {
            sendMessage(
                socketMessageBuilder.build(
                    ChatTopicRequest(
                        dataClass = CamJamBattleEvent::class.java,

                        data = CamJamBattleEvent(
                            eventName = "pre-battle-counter",
                            eventCountInSeconds = preBattleCountInSeconds,
                            sendAfterDelay = true,
                        ),
                        "battle-cam-notification",
                    )
                )
            )
        }
    }

    /**
     * Each LiveData is observed with the fragment as owner through ObserverAdapter(14, ...) and a
     * ControlStateHandler index from 0 to 19. Every call creates new observer instances, so
     * calling this twice without e2 in between attaches a second observer to each source.
     */
    override fun d2() {
        z0 = true
        viewModel.apply {
            showStartButton.observe(this@GoLiveControlFragment, ObserverAdapter(14, ControlStateHandler(this@GoLiveControlFragment, 0)))

            showQuitButton.observe(this@GoLiveControlFragment, ObserverAdapter(14, ControlStateHandler(this@GoLiveControlFragment, 11)))

            showSwitchCameraButton.observe(this@GoLiveControlFragment, ObserverAdapter(14, ControlStateHandler(this@GoLiveControlFragment, 12)))

            showManageAudienceButton.observe(this@GoLiveControlFragment, ObserverAdapter(14, ControlStateHandler(this@GoLiveControlFragment, 13)))

            showShareLinkButton.observe(this@GoLiveControlFragment, ObserverAdapter(14, ControlStateHandler(this@GoLiveControlFragment, 14)))

            showTipMenuButton.observe(this@GoLiveControlFragment, ObserverAdapter(14, ControlStateHandler(this@GoLiveControlFragment, 15)))

            showSettingsButton.observe(this@GoLiveControlFragment, ObserverAdapter(14, ControlStateHandler(this@GoLiveControlFragment, 16)))

            showUsersButton.observe(this@GoLiveControlFragment, ObserverAdapter(14, ControlStateHandler(this@GoLiveControlFragment, 17)))

            showBlockedUsersButton.observe(this@GoLiveControlFragment, ObserverAdapter(14, ControlStateHandler(this@GoLiveControlFragment, 18)))

            showOnlyPrivateButton.observe(this@GoLiveControlFragment, ObserverAdapter(14, ControlStateHandler(this@GoLiveControlFragment, 19)))

            showPauseGuestButton.observe(this@GoLiveControlFragment,  ObserverAdapter(14, ControlStateHandler(this@GoLiveControlFragment, 1)))

            showCamJamControlButton.observe(this@GoLiveControlFragment, ObserverAdapter(14, ControlStateHandler(this@GoLiveControlFragment, 2)))

            invitationUpdates.observe(this@GoLiveControlFragment, ObserverAdapter(14, ControlStateHandler(this@GoLiveControlFragment, 3)))

            showStopBattleButton.observe(this@GoLiveControlFragment, ObserverAdapter(14, ControlStateHandler(this@GoLiveControlFragment, 4)))

            eventView.observe(
                this@GoLiveControlFragment,
                ObserverAdapter(14, ControlStateHandler(this@GoLiveControlFragment, 5))
            )

            eventCountDown.observe(
                this@GoLiveControlFragment,
                ObserverAdapter(14, ControlStateHandler(this@GoLiveControlFragment, 6))
            )

            showBroadcastingButton.observe(this@GoLiveControlFragment, ObserverAdapter(14, ControlStateHandler(this@GoLiveControlFragment, 7)))

            cameraFacing.observe(this@GoLiveControlFragment,ObserverAdapter(14, ControlStateHandler(this@GoLiveControlFragment, 8)))

            recordingState.observe(this@GoLiveControlFragment, ObserverAdapter(14, ControlStateHandler(this@GoLiveControlFragment, 9)))

            startRecording.observe(this@GoLiveControlFragment, ObserverAdapter(14, ControlStateHandler(this@GoLiveControlFragment, 10)))
        }
    }

    /**
     * This removes every observer that d2 attaches except those on showStartButton and
     * showOnlyPrivateButton, which stay attached.
     */
    override fun e2() {
        z0 = true
        viewModel.apply {
            showQuitButton.removeObservers(this@GoLiveControlFragment)

            showManageAudienceButton.removeObservers(this@GoLiveControlFragment)

            showShareLinkButton.removeObservers(this@GoLiveControlFragment)

            showUsersButton.removeObservers(this@GoLiveControlFragment)

            showBlockedUsersButton.removeObservers(this@GoLiveControlFragment)

            showPauseGuestButton.removeObservers(this@GoLiveControlFragment)

            showCamJamControlButton.removeObservers(this@GoLiveControlFragment)

            invitationUpdates.removeObservers(this@GoLiveControlFragment)

            showStopBattleButton.removeObservers(this@GoLiveControlFragment)

            eventView.removeObservers(this@GoLiveControlFragment)
            eventCountDown.removeObservers(this@GoLiveControlFragment)

            showSettingsButton.removeObservers(this@GoLiveControlFragment)

            showTipMenuButton.removeObservers(this@GoLiveControlFragment)

            showSwitchCameraButton.removeObservers(this@GoLiveControlFragment)

            showBroadcastingButton.removeObservers(this@GoLiveControlFragment)

            cameraFacing.removeObservers(this@GoLiveControlFragment)

            recordingState.removeObservers(this@GoLiveControlFragment)

            startRecording.removeObservers(this@GoLiveControlFragment)
        }
    }
}
