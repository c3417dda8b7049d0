package unnamed;

import com.valvodor.loyalfanscreator.createstory.ui.CreateStoryViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class CreateStoryConsumer2 implements Consumer<Object> {

    public final int kind;
    public final StoryStyleFragment fragment;

    public CreateStoryConsumer2(StoryStyleFragment fragment, int i) {
        kind = i;
        this.fragment = fragment;

    }

    @Override
    public final void accept(Object obj) {
        StoryStyleFragment obj2 = this.fragment;
        switch (kind) {
            case 0:
                StoryAction action = (StoryAction) obj;
                action.getClass();
                CreateStoryViewModel createStoryViewModel = (CreateStoryViewModel) obj2.getViewModel();
                StoryCache undoRedoStateStack = createStoryViewModel.cache;
                undoRedoStateStack.getClass();

                // A new action empties the redo stack, so redo only replays actions undone since
                // the last new edit.
                undoRedoStateStack.undoStack.push(action);
                undoRedoStateStack.redoStack.clear();
                createStoryViewModel.observeViewState(new CreateStoryLambda(createStoryViewModel, 1));
                return;
            default:
                StoryState state = (StoryState) obj;
                state.getClass();
                ((CreateStoryViewModel) obj2.getViewModel()).updateState(state, null);
                return;
        }
    }
}
