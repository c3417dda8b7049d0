package unnamed

import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel

/**
 * What the label timeline (NewTimelineViewModel) does with a result or an event, chosen by kind.
 * First pages: 8 (the filtered timeline) and 9 (the plain one) after an empty search, which also
 * clears the search text, and 13 (a search's results), which leaves selection mode
 * (LabelStateUpdater 1 and 0). Label events (LabelFlows, AudioPurchaseManager) that concern this
 * label: 1 a post's labels changed (the post leaves the list), 17 the label renamed, 16 a post taken
 * out of it, 14 posts put into it (the first page loads again), 10 and 11 this screen's own post
 * put into or taken out of the label.
 * Kinds 0, 3, 4, 5, 6 and 7 (the session, user and notification streams) take types no file holds yet.
 */
class LabelActionCallback(private val viewModel: NewTimelineViewModel, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val labelId = viewModel.savedState.get<Int>("timelineLabelId.key")
        when (kind) {
            8, 9, 13 -> {
                viewModel.updateState(LabelStateUpdater(value as NewTimelineResult, if (kind == 13) 0 else 1))
                viewModel.pagingEnabled = false
            }
            1 -> removePost((value as PostForLabelChanged).postId, null)
            17 -> {
                val event = value as PostLabelRenamed
                if (event.labelId == labelId) {
                    viewModel.updateState { state: TimelineViewState -> state.postLabelName = event.labelName }
                }
            }
            16 -> {
                val label = (value as PostFromLabelRemoved).newLabel
                if (label.labelId == labelId) {
                    viewModel.updateState { state: TimelineViewState -> state.postLabelCount = label.postCount }
                }
            }
            14 -> {
                val label = (value as PostAddedToLabel).newLabel
                if (label.labelId == labelId) {
                    viewModel.updateState { state: TimelineViewState -> state.postLabelCount = label.postCount }
                    viewModel.loadMore()
                }
            }
            10 -> {
                if ((value as PostLabelAddedEvent).postLabel.labelId == labelId) viewModel.loadMore()
            }
            11 -> {
                val event = value as LabelRemoveEvent
                if (event.postLabel.labelId == labelId) removePost(event.postId, event.postLabel.postCount)
            }
            else -> throw IllegalStateException("LabelActionCallback kind $kind")
        }
    }

    /** Takes the post out of the shown list; [postCount], when given, is the label's new count. */
    private fun removePost(postId: String, postCount: Int?) {
        viewModel.updateState { state: TimelineViewState ->
            state.timelineList = state.timelineList?.filter { !(it is DisplayableTimelinePost && it.id == postId) }
            if (postCount != null) state.postLabelCount = postCount
        }
    }
}
