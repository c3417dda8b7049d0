/*
 * Immutable state for a fan group's screen: loading flags, three fan lists, search and ordering,
 * group type and id, counts and tab index, removed fans keyed by id, and nullable trigger values
 * and unblock-dialog data.
 */
package unnamed

import com.valvodor.loyalfanscreator.userlib.response.v2.FansGroupType

data class GroupFansUiState(
    val title: String,
    val subtitle: String,
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val fansList: List<GetGroupFansModel>,
    val friendshipSentList: List<GetGroupFansModel>,
    val friendshipReceivedList: List<GetGroupFansModel>,
    val showSearchBar: Boolean,
    val searchInput: String,
    val orderingUiState: GroupOrderingUiState,
    val fanGroupType: FansGroupType,
    val groupsMoreOptionsUiState: GroupsMoreOptionsUiState,
    val userCount: Int,
    val creatorsTabIndexSelected: Int,
    val groupId: Int?,
    val removedFans: Map<Int, RemovedFanInfo>,
    val triggerRefreshOnMainScreen: Long?,
    val triggerRemoveGroupFromMainScreen: Long?,
    val showUnblockDialogForUserId: UnblockDialogData?
)
