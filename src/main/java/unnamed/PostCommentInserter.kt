package unnamed

import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostComment
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostDetails
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostDetailsViewModel

/**
 * Merges a loaded page of replies to parentCommentId into targetList and publishes it; mode 0
 * inserts before the loaded replies, any other mode appends after them.
 */
internal class PostCommentInserter(
    private val items: ArrayList<DisplayablePostDetails>,
    private val targetList: ArrayList<DisplayablePostDetails>,
    private val model: PostDetailsViewModel,
    private val parentCommentId: String,
    private val mode: Int
) : (CommentsList) -> Unit {
    override fun invoke(result: CommentsList) {
        when (mode) {
            0 -> { // Inserting the new item based on parent's ID
                // First loaded reply of this parent, or -1 when none; the insert at idx below
                // needs one to exist.
                var idx = items.indexOfFirst {
                    it.postComment?.let { c ->
                        c.isReply && c.parentCommentId == parentCommentId
                    } ?: run {
                        false
                    }
                }
                // Clear the first flag on the reply that was first so far
                val firstWasMarked = items.mapIndexed { index, pc ->
                    if (index == idx) {
                        pc.copy(
                            postComment = pc.postComment?.copy(
                                isFirst = false
                            )
                        )
                    } else {
                        pc
                    }
                }

                // Put the modified list into the target list
                targetList.addAll(firstWasMarked)

                // Example: items [P, R1 first, R2] with page [N1, N2] become [P, N1 first, N2, R1,
                // R2].
                val comments = result.comments
                // Shadows the constructor's items, which is left unmodified; every new reply
                // carries this page's nextPageToken and prevPageToken.
                val items = comments.mapIndexed { index, comment ->
                    DisplayablePostDetails(
                        id = comment.id,
                        postComment = DisplayablePostComment(
                            id = comment.id,
                            comment = comment,
                            nextPageToken = result.nextPageToken,
                            prevPageToken = result.prevPageToken,
                            isReply = true,
                            isFirst = index == 0,
                            parentCommentId = parentCommentId
                        )
                    )
                }
                // Adding to the target list before the already loaded results
                targetList.addAll(idx, items)
                // targetList itself is published, not a copy.
                model.displayedItems.publish(
                    targetList
                )
            }
            else -> { // Appending the result
                val comments = result.comments

                // Find the appropriate index for our result to be inserted
                var idx = items.listIterator(items.size).let { iterator ->
                    var foundIdx = -1
                    // After previous(), nextIndex() is the index of the item just returned, so
                    // foundIdx is the last reply of this parent, or -1 when none.
                    while (iterator.hasPrevious()) {
                        val item = iterator.previous()

                        val postComment = item.postComment
                        if (postComment != null && postComment.isReply && postComment.parentCommentId == parentCommentId) {
                            foundIdx = iterator.nextIndex()
                            break
                        }
                    }
                    foundIdx
                }

                // Clear the last flag on the reply that was last so far
                val lastWasMarked = items.mapIndexed { index, pc ->
                    if (index == idx) {
                        pc.copy(
                            postComment = pc.postComment?.copy(
                                isLast = false
                            )
                        )
                    } else {
                        pc
                    }
                }
                // Put the modified list into the target list
                targetList.addAll(lastWasMarked)

                // Mapping the new comments
                idx = idx + 1
                // idx + 1 places the page after the last old reply; with none found it becomes 0,
                // the front of the list. Example: [P, R1, R2 last] with page [N1, N2] becomes [P,
                // R1, R2, N1, N2 last].
                val items = comments.mapIndexed { index, comment ->
                    DisplayablePostDetails(
                        id = comment.id,
                        postComment = DisplayablePostComment(
                            id = comment.id,
                            comment = comment,
                            nextPageToken = result.nextPageToken,
                            prevPageToken = result.prevPageToken,
                            isReply = true,
                            isLast = index == comments.size - 1,
                            isFirst = index == 0 && idx == 0,
                            parentCommentId = parentCommentId
                        )
                    )
                }

                // Adding to the target list after the already loaded results
                targetList.addAll(idx, items)
                model.displayedItems.publish(
                    targetList
                )
            }
        }
    }
}
