/*
 * Deletes a post for a timeline fragment. It hands the delete request to the view model, then
 * pushes a state update and publishes a deletion event.
 */
package unnamed;

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.postlib.model.body.DeletePostBody;
import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel;

public final class DeletePostAction extends UploadProgressIndicators {
    public final PostTimelineFragment fragment;
    public final String postId;

    public DeletePostAction(PostTimelineFragment fragment, String postId) {
        this.fragment = fragment;
        this.postId = postId;
    }

    @Override
    public final void update() {
        NewTimelineViewModel viewModel = (NewTimelineViewModel) this.fragment.getViewModel();
        String postId = this.postId;
        // The getClass call works as a null check: a null postId throws NullPointerException
        // before any request is made.
        postId.getClass();
        ReactionRepository repository = viewModel.getPostRepository();
        repository.getClass();
        // TimelineCallback with code 2 handles the request's result. The state update and event
        // below are sent right after the request is handed off, not from that callback.
        BaseViewModel.execute(viewModel, repository.api.deletePost(new DeletePostBody(postId, "labels")).transform(ResponseMappers.RESULT), new TimelineCallback(viewModel, postId, 2), null, 4);
        viewModel.updateState(new StateUpdate(8));
        EventBus events = viewModel.getEvents();
        events.getClass();
        events.subject.onNext(new PostDeletedEvent(postId));
    }
}
