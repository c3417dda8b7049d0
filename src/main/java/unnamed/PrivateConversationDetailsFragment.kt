/*
 * Shows a one-to-one conversation with a single partner, whose slug, id and type come from the
 * fragment's arguments. It hosts a message composer child fragment and answers that composer's
 * questions about the recipient through MessageComposerParentCallback. onCreateView builds the
 * binding by looking up each view by hand, and onViewCreated wires the listeners, the reversed
 * layout manager and the adapter. onStart starts loading the conversation and registers LiveData
 * observers, which onStop removes again. onEvent applies one menu choice to selectedMessage and
 * then clears it, and onBackPressed asks before discarding a message the composer could still
 * send.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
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

class PrivateConversationDetailsFragment : LFViewModelFragment<ConversationDetailsViewModel>(), MessageComposerParentCallback,
    BackPressHandler, StringEventListener {
    /**
     * Read from the arguments on every access rather than cached. It falls back to an empty string
     * when there are no arguments or the key is absent.
     */
    val userSlug: String
        get() = arguments?.getString("cda.userSlugBundle.key") ?: ""

    /** The composer's message text slot carries the partner's slug (see MessageComposerParentCallback). */
    override fun getMessageText() = userSlug

    /**
     * Fixes the composer to private-message mode for this screen, which is why the mass-message
     * and discount hooks below always throw.
     */
    override fun getMessageType() = MessageType.PRIVATE_MESSAGE
    /**
     * Throws on every call, so any composer path that asks for mass message data fails on this
     * screen.
     */
    override fun getMassMessageData(): MassMessageData =
        throw IllegalStateException("Mass Message data is not available for private message")


    override fun getScreenName() = "ConversationDetailsFragment"

    /**
     * newInstance never puts this key, so a fragment built through newInstance gets the empty
     * fallback here unless its arguments were filled some other way.
     */
    val userType: String
        get() = arguments?.getString("cda.userType.key") ?: ""

    override fun getRecipientType() = userType

    /**
     * Throws on every call, so the composer cannot attach discounts to a private message sent from
     * here.
     */
    override fun getUserDiscounts(): UserDiscounts =
        throw IllegalArgumentException(
            "User discounts cannot be sent from" +
                    " conversation details yet !"
        )
    /**
     * Filled by newInstance from its uid parameter and handed to the composer as the private
     * recipient.
     */
    val userId: String
        get() = arguments?.getString("cda.userIdBundle.key") ?: ""

    override fun getPrivateRecipient() = userId

    companion object {
        /** The conversation with the fan of [uid] and [slug] (a fan's statistics opens it so). */
        fun newInstance(uid: String, slug: String) = PrivateConversationDetailsFragment().apply {
            // These keys must match the ones the userSlug and userId getters read. A mismatch
            // yields empty strings without any error.
            arguments = Bundle().apply {
                putString("cda.userSlugBundle.key", slug)
                putString("cda.userIdBundle.key", uid)
            }
        }
    }

    /**
     * The provider uses this fragment's own viewModelStore, so the view model lives as long as the
     * fragment rather than the activity, and repeated calls return the same instance.
     */
    override fun createViewModel(): BaseLFViewModel =
        ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[ConversationDetailsViewModel::class.java]

    /**
     * Assigned only when onCreateView finds every view. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentConversationDetailsBinding
    val messageSendingQueue: AtomicInteger = AtomicInteger(0)
    var autoScroll = true
    /**
     * Both handlers post to the main looper, but onStop cancels only mainHandler's callbacks. A
     * scroll queued by scrollToBottomDelayed is therefore dropped when the screen stops, while
     * work on uiHandler is not.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val uiHandler = Handler(Looper.getMainLooper())
    /**
     * onEvent reads this and clears it after every menu choice, and onStop clears it as well. A
     * menu event that arrives with no selection does nothing.
     */
    var selectedMessage: Message? = null
    /**
     * Created once with the fragment and passed to the adapter, so the same listener serves every
     * view the fragment creates.
     */
    val messageActionListener = MessageActionHandler(0, this)


    lateinit var messagesListLayoutManager: PMLayoutManager

    lateinit var messagesAdapter: MessageListAdapter
    lateinit var messageComposerFragment: MessageComposerFragment

    /**
     * Each findChildViewById returns null for an absent id, and the elvis return@run then leaves
     * the block with missingId still naming that id. The code after the block only runs on
     * failure.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_conversation_details, container, false)
        // Look up every required view; the id of the first missing one is reported below
        var missingId = R.id.audioPriceTextField
        // return@run only leaves this inline block. The return root inside it returns from
        // onCreateView itself, so the success path never reaches the failure report.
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
            // The layout's root must be a ConstraintLayout. Any other root throws
            // ClassCastException here instead of reaching the missing-view report.
            val root = view as ConstraintLayout
            missingId = R.id.conversationInfoButton
            val conversationInfoButton =
                ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.gifPriceTextField
            val gifPriceTextField = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.imagePriceTextField
            val imagePriceTextField = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.messageComposerFragment
            // Checked but not kept in the binding. The container must exist because onViewCreated
            // looks up the composer fragment by this id. The same holds for scrollToBottomIcon,
            // toolbarLayout and warningIcon below.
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

            // Arguments bind by position. Many of them share the type AppCompatTextView or
            // AppCompatImageView, so swapping two of them still compiles and silently binds the
            // wrong views.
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
        // getResourceName gives the full "package:type/name" form of the id. If fail returns,
        // onCreateView returns null, and the fragment then has no view.
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must declare the composer inside the messageComposerFragment container. A
        // null result, or a fragment of another class, makes the cast throw.
        val composerFragment = childFragmentManager.findFragmentById(R.id.messageComposerFragment)
        messageComposerFragment = composerFragment as MessageComposerFragment

        binding.backButton.setOnClickListener(ConversationDetailsClickListener(0, this))
        binding.userImageLayout.setOnClickListener(ConversationDetailsClickListener(1, this))
        binding.messagesRecyclerView.addOnScrollListener(ConversationScrollListener(this))
        binding.messagesRecyclerView.addOnLayoutChangeListener(ListLayoutChangeListener(this, 1))

        val recyclerView = binding.messagesRecyclerView
        requireContext()
        // Stored before being set on the list so that onViewCreated and later code read the same
        // manager.
        val manager = PMLayoutManager(1)
        manager.isItemPrefetchEnabled = true
        // The list scrolls (the manager starts with scrolling off); a swiped media gallery holds it still.
        manager.scrollEnabled = true
        messagesListLayoutManager = manager
        // With reverseLayout, adapter position 0 is laid out at the bottom, which is why
        // scrollToBottomDelayed scrolls to position 0.
        manager.reverseLayout = true
        messagesListLayoutManager.stackFromEnd = true
        recyclerView.layoutManager = messagesListLayoutManager
        // This is the same object as messagesListLayoutManager, read back from the list after
        // assignment.
        val layoutManager = recyclerView.layoutManager
        recyclerView.addOnScrollListener(ScrollPositionListener(this, layoutManager))
        val context = requireContext()
        messagesAdapter = MessageListAdapter(context, messageActionListener, false)
        recyclerView.adapter = messagesAdapter
        // Keeps up to 10 off-screen item views ready for reuse without rebinding, instead of the
        // RecyclerView default of 2, before they go to the shared pool.
        recyclerView.setItemViewCacheSize(10)

        binding.scrollToBottomButton.setOnClickListener(ConversationDetailsClickListener(2, this))
        binding.notesButton.setOnClickListener(ConversationDetailsClickListener(3, this))
        binding.priceTextView.setOnClickListener(ConversationDetailsClickListener(4, this))
        binding.pricesLayout.setOnClickListener(ConversationDetailsClickListener(5, this))
        binding.conversationInfoButton.setOnClickListener(ConversationDetailsClickListener(6, this))

        // Make the part of the warning from "here" on clickable and bold
        /* comes in with WarningLinkSpan (left out: in no file; what its link opens is named nowhere)
        val linkSpan = WarningLinkSpan(this, 1)
        */
        val warningText = getString(R.string.conversation_warning_model_message)
        val spannable = SpannableString(warningText)
        // indexOf returns -1 when the string lacks "here", and setSpan then throws, so every
        // translation of this warning must contain that exact word. With
        // SPAN_EXCLUSIVE_EXCLUSIVE, text typed at either edge does not join the span.
        /* comes in with WarningLinkSpan (left out: in no file; what its link opens is named nowhere)
        spannable.setSpan(linkSpan, spannable.indexOf("here"), spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        */
        spannable.setSpan(StyleSpan(Typeface.BOLD), spannable.indexOf("here"), spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The span stretches from the first "here" to the end of the string. For example, in "tap
        // here to read" the words "here to read" become bold.
        binding.warningModelConversationText.text = spannable
        // LinkMovementMethod is what lets any ClickableSpan in this text respond to taps. A
        // StyleSpan alone is only drawn, not clicked.
        binding.warningModelConversationText.movementMethod = LinkMovementMethod.getInstance()
        binding.closeWarningMessage.setOnClickListener(ConversationDetailsClickListener(7, this))
    }

    /**
     * Runs each time the fragment becomes visible. Observers are added here and removed in onStop,
     * so a stop followed by a start does not register them twice.
     */
    override fun onStart() {
        super.onStart()
        /* comes in with the keyboard listener (left out: the injected keyboardListener, its events and setKeyboardVisible, stands in no file)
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
        */

        // Once the view's disposables are disposed, no loading and no observers are set up for this start.
        if (!disposables.isDisposed) {
            /* comes in with the keyboard listener (left out: the injected keyboardListener stands in no file)
            viewDisposables.add(keyboardSubscriber)
            */
            val conversationDetailsViewModel = viewModel
            // Read once, so the whole load below uses a single slug value.
            val slug = userSlug

            // The load subscription goes into the view model's disposables, not the view's. Its
            // lifetime follows the view model, and each onStart adds another subscription.
            val viewModelDisposables = conversationDetailsViewModel.disposables

            // The conversation with the partner of the slug, from the backend through the Message
            // table (the view model's own reader).
            viewModelDisposables.add(
                conversationDetailsViewModel.loadConversation(slug, null).observeOnMainThread()
                    .subscribe(ConversationDetailsConsumer(conversationDetailsViewModel, 0)) { AppLogger.instance.error(it) }
            )

            // The fragment, not viewLifecycleOwner, is the lifecycle owner here. onStop removes
            // these observers using that same owner.
            viewModel.conversationState.observe(this, ObserverAdapter(4, ConversationUpdateHandler(0, this)))
            viewModel.messages.observe(this, ObserverAdapter(4, ConversationUpdateHandler(1, this)))
            viewModel.liveTyping.observe(this, ObserverAdapter(4, ConversationUpdateHandler(2, this)))
            viewModel.unreadMessages.observe(this, ObserverAdapter(4, ConversationUpdateHandler(4, this)))
            viewModel.chatBackground.observe(this, ObserverAdapter(4, ConversationUpdateHandler(8, this)))
            // The socket's messages maintenance ("hermes" off) opens the maintenance dialog.
            viewModel.maintenance.observe(this, ObserverAdapter(4, ConversationUpdateHandler(6, this)))
            // The media cloud files the conversation was opened with (its view model hands them on) reach the
            // composer once, as files picked in the media cloud there.
            viewModel.conversationEvent.observe(this) { files ->
                if (files != null) {
                    // LiveData redelivers its last value to every new observer. Clearing the value
                    // before handing the files on stops a later onStart from sending them to the
                    // composer again. The null check skips the callback that this very assignment
                    // triggers.
                    viewModel.conversationEvent.value = null
                    (messageComposerFragment.viewModel as MessageComposerViewModel).mediaRepository.filesSubject.onNext(TaggedMedia(files, null))
                }
            }

            /* comes in with the conversation's active-user holder (left out: no activeConversation in ConversationDetailsViewModel)
            viewModel.activeConversation.userId = userId
            */
        } else {
            AppLogger.instance.log("View disposables are disposed")
        }
    }

    /**
     * Returns true when the first visible adapter position is 0, 1 or 2. On an empty list
     * findFirstVisibleItemPosition returns NO_POSITION (-1), so the result is false.
     */
    fun isNearTop(): Boolean {
        val layoutManager = binding.messagesRecyclerView.layoutManager as LinearLayoutManager
        val visibleItem = layoutManager.findFirstVisibleItemPosition()
        return visibleItem in 0..2
    }

    override fun onStop() {
        super.onStop()
        // Cleared so that a menu event arriving after the screen stops finds no message and does
        // nothing.
        selectedMessage = null
        /* comes in with the conversation's active-user holder (left out: no activeConversation in ConversationDetailsViewModel)
        // Cleared here and set again in onStart, so the user id is set only while the screen is
        // started.
        viewModel.activeConversation.userId = null
        */

        mainHandler.removeCallbacksAndMessages(null)

        // Any callback the adapter still holds runs once before being dropped. Clearing it
        // afterwards stops a second stop from running it again.
        messagesAdapter.apply {
            this.pendingCallback?.invoke()
            pendingCallback = null
        }

        // Inside with, this refers to the view model, so the fragment has to be named with this@
        // to act as the owner. removeObservers then drops every observer the fragment registered
        // on each field, including the lambda on conversationEvent.
        with(viewModel) {
            conversationEvent.removeObservers(this@PrivateConversationDetailsFragment)
            conversationState.removeObservers(this@PrivateConversationDetailsFragment)
            messages.removeObservers(this@PrivateConversationDetailsFragment)
            liveTyping.removeObservers(this@PrivateConversationDetailsFragment)
            unreadMessages.removeObservers(this@PrivateConversationDetailsFragment)
            chatBackground.removeObservers(this@PrivateConversationDetailsFragment)
            maintenance.removeObservers(this@PrivateConversationDetailsFragment)
        }
    }

    /**
     * Acts only when a message is selected. Because selectedMessage is cleared after every event,
     * each selection serves exactly one menu choice.
     */
    override fun onEvent(option: MenuItemType, label: String) {
        selectedMessage?.let {
            when (option) {
                MenuItemType.REPLY -> {
                    // Copies the message into the reply model. A null message or media becomes
                    // empty, and a null isDeleted counts as false.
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
                    // If the composer has no view, the reply preview is not bound, but the
                    // composer state below is still updated.
                    messageComposerFragment.binding?.parentMessageToReplyView?.bindModel(model)
                    (messageComposerFragment.viewModel as MessageComposerViewModel).updateState { state -> state.selectedMessageToReply = model }
                }

                // Only messages with non-null text can be edited. For a media-only message this
                // branch does nothing.
                MenuItemType.EDIT -> {
                    it.message?.let { msg ->
                        val messageId = it.messageId
                        val releaseForms = it.addons?.tagsReleaseForms
                        /* comes in with applyInputState and ComposerInputMode (left out: in no file)
                        messageComposerFragment.binding?.let { composerBinding ->
                            applyInputState(composerBinding.messageInputInput, ComposerInputMode.EDIT, null)
                        }
                        */
                        messageComposerFragment.binding?.messageInputInput?.requestFocus()
                        messageComposerFragment.binding?.let { composerBinding ->
                            ViewUtils2.showKeyboard(composerBinding.messageInputInput)
                        }
                        // The text is set after focus and keyboard so the composer's input is
                        // already active when it fills.
                        messageComposerFragment.binding?.messageInputInput?.setText(msg)
                        // Editing assumes the composer's view model is a MessageComposerViewModel.
                        // Any other type throws on this cast.
                        val composerViewModel: MessageComposerViewModel = messageComposerFragment.viewModel as MessageComposerViewModel
                        // The composer edits this message: its id and text (the release forms it carries are
                        // of the message's addon type, not the composer's selection).
                        composerViewModel.updateState { state ->
                            state.messageId = messageId
                            state.textMessage = msg
                            state.cancelEditButtonVisible = true
                        }
                    }
                }

                // The report dialog the piece named ReportDialogFragment is UserReportFragment, on the same keys.
                MenuItemType.REPORT_MESSAGE -> {
                    // The report dialog reads these three keys. The report type travels as its
                    // ordinal, so reordering ReportType's constants would change what a stored
                    // number means.
                    val uid = it.user.uid
                    val messageId = it.messageId
                    val reportType = ReportType.MESSAGE
                    val reportDialog = UserReportFragment()
                    val bundle = Bundle()
                    bundle.putString("reportId.key", uid)
                    bundle.putInt("reportType.key", reportType.ordinal)
                    bundle.putString("reportMessageId.key", messageId)
                    reportDialog.arguments = bundle
                    // The dialog is shown through childFragmentManager, so it belongs to this
                    // fragment.
                    reportDialog.show(childFragmentManager, "report.dialog.tab")
                }

                MenuItemType.DELETE -> {
                    val message = getString(R.string.delete_message_confirm)

                    // The partner's messages offer only delete-for-me and cancel, while the user's
                    // own messages also offer delete-for-everyone. Each button gets its own
                    // DeleteMessageAction number.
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
                    // Any other menu option is only logged, and selectedMessage is still cleared
                    // afterwards.
                    AppLogger.instance.log("Menu Option $option not handled")
                }
            }
        }
        selectedMessage = null
    }

    /**
     * The scroll is posted on mainHandler, so onStop's removeCallbacksAndMessages cancels it if it
     * has not yet run after 100 ms.
     */
    fun scrollToBottomDelayed() {
        val layoutManager = binding.messagesRecyclerView.layoutManager as LinearLayoutManager
        mainHandler.postDelayed({ layoutManager.scrollToPosition(0) }, 100)
    }

    /**
     * Throws on every call, since sending mass messages does not apply to a private conversation.
     */
    override fun setSendEnabled(enabled: Boolean) {
        throw IllegalStateException("Send Mass Message is not available for private message")
    }

    /**
     * Returns true when it has handled the back press by showing the dialog. Returning false
     * leaves the back press to the caller.
     */
    override fun onBackPressed(): Boolean {
        /* comes in with the keyboard listener (left out: the injected keyboardListener stands in no file)
        keyboardListener.setKeyboardVisible(false)
        */

        ViewUtils2.hideKeyboard(binding.root)

        // Ask before discarding a message that could still be sent
        if (messageComposerFragment.binding?.sendMessageButton?.isEnabled ?: false) {
            // An enabled send button is taken as a sign of content that could still be sent. When
            // the composer has no binding, no dialog appears and false is returned.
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
            // The back press is consumed while the discard dialog decides what happens next.
            return true
        }

        return false
    }
}
