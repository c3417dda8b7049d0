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

        switch (kind) {
            case 0:
                CreateStoryEvent event = (CreateStoryEvent) param;
                event.getClass();
                model.repository.refresh();
                return Unit.INSTANCE;

            default:
                // Copies whether the cache holds any stories and any categories onto the target.
                UiUpdateSection uiTarget = (UiUpdateSection) param;
                uiTarget.getClass();
                StoryCache cache = model.cache;
                uiTarget.hasStories = !cache.stories.isEmpty();
                uiTarget.hasCategories = !cache.categories.isEmpty();
                return Unit.INSTANCE;
        }
    }
}
