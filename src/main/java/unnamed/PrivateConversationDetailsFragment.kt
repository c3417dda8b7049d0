package unnamed

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerFragment
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedMessageToReplyModel
import com.valvodor.loyalfanscreator.ui.fragment.message.PMLayoutManager
import com.valvodor.loyalfanscreator.usersettingslib.response.UserDiscounts
import com.valvodor.loyalfanscreator.viewmodel.ConversationDetailsViewModel
import java.util.concurrent.atomic.AtomicInteger
import kotlin.text.indexOf

class PrivateConversationDetailsFragment : LFViewModelFragment<ConversationDetailsViewModel>(), ConversationHost,
    BackPressHandler, MessageOptionsListener {
    /**
     * An empty slug is returned when arguments or the key are absent.
     */
    override val userSlug: String
        get() = arguments?.getString("cda.userSlugBundle.key") ?: ""

    override val conversationType: ConversationType
        get() = ConversationType.PRIVATE_MESSAGE
    /**
     * Always throws; private conversations carry no mass message data.
     */
    override val massMessageData: MassMessageData
        get() = throw IllegalStateException("Mass Message data is not available for private message")


    override val fragmentName = "ConversationDetailsFragment"

    override val userType: String
        get() = arguments?.getString("cda.userType.key") ?: ""

    /**
     * Always throws; discounts cannot be read on this screen.
     */
    override val userDiscounts: UserDiscounts
        get() = throw IllegalArgumentException(
            "User discounts cannot be sent from" +
                    " conversation details yet !"
        )
    override val userId: String
        get() = arguments?.getString("cda.userIdBundle.key") ?: ""

    /**
     * Uses this fragment's own store, so the view model is scoped to this fragment, not shared
     * with the activity.
     */
    override fun createViewModel(): BaseLFViewModel =
        ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[ConversationDetailsViewModel::class.java]

    lateinit var binding: FragmentConversationDetailsBinding
    val messageSendingQueue: AtomicInteger = AtomicInteger(0)
    var autoScroll = true
    val mainHandler = Handler(Looper.getMainLooper())
    val uiHandler = Handler(Looper.getMainLooper())
    var selectedMessage: Message? = null
    val messageActionListener = MessageAdapterListener(0, this)


    lateinit var messagesListLayoutManager: PMLayoutManager

    lateinit var messagesAdapter: MessageListAdapter
    lateinit var messageComposerFragment: MessageComposerFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here; the fragment manager attaches the returned root.
        val view = inflater.inflate(R.layout.fragment_conversation_details, container, false)
        // Look up every required view; the id of the first missing one is reported below
        var missingId = R.id.audioPriceTextField
        // Each lookup leaves the run block as soon as a view is absent, with missingId still
        // naming that view. A complete lookup returns root from onCreateView, so the code after
        // this block runs only on failure.
        run {
            val audioPriceTextField =
                ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.backButton
            val backButton = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.closeWarningMessage
            val closeWarningMessage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.conversationBackgroundImage
            val conversationBackgroundImage =
                ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            // The layout root must be a ConstraintLayout; the cast throws otherwise.
            val root = view as ConstraintLayout
            missingId = R.id.conversationInfoButton
            val conversationInfoButton =
                ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.gifPriceTextField
            val gifPriceTextField = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.imagePriceTextField
            val imagePriceTextField = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.messageComposerFragment
            // These views are only checked for presence and are not kept in the binding.
            ViewBindings.findChildViewById<FragmentContainerView>(view, missingId) ?: return@run
            missingId = R.id.messagePriceTextField
            val messagePriceTextField =
                ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.messagesRecyclerView
            val messagesRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.notesButton
            val notesButton = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.onlineStatusImageView
            val onlineStatusImageView =
                ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.priceTextView
            val priceTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.pricesLayout
            val pricesLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.scrollToBottomButton
            val scrollToBottomButton = ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: return@run
            missingId = R.id.scrollToBottomIcon
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.scrollToBottomNotification
            val scrollToBottomNotification = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.toolbarLayout
            ViewBindings.findChildViewById<Toolbar>(view, missingId) ?: return@run
            missingId = R.id.userBadgeImageView
            val userBadgeImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.userImageLayout
            val userImageLayout = ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: return@run
            missingId = R.id.userNameTextView
            val userNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.userProfilePictureView
            val userProfilePictureView =
                ViewBindings.findChildViewById<LFUserProfilePictureView>(view, missingId) ?: return@run
            missingId = R.id.videoPriceTextField
            val videoPriceTextField = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.warningIcon
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.warningModelConversationLayout
            val warningModelConversationLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.warningModelConversationText
            val warningModelConversationText =
                ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run

            // Arguments are positional, so their order must match the binding constructor exactly.
            binding = FragmentConversationDetailsBinding(
                root, audioPriceTextField, backButton, closeWarningMessage, conversationBackgroundImage,
                conversationInfoButton, gifPriceTextField, imagePriceTextField, messagePriceTextField,
                messagesRecyclerView, notesButton, onlineStatusImageView, priceTextView, pricesLayout,
                scrollToBottomButton, scrollToBottomNotification, userBadgeImageView, userImageLayout,
                userNameTextView, userProfilePictureView, videoPriceTextField, warningModelConversationLayout,
                warningModelConversationText
            )
            return root
        }
        // If fail returns, null is returned and the fragment gets no view.
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val composerFragment = childFragmentManager.findFragmentById(R.id.messageComposerFragment)
        // Throws if the container holds no fragment or one of another type.
        messageComposerFragment = composerFragment as MessageComposerFragment

        binding.backButton.setOnClickListener(ViewClickListener(0, this))
        binding.userImageLayout.setOnClickListener(ViewClickListener(1, this))
        binding.messagesRecyclerView.j(ConversationScrollListener(this))
        binding.messagesRecyclerView.addOnLayoutChangeListener(ListLayoutChangeListener(this, 1))

        val recyclerView = binding.messagesRecyclerView
        requireContext()
        val manager = PMLayoutManager(1)
        manager.E = true
        messagesListLayoutManager = manager
        manager.m1(true)
        messagesListLayoutManager.n1(true)
        recyclerView.layoutManager = messagesListLayoutManager
        // Read back so the listener gets the manager that was just installed.
        val layoutManager = recyclerView.layoutManager
        recyclerView.j(ScrollPositionListener(this, layoutManager))
        val context = requireContext()
        messagesAdapter = MessageListAdapter(context, messageActionListener, false)
        recyclerView.adapter = messagesAdapter
        recyclerView.setItemViewCacheSize(10)

        binding.scrollToBottomButton.setOnClickListener(ViewClickListener(2, this))
        binding.notesButton.setOnClickListener(ViewClickListener(3, this))
        binding.priceTextView.setOnClickListener(ViewClickListener(4, this))
        binding.pricesLayout.setOnClickListener(ViewClickListener(5, this))
        binding.conversationInfoButton.setOnClickListener(ViewClickListener(6, this))

        // Make the part of the warning from "here" on clickable and bold
        val linkSpan = WarningLinkSpan(this, 1)
        val warningText = getString(R.string.conversation_warning_model_message)
        val spannable: SpannableString = SpanUtils.toSpannable(warningText, warningText)
        // indexOf returns -1 when the string lacks "here", and setSpan then throws, so every
        // translation of this warning must contain that exact word. Flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not join the span.
        spannable.setSpan(linkSpan, spannable.indexOf("here"), spannable.length, 33)
        spannable.setSpan(StyleSpan(1), spannable.indexOf("here"), spannable.length, 33)
        binding.warningModelConversationText.text = spannable
        // Without a link movement method the clickable span never receives taps.
        binding.warningModelConversationText.movementMethod = LinkMovementMethod.getInstance()
        binding.closeWarningMessage.setOnClickListener(ViewClickListener(7, this))
    }

    override fun onStart() {
        super.onStart()
        val keyboardEvents = keyboardListener.events
        val mode = BackpressureMode.LATEST
        // LATEST keeps only the newest keyboard event when the subscriber falls behind.
        val keyboardStream = keyboardEvents.toFlowable(mode)
        val keyboardFlow = StreamPlugins.onAssembly(WrappedStream(keyboardStream))
        val keyboardSubscriber = CallbackSubscriber(
            DispatchWrapper(this, 9),
            LogErrorConsumer(AppLogger.instance, 0),
            RequestAllOnSubscribe.INSTANCE
        )
        keyboardFlow.subscribe(keyboardSubscriber)

        // Once viewDisposables is disposed, no loading and no observers are set up for this start.
        if (!viewDisposables.disposed) {
            viewDisposables.add(keyboardSubscriber)
            val conversationDetailsViewModel = viewModel
            val slug = userSlug

            val viewModelDisposables = conversationDetailsViewModel.disposables

            // A non-empty roomStore merges two conversation sources. Otherwise the conversation is
            // fetched once for the current id.
            if (StringChecks.isNotEmpty(conversationDetailsViewModel.roomStore)) {
                val repository = conversationDetailsViewModel.conversationRepository
                val sources = arrayOf(
                    EventStream.create(DeferredCall(24, repository, slug), mode),
                    repository.deliverConversation(slug, null)
                )
                val conversationFlow = StreamPlugins.onAssembly(
                    ArrayStream(sources, 1).flatMap(StreamFunctions.IDENTITY, 2, EventStream.BUFFER_SIZE)
                )
                val conversationSubscriber = CallbackSubscriber(
                    ConversationResultConsumer(conversationDetailsViewModel, 0),
                    ConversationErrorConsumer(conversationDetailsViewModel, 0),
                    RequestAllOnSubscribe.INSTANCE
                )
                conversationFlow.subscribe(conversationSubscriber)
                // This subscription lives in the view model's disposables, so it is tied to the
                // view model rather than to this view.
                viewModelDisposables.add(conversationSubscriber)
            } else {
                val service = conversationDetailsViewModel.conversationService
                val conversationId = conversationDetailsViewModel.currentConversationId()
                viewModelDisposables.add(
                    StreamPlugins.onSingleAssembly(CallableSingle(DeferredCall(10, service, conversationId), 0))
                        .subscribe(ConversationResultConsumer(conversationDetailsViewModel, 1), ErrorConsumers.DEFAULT)
                )
            }

            // Observers are added on every start with the fragment as owner and removed in onStop,
            // so each start leaves exactly one of each.
            viewModel.messagesState.observe(this, ObserverAdapter(4, ConversationObserver(0, this)))
            viewModel.conversationDetails.observe(this, ObserverAdapter(4, ConversationObserver(1, this)))
            viewModel.scrollToMessage.observe(this, ObserverAdapter(4, ConversationObserver(2, this)))
            viewModel.backgroundImage.observe(this, ObserverAdapter(4, ConversationObserver(3, this)))
            viewModel.messageStatusUpdate.observe(this, ObserverAdapter(4, ConversationObserver(4, this)))
            viewModel.messageRefresh.observe(this, ObserverAdapter(4, ConversationObserver(5, this)))
            viewModel.showModelWarning.observe(this, ObserverAdapter(4, ConversationObserver(6, this)))
            viewModel.hideModelWarning.observe(this, ObserverAdapter(4, ConversationObserver(7, this)))
            viewModel.replyMessages.observe(this, ObserverAdapter(4, ConversationObserver(8, this)))
            viewModel.mediaRefresh.observe(this, ObserverAdapter(4, ConversationObserver(9, this)))

            viewModel.activeConversation.userId = userId
        } else {
            ConversationLogger.log("View disposables are disposed")
        }
    }

    /**
     * True only when R0 returns 0, 1 or 2; a negative result gives false.
     */
    fun isNearTop(): Boolean {
        // The cast assumes the list still uses the LinearLayoutManager subclass set in
        // onViewCreated.
        val layoutManager = binding.messagesRecyclerView.layoutManager as LinearLayoutManager
        val visibleItem = layoutManager.R0()
        return visibleItem in 0..2
    }

    override fun onStop() {
        super.onStop()
        // A pending menu event after stopping then finds no message and does nothing.
        selectedMessage = null
        // Cleared here and set again in onStart, so the user id is set only while the screen is
        // started.
        viewModel.activeConversation.userId = null

        // This also drops any pending scrollToBottomDelayed task, because that task is posted on
        // this handler.
        mainHandler.removeCallbacksAndMessages(null)

        messagesAdapter.apply {
            // The cleanup runs at most once per assignment; clearing it stops a later stop from
            // running it again.
            this.cleanupAction?.invoke()
            cleanupAction = null
        }

        with(viewModel) {
            networkCallStatus.removeObservers(this@PrivateConversationDetailsFragment)
            conversationEvents.removeObservers(this@PrivateConversationDetailsFragment)
            conversationDetails.removeObservers(this@PrivateConversationDetailsFragment)
            messagesState.removeObservers(this@PrivateConversationDetailsFragment)
            scrollToMessage.removeObservers(this@PrivateConversationDetailsFragment)
            backgroundImage.removeObservers(this@PrivateConversationDetailsFragment)
            messageStatusUpdate.removeObservers(this@PrivateConversationDetailsFragment)
            messageRefresh.removeObservers(this@PrivateConversationDetailsFragment)
            showModelWarning.removeObservers(this@PrivateConversationDetailsFragment)
            hideModelWarning.removeObservers(this@PrivateConversationDetailsFragment)
            replyMessages.removeObservers(this@PrivateConversationDetailsFragment)
            mediaRefresh.removeObservers(this@PrivateConversationDetailsFragment)
        }
    }

    override fun onEvent(option: MenuItemType, label: String) {
        // Nothing happens when no message is selected.
        selectedMessage?.let {
            when (option) {
                MenuItemType.REPLY -> {
                    // A null text or media becomes an empty value, and a null isDeleted counts as
                    // not deleted.
                    val model = SelectedMessageToReplyModel(
                        it.messageId,
                        it.user,
                        it.own,
                        it.message.orEmpty(),
                        it.media.orEmpty(),
                        it.hasTips,
                        it.tipsValue,
                        it.tipsGrossValue,
                        it.isVideoCall,
                        it.isMissedCall,
                        it.videoCallDuration,
                        it.createdAt,
                        it.addons?.addonsType,
                        it.isDeleted ?: false
                    )
                    // A null composer view skips the visible reply preview, but the state update
                    // below still runs.
                    messageComposerFragment.viewBinding?.replyMessageView?.setReplyMessage(model)
                    messageComposerFragment.viewModel.updateState(ReplyStateUpdate(model, 13))
                }

                MenuItemType.EDIT -> {
                    // Editing is offered only for messages with text; a null text makes this
                    // option do nothing.
                    it.message?.let { msg ->
                        val messageId = it.messageId
                        val releaseForms = it.addons?.tagsReleaseForms
                        messageComposerFragment.viewBinding?.let { composerBinding ->
                            applyInputState(composerBinding.messageInput, ComposerInputMode.EDIT, null)
                        }
                        messageComposerFragment.viewBinding?.messageInput?.requestFocus()
                        messageComposerFragment.viewBinding?.let { composerBinding ->
                            showKeyboard(composerBinding.messageInput)
                        }
                        messageComposerFragment.viewBinding?.messageInput?.setText(msg)
                        val composerViewModel: MessageComposerViewModel = messageComposerFragment.viewModel
                        composerViewModel.updateState(
                            EditStateUpdate(messageId, msg, composerViewModel, releaseForms)
                        )
                    }
                }

                MenuItemType.REPORT_MESSAGE -> {
                    val uid = it.user.uid
                    val messageId = it.messageId
                    val reportType = ReportType.MESSAGE
                    val reportDialog = ReportDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("reportId.key", uid)
                    // The type is passed as an ordinal, so reordering ReportType changes what the
                    // dialog receives.
                    bundle.putInt("reportType.key", reportType.ordinal)
                    bundle.putString("reportMessageId.key", messageId)
                    reportDialog.arguments = bundle
                    reportDialog.show(childFragmentManager, "report.dialog.tab")
                }

                MenuItemType.DELETE -> {
                    val message = getString(R.string.delete_message_confirm)

                    // Only own messages can be deleted for everyone; for others the second button
                    // just cancels.
                    if (it.own) {
                        FragmentNavigator.showAlertDialog(
                            this,
                            "",
                            message,
                            R.string.delete_for_me,
                            DeleteMessageAction(this, it, 0),
                            R.string.delete_for_everyone,
                            DeleteMessageAction(this, it, 1)
                        ).show()
                    } else {
                        FragmentNavigator.showAlertDialog(
                            this,
                            "",
                            message,
                            R.string.delete_for_me,
                            DeleteMessageAction(this, it, 2),
                            R.string.cancel_button
                        ).show()
                    }
                }

                else -> {
                    AppLogger.instance.log("Menu Option $option not handled")
                }
            }
        }
        // The selection is cleared after every event, including unhandled options, so each menu
        // acts on one message only.
        selectedMessage = null
    }

    fun scrollToBottomDelayed() {
        val layoutManager = binding.messagesRecyclerView.layoutManager as LinearLayoutManager
        // Waits 100 ms before scrolling. The task is posted on mainHandler so onStop can cancel
        // it.
        mainHandler.postDelayed(TaskRunnable(20, layoutManager, this), 100)
    }

    /**
     * Always throws for private messages.
     */
    override fun sendMassMessage(isPositiveButtonClicked: Boolean) {
        throw IllegalStateException("Send Mass Message is not available for private message")
    }

    override fun onBackPressed(): Boolean {
        keyboardListener.setKeyboardVisible(false)

        hideKeyboard(binding.root)

        // Ask before discarding a message that could still be sent
        if (messageComposerFragment.viewBinding?.sendButton?.isEnabled ?: false) {
            val title = getString(R.string.confirmation_required_title)
            val message = getString(R.string.discard_message_text)

            val discardAction =
                DiscardMessageAction(this, 1)

            FragmentNavigator.showAlertDialog(
                this,
                title,
                message,
                R.string.discard_text,
                discardAction,
                R.string.cancel_button
            ).show()
            // True consumes the back press while the dialog decides. False lets default back
            // handling run.
            return true
        }

        return false
    }
}
