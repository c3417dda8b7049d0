/*
 * One callback class whose variant picks a reaction for a PostCommentsDialogFragment. It can
 * refresh the comment list and the composer's availability, set the composer's profile picture,
 * start editing or replying, or send comment text. All shared state lives on the fragment:
 * adapter, binding, arguments and viewModel. When sending, a selected comment means an edit, and
 * otherwise a new comment is created.
 */
package unnamed

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.model.body.timeline.CreateCommentBody
import com.valvodor.loyalfanscreator.model.body.timeline.EditCommentPostBody
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostDetails
import com.valvodor.loyalfanscreator.postlib.model.PostComment

class TimelineCommentsHandler(private val fragment: PostCommentsDialogFragment, private val variant: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when(variant) {
            0 -> {
                item as List<DisplayablePostDetails>
                // Rows with none of the comment, loading or disabled flags are dropped. A header
                // plus two comments submits just the two comments.
                val previousList = fragment.postDetailsAdapter.run { item.filter { it.isComment || it.isCommentsLoading || it.isCommentsDisabled || it.isRepliesLoading } }
                val isDisabled = item.any { it.isCommentsDisabled }

                fragment.postDetailsAdapter.submitList(previousList)
                fragment.wasAdapterSet = false
                fragment.binding.run {
                    // The composer is offered only when no row disables comments and isExpired.key
                    // is not true. A missing arguments bundle counts as not expired.
                    val isEditable = !isDisabled && fragment.arguments?.getBoolean("isExpired.key") != true

                    composerView.setVisible(isEditable)
                    iconView.run {
                        if(isEditable) {
                            setColorFilter(fragment.requireContext().resolveColor(R.color.app_generic_icon_tint_color))
                            setEnabled(true)
                        } else {
                            setColorFilter(fragment.requireContext().resolveColor(R.color.app_generic_inactive_icon_tint_color))
                            setEnabled(false)
                        }
                    }
                }
            }
            1 -> {
                item as Pair<String?, String>

                fragment.binding.composerView.binding.userProfilePicture.setProfile(item.first, item.second, false, false)
            }
            2 -> {
                fragment.binding.composerView.startEditCommentUI(item as String)
            }
            3 -> {
                // A null comment is ignored instead of opening the reply UI.
                val comment = item as PostComment? ?: return
                fragment.binding.composerView.startReplyUI(comment)
            }
            else -> {
                val comment = item as String

                val viewModel = fragment.viewModel
                val editComment = viewModel.run { selectedComment }
                // Editing outranks replying. The edit is sent with the selected comment's id, and
                // callback variant 5 handles the result.
                if(editComment != null) {
                    viewModel.subscribe(
                        viewModel.commentEditRepository.api.editComment(EditCommentPostBody(comment, editComment.id)).transform(EditCommentMapper.INSTANCE),
                        CommentRequestCallback(viewModel, 5)
                    )
                } else {
                    // A reply goes under the reply target's id, and otherwise under the current
                    // object id. Callback variant 6 handles the result.
                    val objectId = viewModel.replyComment?.id ?: viewModel.currentObjectId
                    viewModel.subscribe(
                        viewModel.commentCreateRepository.api.createComment(CreateCommentBody(comment, objectId)).transform(CreateCommentMapper.INSTANCE),
                        CommentRequestCallback(viewModel, 6)
                    )
                }
            }
        }
    }
}
