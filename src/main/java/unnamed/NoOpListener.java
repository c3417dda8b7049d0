package unnamed;

/**
 * Accepts every event id and does nothing with it.
 */
public final class NoOpListener implements EventSink {
   @Override
   public final void onEvent(int eventId) {
   }
}
