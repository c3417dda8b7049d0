/*
 * Carries what the conversation menu renders as one mutable data class; each section's state is
 * null until supplied, and the lists default to empty.
 */
package unnamed

import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation

data class ConversationMenuViewState(
    var conversation: Conversation? = null,
    var userViewState: UserViewState? = null,
    var pricesViewState: PricesViewState? = null,
    var actionsViewState: ActionsViewState? = null,
    var groupsViewState: GroupsViewState? = null,
    @JvmField var editSidebarClickListener: ClickListener = ClickListener.Clickable(true),
    var shortCutActionsVisibility: Boolean = true,
    var optionsActionsVisibility: Boolean = false,
    var actionsOptionsList: List<ActionsOption> = emptyList(),
    var shortcutActionsList: List<ShortcutActionItem> = emptyList(),
    var toolbarTitle: String? = null,
    var editSidebarButtonVisibility: Boolean = true,
    @JvmField var saveButtonClickListener: ClickListener = ClickListener.Clickable(true),
    var sectionsList: List<SectionItem> = emptyList(),
    var isAddButtonClicked: Boolean = false,
    var allUserLists: List<UserListUiState>? = null,
)
