/*
 * Watches a stream and passes the element at a zero-based position to a single-result observer,
 * disposing the upstream once that element arrives. count tracks the elements skipped so far, and
 * done blocks any signal after the result. If the stream ends first, the default value or a
 * NoSuchElementException is delivered instead.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ElementAtObserver implements StreamObserver, DisposableResource {
    public long count;
    public final Object defaultValue;
    public boolean done;
    public final SingleResultObserver downstream;
    public final long targetIndex;
    public DisposableResource upstream;

    public ElementAtObserver(SingleResultObserver singleObserver, long index, Object defaultValue) {
        this.downstream = singleObserver;
        this.targetIndex = index;
        this.defaultValue = defaultValue;
    }

    @Override
    public final void dispose() {
        // Both dispose and isDisposed use the upstream stored by onSubscribe, so calling either
        // before subscription throws NullPointerException.
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        SingleResultObserver singleObserver = this.downstream;
        Object obj = this.defaultValue;
        if (obj != null) {
            singleObserver.onSuccess(obj);
        } else {
            // A null default means the position must exist, so a stream with no more than
            // targetIndex elements ends in an error here.
            singleObserver.onError(new NoSuchElementException());
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (this.done) {
            // An error that arrives after the result goes to ErrorReporter, so the single observer
            // sees only one terminal signal.
            ErrorReporter.report(th);
        } else {
            this.done = true;
            this.downstream.onError(th);
        }
    }

    @Override
    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        long current = this.count;
        // Example: with targetIndex 2, the first two elements raise count to 2, and the third
        // element is emitted.
        if (current != this.targetIndex) {
            this.count = 1 + current;
            return;
        }
        this.done = true;
        this.upstream.dispose();
        this.downstream.onSuccess(obj);
    }

    @Override
    public final void onSubscribe(DisposableResource disposable) {
        if (DisposableChecks.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }
}
