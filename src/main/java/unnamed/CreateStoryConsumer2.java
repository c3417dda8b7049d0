package unnamed;

import com.valvodor.loyalfanscreator.createstory.ui.CreateStoryViewModel;

public final class CreateStoryConsumer2 implements Action {

    public final int kind;
    public final StoryStyleFragment fragment;

    public CreateStoryConsumer2(StoryStyleFragment fragment, int i) {
        kind = i;
        this.fragment = fragment;

    }

    @Override
    public final void accept(Object obj) {
        // The fragment must also be a CommentsAdapter, since both branches cast it to reach the
        // view model.
        Object obj2 = this.fragment;
        switch (kind) {
            case 0:
                StoryAction action = (StoryAction) obj;
                action.getClass();
                CreateStoryViewModel createStoryViewModel = (CreateStoryViewModel) ((CommentsAdapter) obj2).getViewModel();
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
                ((CreateStoryViewModel) ((CommentsAdapter) obj2).getViewModel()).updateState(state, null);
                return;
        }
    }
}
