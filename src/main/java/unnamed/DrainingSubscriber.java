/*
 * Observer that relays each event to a downstream observer through DrainHelper, passing itself (an
 * AtomicInteger) and its ErrorQueue along. It owns two disposables: the upstream one, set once on
 * subscribe, and an inner SwitchInnerObserver created with this instance. Terminal events dispose
 * the inner one before forwarding, and dispose tears down both.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class DrainingSubscriber extends AtomicInteger implements Observer, Disposable2 {
    public final SwitchInnerObserver timeout;
    public final ErrorQueue errors = new ErrorQueue();
    public final Observer downstream;
    public final AtomicReference upstream = new AtomicReference();

    public DrainingSubscriber(Observer observer) {
        this.downstream = observer;
        this.timeout = new SwitchInnerObserver(this, 2);
    }

    @Override
    public final void dispose() {
        Disposables.dispose(this.upstream);
        Disposables.dispose(this.timeout);
    }

    @Override
    public final boolean isDisposed() {
        // Only upstream is checked, so disposing the inner observer alone does not make this true.
        return Disposables.isDisposed((Disposable2) this.upstream.get());
    }

    @Override
    public final void onComplete() {
        Disposables.dispose(this.timeout);
        DrainHelper.complete(this.downstream, this, this.errors);
    }

    @Override
    public final void onError(Throwable error) {
        Disposables.dispose(this.timeout);
        DrainHelper.error(this.downstream, error, this, this.errors);
    }

    @Override
    public final void onNext(Object obj) {
        DrainHelper.next(this.downstream, obj, this, this.errors);
    }

    @Override
    public final void onSubscribe(Disposable2 disposable2) {
        Disposables.setOnce(this.upstream, disposable2);
    }
}
