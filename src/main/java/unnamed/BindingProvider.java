package unnamed;

import javax.inject.Provider;

/**
 * A provider field of AppComponent: one binding, built on get().
 */
public interface BindingProvider extends Provider {
}
