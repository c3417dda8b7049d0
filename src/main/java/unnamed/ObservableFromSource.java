/*
 * Subscribes each incoming observer directly to the wrapped source, adding nothing of its own on
 * the subscription path.
 */
package unnamed;

public final class ObservableFromSource extends ReplayConnectable {
    public final Object value;
    public final ObserveOnObserver2 source;

    public ObservableFromSource(Object value, ObserveOnObserver2 source) {
        this.value = value;
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        this.source.subscribe(observer);
    }
}
