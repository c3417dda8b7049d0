/*
 * Routes one callback value into ConversationsViewModel, with the branch chosen by the kind fixed
 * at construction. Each branch casts the argument to the type it expects and fails with
 * ClassCastException on any other type. It then updates shared view-model state: the conversations
 * and loadedConversations lists, tabIndex, the loading flag, and the published sorted list, tab
 * state and maintenance values. Every kind above 14 takes the final branch.
 */
package unnamed

import android.content.SharedPreferences

import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation
import com.valvodor.loyalfanscreator.data.model.response.SystemStatus
import com.valvodor.loyalfanscreator.userlib.model.User
import com.valvodor.loyalfanscreator.usersettingslib.model.DisplayableSettingsPrice
import com.valvodor.loyalfanscreator.viewmodel.conversation.ConversationsViewModel

import kotlinx.coroutines.flow.update

class ConversationsViewModelAction(
    val viewModel: ConversationsViewModel,
    val kind: Int
) : Function1<Any, Unit> {
    @Override
    override fun invoke(param: Any) {
        val viewModel = viewModel
        val arg = param
        when (kind) {
            0 -> {
                val user = arg as User
                val canAllowVideoCalls = viewModel._canAllowVideoCalls
                val videoCallPermissionChecker = viewModel.videoCallPermissionChecker
                // Video calls are allowed only if the device is not restricted, the checker is
                // both available and enabled, and the stored preference is true; the preference
                // defaults to false.
                val shouldAllow = if (!DeviceRestrictionCheck.isRestricted() &&
                    videoCallPermissionChecker.isAvailable() &&
                    videoCallPermissionChecker.isEnabled()
                ) {
                    val prefs = (
                            viewModel.conversationPreferences.preferences as SharedPreferences
                            ).getBoolean(".allowVideoCall.key", false)
                    prefs
                } else {
                    false
                }
                canAllowVideoCalls.value = shouldAllow
            }

            1 -> {
                val boolean = arg as Boolean
                viewModel.fetchMessagesPage(viewModel.tabIndex)
            }

            2 -> {
                val pair = arg as Pair<List<Conversation>, String>
                val list = pair.first
                val searchString = pair.second
                val conversations = viewModel.conversations
                // Replaces the whole list, unlike kind 4, which appends a page to it.
                conversations.clear()
                conversations.addAll(list)
                viewModel.pendingSearch = searchString
                // The sorted copy is what gets published; the conversations list keeps its arrival
                // order.
                val sortedList = conversations.sortedWith(ConversationSortSelector(13))
                viewModel.sortedListLiveData.value = sortedList
                viewModel.setLoading(false)
            }

            3 -> {
                val boolean = arg as Boolean
                viewModel.setLoading(false)
            }

            4 -> {
                val pair = arg as Pair<List<Conversation>, String>
                val list = pair.first
                val searchString = pair.second
                val conversations = viewModel.conversations
                conversations.addAll(list)
                viewModel.pendingSearch = searchString
                val sortedList = conversations.sortedWith(ConversationSortSelector(12))
                viewModel.sortedListLiveData.value = sortedList
                viewModel.setLoading(false)
            }

            5 -> {
                val boolean = arg as Boolean
                viewModel.reloadConversations()
            }

            6 -> {
                val boolean = arg as Boolean
                viewModel.setLoading(false)
            }

            7 -> {
                val selected = arg as ConversationSelectedEvent
                when {
                    selected is ConversationSelectedEvent -> viewModel.hideConversation(selected.conversation)
                    else -> {}
                }
            }

            8 -> {
                val update = arg as UserNameUpdate
                val name = update.name
                val uid = update.uid
                val foundConversation =
                    viewModel.loadedConversations.firstOrNull { it.partner.uid == uid }
                if (foundConversation != null) {
                    val newPartner =
                        foundConversation.partner.copy(
                            name = name
                        )
                    viewModel.replaceConversation(
                        foundConversation.copy(partner = newPartner)
                    )
                }
            }

            9 -> {
                val event = arg as ConversationsLoaded
                viewModel.setLoading(false)
                val newConversations = event.conversations
                val myConversations = viewModel.loadedConversations
                // Merges by partner slug. A slug that is already loaded replaces that entry in
                // place, and a new slug is appended.
                newConversations.forEach { item ->
                    val index = myConversations.indexOfFirst {
                        it.partner.slug == item.partner.slug
                    }
                    if (index >= 0) {
                        myConversations[index] = item
                    } else {
                        myConversations.add(item)
                    }
                }
                // This check runs before a possible reset of tabIndex, so a tab reset below
                // triggers loadConversations(0) instead of this refresh.
                if (viewModel.tabIndex == 0) {
                    viewModel.refreshList()
                }

                val userGroups = event.userGroups
                if (viewModel.tabIndex != 0) {
                    // Example: tabIndex 5 with group ids 3 and 5 keeps tab 5. With only id 3,
                    // tabIndex becomes 0 and conversations load for tab 0.
                    val isExisted = userGroups.any {
                        it.id == viewModel.tabIndex
                    }
                    if (!isExisted) {
                        viewModel.tabIndex = 0
                        viewModel.loadConversations(0)
                    }
                }

                // The tabs are built after any reset, so isSelected follows the final tabIndex.
                // The "All" tab is always first, with id 0 and a count of 0.
                val tabs = arrayListOf<UserGroupFilterItem>()
                tabs.add(
                    UserGroupFilterItem(
                        id = 0,
                        conversationCount = 0,
                        name = "All",
                        isSelected = viewModel.tabIndex == 0
                    ),
                )
                tabs.addAll(
                    userGroups.map { group ->
                        UserGroupFilterItem(
                            id = group.id,
                            conversationCount = group.userCount ?: 0,
                            name = group.name,
                            isSelected = group.id == viewModel.tabIndex
                        )
                    }
                )
                viewModel.conversationsFlow.update { UserGroupFilterState(tabs) }
            }

            10 -> {
                val status = arg as SystemStatus
                // The list reloads only when both services are running. Example: Interact running
                // and Hermes stopped gives showPreorder false and showLiveStreaming true.
                if (status.isHermesRunning && status.isInteractRunning) {
                    viewModel.reloadConversations()
                } else {
                    val event = viewModel.getMaintenance().copy(
                        showPreorder = status.isInteractRunning && status.isHermesRunning,
                        showLiveStreaming = status.isInteractRunning
                    )
                    viewModel.maintenanceEvents.value = event
                }
            }

            11 -> {
                val throwable = arg as Throwable
                // The failure is logged after the reload is requested.
                viewModel.reloadConversations()
                Logging.logger.logError(throwable)
            }

            12 -> {
                val settings = arg as DisplayableSettingsPrice
                viewModel.pageCountLiveData.value = settings.videoCallPrice
            }

            13 -> {
                val booleanValue = arg as Boolean
                viewModel.setLoading(false)
                viewModel.refreshList()
            }

            14 -> {
                val boolean = arg as Boolean
                viewModel.refreshList()
                return Unit
            }

            else -> {
                val boolean = arg as Boolean
                viewModel.setLoading(false)
                viewModel.refreshList()
            }
        }
    }
}
