/*
 * Applies a post event to a ScheduledPostDetailsViewModel, with the action chosen by mode: 0
 * replaces the post with a new PostModel, 1 appends a label, and any other mode removes a label.
 * Every branch acts only when the event's post ID matches the post the view model holds. It then
 * rebuilds DisplayablePostDetails with showDetails as the visibility flag and publishes the result
 * through postState.
 */
package unnamed

import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostDetails
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.labels.PostCellLabelModel
import com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledPostDetailsViewModel

internal class PostLabelsUpdater(
    private val viewModel: ScheduledPostDetailsViewModel,
    private val showDetails: Boolean,
    private val mode: Int
) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // The input must have the type that the mode expects, or the cast throws
                // ClassCastException.
                val post = p1 as PostModel
                if (viewModel.postDetails.id == post.id) {
                    // Each change publishes a new one-element list so observers receive a new
                    // value.
                    viewModel.postDetails = DisplayablePostDetails(
                        post.id,
                        post,
                        tagsReleaseFormsIsVisible = showDetails,
                    )
                    viewModel.postState.value = listOf(viewModel.postDetails)
                }
            }
            1 -> {
                val data = p1 as PostLabelAddedEvent
                if (viewModel.postDetails.id == data.postId) {
                    var labels =
                        viewModel.postDetails.timeline?.labels?.map { label -> label } as ArrayList<PostCellLabelModel>?
                    if (labels == null)
                        labels = arrayListOf()

                    // There is no check for an existing labelId, so a repeated event adds a second
                    // entry.
                    labels.add(
                        PostCellLabelModel(
                            data.postLabel.labelId,
                            data.postLabel.labelName,
                            data.postLabel.postCount
                        )
                    )

                    viewModel.postDetails = DisplayablePostDetails(
                        data.postId,
                        viewModel.postDetails.timeline?.copy(labels = labels),
                        tagsReleaseFormsIsVisible = showDetails,
                    )
                    viewModel.postState.value = listOf(viewModel.postDetails)
                }
            }
            else -> {
                val data = p1 as LabelRemoveEvent
                if (viewModel.postDetails.id == data.postId) {
                    // filterNot drops every label with the event's labelId, so any duplicates go
                    // too. An unknown ID leaves the list unchanged, but the result is still
                    // republished.
                    val labels = viewModel.postDetails.timeline?.labels?.filterNot { label ->
                        label.labelId == data.postLabel.labelId
                    }

                    // labels is null when there is no timeline or no label list, and then nothing
                    // is published.
                    labels?.let {
                        viewModel.postDetails = DisplayablePostDetails(
                            viewModel.postDetails.id,
                            viewModel.postDetails.timeline?.copy(labels = labels),
                            tagsReleaseFormsIsVisible = showDetails,
                        )
                        viewModel.postState.value = listOf(viewModel.postDetails)
                    }
                }
            }
        }
    }
}
