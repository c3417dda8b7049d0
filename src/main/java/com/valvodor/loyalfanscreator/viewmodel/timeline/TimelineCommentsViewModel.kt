/*
 * Keeps a post's comment sheet: a flat list of DisplayablePostDetails rows in detailsData, where
 * replies are separate rows tagged with parentCommentId, and a header in headerData with the
 * comment count and the viewer's reaction. Each mutation copies the list through getDetails, edits
 * the copy and publishes it with setValue, so observers always get a new list. Adding and deleting
 * change the rows only after the backend succeeds, while reactions change the rows or header first
 * and then send the request. currentObjectId must be set, and a header must be published before
 * prependComment or removeComment, which read it through getHeader.
 */
package com.valvodor.loyalfanscreator.viewmodel.timeline

import com.valvodor.loyalfanscreator.model.body.timeline.CreateCommentBody
import com.valvodor.loyalfanscreator.model.body.timeline.DeleteCommentBody
import com.valvodor.loyalfanscreator.model.body.timeline.LoadCommentsBody
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostComment
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostCommentsHeader
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostDetails
import com.valvodor.loyalfanscreator.postlib.model.PostComment
import com.valvodor.loyalfanscreator.postlib.model.PostComments
import com.valvodor.loyalfanscreator.postlib.model.body.AddReactionBody
import com.valvodor.loyalfanscreator.postlib.model.withNewReaction
import com.valvodor.loyalfanscreator.postlib.model.withReactionChanged
import com.valvodor.loyalfanscreator.postlib.model.withReactionRemoved
import com.valvodor.loyalfanscreator.data.model.response.AddPostCommentResponse
import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel
import com.google.gson.Gson
import unnamed.AppNavigator
import io.reactivex.rxjava3.core.Single
import unnamed.AppPrefsCameraHelper
import unnamed.AudioDetailsParams
import unnamed.AudioStoreFetcher
import unnamed.ChartRepository
import unnamed.EventBusRegistry
import unnamed.EventChannel
import unnamed.FlowSource
import unnamed.ObservableValue
import unnamed.ReactionRequest
import unnamed.UserActionsRepository
import unnamed.VideoStoreApi2
import unnamed.ViewModelEventHandler

class TimelineCommentsViewModel(
	val postRepository: UserActionsRepository,
	val commentRepository: ChartRepository,
	private val postsApi: VideoStoreApi2,
	private val reactionRepository: ChartRepository,
	private val reactionsRepository: AudioStoreFetcher,
	private val salesApi: VideoStoreApi2,
	private val reactionApi: FlowSource,
	val settingsSession: AudioDetailsParams,
	val session: AppPrefsCameraHelper,
	/** The socket's post notifications (the sheet listens to "notifications_post" while started). */
	val notificationCenter: EventBusRegistry,
	val userState: AppNavigator,
	gson: Gson
) : BaseLFViewModel() {
	val detailsData = ObservableValue<List<DisplayablePostDetails>>(0)
	val details = detailsData

	val headerStateData = ObservableValue<Any>(0)
	val headerState = headerStateData

	val headerData = ObservableValue<DisplayablePostCommentsHeader>(0)
	val header = headerData

	val errorEvents = EventChannel<Any>()
	val errors = errorEvents

	val messageEvents = EventChannel<Any>()
	val messages = messageEvents

	val postNotificationListener = ViewModelEventHandler(gson, this)

	lateinit var currentObjectId: String
	var selectedComment: PostComment? = null
	var replyComment: PostComment? = null
	/**
	 * Holds the next-page token of the object's first comment page, set by replies.
	 */
	var lastReaction: String? = null

	/**
	 * A page of comments (v1/comments) as rows: the object's own comments, or, for a comment's id, its replies
	 * marked as such under it.
	 */
	fun replies(body: LoadCommentsBody): Single<List<DisplayablePostDetails>> =
		commentRepository.api.getComments(body).map { response ->
			val parent = body.objectId.takeIf { it != currentObjectId }
			// The object's own first page keeps the older page's token for the list's end (PagingScrollListener kind 3).
			if (parent == null && body.nextPageToken == null) lastReaction = response.nextPageToken
			// The object's comments turned off: their row alone, as disableComments shows it.
			if (parent == null && response.commentsDisabled == true) return@map listOf(DisplayablePostDetails(DisplayablePostDetails.COMMENTS_DISABLED_ID))
			// A null comment list gives an empty page.
			response.comments.orEmpty().map {
				DisplayablePostDetails(it.id, postComment =
					DisplayablePostComment(it.id, comment = it, isReply = parent != null, parentCommentId = parent))
			}
		}

	/** The composer's send: a reply to [replyComment] when one is picked, else a comment on the object. */
	fun addComment(text: String, objectId: String) {
		// Captured before the call, so the request and its result use the same target even if
		// replyComment changes while it is in flight.
		val reply = replyComment
		subscribeWithSuccess(commentRepository.api.addComment(CreateCommentBody(text, reply?.id ?: objectId))) {
			val comment = (it as AddPostCommentResponse).comment
			// The reply target is cleared only on success; a failed send keeps it picked.
			replyComment = null
			// With forceShow false the parent's reply count rises, but the reply row appears only
			// if its replies are already expanded.
			if (reply != null) addReply(reply.id, comment, false) else prependComment(comment)
		}
	}

	/** A confirmed delete: the comment goes on the backend, then from the list (a reply from under its parent). */
	fun deleteComment(comment: PostComment?, isReply: Boolean) {
		if (comment == null) return
		// The parent is read from the row before the request; a reply whose row has no
		// parentCommentId falls through to removeComment.
		val parent = getDetails().firstOrNull { it.id == comment.id }?.postComment?.parentCommentId
		subscribeWithSuccess(commentRepository.api.deleteComment(DeleteCommentBody(comment.id))) {
			if (isReply && parent != null) removeReply(parent, comment.id) else removeComment(comment.id)
		}
	}

	fun prependComment(comment: PostComment) {
		val newDetails = ArrayList<DisplayablePostDetails>()
		var current = getDetails()

		// An id already in the list is ignored, so the same comment added twice changes neither
		// the rows nor the header count.
		if (current.any { it.id == comment.id }) {
			return
		}

		// Drop the loading placeholder row
		val postDetails = getDetails().filterNot {
			it.id == ".displayable.comments.loading.id"
		}

		newDetails.addAll(postDetails)
		// Index 0 puts the new comment ahead of every other row.
		newDetails.add(0,
			DisplayablePostDetails(comment.id, postComment =
				DisplayablePostComment(comment.id, comment = comment)
			)
		)

		detailsData.setValue(newDetails)

		// getHeader fails if no header has been published yet, so the header must be in place
		// before comments are added.
		val commentCount = getHeader().comments.total
		val newHeader = getHeader().copy(
			comments = PostComments(commentCount + 1)
		)
		headerData.setValue(newHeader)
	}

	/**
	 * Appends the page after the existing rows rather than replacing them, dropping only the
	 * loading row; ids are not checked for duplicates.
	 */
	fun replaceComments(comments: List<PostComment>) {
		val newDetails = ArrayList<DisplayablePostDetails>()
		var current: List<DisplayablePostDetails> = getDetails()

		current = current.filterNot {
			it.id == ".displayable.comments.loading.id"
		}

		newDetails.addAll(current)
		newDetails.addAll(comments.map {
			DisplayablePostDetails(it.id, postComment =
				DisplayablePostComment(it.id, comment = it)
			)
		})

		detailsData.setValue(newDetails)
	}

	fun disableComments() {
		val newDetails = ArrayList<DisplayablePostDetails>()

		// Only rows for which isPostDetails() holds survive; every comment and reply row is
		// dropped and the disabled row goes last.
		newDetails.addAll(getDetails().filter { it.isPostDetails() })
		newDetails.add(DisplayablePostDetails(
			".displayable.comments.disabled.id"))

		detailsData.setValue(newDetails)
	}

	/**
	 * Adjusts the parent row and drops the one reply row under it; the header's comment count is
	 * left as it is.
	 */
	fun removeReply(currentId: String, replyId: String) {
		val newDetails = ArrayList<DisplayablePostDetails>()

		val details = getDetails()
		for (detail in details) {
			when {
				currentId == detail.id -> {
					// The row whose id is currentId must carry a postComment, or this throws.
					val commentBean = detail.postComment!!
					val newCount = commentBean.comment.comments.total - 1

					// The count drops by one and replies collapse once none remain: a total of 1
					// becomes 0 with showReplies false, whatever it was before.
					val newDetail = detail.copy(postComment =
						commentBean.copy(
							comment = commentBean.comment.copy(
							comments = PostComments(newCount)
						),
						showReplies = commentBean.showReplies && newCount > 0)
					)
					newDetails.add(newDetail)
				}
				detail.postComment?.parentCommentId == currentId -> {
					if (detail.id != replyId) {
						newDetails.add(detail)
					}
				}
				else -> {
					newDetails.add(detail)
				}
			}
		}

		detailsData.setValue(newDetails)
	}

	fun removeComment(commentId: String) {
		val details = getDetails()
		// Returns before touching the header when the id is not listed, so the count never drops
		// for an unknown comment.
		if (details.isEmpty()) return
		if (details.none { it.id == commentId }) return

		val newDetails = ArrayList<DisplayablePostDetails>()
		newDetails.addAll(getDetails().filterNot { it.id == commentId })

		detailsData.setValue(newDetails)

		val commentCount = getHeader().comments.total
		val newHeader = getHeader().copy(
			comments = PostComments(commentCount - 1))
		headerData.setValue(newHeader)
	}

	fun addReply(currentId: String, reply: PostComment, forceShow: Boolean) {
		val newDetails = ArrayList<DisplayablePostDetails>()

		val details = getDetails()
		// Taken from the original list: rows before the parent are copied in order and the parent
		// keeps its place, so currentIndex + 1 is right below it; with the parent at 2, the reply
		// lands at 3. When currentId is absent the loop copies every row unchanged.
		val currentIndex = details.indexOfFirst { it.id == currentId }

		for (detail in getDetails()) {
			if (currentId == detail.id) {
				val commentBean = detail.postComment!!
				var show = forceShow

				if (reply.id != detail.id) {
					// An already expanded thread stays expanded; forceShow can only open it.
					show = show || commentBean.showReplies

					var commentCount = commentBean.comment.comments.total
					commentCount += 1

					newDetails.add(detail.copy(postComment =
						commentBean.copy(
							comment = commentBean.comment.copy(
							comments = PostComments(commentCount)
						),
						showReplies = show)
					))

					// Insert the reply right below its parent when replies are visible
					if (commentBean.showReplies || forceShow) {
						newDetails.add(currentIndex + 1, DisplayablePostDetails(
							id = reply.id,
							postComment = DisplayablePostComment(
								id = reply.id,
								comment = reply,
								isReply = true,
								parentCommentId = currentId
							)
						))
					}
				}
			}
			else {
				newDetails.add(detail)
			}
		}

		detailsData.setValue(newDetails)
	}

	fun updateComment(comment: PostComment) {
		val newDetails = ArrayList<DisplayablePostDetails>()

		// Matches rows by id, reply rows included; a matching row without a postComment keeps a
		// null one.
		for (detail in getDetails()) {
			if (detail.id == comment.id) {
				val commentBean = detail.postComment
				newDetails.add(detail.copy(postComment =
					commentBean?.copy(comment = comment)
				))
			} else {
				newDetails.add(detail)
			}
		}

		detailsData.setValue(newDetails)
	}

	/**
	 * Toggles the viewer's reaction in the header before the request: with none (null or empty) it
	 * is added, the same one again removes it, and a different one replaces the old, each case
	 * sending its own ReactionRequest with the previous reaction where there is one. For example,
	 * with the header reaction like, tapping like sets the reaction to null and removes like from
	 * the counts.
	 */
	fun reactToPost(reaction: String) {
		val existingHeader =
			headerData.getValue() as DisplayablePostCommentsHeader?

		if (existingHeader != null) {
			if (existingHeader.reaction == null || existingHeader.reaction.isEmpty()) {
				val newHeader = existingHeader.copy(
					reaction = reaction,
					reactions = existingHeader.reactions.withNewReaction(reaction))
				headerData.setValue(newHeader)

				subscribeDefault(reactionApi.wrap(
					ReactionRequest(currentObjectId,
						reaction, null, 20)
				))
			}
			else {
				if (reaction == existingHeader.reaction) {
					val newHeader = existingHeader.copy(
						reaction = null,
						reactions = existingHeader.reactions.withReactionRemoved(reaction)
					)
					headerData.setValue(newHeader)

					subscribeDefault(reactionApi.wrap(
						ReactionRequest(currentObjectId,
							reaction, null, 12))
					)
				}
				else {
					val newHeader = existingHeader.copy(
						reaction = reaction,
						reactions = existingHeader.reactions.withReactionChanged(
							reaction, existingHeader.reaction)
					)
					headerData.setValue(newHeader)

					subscribeDefault(reactionApi.wrap(
						ReactionRequest(currentObjectId,
							reaction, existingHeader.reaction, 24))
					)
				}
			}
		}
		// Sent after the header branch, so it goes out on every call, including when no header is
		// published.
		subscribeDefault(reactionsRepository.apiService.service.addReaction(AddReactionBody(reaction, currentObjectId)))
	}

	/**
	 * Applies the same three-way toggle as reactToPost to a comment: the reaction the row already
	 * holds decides between remove, change and add, then addReaction is sent for commentId.
	 */
	fun reactToComment(commentId: String, reaction: String) {
		val userId = session.loggedInUserUuid

		val newDetails = ArrayList<DisplayablePostDetails>()

		for (detail in getDetails()) {
			if (detail.id == commentId) {
				val reacted = detail.postComment?.comment?.reacted
				val comment = when {
					!reacted.isNullOrEmpty() -> {
						if (reaction == reacted) {
							detail.postComment!!.comment.withReactionRemoved(
								userId, userId, reaction)
						} else {
							detail.postComment!!.comment.withReactionChanged(
								userId, userId, reaction, reacted)
						}
					}

					else -> {
						detail.postComment!!.comment.withNewReaction(
							userId, userId, reaction)
					}
				}

				newDetails.add(detail.copy(postComment = detail.postComment!!.copy(
					comment = comment)
				))
			}
			else if (detail.postComment?.showReplies == true) {
				val replies = detail.postComment.replies.map {
					if (it.id == commentId) {
						val replyReacted = it.comment.reacted
						if (!replyReacted.isNullOrEmpty()) {
							if (reaction == replyReacted) {
								it.copy(comment =
									it.comment.withReactionRemoved(userId, userId, reaction))
							}
							else {
								it.copy(comment =
									it.comment.withReactionChanged(userId, userId, reaction, replyReacted))
							}
						}
						else {
							it.copy(comment =
								it.comment.withNewReaction(session.loggedInUserUuid,
									userId, reaction))
						}
					}
					else {
						it
					}
				}

				newDetails.add(detail.copy(postComment = detail.postComment.copy(
					replies = replies)
				))
			}
			else {
				newDetails.add(detail)
			}
		}

		detailsData.setValue(newDetails)
		subscribeDefault(reactionsRepository.apiService.service
			.addReaction(AddReactionBody(reaction, commentId)))
	}

	/**
	 * Returns a new list each time, empty when nothing is published, so callers can edit it
	 * without touching the observable's value.
	 */
	fun getDetails() : ArrayList<DisplayablePostDetails> {
		val newDetails = ArrayList<DisplayablePostDetails>()
		val details = detailsData.getValue()

		if (details != null) {
			newDetails.addAll(details)
		}

		return newDetails
	}

	fun getHeader() : DisplayablePostCommentsHeader {
		// The cast fails when no header has been published.
		return headerData.getValue() as DisplayablePostCommentsHeader
	}
}
