/*
 * Emits each published event type and name as a Pair on the events subject; a second subject is
 * handed to an ApiService at construction.
 */
package unnamed;

public final class EventStream {
    public final EventSubject subject = new EventSubject();
    public final ApiService throttled = new ApiService(this.subject, 2);
    public final EventSubject events = new EventSubject();

    public final void publish(String eventType, String eventName) {
        // getClass() throws NullPointerException on a null argument, so nothing is emitted for
        // null input.
        eventType.getClass();

        eventName.getClass(
        );

        kotlin.Pair<String, String> payload = new kotlin.Pair<>(eventType, eventName);
        this.events.onNext(payload);
    }
}
