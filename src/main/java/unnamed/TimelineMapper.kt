package unnamed

import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostComment
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostDetails

/** The post details' mapping of a comment's loaded replies into the rows the list shows under it. */
object TimelineMapper {

    /**
     * A page of replies to the comment [parentId] as reply rows: each carries the page's keys (the older page's
     * as "load more", the newer page's as "load previous") and whether it is the page's first or last row.
     */
    @JvmStatic
    fun repliesMapper(parentId: String, page: PostCommentsPage): List<DisplayablePostDetails> =
        page.comments.mapIndexed { index, reply ->
            DisplayablePostDetails(
                reply.id,
                postComment = DisplayablePostComment(
                    reply.id, reply,
                    showMoreToken = page.previousPageKey,
                    showPrevToken = page.nextPageKey,
                    isReply = true,
                    isLastItem = index == page.comments.size - 1,
                    isFirstItem = index == 0,
                    parentCommentId = parentId
                )
            )
        }
}
