/*
 * Loads the reactions on one object, whose id is read from the saved state, and maps each into a
 * DisplayableReaction for a paged list. loadMore fetches the first page with no type filter and no
 * cursor, then replaces the list. refresh fetches the page after nextCursor, filtered by the
 * state's reactionType, and appends it. Both store the server's nextPageToken as the new
 * nextCursor, so refresh stops asking once a page arrives without a token.
 */
package com.valvodor.loyalfanscreator.postreactions.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayableReaction
import com.valvodor.loyalfanscreator.postlib.model.reactions.Reaction as ReactionModel
import java.util.UUID
import unnamed.ContextHolder
import unnamed.PostApiHelper
import unnamed.ReactionTypeMapper
import unnamed.ReactionsState

class ReactionsViewModel(
        val repository: PostApiHelper,
        val savedState: SavedStateHandle,
        val reactionMapper: ReactionTypeMapper,
        val itemFactory: ContextHolder
) : BaseListViewModel<ReactionsState>() {

    override var isIncomeHistory: Boolean = false

    override fun createInitialState() = ReactionsState().apply {
        reactions = emptyList()
        hasMore = true
        nextCursor = null
        searchText = ""
        filters = emptyList()
        reactionType = null
    }

    override fun loadMore() {
        pagingEnabled = true
        val objectId = savedState.get<String>(".reactionsObjectId.key") ?: ""
        // Filled in doOnSuccess before the maps run, so the success callback stores the token from
        // the same response as the items it receives.
        var cursor: String? = null
        val reactions = repository.api.service.getReactions(objectId, null, null)
                .doOnSuccess { cursor = it.nextPageToken }
                .map { it.reactions }
                .map {
                    it.map { reaction -> reaction.toReactionItem() }
                }

        // Replaces the whole list with the first page, so any rows appended by refresh are
        // dropped.
        subscribeWithDefaults(reactions, { items -> setState { apply { this.reactions = items; nextCursor = cursor } } })
    }

    override fun refresh() {
        pagingEnabled = true
        val objectId = savedState.get<String>(".reactionsObjectId.key") ?: ""
        // The state is read once here, so the cursor, type and base list all come from this
        // moment; the append builds on this snapshot, not on the state at reply time.
        val viewState = viewState
        val nextCursor = viewState.nextCursor
        // A null cursor means no further page, so no request is made and the state is left as is.
        if (nextCursor != null) {
            val reactionType = viewState.reactionType
            var cursor: String? = null
            val reactions = repository.api.service.getReactions(objectId, reactionType, nextCursor)
                    .doOnSuccess { cursor = it.nextPageToken }
                    .map { it.reactions }
                    .map {
                        // Append the next page to the reactions already shown
                        val reactions = viewState.reactions.toMutableList()
                        reactions.addAll(it.map { reaction -> reaction.toReactionItem() })
                        reactions
                    }

            subscribeWithDefaults(reactions, { items -> setState { apply { this.reactions = items; this.nextCursor = cursor } } })
        }
    }

    /**
     * The row id is a new random UUID on every call, so the same reaction gets a different id on
     * each load. A reaction without a user gives a null name and photo and an empty slug.
     */
    fun ReactionModel.toReactionItem(): DisplayableReaction {
        val reactingUser = user

        return DisplayableReaction(
                id = UUID.randomUUID().toString(),
                userName = reactingUser?.name,
                userSlug = reactingUser?.slug ?: "",
                userImageUrl = reactingUser?.profilePhoto?.images?.small,
                reactionIcon = reactionMapper.toType(reaction)
        )
    }

}
