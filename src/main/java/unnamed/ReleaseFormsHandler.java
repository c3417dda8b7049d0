/*
 * A Kotlin function that wraps each response it receives, together with the held state and view
 * model, in a ViewStateCallback. It passes that callback to observeViewState and always returns
 * Unit.
 */
package unnamed;

import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel;
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormsResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns a view-model response into a ViewStateCallback handed to observeViewState. kind 0
 * expects a TagCreatorsList and passes 24. Any other value expects a ReleaseFormsResult and passes
 * 23.
 */
public final class ReleaseFormsHandler implements Function1<Object, Unit> {
    /**
     * Fixed at construction, so each instance handles only one response type.
     */
    public final int kind;
    public final ReleaseFormsState state;
    public final TagsAndReleaseFormsViewModel viewModel;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A response of the wrong type throws ClassCastException before observeViewState
                // is reached.
                TagCreatorsList response = (TagCreatorsList) obj;
                viewModel.observeViewState(new ViewStateCallback(state, response, viewModel, 24));
                return Unit.INSTANCE;
            default:
                ReleaseFormsResult response2 = (ReleaseFormsResult) obj;
                viewModel.observeViewState(new ViewStateCallback(state, response2, viewModel, 23));
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the view model before the state, while ViewStateCallback takes the state first.
     */
    public ReleaseFormsHandler(TagsAndReleaseFormsViewModel tagsAndReleaseFormsViewModel, ReleaseFormsState releaseFormsState, int kind) {
        this.kind = kind;
        this.viewModel = tagsAndReleaseFormsViewModel;
        this.state = releaseFormsState;
    }
}
