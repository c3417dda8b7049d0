package com.valvodor.loyalfanscreator.conversationsettings.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.userlib.model.DisplayableUser
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import unnamed.AppLogger
import unnamed.AppNavigator
import unnamed.BlockUserNavigator
import unnamed.ChangeThemeDialogFragment
import unnamed.ConversationEvents
import unnamed.ConversationMenuEventHandler
import unnamed.ConversationMenuViewState
import unnamed.ConversationRepository
import unnamed.EventBusRegistry
import unnamed.EventChannel
import unnamed.FlowWrapper
import unnamed.MediaCache
import unnamed.ReactionsHelper
import unnamed.StatsHelper
import unnamed.SubscriptionApi
import unnamed.TaskDispatcher
import unnamed.ThemeResources
import unnamed.UserSelectionAction
import unnamed.UserSettingsSaver
import unnamed.observeOnMainThreadSingle

class ConversationMenuViewModel(val fragmentHost: AppNavigator, val userRepository: ConversationRepository, private val paymentHelper: SubscriptionApi, val networkMonitor: FlowWrapper, val dataSource: SharedPreferences, private val preferences: SavedStateHandle, val settingsRepository: ThemeResources, private val eventBus: EventBusRegistry, val dataStore: Context, private val analyticsTracker: ReactionsHelper, val conversationEvents: ConversationEvents, private val mediaCache: MediaCache, val permissionChecker: ConversationRepository, private val connectionState: ConversationEvents, val logger: AppLogger, private val lifecycleFlows: BlockUserNavigator, private val navigationRouter: ConversationRepository, private val jobCancellationScope: TaskDispatcher, private val userLibApi: UserSettingsSaver, gson: Gson) :
        BaseViewModel<ConversationMenuViewState>(), StatsHelper {
    /**
     * Each listener is built once so that onHide can remove the same instances that onStart
     * added.
     */
    private val friendConnectedListener = ConversationMenuEventHandler(gson, this, 0)
    private val friendDisconnectedListener = ConversationMenuEventHandler(gson, this, 1);
    private val privateMuteListener = ConversationMenuEventHandler(gson, this, 2)
    private val privateBlockListener = ConversationMenuEventHandler(gson, this, 3)

    /* comes in with MenuItemsEvent (left out: in no file, nor the menu's item lists)
    /**
     * Replaces the pending menu items event, pairing the list with the partner it belongs to.
     */
    fun postMenuItems(partnerId: String, itemList: List<Any>) {
        menuItemsState.set(MenuItemsEvent(itemList, partnerId))
    }
    */

    /**
     * The partner id travels in the fragment arguments under "PartnerId.key". Without a current
     * activity the dialog is never shown.
     */
    fun showChangeThemeDialog(partnerId: String) {
        val fragment = ChangeThemeDialogFragment()
        val arguments = Bundle()
        arguments.putString("PartnerId.key", partnerId)
        fragment.arguments = arguments
        fragmentHost
                .activity?.supportFragmentManager?.let {
                    fragment.show(it, "ChangeThemeDialogFragment")
                }
    }

    override fun reload() {
        super.reload();
        // A missing value gives an empty id.
        val conversationId = preferences.get<String>("cmf.userslug.key") ?: ""
        // The conversation is the one the conversations list holds for this partner.
        val myDetailsCall = { userRepository.conversationUpdates.value.orEmpty().first { it.partner.slug == conversationId } }

        // Added to disposables so this subscription is released with the others.
        val subscription = Single.fromCallable(myDetailsCall).observeOnMainThreadSingle()
                .subscribe({ conversation -> observeViewState {
                    this.conversation = conversation
                    toolbarTitle = conversation.partner.name
                } }, { AppLogger.instance.error(it) })
        disposables.add(subscription)

        /* comes in with ConversationApi, UserListMappers and the menu's section states (left out: in no file)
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
        */
    }

    override fun onUserLongPressed(user: DisplayableUser) {
        /* comes in with StateUpdateLambda's case 25 (left out: created by no file)
        observeViewState(ViewStateAction(25, user, this))
        */
    }

    /**
     * Removing a user has no effect in this menu.
     */
    override fun onUserRemoved(user: DisplayableUser) {}

    override fun onUserSelected(user: DisplayableUser) {
        observeViewState(UserSelectionAction(user.name, this, user.uid))
    }

    override fun onUserClicked(user: DisplayableUser) {}

    override fun onUserBlocked(user: DisplayableUser) {}

    /**
     * List fields start empty rather than null.
     */
    override fun createInitialState(): ConversationMenuViewState {
        return ConversationMenuViewState()
        /* comes in with MenuStateListener (left out: in no file; the edit and save clicks of the shortcuts)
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
        */
    }

    override fun onStart() {
        eventBus.addListener("friend-connected", friendConnectedListener)
        eventBus.addListener("friend-disconnected", friendDisconnectedListener)
        eventBus.addListener("private-mute", privateMuteListener)
        eventBus.addListener("private-block", privateBlockListener)
    }

    /**
     * The channel names and listener instances here must match those used in onStart, or the
     * removal does nothing. Runs when the screen stops (on resume it would take the listeners
     * off as soon as onStart put them on).
     */
    override fun onHide() {
        eventBus.removeListener("friend-connected", friendConnectedListener)
        eventBus.removeListener("friend-disconnected", friendDisconnectedListener)
        eventBus.removeListener("private-mute", privateMuteListener)
        eventBus.removeListener("private-block", privateBlockListener)
    }

    /**
     * pendingActions is the same object as pendingActionsState, not a read-only copy. The same
     * holds for the other paired properties below.
     */
    // The partner whose rename dialog the menu opens (its Rename action).
    val pendingActionsState = EventChannel<User>()

    val pendingActions = pendingActionsState

    // The partner whose block dialog the menu opens (its Block/Unblock action).
    val selectedUserState = EventChannel<User>()

    val selectedUser = selectedUserState

    /* comes in with MenuItemsEvent, StateValue, UserListItem and DisplayedListItem (left out: in no file; the menu's groups)
    val menuItemsState = LiveEvent<MenuItemsEvent>()

    val menuItems = menuItemsState

    /**
     * Starts empty until assigned.
     */
    var memberList: List<UserListItem> = listOf()

    */

    fun onBackPressed() {
        /* comes in with ConversationDetailsState (left out: in no file; the menu's conversation handed back to the details screen)
        withViewState(ConversationMenuAction(this, 2))
        */
    }

    /* comes in with StateValue and DisplayedListItem (left out: in no file)
    val membersState = StateValue<List<DisplayedListItem>>(listOf())

    val members = membersState
    */
}
