/*
 * Observable operator that joins an upstream ReplayConnectable and a second ObservableSource
 * through one LimitObserver configured with limit.
 */
package unnamed;

public final class ObservableLimit extends AbstractObservable2 {
    public final int limit;
    public final ObservableSource source;

    public ObservableLimit(ReplayConnectable upstream, ObservableSource source, int limit) {
        super(upstream);
        this.source = source;
        this.limit = limit;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        final LimitObserver parent = new LimitObserver(observer, limit);
        // onSubscribe runs before either subscription, so the downstream holds its disposable
        // first. The second source is then subscribed ahead of upstream.
        observer.onSubscribe(parent);
        source.subscribe(parent.observer);
        upstream.subscribe(parent);
    }
}
