package unnamed

import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel
import com.valvodor.loyalfanscreator.postlib.model.body.LoadTimelineForLabelBody
import com.valvodor.loyalfanscreator.postlib.model.body.SetPostLabelConfigurationBody
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormsResult
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel
import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel

/**
 * A view-state step of the label timeline, post labels and release forms screens: invoked with the
 * current state, which it changes in place ([kind] picks the step; arg1..arg3 are what the caller
 * captured).
 *
 * The other roles R8 merged under this name are library code the app does not create through it:
 * RxJava's flatMap result combiner (the (kind, combiner, value) form MultiRoleHandler builds for
 * its copy of ObservableFlatMap), a Compose draw-with-content block (kind 13) and Compose's text
 * selection drag (kind 18).
 */
class ActionDispatcher3(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {

    /** The label timeline's reaction to a post, shown before the request answers (kind 0). */
    constructor(viewModel: NewTimelineViewModel, postId: String, reaction: String, @Suppress("UNUSED_PARAMETER") userUuid: String) :
        this(viewModel, postId, reaction, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The post with this id shows the new reaction as the signed-in user's.
                val postId = arg2 as String
                val reaction = arg3 as String
                val state = p1 as TimelineViewState
                for (item in state.timelineList.orEmpty()) {
                    if (item is DisplayableTimelinePost && item.id == postId) {
                        item.timeline.reacted = reaction
                    }
                }
            }
            8 -> {
                // A search on the label timeline: the query is kept in the state and the first
                // page of matching posts is requested; TimelineLabelLambda kind 2 applies it.
                val viewModel = arg1 as NewTimelineViewModel
                val labelId = arg2 as Int?
                val query = arg3 as String
                val state = p1 as TimelineViewState
                state.searchTimelineInput = query
                state.isLoading = true
                // The flag each post carries is the release forms (tags) setting of the session.
                val flag = (viewModel.repositories.secondary as AppPrefsCameraHelper).getReleaseForms()
                viewModel.subscribeWithCallbacks(
                    observable = (viewModel.repositories.primary as PostService)
                        .loadLabelTimeline(LoadTimelineForLabelBody(timelineLabelId = labelId, query = query))
                        .map(CameraFlashController(flag, false)),
                    onNext = TimelineLabelLambda(viewModel, labelId, 2)
                )
            }
            9 -> {
                // The next page appended to the posts already shown (arg1 holds both).
                val list = arg1 as List<CommentRow>
                val result = arg2 as NewTimelineResult
                val state = p1 as TimelineViewState
                state.timelineList = list
                state.nextPageToken = result.nextPageToken
                state.isLoading = false
            }
            10 -> {
                // A search result replaces the posts, with the label's name and post count.
                val result = arg1 as NewTimelineResult
                val state = p1 as TimelineViewState
                state.timelineList = result.timelines
                state.nextPageToken = result.nextPageToken
                state.isLoading = false
                state.postLabelName = result.requestedLabel?.labelName
                state.postLabelCount = result.requestedLabel?.postCount
            }
            11 -> {
                // A result shown in selection mode: every post selectable, checked when it is
                // among the posts already picked; the search text stays as given.
                val result = arg1 as NewTimelineResult
                val query = arg2 as String
                val viewModel = arg3 as NewTimelineViewModel
                val state = p1 as TimelineViewState
                val pickedIds = viewModel.currentPosts.map { it.id }
                state.timelineList = result.timelines.map {
                    if (it is DisplayableTimelinePost) {
                        DisplayableTimelinePost.copyWithSelection(it, true, pickedIds.contains(it.id))
                    } else {
                        it
                    }
                }
                state.nextPageToken = result.nextPageToken
                state.isLoading = false
                state.postLabelName = result.requestedLabel?.labelName
                state.postLabelCount = result.requestedLabel?.postCount
                state.searchTimelineInput = query
            }
            14 -> {
                // The sort the labels' sort sheet picked (PostLabelsFiltersCallback): saved as the
                // label configuration, the custom order kept, then the list loads again in that order.
                val sortBy = arg1 as String
                val sortDir = arg2 as String?
                val viewModel = arg3 as PostLabelsViewModel
                val state = p1 as LabelsState
                state.labelFilters = (state.labelFilters ?: LabelFiltersViewState()).copy(sortBy = sortBy, sortDir = sortDir)
                viewModel.subscribeWithCallbacks(
                    viewModel.deleteLabelUseCase.api.service.setPostLabelConfiguration(
                        SetPostLabelConfigurationBody(sortBy, sortDir, state.labelConfiguration?.customLabelsList)
                    ).map { it.success },
                    { viewModel.onRetry() }
                )
            }
            25 -> {
                // The release forms picker's first pages: the forms, then the tagged creators.
                val releaseForms = arg1 as ReleaseFormsResult
                val tagCreators = arg2
                val viewModel = arg3 as TagsAndReleaseFormsViewModel
                MultiStepAction(9, releaseForms, viewModel).invoke(p1)
                MultiStepAction(10, tagCreators, viewModel).invoke(p1)
            }
            else -> throw IllegalStateException("ActionDispatcher3 kind $kind")
        }
        return Unit
    }
}
