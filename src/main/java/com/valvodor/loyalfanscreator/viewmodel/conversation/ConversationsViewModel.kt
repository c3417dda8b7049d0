/*
 * Backs the creator's conversation list screen by keeping three in-memory lists: all
 * conversations, the selected fan group's conversations, and search results. It fills them from
 * the conversation repository, the messages API and realtime event channels, and republishes the
 * right one through observable values whenever refreshList runs. The selected tab (a group id, 0
 * for All) and the subscriber filter decide which list is shown, and isFiltering switches
 * refreshList between the sorted list and the search state. onFirstLoad fetches maintenance status
 * and attaches seven event handlers, and restoreState wires repository streams to refreshes or
 * full reloads. The public methods handle paging, search, hiding, video-call settings and in-place
 * updates of single conversations.
 */
package com.valvodor.loyalfanscreator.viewmodel.conversation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.systemstatuslib.model.DisplayableMaintenance
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation
import com.valvodor.loyalfanscreator.conversationlib.entity.ConversationV2.Companion.toConversationV1
import com.valvodor.loyalfanscreator.conversationlib.response.GetConversationsResponse
import com.valvodor.loyalfanscreator.model.body.EnableVideoCallBody
import com.valvodor.loyalfanscreator.model.body.MessagesPageBody
import com.valvodor.loyalfanscreator.model.view.conversation.DisplayableConversationSearch
import com.valvodor.loyalfanscreator.userlib.model.User
import com.valvodor.loyalfanscreator.userlib.model.body.v2.GetUserListsBody
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.rx3.asObservable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import unnamed.AppLogger
import unnamed.AppNavigator
import unnamed.BooleanStateSubject
import unnamed.ChartRepository
import unnamed.ConversationEventHandler2
import unnamed.ConversationLoadRequest
import unnamed.ConversationMenuRepositories
import unnamed.ConversationPageMapper
import unnamed.ConversationEvents
import unnamed.ConversationRepository
import unnamed.DeviceRestrictionCheck
import unnamed.DiscountRepositoryHolder
import unnamed.DispatchWrapper
import unnamed.EventBusRegistry
import unnamed.FeatureAvailability
import unnamed.FlowWrapper
import unnamed.GetConversationsParameters
import unnamed.LoyalFansApi
import unnamed.MessageApi2
import unnamed.ModeComparator
import unnamed.NotificationWarning
import unnamed.ObservableValue
import unnamed.PreferencesStore
import unnamed.ReactionsHelper
import unnamed.SocketManager
import unnamed.SubscriberFilter
import unnamed.SubscriptionApi
import unnamed.SubscriptionRepository
import unnamed.TaggedDispatcher
import unnamed.GroupUiState
import unnamed.MessagesGroupUiState
import unnamed.VideoStoreApi2

/**
 * Several dependencies share a type: two each of ConversationRepository, ChartRepository,
 * VideoStoreApi2, PreferencesStore, ReactionsHelper and SubscriptionRepository. The instance used
 * is chosen by parameter name, so swapping two arguments of the same type still compiles but
 * changes which instance each call reaches.
 */
class ConversationsViewModel(
    val profileRepository: SubscriptionApi,
    val conversationRepository: ConversationRepository,
    val messagesRepository: VideoStoreApi2,
    val conversationActionRepository: ConversationRepository,
    val videoCallRepository: ChartRepository,
    val permissionChecker: FeatureAvailability,
    val conversationPreferences: ReactionsHelper,
    val blockedUsersRepository: DiscountRepositoryHolder,
    val subscriptionRepository: ChartRepository,
    val eventSource: VideoStoreApi2,
    val eventBus: EventBusRegistry,
    val userSession: ConversationEvents,
    val navigator: AppNavigator,
    val schedulers: SubscriptionRepository,
    taggedDispatcher: TaggedDispatcher,
    val mediaPreferences: ReactionsHelper,
    val settingsStore: PreferencesStore,
    val userSettings: FlowWrapper,
    val flagStore: PreferencesStore,
    val userListApi: ConversationMenuRepositories,
    val schedulerProvider: SubscriptionRepository,
    gson: Gson,
    val messageApi: MessageApi2,
    val socketClient: SocketManager,
) : BaseLFViewModel() {
    val searchLiveData = ObservableValue<DisplayableConversationSearch>()
    /**
     * Each State property is the same object as the field above it, not a copy or read-only view,
     * so writes through either one are seen by all observers.
     */
    val searchState = searchLiveData
    val sortedListLiveData = ObservableValue<List<Conversation>>()
    val sortedListState = sortedListLiveData
    /**
     * Holds the group tabs built in reloadConversations; it stays empty until the user lists
     * arrive.
     */
    val conversationsFlow = MutableStateFlow(MessagesGroupUiState(emptyList()))
    val conversationsStateFlow = conversationsFlow.asStateFlow()
    /**
     * Read by isFiltering, searchConversations and refreshList; any value other than ALL puts the
     * screen in search mode even with empty text, and a successful hideConversation resets it to
     * ALL.
     */
    var filter: SubscriberFilter = SubscriberFilter.ALL
    val conversationsLiveData = ObservableValue(emptyList<Conversation>())
    val conversationsState = conversationsLiveData
    val unreadCountLiveData = ObservableValue<Int>()
    val unreadCountState = unreadCountLiveData
    val loadingLiveData = ObservableValue(false)
    val loadingState = loadingLiveData
    val errorEvents = BooleanStateSubject()
    val errorEventsState = errorEvents
    /**
     * The tab 0 list, replaced wholesale by the merged stream in restoreState and edited in place
     * by hideConversation and replaceConversation.
     */
    val conversations = ArrayList<Conversation>()
    /**
     * Holds the conversations fetchMessagesPage last returned for the selected group tab;
     * refreshList shows it whenever tabIndex is not 0.
     */
    val unreadConversations = ArrayList<Conversation>()
    /**
     * Results of the current search; reloadConversations clears it before starting a new search,
     * and hideConversation removes entries from it by partner slug.
     */
    val searchResults = ArrayList<Conversation>()
    val pageCountLiveData = ObservableValue<Int>()
    val pageCountState = pageCountLiveData

    /**
     * Used here only by onStart, which drops every callback and message queued on it.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The seven handlers share one class and differ only in the number passed. Each is attached to
     * one event channel in onFirstLoad and detached in onStart, so these same instances must be
     * kept for unsubscribe to match.
     */
    val muteHandler = ConversationEventHandler2(gson, this, 0)
    val blockHandler = ConversationEventHandler2(gson, this, 1)
    val messageHandler = ConversationEventHandler2(gson, this, 2)
    val messageSeenHandler = ConversationEventHandler2(gson, this, 3)
    val friendConnectedHandler = ConversationEventHandler2(gson, this, 4)
    val friendDisconnectedHandler = ConversationEventHandler2(gson, this, 5)
    val maintenanceHandler = ConversationEventHandler2(gson, this, 6)

    /**
     * Holds the selected group id, not a position: 0 means All, and any other value is sent as
     * userListId and compared with GroupUiState ids.
     */
    var tabIndex: Int = 0
    var pendingSearch: String? = null
    var currentSearchText: String? = null
    /**
     * Kept so a new search can dispose the previous request before starting its own.
     */
    var searchJob: Disposable? = null
    /** The page token that continues the last search (null: no more pages). */
    var searchNextPage: String? = null
    val maintenanceEvents = BooleanStateSubject()
    val maintenanceState = maintenanceEvents
    val videoCallEvents = BooleanStateSubject()
    val videoCallState = videoCallEvents
    val newMessageEvents = BooleanStateSubject()

    /**
     * The first maintenance flag is set only when both services run and the second follows
     * isInteractRunning alone. For example, Hermes stopped with Interact running gives (false,
     * true).
     */
    override fun onFirstLoad() {
        // Get the maintenance system status to display maintenance data if needed
        subscribeWithResult(
            eventSource.api.getSystemStatus().map { DisplayableMaintenance(it.status.isHermesRunning && it.status.isInteractRunning, it.status.isInteractRunning) },
            { status ->
                maintenanceEvents.update(status)
            },
            {
                // On failure a default status is published, the same value getMaintenance returns
                // before anything has arrived.
                maintenanceEvents.update(DisplayableMaintenance())
            }
        )

        // Register the event listeners
        val message = muteHandler
        // Channel names must match those used in onStart exactly, or the handler stays attached.
        eventBus.subscribe("private-mute", message)
        eventBus.subscribe("private-block", blockHandler)
        eventBus.subscribe("private-message", messageHandler)
        eventBus.subscribe("private-message-seen", messageSeenHandler)
        eventBus.subscribe("friend-connected", friendConnectedHandler)
        eventBus.subscribe("friend-disconnected", friendDisconnectedHandler)
        eventBus.subscribe("notifications_system_maintenance", maintenanceHandler)
    }

    override fun restoreState(bundle: Bundle?) {
        // Profile changes and the blocked-users load only republish the in-memory lists; they
        // fetch nothing themselves.
        collectFlow(profileRepository.observeProfile()) {
            refreshList()
        }

        subscribeWithValue(blockedUsersRepository.loadBlockedUsers()) {
            refreshList()
        }

        // Throttled session events trigger a full reload of the group tabs and the visible list,
        // while the plain session events below only republish.
        collectFlow(userSession.throttled) {
            reloadConversations()
        }

        collectFlow(userSession.events.asObservable()) {
            refreshList()
        }

        // Combine both conversation sources
        val merged = Observable.combineLatest(
            conversationRepository.conversationUpdates,
            conversationRepository.partnerUpdates,
            DispatchWrapper(conversationRepository, 12)
        )
        // Updates from either conversation source trigger the same list refresh: the loaded
        // conversations, with the ones changed on this device in their place.
        collectFlow(merged) {
            @Suppress("UNCHECKED_CAST")
            val pair = this as Pair<List<Conversation>, List<Conversation>>
            val (loaded, changed) = pair
            // Matching is by partner slug: loaded [a, b, c] with changed [b'] gives [a, b', c].
            // Changed entries whose slug is not in loaded are dropped, and a duplicate slug in
            // changed keeps the last one.
            val bySlug = changed.associateBy { it.partner.slug }
            conversations.clear()
            conversations.addAll(loaded.map { bySlug[it.partner.slug] ?: it })
            // The loading flag is cleared here whenever either source emits.
            setLoading(false)
            refreshList()
        }
    }

    /**
     * Drops all queued main-thread callbacks and detaches the same seven handler instances that
     * onFirstLoad attached.
     */
    override fun onStart() {
        // Cancel pending callbacks
        mainHandler.removeCallbacksAndMessages(null)

        // Remove all listeners
        val message = muteHandler
        eventBus.unsubscribe("private-mute", message)
        eventBus.unsubscribe("private-block", blockHandler)
        eventBus.unsubscribe("private-message", messageHandler)
        eventBus.unsubscribe("private-message-seen", messageSeenHandler)
        eventBus.unsubscribe("friend-connected", friendConnectedHandler)
        eventBus.unsubscribe("friend-disconnected", friendDisconnectedHandler)
        eventBus.unsubscribe("notifications_system_maintenance", maintenanceHandler)
    }

    /**
     * Removes the conversation from the tab 0 and search lists by partner slug before the server
     * call, so the local removal stands even if the request fails. The group list is left as is,
     * and the method does not call refreshList, so published values change on the next refresh.
     */
    fun hideConversation(conversation: Conversation) {
        conversations.indexOfFirst { it.partner.slug == conversation.partner.slug }.also {
            if (it >= 0) {
                conversations.removeAt(it)
            }
        }
        searchResults.indexOfFirst { it.partner.slug == conversation.partner.slug }.also {
            if (it >= 0) {
                searchResults.removeAt(it)
            }
        }
        subscribeWithValue(
            conversationActionRepository.hideConversation(ConversationLoadRequest(conversation)),
            {
                filter = SubscriberFilter.ALL
            }
        )
    }

    fun getMaintenance(): DisplayableMaintenance {
        // Returns the last published status, or a default one if none has been published yet.
        return (maintenanceEvents.value as DisplayableMaintenance?) ?: DisplayableMaintenance()
    }

    fun findPartnerBySlug(slug: String): User? {
        // Looks only in the tab 0 list, matching on partnerSlug; returns null when there is no
        // match.
        return conversations.find { it.partnerSlug == slug }?.partner
    }

    fun loadConversations(page: Int) {
        // Page 0 refetches the repository's first page; any other number goes to
        // fetchMessagesPage, which sends it as a group id.
        setLoading(true)
        if (page == 0) {
            subscribeWithValue(conversationRepository.fetchFirstPage()) {
                refreshList()
            }
            return
        }
        fetchMessagesPage(page)
    }

    fun fetchMessagesPage(page: Int) {
        // The number is sent as userListId with no page token, and a null conversations field
        // yields an empty list.
        val body = MessagesPageBody(null, userListId = page)
        subscribeWithValue(
            (conversationRepository.api as LoyalFansApi).getConversations(body)
                .map { response -> response.conversations.orEmpty().map { it.toConversationV1() } },
            { groupConversations ->
                // The chosen group's conversations are the list of every tab but the first.
                unreadConversations.clear()
                unreadConversations.addAll(groupConversations)
                setLoading(false)
                refreshList()
            }
        )
    }

    fun setVideoCallEnabled(enabled: Boolean) {
        if (enabled) {
            // Only enabling is checked; disabling goes straight to the preference write and the
            // server update.
            val isNotificationCheckPassed = permissionChecker.notificationsEnabled() && permissionChecker.isGmsInstalled()
            if (!isNotificationCheckPassed) {
                loadingLiveData.value = false
                // The warning carries whether notifications are off and whether GMS is installed,
                // so notifications off with GMS present gives NotificationWarning(4, true, true).
                errorEvents.update(
                    NotificationWarning(
                        4,
                        !permissionChecker.notificationsEnabled(),
                        permissionChecker.isGmsInstalled()
                    )
                )
                return
            }

            // Devices reported as armeabi-only cannot enable video calls.
            val isVideoCallPassed = !DeviceRestrictionCheck.isArmeabiOnly()
            if (!isVideoCallPassed) {
                loadingLiveData.value = false
                errorEvents.update(
                    NotificationWarning(3, false, false)
                )
                return
            }
        }

        // The preference is written before the request is sent. The no-argument callback, the same
        // slot as onFirstLoad's fallback, emits the requested value on videoCallEvents, and the
        // result callback does nothing.
        loadingLiveData.value = enabled
        conversationPreferences.setAllowVideoCall(enabled)
        subscribeWithResult(
            videoCallRepository.api.updateVideoCallStatus(EnableVideoCallBody(enabled))
                .map { it.success },
            { },
            { videoCallEvents.update(enabled) }
        )
    }

    fun updatePartnerVideoCall(uid: String, value: Boolean) {
        // Sets the partner's isOnline flag and does nothing when the uid is not in the tab 0 list;
        // replaceConversation then saves the change and refreshes.
        val conversation = conversations.find { it.partner.uid == uid }
        if (conversation != null) {
            replaceConversation(conversation.copy(partner = conversation.partner.copy(isOnline = value)))
        }
    }

    fun refreshList() {
        // When filtering, results go to searchLiveData, and sortedListLiveData keeps its last
        // value. Otherwise tab 0 shows all conversations and any other tab its fan group's list.
        if (!isFiltering()) {
            // Sorting builds a new list, so the published value is a snapshot that later edits to
            // the backing lists do not change.
            val list = if (tabIndex == 0) conversations else unreadConversations
            val sortedList = list.sortedWith(ModeComparator(14))
            this.sortedListLiveData.value = sortedList
        } else {
            val searchState = this.searchLiveData.value
            // Keeps the previous search text; a null state counts as no text.
            val searchText = searchState?.input ?: ""
            val searchList = searchResults.sortedWith(ModeComparator(15))
            this.searchLiveData.value = (
                DisplayableConversationSearch(
                    searchText,
                    filter,
                    searchList
                )
            )
        }
    }

    fun reloadConversations() {
        // The group-tab request runs alongside the list reload below, and the tabs are written
        // inside map on the scheduler from schedulerProvider.
        subscribeTo(
            userListApi.userLists.api.getUserLists(GetUserListsBody(100, 1, null))
                .subscribeOn(schedulerProvider.scheduler())
                // The creator's fan lists become the filter tabs, after "All" (id 0); the tab
                // being shown stays selected.
                .map { response ->
                    val groups = response.userLists.map { GroupUiState(it.id, it.userCount ?: 0, it.name, it.id == tabIndex) }
                    conversationsFlow.value = MessagesGroupUiState(listOf(GroupUiState(0, 0, "All", tabIndex == 0)) + groups)
                },
        )

        setLoading(true)
        // The source of the visible list depends on the mode: search mode restarts the search with
        // no page token, tab 0 refetches the first page, and any group id refetches that group.
        val isSearch = isFiltering()
        if (isSearch) {
            val searchState = this.searchLiveData.value
            val text = searchState?.input ?: ""
            searchResults.clear()
            searchConversations(text, null)
        } else if (tabIndex == 0) {
            subscribeWithValue(conversationRepository.fetchFirstPage()) {
                refreshList()
            }
        } else {
            fetchMessagesPage(tabIndex)
        }
    }

    fun searchConversations(text: String, refresh: String?) {
        setLoading(true)

        // Cancel current search
        searchJob?.dispose()
        searchJob = null

        val filter = filter
        // Tab 0 sends no userListId, so the search covers all conversations.
        val nextTab = tabIndex.takeIf { it != 0 }
        val params = GetConversationsParameters(text, filter, refresh, nextTab)

        // refresh is the page token, and a null token is sent as an empty string.
        val page = MessagesPageBody(refresh ?: "", text, userListId = nextTab)
        // Each filter sets at most one flag on the request; ALL and any other value set none.
        when (filter) {
            SubscriberFilter.UNREAD -> page.unseen = true
            SubscriberFilter.WITHOUT_REPLAY -> page.withoutReplay = true
            SubscriberFilter.ACTIVE_SUBS -> page.subscribersActive = true
            SubscriberFilter.CANCELED_SUBS -> page.subscribersCanceled = true
            SubscriberFilter.EXPIRED_SUBS -> page.subscribersExpired = true
            else -> {}
        }

        val call = messagesRepository.api.getConversationsAsync(page)
        val process = call.map(ConversationPageMapper(params))
        val calledAsap = process.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(TaggedDispatcher(10, this, refresh)) {
                AppLogger.logError(it)
                setLoading(false)
            }
        searchJob = calledAsap
        // Also added to disposables so the request ends with the view model, not only when a newer
        // search replaces it.
        disposables.add(calledAsap)
    }

    fun isFiltering(): Boolean {
        val search = this.searchLiveData.value
        val searchText = search?.input ?: ""
        // Filter ALL with empty text gives false; filter ALL with "ab", or UNREAD with empty text,
        // gives true.
        return filter != SubscriberFilter.ALL || searchText.isNotEmpty()
    }

    fun replaceConversation(conversation: Conversation) {
        // Matches by partner slug and only updates an existing entry; an unknown conversation is
        // neither added nor saved.
        val index = conversations.indexOfFirst { it.partner.slug == conversation.partner.slug }
        if (index >= 0) {
            conversations[index] = conversation
            subscribeTo(conversationRepository.saveConversation(conversation))
            refreshList() // Refresh UI list
        }
    }
}
