/*
 * Keeps the comments sheet state in a single MutableStateFlow and exposes it read-only as state.
 * Every edit to a comment or reply goes through update with an immutable copy of the list. Lookups
 * and edits use the same two-level model: top-level comments, each holding at most one nested list
 * of replies. The notification handler is created when the view model is constructed and is
 * unsubscribed in onCleared.
 */
package com.valvodor.loyalfanscreator.postcomments.ui.components.comments

import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import com.valvodor.loyalfanscreator.postlib.model.PostComment
import com.google.gson.Gson

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import unnamed.CommentActionUseCase
import unnamed.AppNavigator
import unnamed.CommentEvent
import unnamed.EventBusRegistry
import unnamed.CommentsModel
import unnamed.CommentsSheetUiState
import unnamed.LoadCommentsUseCase
import unnamed.PostCommentModel
import unnamed.UserTokenPreferences
import unnamed.ViewModelEventHandler

/**
 * gson is only a constructor parameter, used once to build the notification handler, so it is not
 * kept as a property.
 */
class PostCommentsViewModel(
    private val loadCommentsUseCase: LoadCommentsUseCase,
    val loadRepliesUseCase: LoadCommentsUseCase,
    private val reactUseCase: CommentActionUseCase,
    private val deleteCommentUseCase: CommentActionUseCase,
    private val reportCommentUseCase: CommentActionUseCase,
    private val postCommentsRepository: AppNavigator,
    val userRepository: UserTokenPreferences,
    private val notificationManager: EventBusRegistry,
    gson: Gson,
) : BaseComposeViewModel<CommentEvent, CommentsSheetUiState>() {

    /**
     * The initial state is built from positional arguments, so their order must match the
     * CommentsSheetUiState constructor exactly; collection fields start as empty lists and sets.
     */
    val mutableState = MutableStateFlow(
        CommentsSheetUiState(
            true, emptyList(), false, null, null, false, false, "", false, "", "", null, null, null, null, false,
            null, null, null, emptySet(), emptySet(), emptySet(), emptySet(), 0, 0
        )
    )
    /**
     * Collectors get this read-only view; every write goes through mutableState.
     */
    val state: StateFlow<CommentsSheetUiState> = mutableState.asStateFlow()

    private var isFirstLoad = false

    /**
     * A plain var outside the state flow, so changing it does not notify collectors of state.
     */
    var draftText = ""

    val pendingCommentIds = mutableSetOf<String>()

    override fun onCleared() {
        // Passes the same handler instance that was created for this view model, under the
        // "notifications_post" key.
        notificationManager.unsubscribe("notifications_post", notificationListener)
    }

    /**
     * Gets the view model itself, and is created when the view model is constructed, so it exists
     * before onCleared can run.
     */
    private val notificationListener = ViewModelEventHandler(gson, this)

    private companion object {
        // Reduces the user to name, slug and small image URL (null if profilePhoto or images is
        // null), and keeps only the reply total with an empty reply list, so replies must be
        // filled in separately.
        fun PostComment.mapToUiComment() = PostCommentModel(
            id = id,
            comment = comment,
            userName = user.name,
            userSlug = user.slug,
            userImageUrl = user.profilePhoto?.images?.small,
            reactions = reactions,
            canDelete = canDelete,
            canEdit = canEdit,
            canReact = canReact,
            canReport = canReport,
            reacted = reacted,
            createdAt = createdAt,
            comments = CommentsModel(comments.total, emptyList(), null, null, null),
            image = commentImage
        )

    }

    /** Locates a [PostCommentModel] by [commentId], checking both top-level
     *  comments and one level of nested replies already loaded in the ViewModel. */
    fun findComment(commentId: String): PostCommentModel? {
        // Reads one snapshot, so both searches below see the same list.
        val state = mutableState.value

        // A top-level match wins before any reply is checked; a null result means the id is in
        // neither level, and deeper replies are never searched.
        return state.comments.firstOrNull { it.id == commentId }
            ?: state.comments.firstNotNullOfOrNull { parent ->
                parent.comments?.comments?.firstOrNull { it.id == commentId }
            }
    }

    private fun setActiveComment(postCommentModel: PostCommentModel) {
        // Starting a reply clears the typed text, leaves edit mode and closes the actions menu, so
        // replying and editing never overlap.
        mutableState.update {
            it.copy(
                commentText = "",
                editingCommentId = null,
                editingComment = null,
                replyingToComment = postCommentModel,
                showCommentActions = null
            )
        }
    }

    /** Updates the comment or reply whose [commentId] matches,
     *  leaving all other items untouched. */
    fun updateCommentText(commentId: String, text: String) {
        // update may rerun this lambda if the state changes concurrently, so it must stay free of
        // side effects.
        mutableState.update { s ->
            val comments = s.comments.map { parent ->
                when {
                    parent.id == commentId -> {
                        parent.copy(comment = text)
                    }
                    else -> {
                        // Null when the parent has no reply model; then the comparison below sees
                        // null against null and keeps the parent.
                        val replies = parent.comments?.comments?.map { reply ->
                            if (reply.id == commentId) reply.copy(comment = text) else reply
                        }
                        // Uses list equality: if no reply matched, the mapped list equals the old
                        // one and the parent instance is reused. Example: for A with replies [B,
                        // C] and commentId C, the result [B, C'] differs, so A is copied with the
                        // new replies.
                        if (replies != parent.comments?.comments) parent.copy(comments = parent.comments.copy(comments = replies))
                        else parent
                    }
                }
            }
            s.copy(comments = comments)
        }
    }

    fun updateReaction(commentId: String, react: String?, action: (com.valvodor.loyalfanscreator.postlib.model.PostReaction) -> com.valvodor.loyalfanscreator.postlib.model.PostReaction) {
        mutableState.update { s ->
            val comments = s.comments.map { parent ->
                when {
                    parent.id == commentId -> {
                        // action receives the current reactions and returns their replacement;
                        // reacted is overwritten with react, so a null react clears it.
                        val newReactions = action(parent.reactions)
                        parent.copy(reactions = newReactions, reacted = react)
                    }
                    else -> {
                        val replies = parent.comments?.comments?.map { reply ->
                            if (reply.id == commentId) reply.copy(reactions = action(reply.reactions), reacted = react) else reply
                        }
                        // Same equality check as in updateCommentText: a parent whose replies did
                        // not change is kept as is.
                        if (replies != parent.comments?.comments) parent.copy(comments = parent.comments.copy(comments = replies))
                        else parent
                    }
                }
            }
            s.copy(comments = comments)
        }
    }

    /**
     * Same two-level walk as updateReaction, but only reactions change and reacted is left
     * untouched.
     */
    fun updateReactions(commentId: String, action: (com.valvodor.loyalfanscreator.postlib.model.PostReaction) -> com.valvodor.loyalfanscreator.postlib.model.PostReaction) {
        mutableState.update { s ->
            val comments = s.comments.map { parent ->
                when {
                    parent.id == commentId -> {
                        val newReactions = action(parent.reactions)
                        parent.copy(reactions = newReactions)
                    }
                    else -> {
                        val replies = parent.comments?.comments?.map { reply ->
                            if (reply.id == commentId) reply.copy(reactions = action(reply.reactions)) else reply
                        }
                        if (replies != parent.comments?.comments) parent.copy(comments = parent.comments.copy(comments = replies))
                        else parent
                    }
                }
            }
            s.copy(comments = comments)
        }
    }
}
