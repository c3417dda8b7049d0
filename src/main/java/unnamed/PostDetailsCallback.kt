/*
 * Dispatches on index to handlers of a post details screen. They reload tips, toggle the loading
 * overlay, and send composed text as a comment edit or a new comment. They also render a refreshed
 * details list, update the composer's profile picture, start a reply or an edit in the composer,
 * and open the post editor. Views come from fragment.binding and the view model from
 * fragment.viewModel. Each branch casts the argument, so it must have the type that branch
 * expects.
 */
package unnamed

import android.os.Bundle
import android.widget.FrameLayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView
import com.valvodor.loyalfanscreator.model.body.timeline.CreateCommentBody
import com.valvodor.loyalfanscreator.model.body.timeline.EditCommentPostBody
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostDetails
import com.valvodor.loyalfanscreator.postlib.model.PostComment
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.ui.view.timeline.PostCommentComposerView
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostDetailsViewModel

internal class PostDetailsCallback(val fragment: PostDetailsFragment, val index: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (index) {
            0 -> {
                val model = fragment.viewModel as PostDetailsViewModel
                model.tipRepo.reload()
            }

            1 -> {
                val visible = argument as Boolean
                val container = fragment.binding.loadingContainer as FrameLayout
                container.setVisible(visible)
            }

            2 -> {
                val text = argument as String
                val model = fragment.viewModel as PostDetailsViewModel
                // selectedComment decides the path: when set, the text edits that comment; when
                // null, a new comment is created.
                val comment = model.selectedComment
                if (comment != null) {
                    // A selected comment is edited in place
                    val postSource = model.postSource
                    // The !! throws if the selected comment has no id.
                    val id = comment.id!!
                    model.execute(
                        postSource.api.editComment(EditCommentPostBody(text, id)).map(EditCommentMapper.DEFAULT),
                        PostDetailsViewModelCallback(model, 4)
                    )
                } else {
                    // Otherwise a new comment is created, under the comment being answered or under the post
                    val commentLoader = model.commentLoader
                    // The parent is the editingComment id when it is present; when editingComment
                    // is null or its id is null, the post id is used.
                    val id = model.editingComment?.id ?: model.getPostId()
                    model.execute(
                        commentLoader.api.createComment(CreateCommentBody(text, id)).map(CreateCommentMapper.DEFAULT),
                        PostDetailsViewModelCallback(model, 5)
                    )
                }
            }

            3 -> {
                val list = argument as List<*>
                (fragment.binding.swipeRefreshLayout as SwipeRefreshLayout).setRefreshing(false)
                // The composer is hidden if any item has comments disabled or an expired post. For
                // example, a single expired item hides it even when comments are enabled.
                val commentsDisabled = list.any { item ->
                    (item as DisplayablePostDetails).timeline?.comments?.commentsDisabled == true
                }
                val postExpired = list.any { item ->
                    (item as DisplayablePostDetails).timeline?.isPostExpired == true
                }
                val composer = fragment.binding.commentComposer as PostCommentComposerView
                composer.setVisible(!(commentsDisabled || postExpired))
                // Callback index 7 receives the fragment and the submitted list, and isRefreshing
                // is cleared only after submission is requested.
                fragment.postDetailsAdapter.submitListWithCallback(list, IndexedCallback(7, fragment, list))
                fragment.isRefreshing = false
            }

            4 -> {
                val pair = argument as Pair<*, *>
                val composer = fragment.binding.commentComposer as PostCommentComposerView
                // first may be null, but second is cast to a non-null String, so a null there
                // throws.
                val first = pair.first as String?
                val second = pair.second as String
                val profilePicture = composer.binding.profilePicture as LFUserProfilePictureView
                profilePicture.updateProfile(first, second, false, false)
            }

            5 -> {
                val comment = argument as PostComment?
                if (comment != null) {
                    val composer = fragment.binding.commentComposer as PostCommentComposerView
                    composer.startReplyToComment(comment)
                }
            }

            6 -> {
                val text = argument as String
                val composer = fragment.binding.commentComposer as PostCommentComposerView
                composer.startEditingComment(text)
            }

            else -> {
                val post = argument as PostModel
                // A missing arguments bundle or a missing key yields false.
                val openForVideoStore = fragment.arguments?.getBoolean(".isVideoStorePost.key") ?: false
                val editPostFragment = EditPostFragment()
                val bundle = Bundle()
                bundle.putParcelable("edit_post_key", post)
                // The scheduled flag is false and the scheduled date null, so the editor opens for
                // an unscheduled post.
                bundle.putBoolean("is_scheduled_key", false)
                bundle.putBoolean(".openForVideoStore.key", openForVideoStore)
                bundle.putSerializable(".videoStoreScheduledDate.key", null)
                editPostFragment.arguments = bundle
                // The editor fragment is shown from this fragment under the tag
                // "EditPostFragmentTag".
                FragmentNavigator.show(fragment, editPostFragment, "EditPostFragmentTag")
            }
        }
    }
}
