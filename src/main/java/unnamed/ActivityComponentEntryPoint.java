package unnamed;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * What Hilt's view-model factory takes from an activity's component.
 */
public interface ActivityComponentEntryPoint extends DefaultViewModelFactories.ActivityEntryPoint {
}
