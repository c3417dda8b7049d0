package unnamed

import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel
import com.valvodor.loyalfanscreator.postlib.model.body.AddLabelToPostBody
import com.valvodor.loyalfanscreator.postlib.model.body.RemoveLabelFromPostBody
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel

/**
 * A label's check box on the labels screen opened for an existing post: action 0 puts the post
 * into the label, 1 takes it out. The backend answers with the label, which the app's label
 * streams then announce (DispatchWrapper2 kind 5, AudioPurchaseManager.labelRemoveEvents).
 */
class PostLabelItemAction(
    private val viewModel: PostLabelsViewModel,
    private val model: PostLabelModel,
    private val postId: String,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        val service = (viewModel.dependencies.target as ApiServiceHolder).service
        if (action == 0) {
            viewModel.labelIds = viewModel.labelIds + model.labelId
            viewModel.observeViewState(LabelCallback(model, 2))
            viewModel.subscribeWithCallbacks(
                service.addLabelToPost(AddLabelToPostBody(model.labelId, listOf(postId))).map { it.label },
                { DispatchWrapper2(5, viewModel, postId).apply(it) }
            )
        } else {
            viewModel.labelIds = viewModel.labelIds - model.labelId
            viewModel.observeViewState(LabelCallback(model, 3))
            viewModel.subscribeWithCallbacks(
                service.removeLabelFromPost(RemoveLabelFromPostBody(model.labelId, postId)).map { it.label },
                { viewModel.labelFlowsProvider.labelRemoveEvents.onNext(LabelRemoveEvent(postId, it)) }
            )
        }
    }
}
