package unnamed

import android.net.Uri
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.data.model.response.MessageEventObject
import com.valvodor.loyalfanscreator.model.view.conversation.MediaForDownload
import com.valvodor.loyalfanscreator.ui.fragment.message.PMLayoutManager
import com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledMessageDetailsViewModel

// Scheduled mass message details screen showing the messages, price, send time and Edit/Send Now/Delete actions.
class ScheduledMessageDetailsFragment : BaseViewModelFragment<ScheduledMessageDetailsViewModel>(), ConfirmationDialogListener, StringEventListener {
    private var adapter: MessageListAdapter? = null
    private var isLoadPending: Boolean = false
    private lateinit var binding: FragmentScheduledMessageDetailsBinding
    /**
     * Must be assigned before onStart/onStop run, since both use it without a check.
     */
    lateinit var mediaPlayerManager: AudioPlayerManager
    /* comes in with MessageListItemListener (left out: the list's adapter takes MessageActionHandler, so no row's download reaches saveMedia or the media picker; it, MediaPickerApi33Contract and MediaSaver stand in no file)
    private val itemListener: MessageListItemListener
    */
    lateinit var layoutManager: PMLayoutManager
    var mediaForDownload: MediaForDownload? = null
    /* comes in with MessageListItemListener (left out: the list's adapter takes MessageActionHandler, so no row's download reaches saveMedia or the media picker; it, MediaPickerApi33Contract and MediaSaver stand in no file)
    private val mediaPickerLauncher: ActivityResultLauncher<Unit>

    init {
        // Registered in the initializer because activity-result launchers must be registered
        // before the fragment is created. A null uri (picker dismissed) or no pending media means
        // nothing is saved.
        mediaPickerLauncher = registerForActivityResult(MediaPickerApi33Contract(6)) { uri: Uri? ->
            val media = mediaForDownload
            if (uri != null && media != null) {
                saveMedia(uri.toString(), listOf(media))
            }
        }
        // Any tapped item that is not a MediaForDownload clears the pending media and opens no
        // picker, so a later result cannot save a stale item.
        itemListener = MessageListItemListener { messageItem, _ ->
            mediaForDownload = messageItem as? MediaForDownload
            if (mediaForDownload != null) {
                mediaPickerLauncher.launch(Unit)
            }
        }
    }
    */

    override fun onEvent(type: MenuItemType, value: String) {
        when (type) {
            MenuItemType.DELETE -> {
                val message = this.getString(R.string.calendar_delete_message_text)
                val title = this.getString(R.string.calendar_delete_message_title)
                // Each confirmation dialog gets its own tag, so delete and send-now dialogs are
                // told apart in this screen's child manager, whose host gets the answer.
                ConfirmationDialogFragment.newInstance(title, message, ConfirmAction.DELETE, this.getString(R.string.delete_text), null)
                    .show(this.childFragmentManager, "delete.message.confirmation.tag")
            }
            MenuItemType.SEND_NOW -> {
                val message = this.getString(R.string.calendar_send_now_message_text)
                val title = this.getString(R.string.calendar_send_now_message_title)
                ConfirmationDialogFragment.newInstance(
                    title,
                    message,
                    ConfirmAction.SEND_NOW,
                    this.getString(R.string.yes_button),
                    this.getString(R.string.no_text)
                ).show(this.childFragmentManager, "send.now.message.confirmation.tag")
            }
            MenuItemType.EDIT -> {
                val messageEventObject = this.viewModel.messageEvent
                // Editing opens only when an event id was passed in the arguments.
                val eventId = this.arguments?.getString(ARG_EVENT_ID)
                if (eventId != null && messageEventObject != null) {
                    val addPostDialog = MassMessageFragment.newScheduledPostDialog(scheduledDate = messageEventObject.scheduledAt, scheduledMessageId = eventId)
                    FragmentNavigator.pushSlideRight(this, addPostDialog, "MassMessageFragment")
                }
            }
            else -> {
                AppLogger.instance.warn("Menu Option $type not handled")
            }
        }
    }

    override fun onConfirmed(action: ConfirmAction) {
        // Confirmations do nothing without an event id. Actions other than DELETE and SEND_NOW are
        // rejected with an exception.
        val string = this.arguments?.getString(ARG_EVENT_ID) ?: return
        when (action) {
            ConfirmAction.DELETE -> {
                viewModel.deleteEvent(string)
            }
            ConfirmAction.SEND_NOW -> {
                viewModel.sendNow(string)
            }
            else -> {
                val message = "$action is not supported"
                throw IllegalArgumentException(message.toString())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentScheduledMessageDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        val parcelable = this.arguments
            ?.let { BundleCompat.getParcelable(it, ARG_MESSAGE_EVENT, MessageEventObject::class.java) }
        if (parcelable != null) {
            binding.toolbarTitle.text = this.getString(
                R.string.calendar_mass_message_for_text,
                parcelable.messageInformation.type
            )
            adapter = MessageListAdapter(requireContext(), MessageActionHandler(2, this), true)
            val eventDetailsList = binding.eventDetailsList
            layoutManager = PMLayoutManager(1)
            layoutManager.scrollEnabled = true
            eventDetailsList.layoutManager = layoutManager
            /* comes in with the scheduled message's next pages (left out: this version's view model loads one page and has no isLoadMoreOptionAvailable or getNextPage; PagingScrollListener is final)
            eventDetailsList.addOnScrollListener(object : PagingScrollListener(eventDetailsList.layoutManager) {
                override fun onLoadMore(limit: Int, offset: Int) {
                    // Loads only while the last observed state reported isLoading and more pages
                    // are available. Clearing the flag first stops repeated scroll callbacks from
                    // requesting the same page twice before the next state arrives.
                    if (isLoadPending && viewModel.isLoadMoreOptionAvailable == true) {
                        isLoadPending = false
                        viewModel.getNextPage()
                    }
                }
            })
            */
            eventDetailsList.adapter = this.adapter
            binding.messageMoreActions.setOnClickListener {
                // The more-options sheet: edit and send now, then delete; the pick comes back through onEvent.
                val menu = MoreOptionsMenu(this.arguments?.getString(ARG_EVENT_ID) ?: "",
                    listOf(listOf(MenuItemType.EDIT, MenuItemType.SEND_NOW), listOf(MenuItemType.DELETE)))
                MoreOptionsDialogFragment().apply {
                    arguments = Bundle().apply { putParcelable("moreOptionsMenu.key", menu) }
                }.show(childFragmentManager, "scheduled.message.actions.dialog.tag")
            }
            binding.scheduledPostingAtDateText.text = String.format(
                this.getString(R.string.scheduled_message_send_at_text),
                TimeTextUtils.formatDateTime(requireContext(), parcelable.scheduledAt)
            )
            // Only an isLcm value of true shows the price block; false or null hides it.
            ViewUtils2.setVisible(binding.priceLabelLayout, parcelable.messageInformation.isLcm == true)
            val price = parcelable.messageInformation.price
            if (price != null) {
                val doubleValue = price.toDouble()
                val priceFormat = this.getString(R.string.post_scheduled_price_text)
                val array = arrayOf(doubleValue)
                val messageText = String.format(priceFormat, *array)
                // The formatted price text must contain "$"; the span starts at its index.
                val spannableString = SpannableString(messageText)
                // Bold from the currency sign to the end of the text
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD), messageText.indexOf("$"), messageText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.postPriceLabelText.text = spannableString
            }
            // Without an event id the view model is never set up, though the header views above
            // are already filled.
            val string = this.arguments?.getString(ARG_EVENT_ID) ?: return
            viewModel.setupEvent(parcelable, string)
        }
    }

    override fun onStart() {
        super.onStart()
        // Observers use the fragment as owner and are added on every start. onStop removes them so
        // repeated start/stop cycles do not stack duplicate observers.
        viewModel.detailsStateLive.observe(this) { state ->
            isLoadPending = state?.isLoading == true
            adapter?.submitList(state?.messages)
        }
        viewModel.messageTitleLive.observe(this) { title ->
            binding.userName.text = title
        }
        viewModel.isPausedLive.observe(this) { isPaused ->
            if (isPaused == true) {
                mediaPlayerManager.pauseAll()
            }
        }
        // The signed-in sender: its photo URL and name, then its slug.
        viewModel.senderPhotoAndNameLive.observe(this) { (_, name) ->
            binding.userName.text = name
        }
        viewModel.senderSlugLive.observe(this) { slug ->
            binding.userSlug.text = getString(R.string.user_name_slug, slug)
        }
    }

    override fun onStop() {
        super.onStop()
        // Playback is paused whenever the screen stops, separately from the isPausedLive signal.
        mediaPlayerManager.pauseAll()
        viewModel.detailsStateLive.removeObservers(this)
        viewModel.messageTitleLive.removeObservers(this)
        viewModel.isPausedLive.removeObservers(this)
        viewModel.senderPhotoAndNameLive.removeObservers(this)
        viewModel.senderSlugLive.removeObservers(this)
    }

    override fun getScreenName(): String {
        return "ScheduledMessageDetailsFragment"
    }

    /**
     * The view model is scoped to this fragment's own store, so it lives as long as this fragment.
     */
    override fun createViewModel(): ScheduledMessageDetailsViewModel {
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[ScheduledMessageDetailsViewModel::class.java]
    }

    /* comes in with MessageListItemListener (left out: the list's adapter takes MessageActionHandler, so no row's download reaches saveMedia or the media picker; it, MediaPickerApi33Contract and MediaSaver stand in no file)
    fun saveMedia(url: String?, mediaList: List<MediaForDownload>?) {
        MediaSaver.save(this.requireContext(), url, mediaList)
    }
    */

    companion object {
        private const val ARG_EVENT_ID = ".eventId.key"
        private const val ARG_MESSAGE_EVENT = ".messageEvent.key"
    }
}
