package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An activity, fragment, view or service that builds its own DI component and hands it out through
 * generatedComponent(); Hilt's managers look their host up through this same interface.
 */
public interface GeneratedComponentHolder extends GeneratedComponentManager<Object> {
}
