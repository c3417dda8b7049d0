/*
 * Turns socket events for one open post into updates of a PostDetailsViewModel. kind fixes both
 * the event class given to the JsonEventListener base and the branch of handleEvent that casts and
 * applies the payload: 0 handles poll votes, 1 tips and 2 comment and reaction notifications. Poll
 * votes, tips and changes aimed at a comment rebuild the list from copyDisplayedItems and publish
 * it whole through displayedItems.setValue. Changes aimed at a post or photo go to view model
 * methods such as addComment or changeReaction. Each branch first filters the event, either by
 * post id or by dropping the logged-in user's own notifications.
 */
package unnamed

import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostDetails
import com.valvodor.loyalfanscreator.postlib.model.event.PostPollVoteEvent
import com.valvodor.loyalfanscreator.postlib.model.event.TipOnObjectEvent
import com.valvodor.loyalfanscreator.postlib.model.withNewPollVote
import com.valvodor.loyalfanscreator.postlib.model.withNewReaction
import com.valvodor.loyalfanscreator.postlib.model.withNewTip
import com.valvodor.loyalfanscreator.postlib.model.withNewTipOnPhoto
import com.valvodor.loyalfanscreator.postlib.model.withReactionChanged
import com.valvodor.loyalfanscreator.postlib.model.withReactionRemoved
import com.valvodor.loyalfanscreator.socketcomlib.events.PostNotificationEvent
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostDetailsViewModel
import com.google.gson.Gson

/**
 * gson is handed straight to the base listener and not kept; viewModel and kind stay as properties
 * that are read on each event.
 */
class PostEventHandler2(
    gson: Gson,
    val viewModel: PostDetailsViewModel,
    val kind: Int
) :
    JsonEventListener(
        gson, when (kind) {
            /**
             * The class chosen for each kind must be the one handleEvent casts to for that kind,
             * or the cast there fails.
             */
            0 -> PostPollVoteEvent::class.java
            1 -> TipOnObjectEvent::class.java
            2 -> PostNotificationEvent::class.java
            else -> PostPollVoteEvent::class.java
        },
    ) {

    // Casts payload by kind, so a payload of another class throws ClassCastException rather than
    // being skipped.
    override fun handleEvent(payload: Any) {
        when (kind) {
            0 -> {
                val event = payload as PostPollVoteEvent
                // Votes on any other post are ignored; the list is replaced only when the poll
                // belongs to the post this view model shows.
                if (event.poll.postId == viewModel.postId) {
                    // Items whose post has no timeline are left out
                    viewModel.displayedItems.setValue(viewModel.copyDisplayedItems().mapNotNull { details ->
                        if (details.id == event.poll.postId)
                            // let runs only for a non-null timeline, and that timeline's id
                            // becomes the new item's id.
                            details.timeline?.let {
                                // The matching item is rebuilt rather than copied. Only the
                                // timeline id, the timeline with the vote applied and
                                // tagsReleaseFormsIsVisible are passed, so this call carries over
                                // no other fields of the old item.
                                DisplayablePostDetails(
                                    it.id,
                                    it.withNewPollVote(event),
                                    tagsReleaseFormsIsVisible = details.tagsReleaseFormsIsVisible
                                )
                            }
                        else
                            details
                    })
                }
            }
            1 -> {
                val event = payload as TipOnObjectEvent
                // The check uses objectId, so a tip counts here only when it was sent on the post
                // itself; a tip on another object leaves the list as it is.
                if (event.objectId == viewModel.postId) {
                    viewModel.displayedItems.setValue(viewModel.copyDisplayedItems().mapNotNull { details ->
                        when {
                            // copy keeps every other field of the post's item and swaps in the
                            // timeline with the tip added. A null timeline gives null, which
                            // mapNotNull drops from the list.
                            details.id == event.objectId -> details.timeline?.let { timeline ->
                                details.copy(
                                    timeline = timeline.withNewTip(
                                        event
                                    )
                                )
                            }
                            // Once the tip matches the post, every other item whose timeline is a
                            // photo is also passed through withNewTipOnPhoto with the same event.
                            // The first branch wins for the post's own item even if it is a photo.
                            details.timeline?.isPhoto == true ->
                                details.copy(
                                    timeline = details.timeline?.withNewTipOnPhoto(
                                        event
                                    )
                                )
                            else -> details
                        }
                    })
                }
            }
            else -> {
                // Notifications are routed first by foreign.type, the kind of object acted on,
                // then by postNotificationObject.type and action. Unknown values at any level fall
                // through with no change and no error.
                val event = payload as PostNotificationEvent

                // liveItems refers to the same object as viewModel.displayedItems. The
                // comment-target branches write through it while reading the current list via
                // copyDisplayedItems.
                val liveItems = viewModel.displayedItems

                // Notifications whose user uid equals the logged-in user's uid are dropped whole,
                // so none of the branches below sees the viewer's own actions.
                if (event.user.uid != viewModel.sessionStore.getLoggedInUserUuid()) {
                    when {
                        // For posts and photos, foreign.id is the post or photo id and the work is
                        // left to view model methods. Both types share one path, so the view model
                        // is not told which of the two it was.
                        event.foreign.type == "post" || event.foreign.type == "photo" -> {
                            when {
                                event.postNotificationObject.type == "comment" -> {
                                    when (event.postNotificationObject.action) {
                                        "add" -> {
                                            // add and modify both need the comment payload and do
                                            // nothing when it is null.
                                            event.postNotificationObject.comment?.let { comment ->
                                                viewModel.addComment(comment, event.foreign.id)
                                            }
                                        }
                                        "delete" -> {
                                            // delete needs only the removed comment's id, passed
                                            // before the owning object's id.
                                            viewModel.deleteComment(
                                                event.postNotificationObject.id,
                                                event.foreign.id
                                            )
                                        }
                                        "modify" -> {
                                            event.postNotificationObject.comment?.let { comment ->
                                                viewModel.replaceComment(comment, event.foreign.id)
                                            }
                                        }
                                    }
                                }
                                event.postNotificationObject.type == "reaction" -> {
                                    when (event.postNotificationObject.action) {
                                        "add" -> {
                                            // Reactions are keyed by the reacting user's uid and
                                            // need value; a null value drops the event.
                                            event.postNotificationObject.value?.let { reaction ->
                                                viewModel.addReaction(
                                                    event.user.uid,
                                                    reaction,
                                                    event.foreign.id
                                                )
                                            }
                                        }
                                        "delete" -> {
                                            event.postNotificationObject.value?.let { reaction ->
                                                viewModel.removeReaction(
                                                    event.user.uid,
                                                    reaction,
                                                    event.foreign.id
                                                )
                                            }
                                        }
                                        "modify" -> {
                                            // A change needs both the previous and the new
                                            // reaction. If either is missing, the event is dropped
                                            // rather than treated as an add or a delete.
                                            val old = event.postNotificationObject.oldValue
                                            val new = event.postNotificationObject.value
                                            if (new != null && old != null) {
                                                // The new value is passed before the old one.
                                                viewModel.changeReaction(
                                                    event.user.uid,
                                                    new,
                                                    old,
                                                    event.foreign.id
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Here foreign.id is the comment acted on, so changes land on that
                        // comment's row, on its reply rows, or on replies nested inside another
                        // item.
                        event.foreign.type == "comment" -> {
                            when {

                                // Comment-type notifications on a comment are handled as replies
                                // to it, through addReply, removeComment and a row swap.
                                event.postNotificationObject.type == "comment" -> {
                                    when (event.postNotificationObject.action) {
                                        "add" -> {
                                            // The parent comment's id goes first; without a
                                            // comment payload nothing is added.
                                            event.postNotificationObject.comment?.let { comment ->
                                                viewModel.addReply(
                                                    event.foreign.id,
                                                    comment,
                                                    false
                                                )
                                            }
                                        }
                                        "delete" -> {
                                            // The parent comment id comes first, then the removed
                                            // reply's id, which is the reverse of the order
                                            // deleteComment takes above.
                                            viewModel.removeComment(
                                                event.foreign.id,
                                                event.postNotificationObject.id
                                            )
                                        }
                                        "modify" -> {

                                            // A modify without a comment payload changes nothing.
                                            event.postNotificationObject.comment?.let { newComment ->
                                                val id = event.foreign.id
                                                // The modified reply is its own row under the comment,
                                                // there while the comment's replies are shown
                                                liveItems.setValue(
                                                    viewModel.copyDisplayedItems().map { details ->
                                                        val postComment = details.postComment
                                                        // A row is replaced only if its id is the reply's id
                                                        // and its parent is foreign.id. postComment is known
                                                        // non-null inside the branch, because the safe-call
                                                        // comparison with id is false when it is null.
                                                        if (newComment.id == details.id && postComment?.parentCommentId == id) {
                                                            details.copy(
                                                                postComment = postComment.copy(
                                                                    comment = newComment
                                                                )
                                                            )
                                                        } else {
                                                            // map keeps every row, so when nothing matches, a
                                                            // list with the same items is still published.
                                                            details
                                                        }
                                                    })
                                            }
                                        }
                                    }
                                }
                                event.postNotificationObject.type == "reaction" -> {
                                    when (event.postNotificationObject.action) {
                                        "add" -> {
                                            // The reaction value is required; a null value leaves
                                            // every row untouched.
                                            event.postNotificationObject.value?.let { reaction ->
                                                val id = event.foreign.id
                                                // Both uids are read once per event, outside the
                                                // per-item lambda, and passed unchanged to every
                                                // withNewReaction call.
                                                val loggedInUid =
                                                    viewModel.sessionStore.getLoggedInUserUuid()
                                                val reactingUid = event.user.uid
                                                // One pass handles both places the comment id can
                                                // appear: as a list item or as a reply inside
                                                // another item. map is used here, so no item is
                                                // ever dropped.
                                                liveItems.setValue(
                                                    viewModel.copyDisplayedItems().map { details ->
                                                        if (details.id == id) {
                                                            // An item whose id equals the comment id is taken to
                                                            // be a comment row; the !! throws
                                                            // NullPointerException if such an item has no
                                                            // postComment.
                                                            details.copy(
                                                                postComment = details.postComment!!.let { parentComment ->
                                                                    parentComment.copy(
                                                                        comment = parentComment.comment.withNewReaction(
                                                                            loggedInUid,
                                                                            reactingUid,
                                                                            reaction
                                                                        )

                                                                    )
                                                                },
                                                            )
                                                        } else {
                                                            // Other items are searched for a reply with that id
                                                            // only while their replies are shown. Items without
                                                            // a postComment, or with showReplies false, come
                                                            // back unchanged through the else or the elvis.
                                                            details.postComment?.let { parentComment ->
                                                                if (parentComment.showReplies) {
                                                                    details.copy(
                                                                        postComment = parentComment.copy(
                                                                            replies = parentComment.replies.map { comment ->
                                                                                if (comment.id == id) {
                                                                                    // Only the inner comment of the matching reply is
                                                                                    // swapped; copy keeps the reply wrapper's other
                                                                                    // fields.
                                                                                    comment.copy(
                                                                                        comment = comment.comment.withNewReaction(
                                                                                            loggedInUid,
                                                                                            reactingUid,
                                                                                            reaction
                                                                                        )
                                                                                    )
                                                                                } else {
                                                                                    comment
                                                                                }
                                                                            }
                                                                        )
                                                                    )
                                                                } else {
                                                                    details
                                                                }
                                                            } ?: details
                                                        }
                                                    })
                                            }
                                        }
                                        "delete" -> {
                                            // Removal mirrors the add branch step by step but
                                            // calls withReactionRemoved; a null value still drops
                                            // the event.
                                            event.postNotificationObject.value?.let { reaction ->

                                                val id = event.foreign.id
                                                val loggedInUid =
                                                    viewModel.sessionStore.getLoggedInUserUuid()
                                                val reactingUid = event.user.uid
                                                // The same two-place walk as for add: the comment's
                                                // own row first, then replies under items that show
                                                // them.
                                                liveItems.setValue(
                                                    viewModel.copyDisplayedItems().map { details ->
                                                        if (details.id == id) {
                                                            // As in add, the !! requires the matching row to
                                                            // have a postComment.
                                                            details.copy(
                                                                postComment = details.postComment!!.let { parentComment ->
                                                                    parentComment.copy(
                                                                        comment = parentComment.comment.withReactionRemoved(
                                                                            loggedInUid,
                                                                            reactingUid,
                                                                            reaction
                                                                        )

                                                                    )
                                                                },
                                                            )
                                                        } else {
                                                            // Collapsed reply lists are skipped, so a removal
                                                            // aimed at a reply that sits only in a collapsed
                                                            // list changes nothing here.
                                                            details.postComment?.let { parentComment ->
                                                                if (parentComment.showReplies) {
                                                                    details.copy(
                                                                        postComment = parentComment.copy(
                                                                            replies = parentComment.replies.map { comment ->
                                                                                if (comment.id == id) {
                                                                                    comment.copy(
                                                                                        comment = comment.comment.withReactionRemoved(
                                                                                            loggedInUid,
                                                                                            reactingUid,
                                                                                            reaction
                                                                                        )
                                                                                    )
                                                                                } else {
                                                                                    comment
                                                                                }
                                                                            }
                                                                        )
                                                                    )
                                                                } else {
                                                                    details
                                                                }
                                                            } ?: details
                                                        }
                                                    })
                                            }
                                        }
                                        "modify" -> {
                                            // As for posts, both the old and the new value are
                                            // required before any item is touched.
                                            val old = event.postNotificationObject.oldValue
                                            val new = event.postNotificationObject.value
                                            if (new != null && old != null) {

                                                val id = event.foreign.id
                                                val loggedInUid =
                                                    viewModel.sessionStore.getLoggedInUserUuid()
                                                val reactingUid = event.user.uid
                                                // The walk matches add and delete; each match gets
                                                // withReactionChanged with new before old.
                                                liveItems.setValue(
                                                    viewModel.copyDisplayedItems().map { details ->
                                                        if (details.id == id) {
                                                            details.copy(
                                                                postComment = details.postComment!!.let { parentComment ->
                                                                    parentComment.copy(
                                                                        comment = parentComment.comment.withReactionChanged(
                                                                            loggedInUid,
                                                                            reactingUid,
                                                                            new,
                                                                            old
                                                                        )

                                                                    )
                                                                },
                                                            )
                                                        } else {
                                                            // Same reply search as above, gated on showReplies.
                                                            details.postComment?.let { parentComment ->
                                                                if (parentComment.showReplies) {
                                                                    details.copy(
                                                                        postComment = parentComment.copy(
                                                                            replies = parentComment.replies.map { comment ->
                                                                                if (comment.id == id) {
                                                                                    // The reply's own comment gets the change with the
                                                                                    // same argument order as the top-level row.
                                                                                    comment.copy(
                                                                                        comment = comment.comment.withReactionChanged(
                                                                                            loggedInUid,
                                                                                            reactingUid,
                                                                                            new,
                                                                                            old
                                                                                        )
                                                                                    )
                                                                                } else {
                                                                                    comment
                                                                                }
                                                                            }
                                                                        )
                                                                    )
                                                                } else {
                                                                    details
                                                                }
                                                            } ?: details
                                                        }
                                                    })
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
