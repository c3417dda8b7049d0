/*
 * One Function1 class serving two callbacks, chosen by kind. Kind 0 handles a created-story event
 * through the view model's repository. Any other kind reads the view model's cache stacks into the
 * given section.
 */
package unnamed;

import com.valvodor.loyalfanscreator.createstory.ui.CreateStoryViewModel;
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CreateStoryLambda implements Function1<Object, Unit> {
    public final int kind;
    public final CreateStoryViewModel viewModel;

    public CreateStoryLambda(CreateStoryViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Object param) {
        final int kind = this.kind;
        final CreateStoryViewModel model = this.viewModel;

        // Every kind other than 0 takes the undo/redo branch, so param must then be a ChatSection
        // or the cast throws.
        switch (kind) {
            case 0:
                CreateStoryEvent event = (CreateStoryEvent) param;
                // getClass() serves as a null check: a null event throws before navigation.
                event.getClass();
                // A story was created: the editor closes.
                model.repository.goBack();
                return Unit.INSTANCE;

            default:
                // Copies whether the history holds an edit to undo and one to redo onto the state.
                ChatSection uiTarget = (ChatSection) param;
                // Same null check: a null section throws before either flag is set.
                uiTarget.getClass();
                StoryCache cache = model.cache;
                uiTarget.setCanUndo(!cache.undoStack.isEmpty());
                uiTarget.setCanRedo(!cache.redoStack.isEmpty());
                return Unit.INSTANCE;
        }
    }
}
