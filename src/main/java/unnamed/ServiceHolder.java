/*
 * Groups four collaborators, a ScreenTransition, a FlowPair, an EnterPlaceholder and an
 * ExitPlaceholder, in final fields set once by the constructor.
 */
package unnamed;

public final class ServiceHolder {
    public final ScreenTransition repository;
    public final FlowPair settings;
    public final EnterPlaceholder tracker;
    public final ExitPlaceholder logger;

    public ServiceHolder(ScreenTransition repository, FlowPair settings, EnterPlaceholder tracker, ExitPlaceholder logger) {
        this.repository = repository;
        this.settings = settings;
        this.tracker = tracker;
        this.logger = logger;
    }
}
