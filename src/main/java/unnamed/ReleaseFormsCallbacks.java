/*
 * Callback set for a release-forms view model, with the variant choosing the action. Variants 0
 * and 1 take a release form. Variants 2 and 4 take a results object and differ only in the mode
 * passed to ReleaseFormsResultAction. Variant 3 and every other value clear the loading flag
 * through stopLoading and ignore the argument.
 */
package unnamed;

import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.ReleaseFormsViewModel;
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel;
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormsResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReleaseFormsCallbacks implements Function1<Object, Unit> {
    public final int variant;
    public final ReleaseFormsViewModel viewModel;

    @Override
    public final Unit invoke(Object obj) {
        // The argument's type must match the variant or the cast throws ClassCastException, and
        // every branch returns Unit.
        switch (this.variant) {
            case 0:
                ReleaseFormModel releaseForm = (ReleaseFormModel) obj;
                // Variant 0 goes through updateState with an update action built with code 13,
                // while variant 1 goes through observeViewState instead.
                this.viewModel.updateState(new ViewModelUpdateAction(13, this.viewModel, releaseForm));
                return Unit.INSTANCE;
            case 1:
                ReleaseFormModel releaseForm2 = (ReleaseFormModel) obj;
                this.viewModel.observeViewState(new ReleaseFormListUpdater(releaseForm2, 0));
                return Unit.INSTANCE;
            case 2:
                ReleaseFormsResult releaseForms = (ReleaseFormsResult) obj;
                this.viewModel.observeViewState(new ReleaseFormsResultAction(releaseForms, this.viewModel, 1));
                return Unit.INSTANCE;
            case 3:
                this.viewModel.updateState(ReleaseFormsCallbacks::stopLoading);
                return Unit.INSTANCE;
            case 4:
                ReleaseFormsResult releaseForms2 = (ReleaseFormsResult) obj;
                this.viewModel.observeViewState(new ReleaseFormsResultAction(releaseForms2, this.viewModel, 0));
                return Unit.INSTANCE;
            default:
                this.viewModel.updateState(ReleaseFormsCallbacks::stopLoading);
                return Unit.INSTANCE;
        }
    }

    private static Unit stopLoading(ReleaseFormsViewState state) {
        state.setLoading(false);
        return Unit.INSTANCE;
    }

    public ReleaseFormsCallbacks(ReleaseFormsViewModel releaseFormsViewModel, int variant) {
        this.variant = variant;
        this.viewModel = releaseFormsViewModel;
    }
}
