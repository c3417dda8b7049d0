package unnamed

import com.valvodor.loyalfanscreator.userlib.model.v2.SortBy
import com.valvodor.loyalfanscreator.userlib.model.v2.SortDir

/** The fans screen's events on its groups: loading, creating, searching and ordering them. */
sealed class EventIntent : FansIntent {
    object Load : EventIntent()

    object LoadMore : EventIntent()

    /** Show or hide the create-group form. */
    data class CreateGroupWithFans(val isShowing: Boolean) : EventIntent()

    data class CreateGroupIntent(val groupName: String) : EventIntent()

    data class SearchBarStateChanged(val show: Boolean) : EventIntent()

    data class SearchInputChanged(val input: String) : EventIntent()

    data class OnChangeSortingGroupsDialogVisibility(val isVisible: Boolean) : EventIntent()

    data class OnChangeFansGroupSortBy(val sortBy: SortBy) : EventIntent()

    data class OnChangeFansGroupSortDir(val sortDir: SortDir) : EventIntent()

    /** The custom-order switch: on lets the groups be dragged into an order. */
    data class OnSwitchChangeSortDir(val isChecked: Boolean) : EventIntent()

    /** Keep the dragged order. */
    object OnApplyCustomSort : EventIntent()

    data class RemoveUserGroup(val userListId: Int) : EventIntent()
}
