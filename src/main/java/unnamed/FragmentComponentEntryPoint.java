package unnamed;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * One of the injectors and entry points the activity component (ViewModelKeyMap) offers: it builds
 * the fragment component (FragmentComponentImpl) of each screen the activity shows.
 */
public interface FragmentComponentEntryPoint extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    @Override
    default FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentImpl.Builder(this);
    }
}
