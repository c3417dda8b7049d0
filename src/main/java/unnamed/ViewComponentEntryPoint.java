package unnamed;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * One of the injectors and entry points the activity component (ViewModelKeyMap) offers: it builds
 * the view component (ViewComponentImpl) of each injected custom view the activity shows.
 */
public interface ViewComponentEntryPoint extends ViewComponentManager.ViewComponentBuilderEntryPoint {
    @Override
    default ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentImpl.Builder();
    }
}
