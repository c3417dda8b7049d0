package unnamed;

import android.os.Bundle;
import android.view.View;

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.postlib.model.body.RenameLabelBody;
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel;
import com.valvodor.loyalfanscreator.postlib.response.RenameLabelResponse;
import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel;

import kotlin.Unit;

/**
 * The rename label dialog's save button (kind 0): the label named by the dialog's "labelId.key" takes the typed
 * name on the server; the renamed label goes out on the label bus, so its timeline and the labels screen show the
 * new name. Like clear and delete (LabelActionClickListener), the dialog closes without waiting for the answer.
 */
public final class SaveLabelClickAction implements View.OnClickListener {
    public final int kind;
    public final RenameLabelDialogFragment dialog;
    public final ContentBinding binding;

    public SaveLabelClickAction(int kind, RenameLabelDialogFragment dialog, ContentBinding binding) {
        this.kind = kind;
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        PostTimelineFragment fragment = this.dialog.getCallback();
        Bundle arguments = this.dialog.getArguments();
        String name = String.valueOf(this.binding.inputField.getText()).trim();
        if (fragment != null && arguments != null && !name.isEmpty()) {
            NewTimelineViewModel vm = (NewTimelineViewModel) fragment.getViewModel();
            LabelFlows flows = vm.getReactionFlows();
            BaseViewModel.subscribeWithDefaults(vm, vm.getFirstActions().api.renameLabel(new RenameLabelBody(arguments.getInt("labelId.key"), name))
                    .map(RenameLabelResponse::getLabel), (PostLabelModel label) -> {
                        flows.renamedEvents.onNext(new PostLabelRenamed(label.getLabelName(), label.getLabelId()));
                        return Unit.INSTANCE;
                    }, null
            );
        }
        this.dialog.dismiss();
    }
}
