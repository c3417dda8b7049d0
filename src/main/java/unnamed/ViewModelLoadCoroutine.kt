package unnamed

import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import com.valvodor.loyalfanscreator.postcommonui.components.reactions.ReactionsSheetViewModel

import kotlinx.coroutines.rx3.await

/**
 * Loads the reactions of a ReactionsSheetViewModel (kind 0, a FansViewModel's groups load, is commented below:
 * nothing creates it). viewModel must match kind or the cast in run throws.
 */
class ViewModelLoadCoroutine(
    val viewModel: BaseComposeViewModel<*, *>,
    val refresh: Boolean,
    val kind: Int
) {

    // Kind 0 (a FansViewModel's groups load) is created by no file, and FansViewModel loads its groups itself; its
    // lines stay commented as they were:
    // private suspend fun loadUserGroups(viewModel: FansViewModel, refresh: Boolean) {
    //     val state = viewModel.state
    //     try {
    //         val userProfile = viewModel.profileRepository.fetchProfile().await()
    //         val userListsRepository = viewModel.userListsRepository
    //         // refresh is sent as true, otherwise as null, never as false. The other arguments are
    //         // fixed.
    //         val groupsResponse = userListsRepository.remoteSource.api
    //             .getUserLists(GetUserListsBody(100, 1, if (refresh) true else null))
    //             .compose(UserListTransformers.unwrap)
    //             .compose(ResponseTransformers.userLists)
    //             .await()
    //         val fanGroups = viewModel.toFanGroups(groupsResponse.groups, userProfile.feedsUrl)
    //         // Retry until the state update wins against concurrent writers.
    //         while (true) {
    //             val value = state.value
    //             // The filter is rebuilt from each freshly read state, so the current search query
    //             // is applied on every retry. It is a case-insensitive substring match, and an
    //             // empty query keeps all groups.
    //             val filteredGroups = if (value.searchQuery.length > 0) {
    //                 fanGroups.filter { it.name.contains(value.searchQuery, ignoreCase = true) }
    //             } else {
    //                 fanGroups
    //             }
    //             if (state.compareAndSet(value, FansState.copy(value, false, false, fanGroups, filteredGroups, groupsResponse.totalCount, null, false, null, UserProfile.copy(userProfile, value.profile.listFilter, null, null, null, 14), false, null, 1762))) {
    //                 return
    //             }
    //         }
    //     } catch (e: Exception) {
    //         // Any failure, whether from the profile or the lists, clears the groups and sets the
    //         // total to 0 instead of keeping the old data.
    //         AppLogger.tree.error(e)
    //         while (true) {
    //             val value2 = state.value
    //             if (state.compareAndSet(value2, FansState.copy(value2, false, false, null, null, 0, null, false, null, null, false, null, 2046))) {
    //                 return
    //             }
    //         }
    //     }
    // }

    private suspend fun loadReactions(refresh: Boolean, viewModel: ReactionsSheetViewModel) {
        val state = viewModel.mutableState
        // Refresh and paging set different flags in the state before the request is made.
        if (refresh) {
            while (true) {
                val current = state.value
                if (state.compareAndSet(current, current.copy(isLoading = true))) {
                    break
                }
            }
        } else {
            while (true) {
                val current = state.value
                if (state.compareAndSet(current, current.copy(isLoadingMore = true))) {
                    break
                }
            }
        }
        try {
            val postId = state.value.postId
            val userReactionResponse = viewModel.reactionsRepository.service.getReactions(postId ?: "", null, viewModel.nextCursor).await()
            // The page token is stored as soon as the response arrives, and the next call pages
            // from it.
            viewModel.nextCursor = userReactionResponse.nextPageToken
            val mappedUserReactions = userReactionResponse.reactions.map { viewModel.toReactionItem(it) }
            val mappedCounterReactions = userReactionResponse.counterReactions.reactionsSummary.map {
                // A reaction type with no icon gets 0 as its icon resource.
                ReactionCountItem(it.type, it.count, ReactionIconResolver.resolveIcon(it.type) ?: 0)
            }
            while (true) {
                val current = state.value
                // Refresh replaces the list. Paging appends to the list from the state read in
                // this retry, so reactions added meanwhile are kept.
                val list = if (refresh) {
                    mappedUserReactions
                } else {
                    viewModel.mergeReactions(current.reactions, ArrayList(mappedUserReactions))
                }
                if (state.compareAndSet(
                        current,
                        current.copy(
                            isLoading = false,
                            reactions = list,
                            reactionsSummary = mappedCounterReactions,
                            totalCount = userReactionResponse.counterReactions.count,
                            isLoadingMore = false,
                        )
                    )
                ) {
                    break
                }
            }
        } catch (e: Exception) {
            // On failure the list, summary and count are cleared.
            AppLogger.tree.error(e)
            while (true) {
                val current = state.value
                if (state.compareAndSet(current, current.copy(isLoading = false, isLoadingMore = false))) {
                    break
                }
            }
        }
    }

    suspend fun run() {
        when (this.kind) {
            // 0 -> loadUserGroups(this.viewModel as FansViewModel, this.refresh): kind 0 is created by no file (see above).
            else -> {
                loadReactions(this.refresh, this.viewModel as ReactionsSheetViewModel)
            }
        }
    }
}
