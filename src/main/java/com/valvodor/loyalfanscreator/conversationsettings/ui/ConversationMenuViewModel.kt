package com.valvodor.loyalfanscreator.conversationsettings.ui

import android.os.Bundle
import androidx.fragment.app.b
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.userlib.model.DisplayableUser
import com.valvodor.loyalfanscreator.userlib.model.body.v2.GetUserListsBody
import com.google.gson.Gson
import unnamed.AnalyticsTracker
import unnamed.AppLogger
import unnamed.AppPermissionChecker
import unnamed.AppPreferences
import unnamed.CallableSingle
import unnamed.ChangeThemeDialogFragment
import unnamed.ConnectionState
import unnamed.ConversationApi
import unnamed.ConversationDataSource
import unnamed.ConversationDataStore
import unnamed.ConversationMenuEventHandler
import unnamed.ConversationMenuState
import unnamed.DeferredCall
import unnamed.ErrorLoggers
import unnamed.EventChannel
import unnamed.FeatureFlags
import unnamed.FlowHelpers
import unnamed.FragmentHost
import unnamed.JobCancellationScope
import unnamed.LifecycleFlows
import unnamed.ListItemMappers
import unnamed.LiveEvent
import unnamed.MediaCache
import unnamed.MenuItemsEvent
import unnamed.MenuStateListener
import unnamed.ConversationMenuAction
import unnamed.NavigationRouter
import unnamed.NetworkMonitor
import unnamed.ObservableSingle
import unnamed.PaymentHelper
import unnamed.ResponseMappers
import unnamed.SettingsRepository
import unnamed.SimpleCallback
import unnamed.SingleHooks
import unnamed.SingleZipper
import unnamed.StateValue
import unnamed.StatsHelper
import unnamed.UserLibApi
import unnamed.UserListMappers
import unnamed.UserRepository
import unnamed.UserSelectionAction
import unnamed.DispatchWrapper
import unnamed.ViewModelConsumer
import unnamed.ViewStateAction

class ConversationMenuViewModel(val fragmentHost: FragmentHost, val userRepository: UserRepository, private val paymentHelper: PaymentHelper, val networkMonitor: NetworkMonitor, val dataSource: ConversationDataSource, private val preferences: AppPreferences, val settingsRepository: SettingsRepository, private val eventBus: EventChannel, val dataStore: ConversationDataStore, private val analyticsTracker: AnalyticsTracker, private val featureFlags: FeatureFlags, private val mediaCache: MediaCache, val permissionChecker: AppPermissionChecker, private val connectionState: ConnectionState, val logger: AppLogger, private val lifecycleFlows: LifecycleFlows, private val navigationRouter: NavigationRouter, private val jobCancellationScope: JobCancellationScope, private val userLibApi: UserLibApi, gson: Gson) :
        BaseViewModel<ConversationMenuState>(), StatsHelper {
    /**
     * Each listener is built once so that onResume can remove the same instances that onStart
     * added.
     */
    private val friendConnectedListener = ConversationMenuEventHandler(gson, this, 0)
    private val friendDisconnectedListener = ConversationMenuEventHandler(gson, this, 1);
    private val privateMuteListener = ConversationMenuEventHandler(gson, this, 2)
    private val privateBlockListener = ConversationMenuEventHandler(gson, this, 3)

    /**
     * Replaces the pending menu items event, pairing the list with the partner it belongs to.
     */
    fun postMenuItems(partnerId: String, itemList: List<Any>) {
        menuItemsState.set(MenuItemsEvent(itemList, partnerId))
    }

    /**
     * The partner id travels in the fragment arguments under "PartnerId.key". If activity or u()
     * yields null, the dialog is never shown.
     */
    fun showChangeThemeDialog(partnerId: String) {
        val fragment = ChangeThemeDialogFragment()
        val arguments = Bundle()
        arguments.putString("PartnerId.key", partnerId)
        fragment.n2(arguments)
        fragmentHost
                .activity?.u()?.let {
                    fragment.y2(it, "ChangeThemeDialogFragment")
                }
    }

    override fun reload() {
        super.reload();
        // A missing value gives an empty id. A stored value that is not a String throws
        // ClassCastException.
        val conversationId = preferences.get("cmf.userslug.key") as String? ?: ""
        val myDetailsCall = DeferredCall(10, userRepository, conversationId)

        // Added to disposables so this subscription is released with the others.
        val d = SingleHooks.onAssembly(CallableSingle(myDetailsCall, 0))
                .subscribe(ViewModelConsumer(this, 3), ErrorLoggers.ERROR_LOGGER_ADDITIONAL);
        disposables.add(d)

        // Throws ClassCastException if jobCancellationScope.api is not a ConversationApi.
        val conversationDetailsQuery = (jobCancellationScope.api as ConversationApi).getConversationWithDefaultMessages(conversationId, null)
        val conversationDetailsObservable = ObservableSingle(conversationDetailsQuery)
                .map(ResponseMappers.userListsToOrdering)

        val userListsObservable = userLibApi.client.userListsService.getUserLists(GetUserListsBody(100, 1, null))
                .map(UserListMappers.toUserLists)
                .map(ListItemMappers.toListItems)

        // Nothing reaches the callback until both the conversation details and the user lists have
        // produced a value.
        val observable = SingleZipper.zip(conversationDetailsObservable, userListsObservable, DispatchWrapper(this, 11))
        subscribeWithDefaults(observable, combo = SimpleCallback(20))

        // These collectors are registered again on every reload call.
        collectFlowWithCallbacks(FlowHelpers.combine(connectionState.firstFlow, connectionState.firstFlow), ConversationMenuAction(this, 3), null)
        collectFlowWithCallbacks(FlowHelpers.combine(connectionState.secondFlow, connectionState.secondFlow), ConversationMenuAction(this, 4), null)
        collectFlowWithCallbacks(FlowHelpers.combine(lifecycleFlows.firstFlow, lifecycleFlows.firstFlow), ConversationMenuAction(this, 8), null)
        collectFlowWithCallbacks(FlowHelpers.combine(lifecycleFlows.secondFlow, lifecycleFlows.secondFlow), ConversationMenuAction(this, 17), null)
        collectFlowWithCallbacks(FlowHelpers.combine(lifecycleFlows.thirdFlow, lifecycleFlows.thirdFlow), ConversationMenuAction(this, 19), null)
        collectFlowWithCallbacks(FlowHelpers.combine(lifecycleFlows.fourthFlow, lifecycleFlows.fourthFlow), ConversationMenuAction(this, 20), null)
    }

    override fun onUserLongPressed(user: DisplayableUser) {
        observeViewState(ViewStateAction(25, user, this))
    }

    /**
     * Removing a user has no effect in this menu.
     */
    override fun onUserRemoved(user: DisplayableUser) {}

    override fun onUserSelected(user: DisplayableUser) = observeViewState(UserSelectionAction(user.name, this, user.uid))

    /**
     * List fields start empty rather than null.
     */
    override fun createInitialState(): ConversationMenuState {
        return ConversationMenuState(null,
                null,
                null,
                MenuStateListener(this, 0),
                false,
                listOf(),
                listOf(),
                null,
                true,
                MenuStateListener(this, 1),
                listOf(),
                false,
                listOf())
    }

    override fun onStart() {
        eventBus.addListener("friend-connected", friendConnectedListener)
        eventBus.addListener("friend-disconnected", friendDisconnectedListener)
        eventBus.addListener("private-mute", privateMuteListener)
        eventBus.addListener("private-block", privateBlockListener)
    }

    /**
     * The channel names and listener instances here must match those used in onStart, or the
     * removal does nothing.
     */
    override fun onResume() {
        eventBus.removeListener("friend-connected", friendConnectedListener)
        eventBus.removeListener("friend-disconnected", friendDisconnectedListener)
        eventBus.removeListener("private-mute", privateMuteListener)
        eventBus.removeListener("private-block", privateBlockListener)
    }

    /**
     * pendingActions is the same object as pendingActionsState, not a read-only copy. The same
     * holds for the other paired properties below.
     */
    val pendingActionsState = LiveEvent<ChatAction>()

    val pendingActions = pendingActionsState

    val selectedUserState = LiveEvent<DisplayableUser>()

    val selectedUser = selectedUserState

    val menuItemsState = LiveEvent<MenuItemsEvent>()

    val menuItems = menuItemsState

    /**
     * Starts empty until assigned.
     */
    var memberList: List<UserListItem> = listOf()

    fun onBackPressed() {
        withViewState(ConversationMenuAction(this, 2))
    }

    val membersState = StateValue<List<DisplayedListItem>>(listOf())

    val members = membersState
}
