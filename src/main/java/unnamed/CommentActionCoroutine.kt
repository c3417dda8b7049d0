/*
 * Runs one suspendable task for a PostCommentsViewModel, picked by `action`: delete a comment,
 * load its replies, page the top-level list forward or back, or drop the id from the pending set
 * after a pause. Every state change goes through updateState, so each edit reads the latest
 * model.state. Network tasks set a loading flag or apply an edit first, await an Rx use case, then
 * clear the flag or merge the result. Exceptions from the use cases are logged and not rethrown.
 * In the two paging tasks, `commentId` is sent as a page token and model.draftText as the
 * articleId.
 */
package unnamed

import com.valvodor.loyalfanscreator.postcomments.ui.components.comments.PostCommentsViewModel
import com.valvodor.loyalfanscreator.postlib.model.body.DeleteCommentBody
import com.valvodor.loyalfanscreator.postlib.model.body.LoadCommentsBody
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

// Suspend work started by PostCommentsViewModel for a single comment id; `action` selects the task.
internal class CommentActionCoroutine(
    private val model: PostCommentsViewModel,
    private val commentId: String,
    private val action: Int,
) {
    /**
     * Any value other than 0 to 3, negatives included, goes to removePendingAfterDelay.
     */
    suspend fun run() {
        when (action) {
            0 -> deleteComment()
            1 -> loadReplies()
            2 -> loadMoreComments()
            3 -> loadPreviousComments()
            else -> removePendingAfterDelay()
        }
    }

    // Atomically replaces the view model's state (compare-and-set loop).
    private inline fun updateState(transform: (PostCommentsState) -> PostCommentsState) {
        model.state.update(transform)
    }

    private suspend fun deleteComment() {
        try {
            // The id is removed from the top-level list and from each reply list before the server
            // call, and nothing puts it back if the call fails. removingCommentId and
            // userActionsVersion are checked against the state before filtering: a top-level match
            // gives -1 and adds 1 to the version, otherwise 0 and no change.
            updateState { state ->
                state.copy(
                    comments = state.comments
                        .filter { it.commentId != commentId }
                        .map { comment ->
                            val currentComments = comment.comments
                            val updatedComments = currentComments.comments?.filter { it.commentId != commentId }
                            // The `!=` compares list contents. A reply list with no match, or a
                            // null one, is equal, so that comment is kept as it is. A match lowers
                            // total by one, and coerceAtLeast keeps it from going below 0.
                            if (updatedComments != currentComments.comments) {
                                comment.copy(
                                    comments = currentComments.copy(
                                        comments = updatedComments,
                                        total = (currentComments.total - 1).coerceAtLeast(0),
                                    ),
                                )
                            } else {
                                comment
                            }
                        },
                    removingCommentId = if (state.comments.any { it.commentId == commentId }) -1 else 0,
                    userActionsVersion = state.userActionsVersion + if (state.comments.any { it.commentId == commentId }) 1 else 0,
                )
            }

            // By this point the UI already shows the comment as gone, so a failure here is only
            // logged.
            model.deleteCommentUseCase(DeleteCommentBody(commentId)).await()
        } catch (e: Exception) {
            AppLogger.instance.d(e, "Failed to delete comment")
        }
    }

    private suspend fun loadReplies() {
        // The id stays in the loading set until one of the two updates below removes it, on
        // success or on failure.
        updateState { state ->
            state.copy(
                isCommentRepliesLoading = PostCommentIds.add(state.isCommentRepliesLoading, commentId),
            )
        }

        try {
            val loadedReplies = model.loadCommentsUseCase(
                body = LoadCommentsBody(articleId = commentId),
            ).await()
            updateState { state ->
                state.copy(
                    isCommentRepliesLoading = PostCommentIds.remove(state.isCommentRepliesLoading, commentId),
                    comments = state.comments.map { comment ->
                        if (comment.commentId == commentId) {
                            // The parent's reply list and both page tokens are replaced with the
                            // response, not appended to, and total is left unchanged. If the
                            // parent was removed while loading, no comment matches and only the
                            // loading flag is cleared.
                            comment.copy(
                                comments = comment.comments.copy(
                                    comments = loadedReplies.comments.orEmpty(),
                                    nextPageToken = loadedReplies.nextPageToken,
                                    prevPageToken = loadedReplies.prevPageToken,
                                ),
                            )
                        } else {
                            comment
                        }
                    },
                )
            }
        } catch (e: Exception) {
            AppLogger.instance.d(e, "Failed to load comment replies")
            updateState { state ->
                state.copy(
                    isCommentRepliesLoading = PostCommentIds.remove(state.isCommentRepliesLoading, commentId),
                )
            }
        }
    }

    private suspend fun loadMoreComments() {
        updateState { it.copy(isMoreCommentsLoading = true) }

        try {
            val loadedComments = model.loadCommentsUseCase(
                body = LoadCommentsBody(
                    articleId = model.draftText,
                    nextPageToken = commentId,
                ),
            ).await()
            // Loaded comments whose ids are already present are skipped. For example, current ids
            // [a, b] and a page [b, c] give [a, b, c]. nextPageToken is replaced even when the
            // response has none.
            updateState { state ->
                val loadedIds = state.comments.mapTo(mutableSetOf()) { it.commentId }
                state.copy(
                    isMoreCommentsLoading = false,
                    comments = state.comments + loadedComments.comments.orEmpty().filterNot { it.commentId in loadedIds },
                    nextPageToken = loadedComments.nextPageToken,
                )
            }
        } catch (e: Exception) {
            AppLogger.instance.d(e, "Failed to load more comments")
            updateState { it.copy(isMoreCommentsLoading = false) }
        }
    }

    private suspend fun loadPreviousComments() {
        updateState {
            it.copy(
                isPreviousCommentsLoading = true,
            )
        }

        try {
            val loadedComments = model.loadCommentsUseCase(
                body = LoadCommentsBody(
                    articleId = model.draftText,
                    prevPageToken = commentId,
                ),
            ).await()
            // Works like loadMoreComments, but the new comments are put in front of the current
            // list and prevPageToken is updated.
            updateState { state ->
                val loadedIds = state.comments.mapTo(mutableSetOf()) { it.commentId }
                state.copy(
                    isPreviousCommentsLoading = false,
                    comments = loadedComments.comments.orEmpty().filterNot { it.commentId in loadedIds } + state.comments,
                    prevPageToken = loadedComments.prevPageToken,
                )
            }
        } catch (e: Exception) {
            AppLogger.instance.d(e, "Failed to load previous comments")
            updateState { it.copy(isPreviousCommentsLoading = false) }
        }
    }

    private suspend fun removePendingAfterDelay() {
        // This waits 10,000 ms. If the coroutine is cancelled during the delay, delay throws and
        // the id stays in pendingCommentIds.
        delay(10_000)
        model.pendingCommentIds.remove(commentId)
    }
}
