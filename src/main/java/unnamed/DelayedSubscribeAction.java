/*
 * Schedules subscription work on an ApiService: each subscribeActual wraps the observer and the
 * fixed interval of 1 in a DelayedSubscribeTask and passes it to the source's schedule.
 */
package unnamed;

public final class DelayedSubscribeAction extends SourceOperator {

    public final long interval;

    public DelayedSubscribeAction(ApiService apiService) {
        super(apiService);
        interval = 1L;
    }

    @Override
    public final void subscribeActual(SimpleObserver simpleObserver) {
        final DelayedSubscribeTask delayedSubscribeTask =
                new DelayedSubscribeTask(simpleObserver, interval);
        ApiService s = source;
        s.schedule(delayedSubscribeTask);
    }
}
