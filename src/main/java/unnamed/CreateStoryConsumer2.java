/*
 * Rx consumer that feeds story-editor events into the fragment's CreateStoryViewModel. Kind 0
 * records a StoryAction for undo and then asks the view model to observe its view state. Any other
 * kind passes a StoryState to updateState with a null second argument.
 */
package unnamed;

import com.valvodor.loyalfanscreator.createstory.ui.CreateStoryViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class CreateStoryConsumer2 implements Consumer<Object> {

    public final int kind;
    public final StoryStyleFragment fragment;

    public CreateStoryConsumer2(StoryStyleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;

    }

    @Override
    public final void accept(Object value) {
        StoryStyleFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                StoryAction action = (StoryAction) value;
                action.getClass();
                CreateStoryViewModel createStoryViewModel = (CreateStoryViewModel) fragment.getViewModel();
                StoryCache undoRedoStateStack = createStoryViewModel.cache;
                undoRedoStateStack.getClass();

                // Pushing onto undoStack and then clearing redoStack drops every pending redo
                // entry once a new action arrives.
                undoRedoStateStack.undoStack.push(action);
                undoRedoStateStack.redoStack.clear();
                createStoryViewModel.observeViewState(new CreateStoryLambda(createStoryViewModel, 1));
                return;
            default:
                StoryState state = (StoryState) value;
                state.getClass();
                ((CreateStoryViewModel) fragment.getViewModel()).updateState(state, null);
                return;
        }
    }
}
