/*
 * Builds the screen that composes, targets and optionally schedules one message to many fans, with
 * an embedded composer child fragment for the message body. onCreateView checks every required
 * view and packs the kept ones into FragmentBinding. onViewCreated then wires the click listeners,
 * the two lists, the members-screen result and the first audience or options load taken from the
 * arguments. The view model holds the shared state: selectedRecipients is the chosen fans and
 * maintenanceLiveData the scheduled time. The observers added in onStart and removed in onStop are
 * where changes to that state reach the fragment, and getMassMessageData turns the state into a
 * MassMessageData.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.massmessagelib.model.DisplayableMmFollower
import com.valvodor.loyalfanscreator.massmessagelib.model.MmFilterOption
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerFragment
import com.valvodor.loyalfanscreator.model.body.MmAudienceBody
import com.valvodor.loyalfanscreator.model.view.massmessage.DisplayableMassMessageOptions
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.ui.view.MassMessagePostView
import com.valvodor.loyalfanscreator.usersettingslib.response.UserDiscounts
import com.valvodor.loyalfanscreator.viewmodel.massmessage.MassMessagesViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDateTime

/**
 * Fragment for creating a Mass Message.
 *
 * Combines several parts of the screen:
 * - **Message Composer:** Delegates text/media composition to [MessageComposerFragment].
 * - **Filtering:** Manages audience selection and the selected followers.
 * - **Scheduling:** Allows scheduling the message for a later time.
 */
class MassMessageFragment :
    InjectableFragment<MassMessagesViewModel>(),
    ComponentOwner,
    MessageComposerParentCallback,
    DatePickerDialogCallback,
    BackPressHandler {
    /**
     * The recipient type is the fixed string "member" for every mass message.
     */
    override fun getRecipientType() = "member"

    /**
     * Always throws IllegalStateException, so any caller that asks this screen for message text
     * fails.
     */
    override fun getMessageText(): String =
        throw IllegalStateException("Partner slug is not available in mass message")

    // RecyclerView adapter for the audience filters.
    lateinit var filtersAdapter: SendOptionsAdapter

    // Adapter for the list of selected followers.
    lateinit var selectedFollowersAdapter: SendOptionsAdapter

    // ViewBinding for the main layout.
    lateinit var binding: FragmentBinding

    /**
     * The embedded message composer child fragment.
     *
     * Initialized in [onViewCreated].
     */
    lateinit var messageComposerFragment: MessageComposerFragment

    /**
     * Bound to the main Looper, so anything posted here runs on the UI thread.
     */
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    @JvmField
    val delayHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Inflates the layout and looks up each required view in turn. The first one that is absent is
     * reported and ends the method with null. The fragment framework does not call onViewCreated
     * for a null view, so binding is then never set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_mass_message, container, false)
        // The return inside run leaves onCreateView itself, because run is inline; it does not
        // just leave the lambda.
        val addUsersButton = view.findViewById<AppCompatImageView?>(R.id.addUsersButton) ?: run {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.addUsersButton)}")
            return null
        }
        val backButton = view.findViewById<AppCompatImageView?>(R.id.backButton) ?: run {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.backButton)}")
            return null
        }
        val bundleContainer = view.findViewById<FrameLayout?>(R.id.bundleContainer) ?: run {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.bundleContainer)}")
            return null
        }
        /* comes in with NewMassMessageFragment (left out: nothing hands a subscription bundle here: its one opener, TimelineFragment.openMassMessage, has no caller (the bundle row's message action stands in no file), and BundleLayoutBinding stands in no file)
        val bundleLayoutView = view.findViewById<View?>(R.id.bundleLayout)
        if (bundleLayoutView == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.bundleLayout)}")
            return null
        }
        val bundleLayout = BundleLayoutBinding.bind(bundleLayoutView)
        */
        val bundleLayout: BundleItemBinding? = null
        val clearScheduledDate = view.findViewById<AppCompatImageView?>(R.id.clearScheduledDate) ?: run {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.clearScheduledDate)}")
            return null
        }
        val currentFilterLayout = view.findViewById<RelativeLayout?>(R.id.currentFilterLayout) ?: run {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.currentFilterLayout)}")
            return null
        }
        val currentPostLayout = view.findViewById<MassMessagePostView?>(R.id.currentPostLayout) ?: run {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.currentPostLayout)}")
            return null
        }
        // Only the presence of this view is checked; it is not kept in the binding, like the
        // composer container, options barrier and toolbar views below.
        view.findViewById<AppCompatImageView?>(R.id.downIcon) ?: run {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.downIcon)}")
            return null
        }
        val filtersLabel = view.findViewById<AppCompatTextView?>(R.id.filtersLabel) ?: run {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.filtersLabel)}")
            return null
        }
        val filtersList = view.findViewById<RecyclerView?>(R.id.filtersList) ?: run {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.filtersList)}")
            return null
        }
        val filtersToLabel = view.findViewById<AppCompatTextView?>(R.id.filtersToLabel) ?: run {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.filtersToLabel)}")
            return null
        }
        val massMessageDetails = view.findViewById<AppCompatTextView?>(R.id.massMessageDetails) ?: run {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.massMessageDetails)}")
            return null
        }
        val massMessageLaterLayout = view.findViewById<LinearLayout?>(R.id.massMessageLaterLayout) ?: run {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.massMessageLaterLayout)}")
            return null
        }
        // The layout root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val constraintLayout = view as ConstraintLayout
        view.findViewById<FragmentContainerView?>(R.id.messageComposerFragment) ?: run {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.messageComposerFragment)}")
            return null
        }
        view.findViewById<Barrier?>(R.id.optionsGroup) ?: run {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.optionsGroup)}")
            return null
        }
        val scheduleDate = view.findViewById<AppCompatTextView?>(R.id.scheduleDate) ?: run {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.scheduleDate)}")
            return null
        }
        val selectedUsersRecyclerView = view.findViewById<RecyclerView?>(R.id.selectedUsersRecyclerView) ?: run {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.selectedUsersRecyclerView)}")
            return null
        }
        view.findViewById<Toolbar?>(R.id.toolbarLayout) ?: run {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.toolbarLayout)}")
            return null
        }
        view.findViewById<TextView?>(R.id.toolbarTitle) ?: run {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.toolbarTitle)}")
            return null
        }
        // The arguments are positional, so their order must match the FragmentBinding constructor;
        // the extension getters at the end of the file read these slots back.
        binding =
            FragmentBinding(
                constraintLayout,
                addUsersButton,
                backButton,
                bundleContainer,
                bundleLayout,
                clearScheduledDate,
                currentFilterLayout,
                currentPostLayout,
                filtersLabel,
                filtersList,
                filtersToLabel,
                massMessageDetails,
                massMessageLaterLayout,
                scheduleDate,
                selectedUsersRecyclerView
            )
        return constraintLayout
    }

    override fun getScreenName(): String = "MassMessageFragment"

    /**
     * The date picker's result goes into maintenanceLiveData, which getMassMessageData later sends
     * as the scheduled time.
     */
    override fun updateScheduledDate(c: LocalDateTime) {
        viewModel.maintenanceLiveData.setValue(c)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The container checked in onCreateView must host a MessageComposerFragment; any other
        // fragment there makes this cast throw.
        messageComposerFragment =
            childFragmentManager.findFragmentById(R.id.messageComposerFragment) as MessageComposerFragment
        // Each click listener gets this fragment and its own index: 0 here, then 1 to 4 for the
        // filter row, add-users button, schedule row and clear-date icon.
        binding.backButton.setOnClickListener(
            MassMessageClickListener(
                this,
                0
            )
        )
        // The fans chosen (or left out) on the members screen become the selection.
        parentFragmentManager.setFragmentResultListener(MassMessageMembersFragment.ARG_SELECTED_FOLLOWERS, viewLifecycleOwner) { _, result ->
            val chosen = BundleCompat.getParcelableArrayList(result, MassMessageMembersFragment.ARG_SELECTED_FOLLOWERS, DisplayableMmFollower::class.java).orEmpty()
            // The list from the members screen replaces the selection instead of merging with it.
            // A result without the list arrives as empty through orEmpty and clears every chosen
            // fan.
            viewModel.selectedRecipients.clear()
            viewModel.selectedRecipients.addAll(chosen)
            // A new ArrayList is published, so later edits to selectedRecipients do not change the
            // list the observer already received.
            viewModel.recipientsLiveData.value = ArrayList(chosen)
        }
        // The same adapter class serves both lists; the last argument, 0 here and 1 for the
        // selected fans, is what tells them apart.
        filtersAdapter = SendOptionsAdapter(requireContext(), this, 0)
        binding.filtersList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = filtersAdapter
        }
        selectedFollowersAdapter =
            SendOptionsAdapter(requireContext(), this, 1)
        binding.selectedUsersRecyclerView.run {
            // The selected fans are laid out two per row.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = selectedFollowersAdapter
        }
        binding.currentFilterLayout.setOnClickListener(
            MassMessageClickListener(
                this,
                1
            )
        )
        binding.addUsersButton.setOnClickListener(
            MassMessageClickListener(
                this,
                2
            )
        )
        binding.massMessageLaterLayout.setOnClickListener(
            MassMessageClickListener(
                this,
                3
            )
        )
        binding.clearScheduledDate.setOnClickListener(
            MassMessageClickListener(
                this,
                4
            )
        )
        val arguments = arguments
        // The schedule date is applied only when one was passed in, so an unscheduled message
        // leaves maintenanceLiveData untouched.
        val localDateTime =
            if (arguments != null) BundleCompat.getSerializable(
                arguments,
                ".schedule.date.key",
                LocalDateTime::class.java
            ) else null
        if (localDateTime != null) {
            viewModel.maintenanceLiveData.setValue(localDateTime)
        }
        // With a scheduled message id, the screen is editing that message. Its audience is fetched
        // on the IO scheduler and handed to MassMessagesConsumer with code 2.
        val scheduledMessageId = arguments?.getString(".scheduled.message.id.key")
        if (scheduledMessageId != null) {
            val massMessagesViewModel = viewModel
            massMessagesViewModel.subscribeWithValue(
                massMessagesViewModel.listRepo.api.getAudience(MmAudienceBody(scheduledMessageId = scheduledMessageId)).subscribeOn(
                    Schedulers.io()
                ),
                MassMessagesConsumer(massMessagesViewModel, 2)
            )
        } else {
            val massMessagesViewModel = viewModel
            // These arguments choose between a post-based and an audio-based message. Each of
            // those two cases also needs an audience to be set.
            val postModel = if (arguments != null) BundleCompat.getParcelable(arguments, ".post.key", PostModel::class.java) else null
            val audience = arguments?.getString(".audience.key")
            val audioClip = arguments?.getString(".audioClip.key")
            val audioClipDescription = arguments?.getString(".audioClipDescription.key")
            // A post with an audience preloads the options with that post. For example, a post
            // with a null audience skips both branches and falls through to the plain audience
            // fetch.
            if (postModel != null && audience != null) {
                massMessagesViewModel.optionsLiveData.setValue(DisplayableMassMessageOptions(post = postModel))
            } else if (audioClip != null && audioClipDescription != null && audience != null) {
                massMessagesViewModel.optionsLiveData.setValue(DisplayableMassMessageOptions(audioClipTitle = audioClip, audioClipDescription = audioClipDescription))
            } else {
                // Without a usable post or audio clip, the default audience is fetched with a null
                // scheduled message id.
                massMessagesViewModel.subscribeWithValue(
                    massMessagesViewModel.listRepo.api.getAudience(MmAudienceBody(scheduledMessageId = null)).subscribeOn(Schedulers.io()),
                    MassMessagesConsumer(massMessagesViewModel, 2)
                )
            }
        }
        val userDiscounts = getUserDiscounts()
        /* comes in with NewMassMessageFragment (left out: see the bundle layout above)
        if (userDiscounts != null) {
            binding.bundleLayout.run {
                // 8 is View.GONE, so the bundle icons are hidden.
                fourthIcon.visibility = View.GONE
                firstIcon.visibility = View.GONE
                thirdIcon.visibility = View.GONE
                secondIcon.visibility = View.GONE
                // toInt() drops any fraction of the discount, e.g. 12.5 is shown as 12.
                discountText.text = binding.root.context.getString(R.string.bundle_discount_text, userDiscounts.discount.toInt())
                discountedPriceText.text = binding.root.context.getString(R.string.bundle_discounted_price_period, userDiscounts.discountedPrice, userDiscounts.monthsNumber)
            }
            // Runs the task on the main thread 100 ms later, only when discounts were passed in.
            delayHandler.postDelayed(MassMessageTask(this, 0), 100L)
        }
        */
    }

    /**
     * Observers are added with the fragment as lifecycle owner each time it starts, which is why
     * onStop must remove them. Otherwise every restart would stack another copy of each observer.
     */
    override fun onStart() {
        super.onStart()
        viewModel.composerState.observe(this, Observer(MassMessageObserver(this, 0)))
        viewModel.optionsLiveData.observe(this, Observer(MassMessageObserver(this, 1)))
        viewModel.recipientsLiveData.observe(this, Observer(MassMessageObserver(this, 2)))
        viewModel.maintenanceLiveData.observe(this, Observer(MassMessageObserver(this, 3)))
        viewModel.sentEvents.observe(this, Observer(MassMessageObserver(this, 4)))
    }

    /**
     * These five removals mirror the five observe calls in onStart; a LiveData added there without
     * a removal here would be observed twice after the next start.
     */
    override fun onStop() {
        super.onStop()
        viewModel.composerState.removeObservers(this)
        viewModel.optionsLiveData.removeObservers(this)
        viewModel.recipientsLiveData.removeObservers(this)
        viewModel.sentEvents.removeObservers(this)
        viewModel.maintenanceLiveData.removeObservers(this)
    }

    /**
     * Opens the members screen for one filter and passes in the current selection, so that screen
     * starts from the fans already chosen. The edited list comes back through the result listener
     * set in onViewCreated.
     */
    fun showMembersFilter(filterId: String?) {
        val arguments = arguments
        val audioId = arguments?.getString(".audioId.key")
        // The audio id wins over the post. For example, arguments holding both audio id "a1" and a
        // post with id "p9" send "a1"; with no audio id, the post's id is sent, or null if there
        // is no post.
        val id: String? = if (audioId != null) arguments?.getString(".audioId.key") else (if (arguments != null) BundleCompat.getParcelable(arguments, ".post.key", PostModel::class.java) else null)?.id
        val massMessagesViewModel = viewModel
        val audience = arguments?.getString(".audience.key")
        val selectedFollowers = ArrayList<DisplayableMmFollower>()
        // Only DisplayableMmFollower entries are copied; any other kind of recipient in
        // selectedRecipients is dropped from what the members screen sees.
        selectedFollowers.addAll(massMessagesViewModel.selectedRecipients.filterIsInstance<DisplayableMmFollower>())
        (massMessagesViewModel.sendUseCase.getActivity() ?: return).run {
            val massMessageMembersFragment = MassMessageMembersFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(".selectedFollowers.key", selectedFollowers)
            bundle.putString(".filterId.key", filterId)
            bundle.putString(".postId.key", id)
            bundle.putString(".audience.key", audience)
            massMessageMembersFragment.arguments = bundle
            // The members fragment goes into the activity's content container under the tag
            // "MassMessageMembersFragment".
            FragmentNavigation.addFragment(this, com.valvodor.loyalfanscreator.R.id.contentContainer, massMessageMembersFragment, true, "MassMessageMembersFragment")
        }
    }

    /** A filter picked in the filters list becomes the audience; the list closes as the options show it. */
    fun onFilterClick(filter: MmFilterOption) {
        viewModel.setFilter(filter)
    }

    /** A chosen fan's remove button takes the fan out of the selection. */
    fun removeFollower(follower: DisplayableMmFollower) {
        // Removing a fan republishes a fresh copy of the selection, so the selected-fans list
        // redraws without that fan.
        viewModel.selectedRecipients.remove(follower)
        viewModel.recipientsLiveData.value = ArrayList(viewModel.selectedRecipients)
    }

    /**
     * Always throws IllegalStateException, because a mass message has no single private recipient.
     */
    override fun getPrivateRecipient(): String =
        throw IllegalStateException("User id is not available in mass message")

    override fun getMessageType() = MessageType.MASS_MESSAGE

    /**
     * Gathers data from the ViewModel to construct a [MassMessageData] object.
     *
     * Logic:
     * 1. Determines the audience ID (e.g. "CUSTOM") from the ViewModel or Arguments.
     * 2. Maps the selected followers to their IDs.
     * 3. Passes these IDs as custom followers for the "CUSTOM" audience, otherwise as the second list.
     * 4. Adds the scheduled date.
     *
     * @return A new [MassMessageData] object.
     */
    override fun getMassMessageData(): MassMessageData {
        // The selected filter id wins over the arguments. With no filter, the ".audience.key"
        // argument is used, and a missing argument or missing bundle gives "".
        val selectedFilterId = viewModel.getSelectedFilterId()
        val audience = if (selectedFilterId == null) {
            val arguments = arguments
            if (arguments != null) {
                arguments.getString(".audience.key") ?: ""
            } else ""
        } else selectedFilterId
        var selectedFollowerIds: MutableList<String>
        var selectedFollowerIds2: MutableList<String>? = null
        val customFollowersList = arrayListOf<DisplayableMmFollower>().apply {
            addAll(viewModel.selectedRecipients.filterIsInstance<DisplayableMmFollower>())
        }
        selectedFollowerIds = mutableListOf()
        for (displayableMmFollower in customFollowersList) {
            selectedFollowerIds.add(displayableMmFollower.id)
        }
        // A worked case with fans a and b: audience "CUSTOM" gives ("CUSTOM", null, [a, b], date),
        // while audience "ALL" gives ("ALL", [a, b], null, date). Only one of the two id lists is
        // ever non-null.
        if (audience != "CUSTOM") {
            selectedFollowerIds2 = selectedFollowerIds
        }
        val customFollowerIds = if (audience == "CUSTOM") selectedFollowerIds else null
        // The scheduled time is null when nothing was picked or passed in.
        return MassMessageData(audience, selectedFollowerIds2, customFollowerIds, viewModel.maintenanceLiveData.getValue())
    }

    /**
     * The view model is scoped to this fragment's own store, so it is shared with nothing outside
     * this fragment.
     */
    override fun createViewModel() =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(
            MassMessagesViewModel::class
        )

    /**
     * Shows the selected users list together with the "Exclude Members" icon and label.
     */
    fun showExcludeFilterIcon() {
        // Makes the selected-fans list and the add-users button visible, and switches the button
        // to the exclude icon and background.
        binding.selectedUsersRecyclerView.visibility = View.VISIBLE
        binding.run {
            addUsersButton.run {
                visibility = View.VISIBLE
                setBackgroundResource(R.drawable.mm_exclude_member_icon_bkg)
                setImageResource(R.drawable.ic_user_remove)
            }

            filtersToLabel.text = getString(R.string.mass_message_filter_exclude)
        }
    }

    /**
     * Invoked when the user presses the back button.
     *
     * Logic:
     * 1. Notifies the keyboard listener and hides the keyboard.
     * 2. If the composer has content to send (indicated by its enabled send button),
     *    prompts for confirmation to discard changes.
     * 3. Otherwise, allows default back navigation.
     *
     * @return true if the back press was handled, false to defer to the default behaviour.
     */
    override fun onBackPressed(): Boolean {
        /* comes in with the keyboard listener (left out: the injected keyboardListener stands in no file)
        keyboardListener.setActive(false)
        */
        binding.root.hideKeyboard()
        // The composer's binding may be null, for example when its view is gone. A null binding or
        // button counts as "not enabled", and the default back handling then runs.
        val composerBinding: MessageComposerBinding? = messageComposerFragment.binding
        if (composerBinding?.sendMessageButton?.isEnabled ?: false) {
            FragmentNavigator.showAlertDialog(
                this,
                getString(R.string.confirmation_required_title),
                getString(R.string.discard_message_text),
                R.string.discard_text,
                // Discarding closes the mass message screen.
                { _, _ -> parentFragmentManager.popBackStack() },
                R.string.cancel_button
            ).show()
            // Returning true consumes the back press; from here only the dialog's discard button
            // leaves the screen.
            return true
        }
        return false
    }

    /**
     * Returns the subscription bundle passed through newScheduledPostDialog, or null when there
     * are no arguments or no bundle.
     */
    override fun getUserDiscounts(): UserDiscounts? =
        arguments?.let { arg ->
            BundleCompat.getParcelable(
                arg,
                ".subscription.bundle.key",
                UserDiscounts::class.java
            )
        }

    /**
     * Shows the dialog telling that the mass message was sent or scheduled.
     */
    override fun setSendEnabled(scheduled: Boolean) {
        // The scheduled message id goes to the dialog callback with code 4, so the dialog's button
        // can act on the message being edited. The id is null for a new message.
        val scheduledMessageId = arguments?.getString(".scheduled.message.id.key")
        // Only the title depends on scheduled; the body text is the same for both sent and
        // scheduled messages.
        val title = if (scheduled) {
            getString(R.string.mass_message_scheduled_title)
        } else {
            getString(R.string.mass_message_sent_title)
        }
        val messageText = getString(R.string.mass_message_sent_text)
        MessageDialogFragment().run {
            arguments =
                androidx.core.os.bundleOf(
                    "mdf.titleArgument.key" to
                    title,
                    "mdf.messageArgument.key" to
                    messageText
                ).apply {
                    putInt("mdf.positiveButtonTextArgument.key", R.string.ok_button)
                }
            listener = DialogCallback(scheduledMessageId, 4, this@MassMessageFragment)
            // The dialog cannot be dismissed by touching outside it or by pressing back, so the OK
            // button is the only way out.
            isCancelable = false
            show(this@MassMessageFragment.childFragmentManager, "")
        }
    }

    companion object {
        /**
         * Every parameter is optional, and each key is written even when its value is null. The
         * keys here must match the reads in onViewCreated, showMembersFilter, getMassMessageData,
         * getUserDiscounts and setSendEnabled.
         */
        @JvmStatic
        fun newScheduledPostDialog(
            postData: PostModel? = null,
            currentAudience: String? = null,
            scheduledDate: LocalDateTime? = null,
            scheduledMessageId: String? = null,
            mediaCloudFilesSelected: ArrayList<out Parcelable>? = null,
            subscriptionBundle: UserDiscounts? = null,
            audioClip: String? = null,
            audioClipDescription: String? = null,
            audioId: String? = null
        ): MassMessageFragment {
            val fragment = MassMessageFragment()
            val args = Bundle()

            args.putString(".audience.key", currentAudience)
            args.putParcelable(".post.key", postData)
            args.putSerializable(".schedule.date.key", scheduledDate)
            args.putString(".scheduled.message.id.key", scheduledMessageId)
            args.putParcelableArrayList(".mediaCloudFilesSelected.key", mediaCloudFilesSelected)
            args.putParcelable(".subscription.bundle.key", subscriptionBundle)
            args.putString(".audioClip.key", audioClip)
            args.putString(".audioClipDescription.key", audioClipDescription)
            args.putString(".audioId.key", audioId)
            fragment.arguments = args

            return fragment
        }
    }
}

// The mass message layout's views under their ids, in the slots of FragmentBinding's layout 2 that
// onCreateView fills.
val FragmentBinding.addUsersButton get() = headerView as AppCompatImageView
/**
 * Each getter casts its generic slot back to the concrete view type, and it throws
 * ClassCastException if onCreateView put a different view in that slot.
 */
val FragmentBinding.backButton get() = iconView as AppCompatImageView
val FragmentBinding.bundleContainer get() = leadingItem as FrameLayout
val FragmentBinding.clearScheduledDate get() = contentView as AppCompatImageView
val FragmentBinding.currentFilterLayout get() = secondaryContentView as RelativeLayout
val FragmentBinding.currentPostLayout get() = actionView as MassMessagePostView
/**
 * The two label getters return their slots as they are, with no cast.
 */
val FragmentBinding.filtersLabel get() = titleText
val FragmentBinding.filtersList get() = secondaryActionView as RecyclerView
val FragmentBinding.filtersToLabel get() = subtitleText
val FragmentBinding.massMessageLaterLayout get() = footerView as LinearLayout
val FragmentBinding.scheduleDate get() = statusView as AppCompatTextView
val FragmentBinding.selectedUsersRecyclerView get() = bottomView as RecyclerView
