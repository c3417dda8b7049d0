/*
 * Resubscribes to a source after errors while a check of the running retry count against the error
 * passes, and forwards items and completion downstream unchanged. Each subscription's Disposable
 * replaces the previous one in the shared serialDisposable. drain serialises resubscription, so
 * re-entrant errors do not nest subscribe calls.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicInteger;

public final class RetryPredicateObserver extends AtomicInteger implements Observer {
    public final Observer downstream;
    public final ObservableSource source;
    public final DisposableRef serialDisposable;
    public final RetryPredicate predicate;
    public int retryCount;

    public RetryPredicateObserver(Observer observer, RetryPredicate retryPredicate, DisposableRef serialDisposable, ObservableSource observableSource) {
        this.downstream = observer;
        this.serialDisposable = serialDisposable;
        this.source = observableSource;
        this.predicate = retryPredicate;
    }

    public final void drain() {
        // The atomic counter lets only the first caller run the loop; callers arriving meanwhile
        // just increment it, and the loop subscribes again for each missed request until the count
        // returns to zero.
        if (getAndIncrement() == 0) {
            int missed = 1;
            do {
                // Once serialDisposable is disposed, retrying stops.
                if (this.serialDisposable.isDisposed()) {
                    return;
                }
                this.source.subscribe(this);
                missed = addAndGet(-missed);
            } while (missed != 0);
        }
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        boolean areEqual;
        Observer observer = this.downstream;
        try {
            RetryPredicate retryPredicate = this.predicate;
            // The count rises before the check, so the first error is checked with 1.
            this.retryCount++;
            Integer num = this.retryCount;
            ((EmptyMarker) retryPredicate).getClass();
            areEqual = num.equals(th);
        } catch (Throwable th2) {
            // Fatal errors are rethrown; any other failure in the check goes downstream together
            // with the original error in a CompositeException.
            ResolveUtils.rethrowFatal(th2);
            observer.onError(new CompositeException(th, th2));
            return;
        }
        if (areEqual) {
            drain();
        } else {
            observer.onError(th);
        }
    }

    @Override
    public final void onNext(Object obj) {
        this.downstream.onNext(obj);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.serialDisposable.getClass();
        Disposables.replace(this.serialDisposable, disposable);
    }
}
