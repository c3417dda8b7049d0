package unnamed

import com.valvodor.loyalfanscreator.postlib.model.PostComment
import com.valvodor.loyalfanscreator.userlib.model.User
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineCommentsViewModel

/**
 * The id picks the branch, and each branch casts value to its own type, so a mismatched value
 * throws.
 */
class TimelineCommentsLambda(val viewModel: TimelineCommentsViewModel, val id: Int) : Function1<Any?, Unit> {
	override fun invoke(value: Any?) {
		when (id) {
			0 -> {
				val user = value as User
				viewModel.headerStateData.value = Pair(user.profilePhoto?.images?.small, user.name)
			}
			// Ids 1 and 3 behave the same. The page token is stored first, and a disabled list
			// leaves the current comments untouched.
			1 -> {
				val list = value as CommentsList
				viewModel.lastReaction = list.nextPageToken
				if (list.commentsDisabled) {
					viewModel.disableComments()
				} else {
					@Suppress("UNCHECKED_CAST") viewModel.replaceComments(list.comments as List<PostComment>)
				}
			}
			2 -> viewModel.lastReaction = null
			3 -> {
				val list = value as CommentsList
				viewModel.lastReaction = list.nextPageToken
				if (list.commentsDisabled) {
					viewModel.disableComments()
				} else {
					@Suppress("UNCHECKED_CAST") viewModel.replaceComments(list.comments as List<PostComment>)
				}
			}
			4 -> viewModel.lastReaction = null
			/* comes in with AudioDetailsParams.execute (left out: no file has it; the sheet's edit and new comment run through the view model's own calls)
			5 -> {
				val comment = value as PostComment
				viewModel.updateComment(comment)
				viewModel.subscribeDefault(
					viewModel.settingsSession.execute(
						CommentParams(viewModel.currentObjectId, comment, 12)
					)
				)
				viewModel.selectedComment = null
			}
			else -> {
				val comment = value as PostComment
				val replyComment = viewModel.replyComment
				if (replyComment != null) {
					viewModel.addReply(replyComment.id, comment, true)
				} else {
					viewModel.prependComment(comment)
					viewModel.subscribeDefault(
						viewModel.settingsSession.execute(
							CommentParams(viewModel.currentObjectId, comment, 8)
						)
					)
				}
			}
			*/
		}
	}
}
