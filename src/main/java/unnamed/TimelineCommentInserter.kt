/*
 * Inserts a fetched page of replies into targetList and publishes that list to the view model's
 * detailsData. items is copied into targetList first, and then the replies are added at an anchor
 * index. Kind 0 places the page before the first existing reply to parentId and clears that
 * reply's isFirstReply. Any other kind places the page after the last such reply and clears its
 * isLastItem. Each new reply carries the page's next and previous tokens.
 */
package unnamed

import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostComment
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostDetails
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineCommentsViewModel

internal class TimelineCommentInserter(
    val items: ArrayList<DisplayablePostDetails>,
    val targetList: ArrayList<DisplayablePostDetails>,
    val viewModel: TimelineCommentsViewModel,
    val parentId: String,
    val kind: Int
) : (CommentsList) -> Unit {

    override operator fun invoke(page: CommentsList) {
        var anchorIndex = -1

        val model = viewModel
        val list = this.targetList
        val items = this.items
        val parentId = this.parentId

        // anchorIndex is an index into items, so it lands correctly in targetList only when
        // targetList starts empty.
        if (this.kind == 0) {
            //get target index to replace
            var position = 0
            // This forward scan stops at the first reply whose parent comment id equals parentId.
            for (itemDetail in items) {
                if(itemDetail.postComment?.isReply() == true
                    && itemDetail.postComment?.getParentCommentId().equals(parentId)) {
                    anchorIndex = position
                    break
                }
                position++
            }
            // The old first reply loses isFirstReply, because the first item of the new page takes
            // that flag.
            val timelineCommentDetails = (items.mapIndexed { index, item ->
                if(anchorIndex == index) {
                    item.copy(postComment = item.postComment?.copy(isFirstReply = false))
                } else {
                    item
                }
            })
            list.addAll(timelineCommentDetails)

            // The page is inserted at the found index, directly before the first reply. If no reply
            // is found, the page goes directly after the parent comment, or at the top without it.
            if (anchorIndex < 0) {
                // indexOfFirst gives -1 when the parent is absent, so the +1 yields 0. A parent at
                // index 3 gives anchor 4.
                anchorIndex = items.indexOfFirst { it.postComment?.id == parentId } + 1
            }

            val listOfReplies = page.comments
            val replyItems = listOfReplies.mapIndexed { index, reply ->
                val postCommentId = reply.id
                val timelineComment =
                    DisplayablePostComment(
                        id = reply.id,
                        postComment = reply,
                        nextToken = page.nextPageToken,
                        lastToken = page.prevPageToken,
                        isComment = true,
                        isFirstReply = (index == 0),
                        parentId = parentId
                    )
                DisplayablePostDetails(id = postCommentId, postComment = timelineComment)
            }
            // The replies keep their page order. In this branch, isLastItem is left at its
            // default.
            list.addAll(anchorIndex, replyItems)

            model.detailsData.update(list)
        } else {

            //add data below
            val listOfReplies = page.comments
            //get target index to replace, searching from the end
            val listIterator = items.listIterator(items.size)
            // listIterator(items.size) starts past the end. After previous() returns element i,
            // nextIndex() is i, so anchorIndex becomes the index of the last matching reply.
            while (listIterator.hasPrevious()) {
                val itemDetail = listIterator.previous()
                if(itemDetail.postComment?.isReply() == true
                    && itemDetail.postComment?.getParentCommentId().equals(parentId)) {
                    anchorIndex = listIterator.nextIndex()
                    break
                }
            }
            val timelineCommentDetails = (items.mapIndexed { index, item ->
                if(anchorIndex == index) {
                    item.copy(postComment = item.postComment?.copy(isLastItem = false))
                } else {
                    item
                }
            })
            list.addAll(timelineCommentDetails)

            // The page goes directly after that reply, so a last reply at 5 puts the page at 6.
            // With no match, -1 becomes 0 and the page goes at the top.
            anchorIndex += 1

            // The first new reply gets isFirstReply and the final one gets isLastItem. A one-item
            // page gets both flags.
            val replyItems = listOfReplies.mapIndexed { index, reply ->
                val timelineComment =
                    DisplayablePostComment(
                        id = reply.id,
                        postComment = reply,
                        nextToken = page.nextPageToken,
                        lastToken = page.prevPageToken,
                        isComment = true,
                        isLastItem = (index ==listOfReplies.size-1) ,
                        isFirstReply = (index == 0),
                        parentId = parentId
                    )

                DisplayablePostDetails(id = reply.id, postComment = timelineComment)
            }


            list.addAll(anchorIndex, replyItems)

            model.detailsData.update(list)
        }
    }
}
