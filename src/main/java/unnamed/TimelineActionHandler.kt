/*
 * Carries a view model, a post id and an action number, and as a Function1 runs the branch chosen
 * by the action, casting its argument to the type that branch expects. Actions 0 and 1 push state
 * updates and clear isIncomeHistory, and 2 forwards changed labels. Actions 3 to 5 look the post
 * up in a TimelineViewState, then open tags, toggle pinning or open editing. Any other number
 * handles a removed label. Most branches return Unit.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.body.PinPostBody
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel

class TimelineActionHandler(
    val viewModel: NewTimelineViewModel,
    val postId: String,
    val action: Int
) : Function1<Any, Any?> {

    /**
     * Same as the primary constructor, with the first two arguments in the other order.
     */
    constructor(postId: String, viewModel: NewTimelineViewModel, action: Int) : this(viewModel, postId, action)
    override fun invoke(`object`: Any): Any? {
        val viewModel = viewModel
        val postId = postId
        when (action) {
            0 -> {
                val parameter = `object` as TimelineUpdate
                viewModel.updateState(ActionDispatcher3(parameter, postId, viewModel, 11))
                viewModel.isIncomeHistory = false
                return Unit
            }
            1 -> {
                val param = `object` as TimelineUpdate
                viewModel.updateState(CaseDispatchFunction(19, param, postId))
                viewModel.isIncomeHistory = false
                return Unit
            }
            2 -> {
                val deleteEvent = `object` as DeletePostResult
                val label = deleteEvent.labelsList
                // A result without labels publishes nothing.
                if (label != null) {
                    val mLabelFlowable = viewModel.reactionFlows
                    val postEvent = PostForLabelChanged(postId, label)
                    mLabelFlowable.subject.onNext(postEvent)
                }
                return Unit
            }
            3 -> {
                val parameter = `object` as TimelineViewState
                // When the list is null or has no row with this id, the branch returns Unit and
                // does nothing. A found row must also be a DisplayableTimelinePost, or the cast
                // throws.
                val postRow = parameter.timelineList?.firstOrNull { it.id == postId } as CommentRow? ?: return Unit
                val postItem = (postRow as DisplayableTimelinePost).timeline
                // Creator tags give their id and release forms give their id as a String. Any
                // other kind is reported and makes invoke return null, and a post without tags
                // opens with an empty list.
                val labels = postItem.tagsReleaseForms?.map {
                    when (it) {
                        is AddonsTagReleaseForm.AddonsCreatorTag -> it.id
                        is AddonsTagReleaseForm.AddonsReleaseForm -> it.id.toString()
                        else -> {
                            ErrorReporter.failUnexpected()
                            return null
                        }
                    }
                } ?: emptyList()
                AppNavigator2.openTagsAndReleaseForms(viewModel.activityProvider, ArrayList(labels), postId, 5)
                return Unit
            }
            4 -> {
                val parameter = `object` as TimelineViewState
                val post = parameter.timelineList?.firstOrNull { it.id == postId } as CommentRow?
                if (post != null) {
                    val pinned = (post as DisplayableTimelinePost).timeline.pinned
                    val repository = viewModel.repositories
                    // The request sends the inverse of the current pinned flag, so each call
                    // toggles it, and errors go to UserCallbackHandler.
                    viewModel.subscribeWithDefaults(
                        repository.api.pinPost(PinPostBody(postId, pinned.not())).applyMapper(MemberMapper.shared),
                        onError = UserCallbackHandler(viewModel, 15)
                    )
                }
                return Unit
            }
            5 -> {
                val parameter = `object` as TimelineViewState
                val post = parameter.timelineList?.firstOrNull { it.id == postId } as CommentRow?
                if (post != null) {
                    val postItem = (post as DisplayableTimelinePost).timeline
                    AppNavigator2.openEditPost(viewModel.activityProvider, postItem, 6)
                }
                return Unit
            }
            else -> {
                // Publishes the removal on both the reaction and the notification flows before
                // updating state.
                val label = `object` as PostLabelModel
                val postFlowable = viewModel.reactionFlows
                val postEvent = PostFromLabelRemoved(label)
                postFlowable.labelRemovedEvents.onNext(postEvent)
                val notificationFlowable = viewModel.notificationFlows
                notificationFlowable.labelRemoveEvents.onNext(LabelRemoveEvent(postId, label))
                viewModel.updateState(SearchState(postId, 20))
                return Unit
            }
        }
    }
}
