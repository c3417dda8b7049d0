/*
 * Click handler for a label dialog, where kind decides whether the host is a ClearLabelDialog (0)
 * or a DeleteLabelDialog (anything else). A host of the other type fails the cast. Each path
 * reaches the timeline view model through the dialog's callback fragment, starts the clear or
 * delete request for the stored label id, and hands the result to a TimelineLabelAction carrying
 * the same id. The dialog is always dismissed afterwards.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.postlib.model.body.ClearLabelBody;
import com.valvodor.loyalfanscreator.postlib.model.body.DeleteLabelBody;
import com.valvodor.loyalfanscreator.postlib.response.ClearLabelResponse;
import com.valvodor.loyalfanscreator.postlib.response.DeleteLabelResponse;
import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel;

public final class LabelActionClickListener implements View.OnClickListener {
    public final BaseDialogFragment host;
    public final int labelId;

    public final int kind;

    public LabelActionClickListener(BaseDialogFragment host, int labelId, int kind) {
        this.kind = kind;
        this.host = host;
        this.labelId = labelId;
    }

    @Override
    public final void onClick(View v) {
        // The label id is read once and shared by the request body and the result action.
        int id = this.labelId;
        switch (this.kind) {
            case 0:
                ClearLabelDialog dialog = (ClearLabelDialog) this.host;
                BindingFragment fragment_ = (BindingFragment) dialog.getCallback();
                // Without a callback no request is made, but the dialog below is still dismissed.
                if (fragment_ != null) {
                    NewTimelineViewModel vm__ = (NewTimelineViewModel) fragment_.getViewModel();
                    PostActionsProvider helper__ = vm__.getFirstActions();
                    // getClass on the actions object throws NullPointerException if it is null,
                    // before the API call.
                    helper__.getClass();
                    // The clear response is mapped to its label and then through
                    // MultiFunction.IDENTITY_POST_LABEL before the view model subscribes with
                    // TimelineLabelAction kind 0.
                    BaseViewModel.subscribeWithDefaults(vm__, helper__.api.clearLabel(new ClearLabelBody(id))
                            .map(ClearLabelResponse::getLabel)
                            .map(MultiFunction.IDENTITY_POST_LABEL), new TimelineLabelAction(vm__, id, 0),
                            null
                    );
                }
                // Dismissal follows subscribing, so it does not wait for the request to finish.
                Dialog ldf_ = dialog.getDialog();
                if (ldf_ != null) {
                    ldf_.dismiss();
                }
                break;
            default:
                DeleteLabelDialog dialog_ = (DeleteLabelDialog) this.host;
                BindingFragment fragment = dialog_.callback;
                if (fragment != null) {
                    NewTimelineViewModel vm = (NewTimelineViewModel) fragment.getViewModel();
                    ReactionRepository tertiaryReaction = vm.getTertiaryReaction();
                    tertiaryReaction.getClass();
                    // Only the delete path switches observation to ObserveOnScheduler.scheduler.
                    // It then maps the response to its success flag for TimelineLabelAction kind
                    // 1.
                    BaseViewModel.subscribeWithDefaults(vm, tertiaryReaction.api.deleteLabel(new DeleteLabelBody(id))
                            .observeOn(ObserveOnScheduler.scheduler)
                            .map(DeleteLabelResponse::getSuccess), new TimelineLabelAction(vm, id, 1),
                            null
                    );
                }
                Dialog ldf = dialog_.getDialog();
                if (ldf != null) {
                    ldf.dismiss();
                }
                break;
        }
    }
}
