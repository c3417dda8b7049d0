package unnamed

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryEvent
import com.valvodor.loyalfanscreator.model.view.post.CreatePostEvent
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePost
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineViewModel
import kotlin.jvm.functions.Function1

class TimelineEventHandler(private val fragment: TimelineFragment, private val type: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        // The type picks which event this handler processes. Each branch casts arg to its own type
        // and throws on a mismatch.
        when (type) {
            /* kind 0: created by no file (the built feed hands the view model's CreatePostEvent to TimelineAdapter3.setIsBottomLoading; unresolved reference 'post_video_in_review_title'.)
            // A dialog is shown only when getContentIfNotHandled returns non-null.
            0 -> {
                (arg as ResultWrapper<CreatePostEvent>?)?.let { response ->
                    response.getContentIfNotHandled()?.let { event ->
                        val title: String = if (event.isVideoPost) {
                            fragment.getString(R.string.post_video_in_review_title)
                        } else {
                            fragment.getString(R.string.post_in_review_title)
                        }

                        // Checked in order: edited, then scheduled, then posted. The first flag
                        // that is set wins. If none is set, no dialog is shown.
                        if (event.postEdited) {
                            val message = fragment.getString(R.string.post_edit_in_review_text)

                            val customMessageDialogFragment = CustomMessageDialogFragment()
                            customMessageDialogFragment.arguments = BundleFactory.create(
                                "mdf.titleArgument.key", title,
                                "mdf.messageArgument.key", message
                            )

                            //set positive button text
                            customMessageDialogFragment.arguments?.putInt(
                                "mdf.positiveButtonTextArgument.key", R.string.ok_button
                            )

                            // All three post dialogs use the same tag.
                            customMessageDialogFragment.show(fragment.j2().u(), "post.created.confirmation.tag")
                        } else if (event.postedInFuture) {
                            val message = if (event.isVideoPost)
                                fragment.getString(R.string.post_video_scheduled_in_review_text)
                            else
                                fragment.getString(R.string.post_scheduled_in_review_text)

                            val customMessageDialogFragment = CustomMessageDialogFragment()
                            customMessageDialogFragment.arguments = BundleFactory.create(
                                "mdf.titleArgument.key", title,
                                "mdf.messageArgument.key", message
                            )

                            //set positive button text
                            customMessageDialogFragment.arguments?.putInt(
                                "mdf.positiveButtonTextArgument.key", R.string.ok_button
                            )

                            customMessageDialogFragment.show(fragment.j2().u(), "post.created.confirmation.tag")
                        } else if (event.posted) {
                            val message = if (event.isVideoPost)
                                fragment.getString(R.string.post_video_in_review_text)
                            else
                                fragment.getString(R.string.post_in_review_text)

                            val customMessageDialogFragment = CustomMessageDialogFragment()
                            customMessageDialogFragment.arguments = BundleFactory.create(
                                "mdf.titleArgument.key", title,
                                "mdf.messageArgument.key", message
                            )

                            //set positive button text
                            customMessageDialogFragment.arguments?.putInt(
                                "mdf.positiveButtonTextArgument.key", R.string.ok_button
                            )

                            customMessageDialogFragment.show(fragment.j2().u(), "post.created.confirmation.tag")
                        }
                    }
                }
            }
            */
            /* kinds 1 to 4: created by no file (another version of the feed: unresolved references 'posts', 'isLoading', 'feedAdapter', 'TimelineQuery'.)
            1 -> {
                val post = arg as DisplayablePost
                // A null current value is treated as an empty list.
                val posts = (fragment.getViewModel() as TimelineViewModel).posts
                val list = posts.value
                // Removing from a copy and assigning it leaves the previous list value unchanged.
                val updatedList: MutableList<DisplayablePost> = if (list != null) ArrayList(list) else ArrayList()
                // remove drops only the first element equal to post.
                updatedList.remove(post)
                posts.value = updatedList
            }
            2 -> {
                fragment.isLoading = arg as Boolean
            }
            3 -> {
                // A null list is passed through to submitList.
                val posts = arg as List<DisplayablePost>?
                fragment.binding?.let { (it.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false }
                fragment.feedAdapter.submitList(posts)
            }
            4 -> {
                val query = arg as TimelineQuery
                val viewModel = fragment.getViewModel() as TimelineViewModel
                val feedType = query.feedType
                val firstPage = query.isFirstPage()
                viewModel.loadTimeline(feedType, query.page, firstPage, true)
            }
            */
            // A null model does nothing.
            5 -> {
                val postModel = arg as PostModel?
                if (postModel != null) {
                    // Video playback is paused before the edit screen opens.
                    fragment.mediaPlaybackBehavior.pause()
                    // The edit screen is the create-post screen in edit mode (AppNavigator.openEditPost opens it on the same keys).
                    val editPostFragment = CreatePostFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("edit_post_key", postModel)
                    // Opens the editor as an unscheduled post with no video-store date.
                    bundle.putBoolean("is_scheduled_key", false)
                    bundle.putBoolean(".openForVideoStore.key", false)
                    bundle.putSerializable(".videoStoreScheduledDate.key", null)
                    editPostFragment.arguments = bundle
                    FragmentNavigator.pushSlideRight(fragment, editPostFragment, "EditPostFragmentTag")
                }
            }
            /* other kinds: created by no file (nothing observes the view model's CreateStoryEvent, errorCounter; unresolved reference 'story_in_review_title'.)
            else -> {
                (arg as ResultWrapper<CreateStoryEvent>?)?.let { response ->
                    response.getContentIfNotHandled()?.let { event ->
                        if (event.newStoryCreated) {
                            val title = fragment.getString(R.string.story_in_review_title)
                            val message = fragment.getString(R.string.story_in_review_text)

                            val customMessageDialogFragment = CustomMessageDialogFragment()
                            customMessageDialogFragment.arguments = BundleFactory.create(
                                "mdf.titleArgument.key", title,
                                "mdf.messageArgument.key", message
                            )

                            //set positive button text
                            customMessageDialogFragment.arguments?.putInt(
                                "mdf.positiveButtonTextArgument.key", R.string.ok_button
                            )

                            customMessageDialogFragment.show(fragment.j2().u(), "story.created.confirmation.tag")
                        } else if (event.createNewStory) {
                            fragment.openStoryCreator()
                        }
                    }
                }
            }
            */
        }
    }
}
