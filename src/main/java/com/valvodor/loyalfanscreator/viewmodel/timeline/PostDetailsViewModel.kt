/*
 * Holds the state of a post's details screen as one observable list whose first entry is the post,
 * followed by its comments and, for open threads, each reply placed right after its parent.
 * Opening the screen goes through setPost, either directly or after a fetch by slug or id. setPost
 * shows the post with a loading placeholder and starts loadComments, and fetched comments return
 * through mergeComments, which rebuilds the list. Every edit (new comment, reply, reaction,
 * deletion) takes a copy from copyDisplayedItems, builds a new list and assigns it to
 * displayedItems. Backend requests go out through the repositories, while notifications reach
 * three listeners registered in onFirstLoad.
 */
package com.valvodor.loyalfanscreator.viewmodel.timeline

import android.os.Bundle
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.model.body.timeline.CreateCommentBody
import com.valvodor.loyalfanscreator.model.body.timeline.DeleteCommentBody
import com.valvodor.loyalfanscreator.model.body.timeline.LoadCommentsBody
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostComment
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostDetails
import com.valvodor.loyalfanscreator.postlib.model.PostComment
import com.valvodor.loyalfanscreator.postlib.model.PostComments
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.body.AddReactionBody
import com.valvodor.loyalfanscreator.postlib.model.body.DeletePostBody
import com.valvodor.loyalfanscreator.postlib.model.body.GetPostBody
import com.valvodor.loyalfanscreator.postlib.model.body.PinPostBody
import com.valvodor.loyalfanscreator.postlib.model.withReactionChanged
import com.valvodor.loyalfanscreator.postlib.model.withReactionRemoved
import com.valvodor.loyalfanscreator.postlib.model.withNewReaction
import com.valvodor.loyalfanscreator.postlib.model.withChangeReaction
import com.valvodor.loyalfanscreator.postlib.model.withChangeReactionOnPhoto
import com.valvodor.loyalfanscreator.postlib.model.withDeleteComment
import com.valvodor.loyalfanscreator.postlib.model.withDeleteCommentOnPhoto
import com.valvodor.loyalfanscreator.postlib.model.withDeleteReaction
import com.valvodor.loyalfanscreator.postlib.model.withDeleteReactionOnPhoto
import com.valvodor.loyalfanscreator.postlib.model.withNewComment
import com.valvodor.loyalfanscreator.postlib.model.withNewCommentOnPhoto
import com.valvodor.loyalfanscreator.postlib.model.withNewComments
import com.valvodor.loyalfanscreator.postlib.model.withNewReactionOnPhoto
import com.google.gson.Gson
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.AudioDetailsParams
import unnamed.AudioPurchaseManager
import unnamed.AudioStoreFetcher
import unnamed.ChartRepository
import unnamed.EventBus
import unnamed.EventBusRegistry
import unnamed.EventChannel
import unnamed.FlowSource
import unnamed.LabelFlows
import unnamed.ObservableMappers
import unnamed.ObservableValue
import unnamed.PostDetailsHandler
import unnamed.PostEventHandler2
import unnamed.PostLikeRepository
import unnamed.PostDeleted
import unnamed.PostPinnedChanged
import unnamed.PostsRepository
import unnamed.ReactionRequest
import unnamed.ResourceUtils
import unnamed.ResponseMappers
import unnamed.UserActionsRepository
import unnamed.VideoStoreApi2

/**
 * Requests made in this class go through likeAction (fetching, pinning and deleting the post),
 * commentsRepo (loading, adding and deleting comments) and commentActions (reactions). gson is
 * only handed to the three notification listeners.
 */
class PostDetailsViewModel(val accountSource: UserActionsRepository,
                           val postSource: VideoStoreApi2,
                           val commentSource: AudioStoreFetcher,
                           val commentLoader: ChartRepository,
                           val reactionSource: VideoStoreApi2,
                           val commentsRepo: ChartRepository,
                           val commentActions: AudioStoreFetcher,
                           val likeAction: PostLikeRepository,
                           val unlikeAction: PostLikeRepository,
                           val pollSource: VideoStoreApi2,
                           val tipAction: PostLikeRepository,
                           val followSource: AudioDetailsParams,
                           val pollRepo: FlowSource,
                           val reactionRepo: FlowSource,
                           val shareSource: AudioDetailsParams,
                           val sessionStore: AppPrefsCameraHelper,
                           val eventBus: PostsRepository,
                           val blockSource: AudioDetailsParams,
                           val notificationHub: EventBusRegistry,
                           val tipRepo: AppNavigator,
                           val timelineRepo: AudioPurchaseManager,
                           val deepLinkRouter: LabelFlows,
                           val analytics: EventBus,
                           gson: Gson) : BaseLFViewModel() {

    /**
     * The screen's single list. addComment and mergeComments insert at index 1, so the post item
     * is expected at index 0.
     */
    val displayedItems = ObservableValue<List<DisplayablePostDetails>?>(0)

    val displayedItemsLive: ObservableValue<List<DisplayablePostDetails>?>
        get() = displayedItems

    val loadingState = ObservableValue<Pair<String?, String>?>(0)

    val loadingStateLive: ObservableValue<Pair<String?, String>?>
        get() = loadingState

    /**
     * Private channel; the screen reads it through errorEventsLive, which returns this same
     * instance.
     */
    private val errorEvents = EventChannel<Any>()

    val errorEventsLive: EventChannel<Any>
        get() = errorEvents

    private val navigationEvents = EventChannel<Any>()

    val navigationEventsLive: EventChannel<Any>
        get() = navigationEvents

    private val toastEvents = EventChannel<Any>()

    val toastEventsLive: EventChannel<Any>
        get() = toastEvents

    /**
     * Public, unlike the other channels, so it can be sent on from outside as well as observed.
     */
    val refreshEvents = EventChannel<Any>()

    val refreshEventsLive: EventChannel<Any>
        get() = refreshEvents

    /**
     * Set by setPost; postId derives from it, so anything built before a post is set carries
     * postId's empty fallback.
     */
    var post: PostModel? = null
    var selectedComment: PostComment? = null
    /**
     * The comment being answered: the composer's addComment sends the text to its id instead of
     * the post's, then clears it.
     */
    var editingComment: PostComment? = null
    var draftText: String? = null
    /**
     * Only read by mergeComments, which records on the rebuilt post item whether this is
     * non-empty.
     */
    var replyTarget: String? = null
    /** Keys of the newer (shown above) and the older (asked for at the list's end) comment pages; null when there is none. */
    var nextPageKey: String? = null
    var previousPageKey: String? = null
    /**
     * Falls back to "" while post is null, so requests built from it then carry that empty id.
     */
    val postId: String
        get() = this.post?.id ?: ""

    /**
     * The three listeners share gson and this view model and differ only in their last argument.
     * onFirstLoad subscribes each under its own notification key.
     */
    private val pollVoteListener = PostEventHandler2(gson, this, 0)

    private val tipListener = PostEventHandler2(gson, this, 1)

    private val postListener = PostEventHandler2(gson, this, 2)

    /**
     * Replaces the whole list, so comments shown before are gone until loadComments brings them
     * back. replyId is handed unchanged to loadComments.
     */
    fun setPost(post: PostModel, replyId: String?) {
        this.post = post

        // The release-forms flag is read from the session store only here. Later rebuilds in this
        // class copy it from the existing item.
        val items: List<DisplayablePostDetails> = listOf(DisplayablePostDetails(post.id, post, tagsReleaseFormsIsVisible = sessionStore.releaseForms))

        val comments = post.comments
        // a loading placeholder follows the post unless comments are disabled
        displayedItems.value = if (comments?.commentsDisabled != true) {
            // mergeComments skips the item with this id, so the placeholder disappears once
            // comments arrive.
            items + DisplayablePostDetails(".displayable.comments.loading.id")
        } else {
            items
        }
        // Called after post is assigned, so loadComments reads the new post's id.
        loadComments(replyId)
    }

    /** A post opened by its media slug: the post is fetched, then shown as [setPost] shows it. */
    fun setPostMediaSlug(mediaSlug: String, replyId: String?) {
        subscribeWithValue(likeAction.api.getMediaItemDetails(mediaSlug)) { setPost(it.post, replyId) }
    }

    /** A post opened by its id (the video store's View): the post is fetched, then shown as [setPost] shows it. */
    fun setPostId(id: String) {
        subscribeWithValue(likeAction.api.getPostDetails(GetPostBody(id))) { setPost(it.postDetails, null) }
    }

    /**
     * Requests the post's comments, with the two middle arguments null and comment as the last.
     * The response is mapped by the shared comments mapper. Success and failure go to two
     * PostDetailsHandler instances, and the success handler also receives comment.
     */
    fun loadComments(comment: String?) {
        val postId = postId
        subscribeWithResult(commentsRepo.api.getComments(LoadCommentsBody(postId, null, null, comment)).map(ObservableMappers.commentsMapper),
                PostDetailsHandler(this, comment),
                PostDetailsHandler(this, 20))
    }

    /**
     * The composer's send: the text goes on the comment being answered ([editingComment]) or on
     * the post, and the created comment is shown as [addReply] or [addComment] places it.
     */
    fun addComment(text: String) {
        // Read before the request, so the reply target in force at sending is used even if
        // editingComment changes while the request runs.
        val replyTo = editingComment?.id
        val targetId = replyTo ?: postId
        // On success editingComment is cleared. A reply is placed with isAll true, which opens its
        // parent's thread even if it was closed.
        subscribeWithValue(commentsRepo.api.addComment(CreateCommentBody(text, targetId))) { response ->
            editingComment = null
            // A reply joins its comment's thread.
            if (replyTo != null) addReply(replyTo, response.comment, true) else addComment(response.comment, targetId)
        }
    }

    /** The composer's edit was cancelled: no comment is selected for editing any more. */
    fun onEditCancelled() {
        selectedComment = null
    }

    /** The composer's reply was cancelled: the next comment goes on the post. */
    fun removeReplyTarget() {
        editingComment = null
    }

    /** A comment's reply was tapped: the next comment answers it. */
    fun updateCommentReplyTarget(comment: PostComment) {
        editingComment = comment
    }

    /** A comment's edit was picked: the composer's next text replaces it. */
    fun onPostCommentEditRequested(comment: PostComment) {
        selectedComment = comment
    }

    /** The post's Edit post or Repost: the create-post screen opens on it (a video store post's as the store edits it). */
    fun navigateToCreatePost(post: PostModel, openForVideoStore: Boolean) =
        AppNavigator.openEditPost(tipRepo, post, if (openForVideoStore) 0 else 4)

    /** The post's pin or unpin from its options, on the backend. */
    fun pinPost(postId: String, pinned: Boolean) {
        // Only sends the request; nothing in this method changes displayedItems.
        subscribeTo(likeAction.api.pinPost(PinPostBody(postId, pinned)))
    }

    /**
     * The post's confirmed delete: the screen shows its progress until the backend answers, the
     * feed drops the post ([PostDeleted] on the timeline's bus), and a failure leaves the screen.
     */
    fun deletePost() {
        val postId = postId
        // Switched on before the request and not switched off here; that is left to the handlers.
        setLoading(true)
        subscribeWithResult(likeAction.api.deletePost(DeletePostBody(postId)).map(ResponseMappers.RESULT), {
            // Emitted on success only, and before handler 6 receives the result.
            timelineRepo.subject.onNext(PostDeleted(postId))
            PostDetailsHandler(this, 6)(it)
        }, PostDetailsHandler(this, 7))
    }

    /**
     * Removes a reply from its parent's thread. The parent item (id equal to parentId) gets its
     * reply total lowered by one and stays open only while at least one reply remains. Every item
     * whose parentCommentId is parentId is kept unless its id is commentId. Example: a parent with
     * total 1 and an open thread ends with total 0 and showReplies false. deleteComment calls this
     * only with a non-null parent.
     */
    fun removeComment(parentId: String?, commentId: String?) {
        val newList = mutableListOf<DisplayablePostDetails>()
        val items = copyDisplayedItems()
        for (item in items) {
            if (parentId == item.id) {
                // The item matching parentId must be a comment item, since postComment is
                // dereferenced with !!.
                val count = item.postComment!!.comment.comments.total - 1

                // The new PostComments is built from the count alone.
                val newComment = item.postComment.comment.copy(comments = PostComments(count))
                val showReplies = item.postComment.showReplies && count >= 1
                newList.add(item.copy(postComment = item.postComment.copy(comment = newComment, showReplies = showReplies)))
            } else if (parentId == item.postComment?.parentCommentId) {
                if (item.id != commentId) {
                    newList.add(item)
                }
            } else {
                newList.add(item)
            }
        }
        displayedItems.value = newList
    }

    /**
     * Takes back the current user's reaction. The post item whose timeline id equals targetId goes
     * through withDeleteReaction. A photo post with a different target goes through
     * withDeleteReactionOnPhoto, which is given targetId. Comment items pass through unchanged,
     * and only the list changes here.
     */
    fun removeReaction(previousReaction: String, reactionId: String, targetId: String) {
        val itemsUpdated = mutableListOf<DisplayablePostDetails>()

        val itemsCopy = copyDisplayedItems()
        for (item in itemsCopy) {
            if (item.timeline != null) {
                @Suppress("RedundantIf")
                if (item.timeline.id == targetId) {
                    val newPost = item.timeline.withDeleteReaction(reactionId, sessionStore.loggedInUserUuid, previousReaction)
                    // Rebuilt through the constructor rather than copy, so only the id, the post
                    // and the release-forms flag are carried over.
                    itemsUpdated.add(DisplayablePostDetails(item.id, newPost, tagsReleaseFormsIsVisible = item.tagsReleaseFormsIsVisible))
                } else {
                    if (item.timeline.isPhoto) {
                        val newPost = item.timeline.withDeleteReactionOnPhoto(reactionId, targetId, sessionStore.loggedInUserUuid, previousReaction)
                        itemsUpdated.add(DisplayablePostDetails(item.id, newPost, tagsReleaseFormsIsVisible = item.tagsReleaseFormsIsVisible))
                    } else {
                        itemsUpdated.add(item)
                    }
                }
            } else {
                itemsUpdated.add(item)
            }
        }
        displayedItems.value = itemsUpdated
    }

    /**
     * Toggles the current user's reaction on a comment or reply, updates the list at once, then
     * sends addReaction with parentId as the target. Example: if the comment already has a heart
     * and the heart is picked again, withReactionRemoved drops it. If a star is picked instead,
     * withReactionChanged swaps it in with the heart as the previous reaction. With no reaction
     * yet, withNewReaction adds it.
     */
    fun reactToComment(parentId: String, reactionId: String) {
        val userId = sessionStore.loggedInUserUuid
        val newList = mutableListOf<DisplayablePostDetails>()
        val items = copyDisplayedItems()
        for (item in items) {
            // A reply shown as its own item also stands in the list under its own id, so this
            // branch catches it too.
            if (item.id == parentId) {
                @Suppress("UselessCallOnNotNull")
                if (item.postComment?.comment?.reacted != null && item.postComment.comment.reacted.orEmpty().isNotEmpty()) {
                    val previousReaction = item.postComment.comment.reacted!!
                    if (reactionId == previousReaction) {
                        val comment = item.postComment.comment.withReactionRemoved(userId, userId, reactionId)
                        newList.add(item.copy(postComment = item.postComment.copy(comment = comment)))
                    } else {
                        val comment = item.postComment.comment.withReactionChanged(userId, userId, reactionId, previousReaction)
                        newList.add(item.copy(postComment = item.postComment.copy(comment = comment)))
                    }
                } else {
                    // If the matched item is the post item, postComment is null and stays null, so
                    // the item is copied unchanged.
                    newList.add(item.copy(postComment = item.postComment?.copy(comment = item.postComment.comment.withNewReaction(userId, userId, reactionId))))
                }
            } else if (
                    item.postComment != null && item.postComment.showReplies == true
            )
            {
                    // Updates the replies held inside an open parent's postComment. Parents with a
                    // closed thread are not searched.
                    val replies = item.postComment.replies
                    val newReplies = mutableListOf<DisplayablePostComment>()
                    for (reply in replies) {
                        if (reply.id == parentId) {
                            @Suppress("UselessCallOnNotNull")
                            if (reply.comment.reacted != null && reply.comment.reacted.orEmpty().isNotEmpty()) {
                                val previousReaction = reply.comment.reacted!!
                                if (reactionId == previousReaction) {
                                    val comment = reply.comment.withReactionRemoved(userId, userId, reactionId)
                                    newReplies.add(reply.copy(comment = comment))
                                } else {
                                    val comment = reply.comment.withReactionChanged(userId, userId, reactionId, previousReaction)
                                    newReplies.add(reply.copy(comment = comment))
                                }
                            } else {
                                val comment = reply.comment.withNewReaction(sessionStore.loggedInUserUuid, userId, reactionId)
                                newReplies.add(reply.copy(comment = comment))
                            }
                        } else {
                            newReplies.add(reply)
                        }
                    }

                    newList.add(item.copy(postComment = item.postComment.copy(replies = newReplies)))
                } else {
                newList.add(item)
            }
        }

        // The list is set before the request, so the change shows at once. Whatever the request's
        // outcome, this method leaves the list as set.
        displayedItems.value = newList
        subscribeTo(commentActions.api.service.addReaction(AddReactionBody(reactionId, parentId)))
    }

    /**
     * Swaps in an edited comment, but only for the open post. A targetId for any other post, or
     * null, returns without changes. Items are matched by id, so a reply shown as its own item is
     * replaced. Copies inside a parent's replies list are not touched.
     */
    fun replaceComment(updated: PostComment, targetId: String?) {
        if (postId != targetId) {
            return
        }

        val newList = mutableListOf<DisplayablePostDetails>()
        val items = copyDisplayedItems()
        for (item in items) {
            if (item.id == updated.id) {
                newList.add(item.copy(postComment = item.postComment?.copy(comment = updated)))
            } else {
                newList.add(item)
            }
        }
        displayedItems.value = newList
    }

    /** A confirmed delete: the comment goes on the backend, then from the list (a reply from its thread). */
    fun deleteComment(comment: PostComment, isPostType: Boolean) {
        // The parent is looked up before the request, while the comment is still listed. A
        // top-level comment, or any comment when isPostType is false, goes through
        // deleteComment(commentId, targetId) instead.
        val parent = copyDisplayedItems().firstOrNull { it.id == comment.id }?.postComment?.parentCommentId
        subscribeWithValue(commentsRepo.api.deleteComment(DeleteCommentBody(comment.id))) {
            if (isPostType && parent != null) removeComment(parent, comment.id) else deleteComment(comment.id, postId)
        }
    }

    /**
     * Does nothing unless some item has commentId as its id. Otherwise the post item's comment
     * count is lowered: through withDeleteComment when targetId is the open post, or through
     * withDeleteCommentOnPhoto for a photo post with another target. The comment item itself is
     * dropped.
     */
    fun deleteComment(commentId: String?, targetId: String) {
        // The map and then any amount to any { it.id == commentId }.
        val commentExists = copyDisplayedItems()
                .map { item ->
                    item.id == commentId
                }
                .any { result ->
                    result
                }

        if (!commentExists) {
            return
        }

        val newList = mutableListOf<DisplayablePostDetails>()
        val items = copyDisplayedItems()
        for (item in items) {
            if (item.timeline != null) {
                if (targetId == postId) {
                    val newPost = item.timeline.withDeleteComment()
                    newList.add(item.copy(timeline = newPost))
                } else {
                    if (item.timeline.isPhoto) {
                        val newPost = item.timeline.withDeleteCommentOnPhoto(targetId)
                        newList.add(item.copy(timeline = newPost))
                    } else {
                        newList.add(item)
                    }
                }
            } else {
                // Only a comment item with this id is dropped; an item without postComment is kept
                // even when its id matches.
                if (item.id == commentId && item.postComment != null) {
                    // the deleted comment itself is dropped
                } else {
                    newList.add(item)
                }
            }
        }
        displayedItems.value = newList
    }

    /**
     * Applies the current user's new reaction with emoji. The post item with targetId goes through
     * withNewReaction, and a photo post with a different target goes through
     * withNewReactionOnPhoto. Comment items are kept. Only the list changes; no request is sent
     * here.
     */
    fun addReaction(emoji: String, reactionId: String, targetId: String) {
        val newList = mutableListOf<DisplayablePostDetails>()
        val items = copyDisplayedItems()
        for (item in items) {
            if (item.timeline != null) {
                @Suppress("RedundantIf")
                if (item.timeline.id == targetId) {
                    val newPost = item.timeline
                            .withNewReaction(reactionId, sessionStore.loggedInUserUuid, emoji)
                    newList.add(DisplayablePostDetails(item.id, newPost, tagsReleaseFormsIsVisible = item.tagsReleaseFormsIsVisible))
                } else {
                    if (item.timeline.isPhoto) {
                        val newPost = item.timeline.withNewReactionOnPhoto(reactionId, targetId, sessionStore.loggedInUserUuid, emoji)
                        newList.add(DisplayablePostDetails(item.id, newPost, tagsReleaseFormsIsVisible = item.tagsReleaseFormsIsVisible))
                    } else {
                        newList.add(item)
                    }
                }
            } else {
                newList.add(item)
            }
        }
        displayedItems.value = newList
    }

    /**
     * Shows a newly created comment. If an item with its id is already listed, it returns at once,
     * so a comment arriving twice is added only once. Otherwise the target post's count goes up
     * and the comment goes in right after the post item, above the comments already shown.
     */
    fun addComment(comment: PostComment, targetId: String) {
        val newList = mutableListOf<DisplayablePostDetails>()

        val posts = copyDisplayedItems()
        if (posts.any { it.id == comment.id }) {
            return
        }

        val items = copyDisplayedItems()
        for (item in items) {
            if (item.timeline != null) {
                if (item.timeline.id == targetId) {
                    val newPost = item.timeline.withNewComment()
                    newList.add(item.copy(timeline = newPost))
                } else {
                    if (item.timeline.isPhoto) {
                        val newPost = item.timeline.withNewCommentOnPhoto(targetId)
                        newList.add(item.copy(timeline = newPost))
                    } else {
                        newList.add(item)
                    }
                }
            } else {
                newList.add(item)
            }
        }
        val newComment = DisplayablePostDetails(comment.id, postComment = DisplayablePostComment(comment.id, comment))
        // Index 1 is only valid once the list holds at least one item, the post item at index 0.
        newList.add(1, newComment)
        displayedItems.value = newList
    }

    /**
     * Adds a reply under parentId. The parent's reply total goes up by one, for example from 2 to
     * 3. When the parent's thread is open or isAll is true, the thread stays open and the reply is
     * inserted directly after the parent, ahead of replies already shown.
     */
    fun addReply(parentId: String, comment: PostComment, isAll: Boolean) {
        val newList = mutableListOf<DisplayablePostDetails>()
        val items = copyDisplayedItems()
        // The parent's position in the old list. Every earlier item is copied one for one, so
        // newList holds the parent at the same index when the insert happens. Example: [post, A,
        // B] with parent A gives index 1. newList [post, A'] becomes [post, A', reply], and B is
        // appended after.
        val index = items.indexOfFirst { it.id == parentId }

        val itemsToCopy = copyDisplayedItems()
        for (item in itemsToCopy) {
            if (parentId == item.id) {
                val comments = item.postComment!!
                if (comment.id != item.id) {
                    val showReplies = if (isAll) true else comments.showReplies

                    val count = item.postComment.comment.comments.total + 1

                    val newComment = item.postComment.comment.copy(comments = PostComments(count))
                    newList.add(item.copy(postComment = item.postComment.copy(comment = newComment, showReplies = showReplies)))

                    if (comments.showReplies || isAll) {
                        val model = DisplayablePostComment(comment.id, comment, isReply = true, isFirstItem = true, parentCommentId = parentId)
                        newList.add(index + 1, DisplayablePostDetails(comment.id, postComment = model))
                    }
                }
            } else {
                newList.add(item)
            }
        }
        displayedItems.value = newList
    }

    /**
     * Replaces previousEmoji with emoji for the current user. The post item with targetId goes
     * through withChangeReaction, and a photo post with a different target goes through
     * withChangeReactionOnPhoto. Comment items are kept, and no request is sent here.
     */
    fun changeReaction(emoji: String, reactionId: String, previousEmoji: String, targetId: String) {
        val newList = mutableListOf<DisplayablePostDetails>()
        val items = copyDisplayedItems()
        for (item in items) {
            if (item.timeline != null) {
                @Suppress("RedundantIf")
                if (item.timeline.id == targetId) {
                    val newPost = item.timeline
                            .withChangeReaction(reactionId, previousEmoji, sessionStore.loggedInUserUuid, emoji)
                    newList.add(DisplayablePostDetails(item.id, newPost, tagsReleaseFormsIsVisible = item.tagsReleaseFormsIsVisible))
                } else {
                    if (item.timeline.isPhoto) {
                        val newPost = item.timeline.withChangeReactionOnPhoto(reactionId, previousEmoji, targetId, sessionStore.loggedInUserUuid, emoji)
                        newList.add(DisplayablePostDetails(item.id, newPost, tagsReleaseFormsIsVisible = item.tagsReleaseFormsIsVisible))
                    } else {
                        newList.add(item)
                    }
                }
            } else {
                newList.add(item)
            }
        }
        displayedItems.value = newList
    }

    /**
     * Sends the post reaction without touching the list. The first item holding a timeline decides
     * the request form: the same reaction as the current one, a different one (with the current
     * one passed as previous), or none yet. addReaction is then sent for the post. Example: with a
     * heart shown, picking the heart passes null as previous, while picking a star passes the
     * heart.
     */
    fun reactToPost(reactionId: String) {
        val items = copyDisplayedItems()
        for (item in items) {
            if (item.timeline != null) {
                if (item.timeline.reacted != null && item.timeline.reacted.orEmpty().isNotEmpty()) {
                    val previousReaction = item.timeline.reacted
                    if (reactionId == previousReaction) {
                        subscribeTo(reactionRepo.wrap(ReactionRequest(postId, reactionId, null, 12)))
                    } else {
                        subscribeTo(reactionRepo.wrap(ReactionRequest(postId, reactionId, previousReaction, 24)))
                    }
                } else {
                    subscribeTo(reactionRepo.wrap(ReactionRequest(postId, reactionId, null, 20)))
                }
                subscribeTo(commentActions.api.service.addReaction(AddReactionBody(reactionId, postId)))
                return
            }
        }
        // Reached only when no item holds a timeline, such as when the list is empty or null.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    fun showPostDetailsOnly() {
        val items = mutableListOf<DisplayablePostDetails>()
        val posts = copyDisplayedItems()
        for (post in posts) {
            // Keeps only items for which isPostDetails() is true, in their existing order.
            if (post.isPostDetails()) {
                items.add(post)
            }
        }
        displayedItems.value = items
    }

    /**
     * Each caller gets its own ArrayList, so editing it never changes the list observers hold. A
     * null value yields an empty list.
     */
    fun copyDisplayedItems(): ArrayList<DisplayablePostDetails> {
        return displayedItems.value?.let { ArrayList(it) } ?: ArrayList()
    }

    companion object {
        /**
         * Rebuilds the list from comments a load returned. The loading placeholder, any shown
         * comment that was fetched again, and items that are neither the post nor comments are
         * dropped. The post item is rebuilt under postId, recording whether replyTarget is
         * non-empty. Flags bit 4 picks the mode: 6 and 4 is 4, so flags 6 appends each fetched
         * comment with its replies at the end. Flags 2 gives 0, so the fetched comments go in
         * right after the post item.
         */
        @JvmStatic
        fun mergeComments(state: PostDetailsViewModel,
                           fetchedComments: List<PostComment>,
                           flags: Int) {

            // bit 4 selects rebuilding the comments with their replies instead of inserting them after the post
            val preloading = (flags and 4) != 0

            val mergedItems = mutableListOf<DisplayablePostDetails>()

            // True when any fetched comment is already listed; then the post's data is not merged
            // again through withNewComments.
            val commentsMerged = fetchedComments.any { fetched ->
                state.copyDisplayedItems().any { fetched.id == it.id }
            }

            for (comment in state.copyDisplayedItems()) {
                if (comment.id == ".displayable.comments.loading.id") {
                    continue
                }

                val timeline = comment.timeline
                if (timeline != null) {
                    val hasReplyTarget = !state.replyTarget.isNullOrEmpty()
                    if (!preloading && !commentsMerged) {
                        // Only in the insert mode with no already-listed comment does the post
                        // take the fetched comments through withNewComments.
                        mergedItems.add(DisplayablePostDetails(state.postId, timeline.withNewComments(fetchedComments), null, hasReplyTarget, comment.tagsReleaseFormsIsVisible))
                    } else {
                        mergedItems.add(DisplayablePostDetails(state.postId, timeline, null, hasReplyTarget, comment.tagsReleaseFormsIsVisible))
                    }
                    continue
                }

                if (comment.isComment()) {
                    if (fetchedComments.any { it.id == comment.id }) {
                        continue
                    }
                    mergedItems.add(comment)
                }
            }

            if (preloading) {
                for (loadedComment in fetchedComments) {
                    val loadedReplies = loadedComment.comments.comments
                    // The thread starts open only when the page brought at least one reply.
                    val showReplies = loadedReplies != null && loadedReplies.isNotEmpty()

                    val model = DisplayablePostComment(loadedComment.id, loadedComment,
                            showReplies = showReplies,
                            showMoreToken = loadedComment.comments.nextPageToken,
                            showPrevToken = loadedComment.comments.prevPageToken)
                    mergedItems.add(DisplayablePostDetails(loadedComment.id, postComment = model))

                    // Each reply gets the parent's page tokens, and its first and last flags come
                    // from its index. With three replies, index 0 is first, index 2 is last and
                    // index 1 is neither; a single reply is both.
                    loadedComment.comments.comments?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, reply ->
                        val isFirst = index == 0
                        val isLast = loadedComment.comments.comments?.let { index == it.size - 1 } == true
                        val replyModel = DisplayablePostComment(reply.id, reply,
                                showMoreToken = loadedComment.comments.nextPageToken,
                                showPrevToken = loadedComment.comments.prevPageToken,
                                isReply = true,
                                isLastItem = isLast,
                                isFirstItem = isFirst,
                                parentCommentId = loadedComment.id)
                        mergedItems.add(DisplayablePostDetails(reply.id, postComment = replyModel))
                    }
                }
            } else {
                // Inserted at index 1, after the post item and ahead of the comments that were
                // kept; this needs the post item already in mergedItems.
                mergedItems.addAll(1, fetchedComments.map { commentAll ->
                    DisplayablePostDetails(commentAll.id, postComment = DisplayablePostComment(commentAll.id, commentAll))
                })
            }

            state.displayedItems.value = mergedItems
        }
    }

    /**
     * Each notification key gets its own listener instance, and unsubscribing later must use the
     * same key and instance.
     */
    override fun onFirstLoad() {
        notificationHub.subscribe("notifications_post_poll_vote", pollVoteListener)

        notificationHub.subscribe("notifications_tip_on_object", tipListener)

        notificationHub.subscribe("notifications_post", postListener)
    }

    /**
     * Starts collecting the session, poll, follow, block and timeline flows, each into a
     * PostDetailsHandler told apart by its number. The saved state is not read.
     */
    override fun restoreState(state: Bundle?) {
        collectFlow(accountSource.loadUserSession(), PostDetailsHandler(this, 0))

        collectFlow(pollRepo.createFlow(), PostDetailsHandler(this, 10))

        collectFlow(followSource.createFlow(), PostDetailsHandler(this, 13))

        collectFlow(blockSource.createFlow(), PostDetailsHandler(this, 14))

        // Only PostPinnedChanged events on the timeline subject reach handler 15.
        val timelineEvents = timelineRepo.subject.ofType(PostPinnedChanged::class.java)
        collectFlow(ResourceUtils.merge(timelineEvents, timelineEvents), PostDetailsHandler(this, 15))

        collectFlow(timelineRepo.getEventsFlow(), PostDetailsHandler(this, 16))

        collectFlow(timelineRepo.getEventChangesFlow(), PostDetailsHandler(this, 17))

        // Only PostModel values on the same subject reach handler 18.
        val postTimelineEvents = timelineRepo.subject.ofType(PostModel::class.java)
        collectFlow(ResourceUtils.merge(postTimelineEvents, postTimelineEvents), PostDetailsHandler(this, 18))
    }

    /**
     * Takes the same keys and listener instances that onFirstLoad subscribed.
     */
    override fun onStart() {
        notificationHub.unsubscribe("notifications_post_poll_vote", pollVoteListener)

        notificationHub.unsubscribe("notifications_tip_on_object", tipListener)

        notificationHub.unsubscribe("notifications_post", postListener)
    }
}
