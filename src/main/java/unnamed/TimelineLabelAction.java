/*
 * One-argument callback for timeline post labels, chosen by actionId. Id 0 takes a PostLabelModel,
 * emits a cleared event with the stored position and the post count, then pushes a label state
 * update. Any other id takes a Boolean, emits the position as a selection, and navigates back.
 */
package unnamed;

import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel;
import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimelineLabelAction implements Function1 {
    public final int actionId;
    public final NewTimelineViewModel viewModel;
    public final int position;

    public TimelineLabelAction(NewTimelineViewModel newTimelineViewModel, int position, int actionId) {
        this.actionId = actionId;
        this.viewModel = newTimelineViewModel;
        this.position = position;
    }

    @Override
    public final Object invoke(Object input) {
        int actionId = this.actionId;
        int position = this.position;
        NewTimelineViewModel newTimelineViewModel = this.viewModel;
        switch (actionId) {
            case 0:
                PostLabelModel postLabelModel = (PostLabelModel) input;
                // Null check on the argument; a wrong type has already failed the cast.
                postLabelModel.getClass();
                LabelFlows labelFlows = newTimelineViewModel.getReactionFlows();
                // The position is the one fixed when the callback was built, not a value read from
                // the model.
                PostLabelCleared postLabelCleared = new PostLabelCleared(position, postLabelModel.getPostCount());
                labelFlows.getClass();
                labelFlows.updates.onNext(postLabelCleared);
                newTimelineViewModel.observeViewState(new LabelCallback(postLabelModel, 0, false));
                return Unit.INSTANCE;
            default:
                ((Boolean) input).getClass();
                // The Boolean argument is only cast and null-checked; its value is ignored.
                newTimelineViewModel.getReactionFlows().selections.onNext(Integer.valueOf(position));
                newTimelineViewModel.getActivityProvider().goBack();
                return Unit.INSTANCE;
        }
    }
}
