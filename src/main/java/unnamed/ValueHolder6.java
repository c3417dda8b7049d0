/*
 * Holds one ScheduledEventsApi reference, set once at construction and never reassigned.
 */
package unnamed;

public final class ValueHolder6 {
    public final ScheduledEventsApi value;

    public ValueHolder6(ScheduledEventsApi value) {
        this.value = value;
    }
}
