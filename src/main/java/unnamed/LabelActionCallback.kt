package unnamed

import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel

/**
 * What the label timeline (NewTimelineViewModel) does with a result or an event, chosen by kind.
 * First pages: 8 (the filtered timeline) and 9 (the plain one) after an empty search, which also
 * clears the search text, and 13 (a search's results), which leaves selection mode
 * (LabelStateUpdater 1 and 0). Label events (LabelFlows, AudioPurchaseManager) that concern this
 * label: 1 a post's labels changed (the post leaves the list), 17 the label renamed, 16 a post taken
 * out of it, 14 posts put into it (the first page loads again), 10 and 11 this screen's own post
 * put into or taken out of the label.
 * Post changes (AudioPurchaseManager's post bus, as TimelineViewModel hears them): 6 a post pinned
 * or unpinned, 7 a post deleted (it leaves the list), 3 a post saved (its new version is shown).
 * The app's own changes (EventHub, as ServiceFactory hands the streams in): 0 a comment added or
 * deleted, 4 the user's reaction added, taken back or changed, 5 a post saved; the posts shown
 * follow them as they follow the live notifications (TimelinePostEvent).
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
            6 -> {
                val event = value as PostPinnedChanged
                updatePost(event.postId) { it.copy(pinned = event.postPinned) }
            }
            7 -> removePost((value as PostDeleted).postId, null)
            3 -> {
                val post = value as PostModel
                updatePost(post.id) { post }
            }
            0 -> {
                val event = value as TimelineCommentsChanged
                // An add wins when both flags are set; neither flag changes nothing.
                if (event.commentAdded) {
                    viewModel.sendEvent(CommentIncrementEvent(viewModel, event.id))
                } else if (event.commentDeleted) {
                    viewModel.sendEvent(CommentDecrementEvent(viewModel, event.id))
                }
            }
            4 -> {
                val event = value as TimelineReactionsChanged
                val userId = viewModel.authSession.getLoggedInUserUuid()
                val reaction = event.reaction
                val oldReaction = event.oldReaction
                if (event.added) {
                    if (reaction != null) viewModel.sendEvent(ReactionIncrementEvent(viewModel, userId, event.id, reaction))
                } else if (event.deleted) {
                    if (reaction != null) viewModel.sendEvent(ReactionDecrementEvent(viewModel, userId, event.id, reaction))
                } else if (reaction != null && oldReaction != null) {
                    viewModel.sendEvent(ReactionUpdateEvent(viewModel, userId, event.id, reaction, oldReaction))
                }
            }
            5 -> {
                val post = value as PostModel
                updatePost(post.id) { post }
            }
            else -> throw IllegalStateException("LabelActionCallback kind $kind")
        }
    }

    /** Shows [update]'s version of the post where the list has it. */
    private fun updatePost(postId: String, update: (PostModel) -> PostModel) {
        viewModel.updateState { state: TimelineViewState ->
            state.timelineList = state.timelineList?.map {
                if (it is DisplayableTimelinePost && it.id == postId) {
                    DisplayableTimelinePost(it.id, update(it.timeline), it.isInSelectionMode, it.isSelected, it.tagsReleaseFormsVisible)
                } else {
                    it
                }
            }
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
