/*
 * Backs a reactions sheet by turning API reaction models into list items and starting loads. It
 * keeps a read-only state flow for the UI, mutable paging fields (query, nextCursor, hasNextPage)
 * and the current load job. Each load runs on the IO dispatcher. Incoming pages are merged so item
 * ids stay unique across appends.
 */
package com.valvodor.loyalfanscreator.postcommonui.components.reactions

import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import com.valvodor.loyalfanscreator.postlib.model.reactions.Reaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.ApiServiceHolder
import unnamed.AppLogger
import unnamed.ReactionIconResolver
import unnamed.ReactionItem
import unnamed.ReactionsSheetAction
import unnamed.ReactionsSheetUiState
import unnamed.ViewModelLoadCoroutine
import unnamed.ViewModelScopes
import java.util.UUID

class ReactionsSheetViewModel(
    val reactionsRepository: ApiServiceHolder,
) : BaseComposeViewModel<ReactionsSheetAction, ReactionsSheetUiState>() {

    /**
     * The initial state is built positionally: a true flag, two empty lists, null, 0 and false.
     * The UI only sees it through the read-only state below.
     */
    val mutableState = MutableStateFlow(
        ReactionsSheetUiState(true, emptyList(), emptyList(), null, 0, false)
    )
    val state: StateFlow<ReactionsSheetUiState> = mutableState.asStateFlow()

    var query: String = ""
    var nextCursor: String? = null
    var hasNextPage: Boolean = false
    private var loadJob: Job? = null

    // Appends a page, skipping reactions whose id is already in the list.
    fun mergeReactions(
        existingReactions: List<ReactionItem>,
        incomingReactions: ArrayList<ReactionItem>,
    ): List<ReactionItem> {
        // The HashSet is presized to the existing count, so membership checks stay constant time.
        // For example, existing ids {a, b} and incoming [b, c] give newReactions [c] and
        // droppedCount 1.
        val existingIds = existingReactions.mapTo(HashSet(existingReactions.size)) { it.id }
        val newReactions = incomingReactions.filter { it.id !in existingIds }

        val droppedCount = incomingReactions.size - newReactions.size
        if (droppedCount > 0) {
            AppLogger.instance.log("Reactions: dropped $droppedCount duplicate reaction(s) when appending page")
        }

        // Order is kept: existing items first, then new ones in page order. Only ids already in
        // existingReactions are filtered, so two incoming items sharing an id both pass.
        return existingReactions + newReactions
    }

    fun toReactionItem(reactionModel: Reaction): ReactionItem {
        val userName = reactionModel.user?.name ?: ""
        val userSlug = reactionModel.user?.slug
        val userProfileUrl = reactionModel.user?.profilePhoto?.images?.small
        // Reactions with no user get the "anonymous" id prefix plus a random suffix, so each of them
        // keeps its own id.
        val userId = reactionModel.user?.uid ?: "anonymous-${UUID.randomUUID()}"
        val reactionCategory = reactionModel.reaction
        // With uid "u1" and reaction "like" the id is "u1_like". The same user therefore yields
        // one item per reaction category.
        val uniqueId = "${userId}_$reactionCategory"

        // resId falls back to 0 when resolveIcon returns null.
        return ReactionItem(
            id = uniqueId,
            displayName = userName,
            userSlug = userSlug,
            profileUrl = userProfileUrl,
            resId = ReactionIconResolver.resolveIcon(reactionCategory) ?: 0,
        )
    }

    fun loadReactions(reset: Boolean) {
        if (reset) {
            // On reset the previous job is cancelled so an older page cannot land after the reset.
            // Without reset the old reference is simply replaced, and that job keeps running.
            loadJob?.cancel()
        }

        loadJob = ViewModelScopes.scopeOf(this).launch(Dispatchers.IO) { ViewModelLoadCoroutine(this@ReactionsSheetViewModel, reset, 1).run() }
    }
}
