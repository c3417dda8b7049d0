package unnamed

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import com.faltenreich.skeletonlayout.applySkeleton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.MessagesPinGroupsViewModel
import com.valvodor.loyalfanscreator.model.body.timeline.UpdateVideoCallPriceBody
import com.valvodor.loyalfanscreator.socketcomlib.events.MuteEvent
import com.valvodor.loyalfanscreator.userlib.model.BlockStatus
import com.valvodor.loyalfanscreator.userlib.model.DisplayableUser
import com.valvodor.loyalfanscreator.userlib.model.body.RenameUserBody
import com.valvodor.loyalfanscreator.model.view.conversation.DisplayableConversationSearch
import com.valvodor.loyalfanscreator.viewmodel.conversation.ConversationsViewModel

class MessagesListFragment : LFViewModelFragment<ConversationsViewModel>(), SwipeMenuListener, ConversationItemListener,
    BlockUserListener, VideoCallPriceListener, FeedRefreshListener, RenameUserListener,
    MoreOptionsMenuListener, ConversationFiltersCallback {

    lateinit var conversationsAdapter: ConversationAdapter
    lateinit var binding: ViewBindingHolder
    lateinit var skeleton: com.faltenreich.skeletonlayout.Skeleton
    var isFirstLoad: Boolean = true
    var isAtTop: Boolean = true
    var isLoading: Boolean = false
    var allConversationsRead: Boolean = false

    val pinGroupsViewModel: MessagesPinGroupsViewModel by ViewModelLazy(
        MessagesPinGroupsViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    val resultLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultHandler2(this))

    override fun onSwipeMenuClicked(action: SwipeAction, position: Int) {
        // Position -1 (no adapter position, as for a row that is being removed) is ignored, and so
        // is a swipe on an empty list.
        if (position != -1) {
            if (conversationsAdapter.currentList.isNotEmpty()) {
                when (action) {
                    SwipeAction.CONV_MENU_OPTIONS -> {
                        // A null row produces no menu.
                        val conversation = conversationsAdapter.currentList[position]
                        if (conversation != null) {
                            val partnerSlug = conversation.partnerSlug
                            // The menu has three groups in a fixed order: read state, rename, then
                            // delete, mute and block. Each toggle offers the opposite of the
                            // conversation's current state, so a read, muted, unblocked row gets
                            // MARK_AS_UNREAD, UNMUTE and BLOCK.
                            val groups = ArrayList<ArrayList<MoreOption>>()
                            val readGroup = ArrayList<MoreOption>()
                            readGroup.add(if (conversation.read) MoreOption.MARK_AS_UNREAD else MoreOption.MARK_AS_READ)
                            groups.add(readGroup)
                            val renameGroup = ArrayList<MoreOption>()
                            renameGroup.add(MoreOption.RENAME_USER)
                            groups.add(renameGroup)
                            val manageGroup = ArrayList<MoreOption>()
                            manageGroup.add(MoreOption.DELETE_CONVERSATION)
                            manageGroup.add(if (conversation.mute) MoreOption.UNMUTE else MoreOption.MUTE)
                            manageGroup.add(if (conversation.block) MoreOption.UNBLOCK else MoreOption.BLOCK)
                            groups.add(manageGroup)
                            // The menu carries only the partner slug. onMoreOptionSelected uses
                            // that slug to find the conversation or user again.
                            val menu = MoreOptionsMenu(partnerSlug, groups)
                            val dialog = MoreOptionsDialogFragment()
                            val bundle = Bundle()
                            bundle.putParcelable("moreOptionsMenu.key", menu)
                            dialog.arguments = bundle
                            dialog.show(childFragmentManager, "conversation.options.dialog.tag")
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onEvent(option: MoreOption, slug: String) {
        when (option) {
            MoreOption.MARK_AS_READ -> {
                val model = getViewModel()
                // The cached row is updated only when a conversation with this slug is in the view
                // model's list.
                val conversation = model.conversations.firstOrNull { it.partnerSlug == slug }
                val updatedConversation = conversation?.copy(read = true)
                val partnerUid = updatedConversation?.partner?.uid ?: ""
                if (updatedConversation != null) {
                    // The view model keeps conversations changed on this device and shows them in
                    // the list in place of the loaded ones.
                    model.replaceConversation(updatedConversation)
                }
                if (updatedConversation != null) model.subscribeTo(model.messageApi.markConversationAsRead(partnerUid))
            }
            MoreOption.MARK_AS_UNREAD -> {
                val model = getViewModel()
                val conversation = model.conversations.firstOrNull { it.partnerSlug == slug }
                // This mirrors MARK_AS_READ.
                val updatedConversation = conversation?.copy(read = false)
                val partnerUid = updatedConversation?.partner?.uid ?: ""
                if (updatedConversation != null) {
                    model.replaceConversation(updatedConversation)
                }
                if (updatedConversation != null) model.subscribeTo(model.messageApi.markConversationAsUnread(partnerUid))
            }
            MoreOption.RENAME_USER -> {
                // Renaming needs a known user. An unknown slug leaves the menu choice with no
                // effect.
                val user = getViewModel().findPartnerBySlug(slug)
                if (user != null) {
                    val name = user.name
                    val userSlug = user.slug
                    val photoUrl = user.profilePhoto?.images?.small
                    val uid = user.uid
                    val dialog = RenameUserDialogFragment()
                    // The dialog reads the user as one DisplayableUser.
                    val bundle = Bundle()
                    bundle.putParcelable("displayable.user.key", DisplayableUser(uid, name, userSlug, profileImageUrl = photoUrl))
                    dialog.arguments = bundle
                    dialog.show(childFragmentManager, "RenameUserDialogFragment")
                }
            }
            MoreOption.DELETE_CONVERSATION -> {
                val model = getViewModel()
                val title = getString(R.string.delete_conversation_confirmation_title)
                val text = getString(R.string.delete_conversation_confirmation_text)
                val deleteText = getString(R.string.delete_text)
                val cancelText = getString(R.string.cancel_text)
                // Nothing is deleted in this branch. The delete is handed to the confirmation
                // dialog as its action.
                model.navigator.showConfirmationMessage(
                    title, text, ConfirmAction.DELETE, deleteText, cancelText,
                    DeleteConversationAction(2, model, slug)
                )
            }
            // MUTE and UNMUTE share one branch. The event sent comes from the cached
            // conversation.mute flag, not from which option was tapped. A muted conversation
            // always gets "unmute", an unmuted one "mute".
            MoreOption.MUTE, MoreOption.UNMUTE -> {
                val model = getViewModel()
                val conversation = model.conversations.firstOrNull { it.partnerSlug == slug }
                if (conversation != null) {
                    val event = if (conversation.mute) MuteEvent(conversation.partner.uid, "unmute")
                    else MuteEvent(conversation.partner.uid, "mute")
                    // The mute change is emitted on the socket under "private-mute", not through
                    // an HTTP request.
                    // The backend confirms it on the socket ("private-mute"), and the view model's
                    // mute handler shows it on the conversation.
                    model.socketClient.emit(MuteEvent::class.java, event, "private-mute")
                }
            }
            // BLOCK and UNBLOCK both open the same dialog (BlockUserDialog, tagged
            // "BlockUserDialogFragment"). Which way the change goes is left to the dialog.
            MoreOption.BLOCK, MoreOption.UNBLOCK -> {
                val user = getViewModel().conversations.firstOrNull { it.partnerSlug == slug }?.partner
                if (user != null) {
                    val uid = user.uid
                    val name = user.name
                    val userSlug = user.slug
                    val photoUrl = user.profilePhoto?.images?.small
                    val dialog = BlockUserDialog()
                    val bundle = androidx.core.os.bundleOf(".userId.key" to uid, ".userName.key" to name)
                    bundle.putString(".userSlug.key", userSlug)
                    bundle.putString(".userProfileUrl.key", photoUrl)
                    dialog.arguments = bundle
                    dialog.show(childFragmentManager, "BlockUserDialogFragment")
                }
            }
            MoreOption.MARK_ALL_CONV_AS_READ -> {
                val model = getViewModel()
                // Once the backend has them read, the unread rows are shown read on this device too.
                model.subscribeWithValue(
                    model.messageApi.markAllConversationsAsRead()
                ) {
                    model.conversations.filter { !it.read }.forEach { model.replaceConversation(it.copy(read = true)) }
                }
            }
            // Mass messages are opened on top of this fragment. Message settings are added to the
            // current activity and are skipped when there is no activity.
            MoreOption.SEND_MASS_MESSAGES ->
                FragmentNavigator.pushSlideRight(this, MassMessageFragment.newScheduledPostDialog(), "MassMessageFragment")
            MoreOption.MESSAGE_SETTINGS -> {
                val activity = getViewModel().navigator.activity
                if (activity != null) {
                    FragmentNavigation.addFragmentSlideRight(activity, MessagesSettingsFragment(), "MessagesSettingsFragment")
                }
            }
            else -> AppLogger.instance.warn("Menu Option $option not handled")
        }
    }

    override fun onUserDialogDismissed(user: DisplayableUser) {
    }

    override fun onUserBlockStatusChanged(user: DisplayableUser) {
        val model = getViewModel()
        // The conversation is matched by partner uid, because the dialog reports a user and not a
        // slug.
        /* Left out: nothing calls onUserBlockStatusChanged (BlockUserDialog reports no result), and the view model has no updateConversation nor User a blocked parameter
        val conversation = model.conversations.firstOrNull { it.partner.uid == user.uid }
        if (conversation != null) {
            // Only general or messaging blocks mark the conversation as blocked. A user blocked
            // only on social or lives gets block = false, yet keeps those flags in blockStatus.
            val blocked = user.isBlockedOnGeneral || user.isBlockedOnMessaging
            val blockedOnSocial = user.isBlockedOnSocial
            val blockedOnGeneral = user.isBlockedOnGeneral
            val blockedOnLives = user.isBlockedOnLives
            val blockedOnMessaging = user.isBlockedOnMessaging
            model.updateConversation(
                conversation.copy(
                    block = blocked,
                    partner = conversation.partner.copy(
                        blocked = blocked,
                        blockStatus = BlockStatus(blockedOnLives, blockedOnGeneral, blockedOnMessaging, blockedOnSocial)
                    )
                )
            )
        }
        */
    }

    override fun onVideoCallPriceChanged(price: Double) {
        /* comes in with VideoCallPriceCallback (left out: nothing calls onVideoCallPriceChanged: no dialog names VideoCallPriceListener, and the price text whose tap (MessagesClickListener kind 3) would open one stays hidden, as nothing loads the price: ConversationsViewModelAction kind 12 is created by no file and no observer passes ConversationFragmentCallback kind 5)
        val model = getViewModel()
        val videoCallRepository = model.videoCallRepository
        model.executeForResult(
            videoCallRepository.api.updateVideoCallPrice(UpdateVideoCallPriceBody(price)).map(VideoCallLambdas.mapResponse),
            VideoCallPriceCallback(model, price, 0)
        )
        */
    }

    override fun refreshFeed() {
        binding.swipeToRefreshMessages.isRefreshing = true
        getViewModel().reloadConversations()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_messages, container, false)
        // id is declared outside the loop so the failure message can name the view that was
        // missing.
        var id: Int
        // Looks up every required child view; stops at the first one that is missing
        do {
            id = R.id.allowVideoCallSwitch
            val allowVideoCallSwitch = ViewBindings.findChildViewById<View>(view, id) as SwitchCompat? ?: break
            id = R.id.emptyList
            val emptyListView = ViewBindings.findChildViewById<View>(view, id) ?: break
            val emptyList = EmptyStateBinding.bind(emptyListView)
            id = R.id.filtersComposeView
            // Some views are looked up only to check they exist. They are not kept in the binding,
            // but the layout must still contain them.
            ViewBindings.findChildViewById<View>(view, id) as ComposeView? ?: break
            id = R.id.goLive
            val goLive = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: break
            id = R.id.groupsListComposeView
            val groupsListComposeView = ViewBindings.findChildViewById<View>(view, id) as ComposeView? ?: break
            id = R.id.massMessages
            val massMessages = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: break
            id = R.id.messagesList
            val messagesList = ViewBindings.findChildViewById<View>(view, id) as RecyclerView? ?: break
            id = R.id.messagesListLayout
            ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: break
            id = R.id.moreActionsButton
            val moreActionsButton = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageButton? ?: break
            id = R.id.noResults
            val noResultsView = ViewBindings.findChildViewById<View>(view, id) ?: break
            val noResults = NoResultsBinding.bind(noResultsView)
            id = R.id.scrollToTop
            val scrollToTop = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: break
            id = R.id.searchRowDummyBackground
            val searchRowDummyBackground = ViewBindings.findChildViewById<View>(view, id) ?: break
            id = R.id.searchView
            val searchView = ViewBindings.findChildViewById<View>(view, id) as LFSearchView? ?: break
            id = R.id.swipeToRefreshMessages
            val swipeToRefreshMessages = ViewBindings.findChildViewById<View>(view, id) as SwipeRefreshLayout? ?: break
            id = R.id.toolbarLayout
            ViewBindings.findChildViewById<View>(view, id) as Toolbar? ?: break
            id = R.id.toolbarTitle
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: break
            id = R.id.videoCallLabel
            ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: break
            id = R.id.videoCallLayout
            ViewBindings.findChildViewById<View>(view, id) as RelativeLayout? ?: break
            id = R.id.videoCallPriceTextView
            val videoCallPriceTextView = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: break
            // The layout's root must be a ConstraintLayout, or this cast throws.
            val root = view as ConstraintLayout
            binding = ViewBindingHolder(
                root, allowVideoCallSwitch, emptyList, goLive, groupsListComposeView, massMessages, messagesList,
                moreActionsButton, noResults, scrollToTop, searchRowDummyBackground, searchView,
                swipeToRefreshMessages, videoCallPriceTextView
            )
            return root
        } while (false)
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onUserDialogCancelled(user: DisplayableUser) {
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Every observer registered here is removed in removeObservers. Keep the two lists in step,
        // or an observer stays attached after removeObservers and the next observeViewModel adds
        // another.
        getViewModel().loadingState.observe(this, ObserverAdapter(6, ConversationFragmentCallback(this, 0)))
        getViewModel().sortedListState.observe(this, ObserverAdapter(6, ConversationFragmentCallback(this, 1)))
        getViewModel().videoCallState.observe(this, ObserverAdapter(6, ConversationFragmentCallback(this, 2)))
        getViewModel().errorEventsState.observe(this, ObserverAdapter(6, ConversationFragmentCallback(this, 3)))
        getViewModel().searchState.observe(this, ObserverAdapter(6, ConversationFragmentCallback(this, 4)))
        getViewModel().maintenanceState.observe(this, ObserverAdapter(6, ConversationFragmentCallback(this, 6)))
        binding.groupsListComposeView.setContent {
            PinGroupsList(this)
        }
    }

    override fun removeObservers() {
        super.removeObservers()
        getViewModel().loadingState.removeObservers(this)
        getViewModel().sortedListState.removeObservers(this)
        getViewModel().videoCallState.removeObservers(this)
        getViewModel().errorEventsState.removeObservers(this)
        getViewModel().searchState.removeObservers(this)
        getViewModel().maintenanceState.removeObservers(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty-state icon and text are set before the skeleton is shown below.
        showMessagesList()
        (binding.searchView as LFSearchView).findViewById<AppCompatImageButton>(R.id.filterButton)
            ?.setImageResource(R.drawable.ic_sort_down)
        (binding.searchView as LFSearchView).setFilterVisible(true)
        (binding.searchView as LFSearchView).findViewById<AppCompatImageButton>(R.id.filterButton)
            ?.setOnClickListener(MessagesClickListener(this, 5))
        binding.massMessages.setOnClickListener(MessagesClickListener(this, 0))
        binding.goLive.setOnClickListener(MessagesClickListener(this, 1))
        binding.moreActionsButton.setOnClickListener(MessagesClickListener(this, 2))
        (binding.searchView as LFSearchView).searchInputChangedListener = SearchInputListener { query -> onSearchInputChanged(query) }
        val context = requireContext()
        // The adapter must exist before the list is set up, because onSwipeMenuClicked and the
        // swipe callback read conversationsAdapter.
        this.conversationsAdapter = ConversationAdapter(context, ConversationFragmentCallback(this, 10), this)
        binding.videoCallPriceTextView.setOnClickListener(MessagesClickListener(this, 3))
        val messagesList = binding.messagesList
        messagesList.layoutManager = LinearLayoutManager(requireContext())
        // The layout manager is read back after it is set, so the scroll listener gets the same
        // instance the list uses.
        val layoutManager = messagesList.layoutManager
        messagesList.addOnScrollListener(MessagesScrollListener(this, layoutManager))
        // Swiping offers only CONV_MENU_OPTIONS, the one action onSwipeMenuClicked handles.
        val swipeActions = listOf(SwipeAction.CONV_MENU_OPTIONS)
        val swipeConfig = SwipeMenuConfig(swipeActions)
        val swipeCallback = SwipeMenuCallback(requireContext(), swipeConfig, this)
        ItemTouchHelper(swipeCallback).attachToRecyclerView(messagesList)
        // The real adapter is set on the list before the skeleton is applied to it.
        messagesList.adapter = conversationsAdapter
        // The skeleton shows 10 placeholder rows in the notification loading layout. Each shimmer
        // sweep takes 750 ms at a 300° angle.
        val loadingSkeleton = messagesList.applySkeleton(R.layout.list_item_notification_loading, 10)
        loadingSkeleton.maskColor = ContextCompat.getColor(messagesList.context, R.color.app_background_secondary)
        loadingSkeleton.shimmerColor = ContextCompat.getColor(messagesList.context, R.color.app_shimmer_color)
        loadingSkeleton.showShimmer = true
        loadingSkeleton.shimmerDurationInMillis = 750L
        loadingSkeleton.shimmerAngle = 300
        this.skeleton = loadingSkeleton
        (binding.emptyList.container as ConstraintLayout).visibility = View.GONE
        binding.noResults.container.visibility = View.GONE
        // Both empty views were hidden just above, so only the skeleton is visible at this point.
        this.skeleton.showSkeleton()
        binding.swipeToRefreshMessages.setOnRefreshListener(PermissionResultHandler2(this))
        binding.scrollToTop.setOnClickListener(MessagesClickListener(this, 4))
        // The list is fetched once, when the screen first shows; later starts keep it.
        if (isFirstLoad) {
            isFirstLoad = false
            getViewModel().reloadConversations()
        }
    }

    override fun scrollToTop() {
        binding.messagesList.scrollToPosition(0)
    }

    override fun getScreenName(): String = "MessagesListFragment"

    /**
     * The view model comes from this fragment's own ViewModelStore, so one instance is kept for as
     * long as that store lives.
     */
    override fun createViewModel(): BaseLFViewModel =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(ConversationsViewModel::class.java)

    /**
     * Long presses on the swipe menu are never consumed.
     */
    override fun onSwipeMenuLongClicked(action: SwipeAction, position: Int): Boolean = false

    override fun onUserRenamed(userId: String?, name: String?) {
        // A rename makes two independent updates: the server, and the partner name on the
        // conversation. Neither waits for the server to answer.
        if (userId == null || name == null) return
        val renameModel = getViewModel()
        renameModel.subscribeTo(renameModel.blockedUsersRepository.api.renameUser(RenameUserBody(userId, name)))
        // This version of the view model keeps the conversations changed on this device: the
        // renamed partner is shown under the new name.
        val renamed = renameModel.conversations.firstOrNull { it.partner.uid == userId }
        if (renamed != null) {
            renameModel.replaceConversation(renamed.copy(partner = renamed.partner.copy(name = name)))
        }
        /* comes in with another version of ConversationsViewModel (its updates use members this one lacks: profileManager, userRepository, conversationDao; the lines above send the new name and show it on the conversation)
        val model = getViewModel()
        val profileManager = model.profileManager
        val remoteUsers = profileManager.userRepository
        model.execute(remoteUsers.api.renameUser(RenameUserBody(userId, name)).map(ConversationLambdas.mapRenameResponse))
        val userRepository = model.userRepository
        val cachedUser = userRepository.userDao.getUserById(userId)
        val userSource = CachedUserSource(cachedUser)
        val renameUser = RenameCachedUserFunction(20, name, userRepository)
        val disposable = RxSchedulers.applySchedulers(FlatMapRequest(userSource, renameUser, 0).map(UserCacheLambdas.mapResult))
            .subscribe(UserCacheCallbacks.onComplete, UserCacheErrors.onError)
        val disposables = model.disposables
        disposables.add(disposable)
        // The conversation is found by partner uid. If it is not in the list, only the server and
        // the user cache are updated.
        val conversation = model.conversations.firstOrNull { it.partner.uid == userId }
        if (conversation != null) {
            disposables.add(
                RxSchedulers.applySchedulers(
                    model.conversationDao.update(conversation.copy(partner = conversation.partner.copy(name = name)))
                ).subscribe(ConversationCacheCallbacks.onComplete, ConversationCacheErrors.onError)
            )
        }
        */
    }

    /**
     * This resets the empty-state content and hides both empty views. Whether the list is actually
     * empty is decided elsewhere.
     */
    fun showMessagesList() {
        (binding.emptyList.icon as AppCompatImageView).setImageResource(R.drawable.ic_message_outline)
        (binding.emptyList.message as AppCompatTextView).text = getString(R.string.no_messages_text)
        (binding.emptyList.container as ConstraintLayout).visibility = View.GONE
        binding.noResults.container.visibility = View.GONE
        binding.massMessages.visibility = View.VISIBLE
        binding.messagesList.visibility = View.VISIBLE
    }

    fun showSettingsDialog(messageRes: Int) {
        val message = getString(messageRes)
        // The dialog has no title, a settings button and a cancel button, and each button uses its
        // own listener variant (0 for settings, 1 for cancel).
        AlertDialog.Builder(requireContext()).setTitle("").setMessage(message)
            .setPositiveButton(R.string.settings_title, SettingsDialogClickListener(this, 0))
            .setNegativeButton(R.string.cancel_button, SettingsDialogClickListener(this, 1))
            .show()
    }

    /** Shows the list again once messages are out of maintenance (ConversationFragmentCallback case 6). */
    fun showEmptyState() {
        showMessagesList()
    }

    /**
     * The search field's text: an empty text with no filter shows the tab's list again; otherwise
     * the search runs on the server (ConversationsViewModel's results reach searchState).
     */
    fun onSearchInputChanged(query: String) {
        val model = getViewModel()
        model.searchLiveData.value = DisplayableConversationSearch(query, model.filter, emptyList())
        if (model.isFiltering()) {
            model.searchResults.clear()
            model.searchConversations(query, null)
        } else {
            model.refreshList()
        }
    }
}
