package unnamed;

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel;
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormsResult;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;

/**
 * Serves two call shapes: apply takes a release-forms result and a tag-creator list, while accept
 * takes only the list. Both post a view-state update through the view model. Kind 4's accept takes
 * a saved post instead.
 */
public final class TagsReleaseFormsHandler implements BiFunction<Object, Object, Object>, Consumer<Object> {
    public final TagsAndReleaseFormsViewModel viewModel;
    /** 4: accept takes a post whose tags and release forms were saved. */
    public final int kind;

    public TagsReleaseFormsHandler(TagsAndReleaseFormsViewModel tagsAndReleaseFormsViewModel) {
        this(tagsAndReleaseFormsViewModel, 0);
    }

    public TagsReleaseFormsHandler(TagsAndReleaseFormsViewModel tagsAndReleaseFormsViewModel, int kind) {
        this.viewModel = tagsAndReleaseFormsViewModel;
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        // The casts assume this argument order; swapped arguments throw ClassCastException.
        ReleaseFormsResult releaseForms = (ReleaseFormsResult) first;
        TagCreatorsList tagCreators = (TagCreatorsList) second;
        BaseViewModel baseViewModel = this.viewModel;
        baseViewModel.updateState(new ActionDispatcher3(releaseForms, tagCreators, baseViewModel, 25));
        return Unit.INSTANCE;
    }

    @Override
    public void accept(Object value) {
        if (kind == 4) {
            // The saved post goes to the screens that show it (the timeline takes its tags), and the picker closes.
            viewModel.getUserRepository().subject.onNext(value);
            viewModel.getFileUploader().navigateUp();
            return;
        }
        TagCreatorsList tagCreators = (TagCreatorsList) value;
        BaseViewModel baseViewModel = this.viewModel;
        baseViewModel.updateState(new MultiStepAction(10, tagCreators, baseViewModel));
    }
}
