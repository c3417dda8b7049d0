package unnamed;

/**
 * Observer that ignores every event. Use it where a listener is required.
 */
public final class NoOpListener implements EventObserver {
    @Override
    public final void onEvent(ObservedEvent event) {
    }
}
