package unnamed;

/**
 * Accepts every event id and does nothing with it.
 * Observer that ignores every event. Use it where a listener is required.
 */
public final class NoOpListener implements EventSink, EventObserver {
   @Override
   public final void onEvent(int eventId) {
   }

    @Override
    public final void onEvent(ObservedEvent event) {
    }
}
