package unnamed;

/**
 * A module AppComponent is built with; its bindings are written in AppComponent and SwitchingProvider.
 */
public final class NetworkModule {
}
