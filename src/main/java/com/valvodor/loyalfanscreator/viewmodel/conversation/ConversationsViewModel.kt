package com.valvodor.loyalfanscreator.viewmodel.conversation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation
import com.valvodor.loyalfanscreator.conversationlib.response.GetConversationsResponse
import com.valvodor.loyalfanscreator.model.body.EnableVideoCallBody
import com.valvodor.loyalfanscreator.model.body.MessagesPageBody
import com.valvodor.loyalfanscreator.model.view.DisplayableMaintenance
import com.valvodor.loyalfanscreator.model.view.conversation.DisplayableConversationSearch
import com.valvodor.loyalfanscreator.userlib.model.User
import com.valvodor.loyalfanscreator.userlib.model.body.v2.GetUserListsBody
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AnimatableFactory
import unnamed.ApiCallProcessor
import unnamed.BooleanStateSubject
import unnamed.ChartRepository
import unnamed.ConversationEventHandler
import unnamed.ConversationLoadRequest
import unnamed.ConversationMenuRepositories
import unnamed.ConversationPageMapper
import unnamed.ConversationRepository
import unnamed.ConversationSortSelector
import unnamed.ConversationsApi
import unnamed.DataStream
import unnamed.DeviceRestrictionCheck
import unnamed.DiscountRepositoryHolder
import unnamed.DispatchWrapper
import unnamed.DisposeUtils
import unnamed.ErrorSink
import unnamed.EventBusRegistry
import unnamed.FeatureAvailability
import unnamed.FlowConversions
import unnamed.FlowWrapper
import unnamed.LabelConverter
import unnamed.MemberDisposableHolder
import unnamed.MemberMapper
import unnamed.NotificationWarning
import unnamed.ObservableValue
import unnamed.PreferencesStore
import unnamed.ReactionsHelper
import unnamed.ResourceHub
import unnamed.ResultSource
import unnamed.SchedulerMapper
import unnamed.SearchParams
import unnamed.SingleSchedulers
import unnamed.SortingOptions
import unnamed.StreamFlow
import unnamed.SubscriberFilter
import unnamed.SubscriptionApi
import unnamed.SubscriptionRepository
import unnamed.TaggedDispatcher
import unnamed.UserGroupFilterState
import unnamed.UserListMappers
import unnamed.UserListTransforms
import unnamed.VideoStoreApi2

class ConversationsViewModel(
    val profileRepository: SubscriptionApi,
    val conversationRepository: ConversationRepository,
    val messagesRepository: VideoStoreApi2,
    val conversationActionRepository: ResourceHub,
    val videoCallRepository: ChartRepository,
    val permissionChecker: FeatureAvailability,
    val conversationPreferences: ReactionsHelper,
    val blockedUsersRepository: DiscountRepositoryHolder,
    val subscriptionRepository: ChartRepository,
    val eventSource: VideoStoreApi2,
    val eventBus: EventBusRegistry,
    val userSession: AnimatableFactory,
    val analytics: ErrorSink,
    val schedulers: SubscriptionRepository,
    taggedDispatcher: TaggedDispatcher,
    val mediaPreferences: ReactionsHelper,
    val settingsStore: PreferencesStore,
    val userSettings: FlowWrapper,
    val flagStore: PreferencesStore,
    val userListApi: ConversationMenuRepositories,
    val schedulerProvider: SubscriptionRepository,
    gson: Gson,
) : BaseLFViewModel() {
    val searchLiveData = ObservableValue<DisplayableConversationSearch>()
    val searchState = searchLiveData
    val sortedListLiveData = ObservableValue<List<Conversation>>()
    val sortedListState = sortedListLiveData
    val conversationsFlow = MutableStateFlow(UserGroupFilterState(emptyList()))
    val conversationsStateFlow = conversationsFlow.asStateFlow()
    var filter: SubscriberFilter = SubscriberFilter.ALL
    val conversationsLiveData = ObservableValue(emptyList<Conversation>())
    val conversationsState = conversationsLiveData
    val unreadCountLiveData = ObservableValue<Int>()
    val unreadCountState = unreadCountLiveData
    val loadingLiveData = ObservableValue(false)
    val loadingState = loadingLiveData
    val errorEvents = BooleanStateSubject()
    val errorEventsState = errorEvents
    val conversations = ArrayList<Conversation>()
    val unreadConversations = ArrayList<Conversation>()
    val searchResults = ArrayList<Conversation>()
    val pageCountLiveData = ObservableValue<Int>()
    val pageCountState = pageCountLiveData

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Each handler is bound to this view model, and its index selects which bus event it handles.
     */
    val muteHandler = ConversationEventHandler(gson, this, 0)
    val blockHandler = ConversationEventHandler(gson, this, 1)
    val messageHandler = ConversationEventHandler(gson, this, 2)
    val messageSeenHandler = ConversationEventHandler(gson, this, 3)
    val friendConnectedHandler = ConversationEventHandler(gson, this, 4)
    val friendDisconnectedHandler = ConversationEventHandler(gson, this, 5)
    val maintenanceHandler = ConversationEventHandler(gson, this, 6)

    var tabIndex: Int = 0
    var pendingSearch: String? = null
    var currentSearchText: String? = null
    var searchJob: MemberDisposableHolder? = null
    val maintenanceEvents = BooleanStateSubject()
    val maintenanceState = maintenanceEvents
    val videoCallEvents = BooleanStateSubject()
    val videoCallState = videoCallEvents

    override fun onFirstLoad() {
        // Get the maintenance system status to display maintenance data if needed
        subscribeWithResult(
            eventSource.api.getSystemStatus().map(LabelConverter.STATUS_MAPPER),
            { status ->
                maintenanceEvents.update(status)
            },
            {
                // On failure a default DisplayableMaintenance is emitted, so observers still
                // receive a value.
                maintenanceEvents.update(DisplayableMaintenance())
            }
        )

        // Register the event listeners
        val message = muteHandler
        eventBus.subscribe("private-mute", message)
        eventBus.subscribe("private-block", blockHandler)
        eventBus.subscribe("private-message", messageHandler)
        eventBus.subscribe("private-message-seen", messageSeenHandler)
        eventBus.subscribe("friend-connected", friendConnectedHandler)
        eventBus.subscribe("friend-disconnected", friendDisconnectedHandler)
        eventBus.subscribe("notifications_system_maintenance", maintenanceHandler)
    }

    override fun restoreState(bundle: Bundle?) {
        collectFlow(profileRepository.observeProfile()) {
            refreshList()
        }

        subscribeWithValue(blockedUsersRepository.loadBlockedUsers()) {
            refreshList()
        }

        // Throttled session changes refetch from the server, while the other sources only re-sort
        // the list in memory.
        collectFlow(userSession.throttled) {
            reloadConversations()
        }

        collectFlow(FlowConversions.toFlow(userSession.events, userSession.events)) {
            refreshList()
        }

        // Combine both conversation sources
        val merged = DataStream.combine(
            conversationRepository.conversationUpdates as StreamFlow,
            conversationRepository.partnerUpdates as StreamFlow,
            DispatchWrapper(conversationRepository, 12)
        )
        // Updates from either conversation source trigger the same list refresh.
        collectFlow(StreamFlow(merged)) {
            refreshList()
        }
    }

    override fun onStart() {
        // Cancel pending callbacks
        mainHandler.removeCallbacksAndMessages(null)

        // Remove all listeners
        val message = muteHandler
        // These are the same handler instances registered in onFirstLoad, which is why they are
        // held as fields.
        eventBus.unsubscribe("private-mute", message)
        eventBus.unsubscribe("private-block", blockHandler)
        eventBus.unsubscribe("private-message", messageHandler)
        eventBus.unsubscribe("private-message-seen", messageSeenHandler)
        eventBus.unsubscribe("friend-connected", friendConnectedHandler)
        eventBus.unsubscribe("friend-disconnected", friendDisconnectedHandler)
        eventBus.unsubscribe("notifications_system_maintenance", maintenanceHandler)
    }

    fun hideConversation(conversation: Conversation) {
        // Entries are matched by partner slug, and only the first match in each list is removed. A
        // missing entry is ignored.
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
            conversationActionRepository.fetchPartnerData(ConversationLoadRequest(conversation)),
            {
                // On success the filter returns to ALL, so isFiltering then depends only on the
                // search text.
                filter = SubscriberFilter.ALL
            }
        )
    }

    fun getMaintenance(): DisplayableMaintenance {
        // Falls back to a default until a status has been stored.
        return (maintenanceEvents.current() as DisplayableMaintenance?) ?: DisplayableMaintenance()
    }

    fun findPartnerBySlug(slug: String): User? {
        // Returns null when no loaded conversation has this partner slug.
        return conversations.find { it.partnerSlug == slug }?.partner
    }

    fun loadConversations(page: Int) {
        setLoading(true)
        // Page 0 comes from the repository's first-page fetch. Later pages use the page number as
        // the list id.
        if (page == 0) {
            subscribeWithValue(conversationRepository.fetchFirstPage()) {
                refreshList()
            }
            return
        }
        fetchMessagesPage(page)
    }

    fun fetchMessagesPage(page: Int) {
        val body = MessagesPageBody(null, listId = page)
        subscribeWithValue(
            (conversationRepository.api as ConversationsApi).getConversations(body)
                .map(SortingOptions.PAGE_RESPONSE),
            {
                refreshList()
            }
        )
    }

    fun setVideoCallEnabled(enabled: Boolean) {
        if (enabled) {
            // Enabling needs both notifications on and GMS installed. The warning reports which of
            // the two is missing.
            val isNotificationCheckPassed = permissionChecker.notificationsEnabled() && permissionChecker.isGmsInstalled()
            if (!isNotificationCheckPassed) {
                loadingLiveData.update(false)
                errorEvents.update(
                    NotificationWarning(
                        4,
                        !permissionChecker.notificationsEnabled(),
                        permissionChecker.isGmsInstalled()
                    )
                )
                return
            }

            // Devices that are armeabi-only are rejected before anything is stored or sent.
            val isVideoCallPassed = !DeviceRestrictionCheck.isArmeabiOnly()
            if (!isVideoCallPassed) {
                loadingLiveData.update(false)
                errorEvents.update(
                    NotificationWarning(3, false, false)
                )
                return
            }
        }

        // The loader is shown only when enabling. The preference is stored locally before the
        // server answers.
        loadingLiveData.update(enabled)
        conversationPreferences.setAllowVideoCall(enabled)
        subscribeWithResult(
            videoCallRepository.api.updateVideoCallStatus(EnableVideoCallBody(enabled))
                .map(MemberMapper.RESPONSE),
            { },
            { videoCallEvents.update(enabled) }
        )
    }

    fun updatePartnerVideoCall(uid: String, value: Boolean) {
        val conversation = conversations.find { it.partner.uid == uid }
        if (conversation != null) {
            // Conversations are replaced with copies rather than mutated. If the uid is unknown,
            // nothing happens.
            replaceConversation(conversation.copy(partner = conversation.partner.copy(videoCallEnabled = value)))
        }
    }

    fun refreshList() {
        // When filtering, results go to searchLiveData, and sortedListLiveData keeps its last
        // value. Otherwise tab 0 shows all conversations and any other tab shows the unread list.
        if (!isFiltering()) {
            val list = if (tabIndex == 0) conversations else unreadConversations
            val sortedList = list.sortedWith(ConversationSortSelector(14))
            this.sortedListLiveData.update(sortedList)
        } else {
            val searchState = this.searchLiveData.current() as DisplayableConversationSearch?
            val searchText = searchState?.input ?: ""
            val searchList = searchResults.sortedWith(ConversationSortSelector(15))
            this.searchLiveData.update(
                DisplayableConversationSearch(
                    searchText,
                    filter,
                    searchList
                )
            )
        }
    }

    fun reloadConversations() {
        subscribeTo(
            ApiCallProcessor.execute(
                userListApi.userLists.api.listUserLists(GetUserListsBody(100, 1, null))
                    .map(UserListMappers.RESPONSE)
                    .map(UserListTransforms.ITEMS),
                schedulerProvider.scheduler(),
                DispatchWrapper(this, 13),
            ),
        )

        // The loading flag is set before the branch, so search and plain reloads both show it.
        setLoading(true)
        val isSearch = isFiltering()
        if (isSearch) {
            val searchState = this.searchLiveData.current() as DisplayableConversationSearch?
            val text = searchState?.input ?: ""
            // Results are cleared before the search is re-run, so reloaded pages replace the old
            // results instead of adding to them.
            searchResults.clear()
            searchConversations(text, null)
        } else if (tabIndex == 0) {
            subscribeWithValue(conversationRepository.fetchFirstPage()) {
                refreshList()
            }
        } else {
            subscribeWithValue(conversationRepository.fetchFirstPage()) {
                refreshList()
            }
        }
    }

    fun searchConversations(text: String, refresh: String?) {
        setLoading(true)

        // Cancel current search
        searchJob?.let { DisposeUtils.dispose(it) }
        searchJob = null

        val filter = filter
        // Tab 0 sends no list id; any other tab sends its index as the list id.
        val nextTab = tabIndex.takeIf { it != 0 }
        val params = SearchParams(text, filter, refresh, nextTab)

        // A null refresh becomes "" in the request body, while SearchParams still receives the
        // null.
        val page = MessagesPageBody(refresh ?: "", text, listId = nextTab)
        // At most one flag is set per filter; ALL and any other value leave the body unfiltered.
        when (filter) {
            SubscriberFilter.UNREAD -> page.unseen = true
            SubscriberFilter.WITHOUT_REPLAY -> page.withoutReplay = true
            SubscriberFilter.ACTIVE_SUBS -> page.subscribersActive = true
            SubscriberFilter.CANCELED_SUBS -> page.subscribersCanceled = true
            SubscriberFilter.EXPIRED_SUBS -> page.subscribersExpired = true
            else -> {}
        }

        val call: DataStream<GetConversationsResponse> = messagesRepository.api.getConversationsAsync(page)
        val process = ResultSource(call).map(ConversationPageMapper(params))
        val calledAsap = SingleSchedulers.applySchedulers(process)
            .subscribe(TaggedDispatcher(10, this, refresh), SchedulerMapper.ERROR_CONSUMER)
        // The subscription is kept so the next search can dispose it, and is also added to
        // disposables so it is released with the view model.
        searchJob = calledAsap as MemberDisposableHolder
        disposables.add(calledAsap)
    }

    fun isFiltering(): Boolean {
        val search = this.searchLiveData.current() as DisplayableConversationSearch?
        val searchText = search?.input ?: ""
        // Filtering means a non-ALL filter or non-empty search text. For example, ALL with ""
        // gives false, and ALL with "a" gives true.
        return filter != SubscriberFilter.ALL || searchText.isNotEmpty()
    }

    fun replaceConversation(conversation: Conversation) {
        // A conversation is only replaced, never inserted. Saving and refreshing happen only when
        // a match exists.
        val index = conversations.indexOfFirst { it.partner.slug == conversation.partner.slug }
        if (index >= 0) {
            conversations[index] = conversation
            subscribeTo(conversationRepository.saveConversation(conversation))
            refreshList() // Refresh UI list
        }
    }
}
