/*
 * Observer that passes onNext and onError unchanged to the actual observer and stores the upstream
 * disposable in a shared DisposableRef through Disposables.replace. onComplete does not complete
 * downstream; it turns into an onError call instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SafeObserver extends AtomicInteger implements Observer {
    public final Observer actual;
    public final DisposableRef resource;
    public final ObservableSource mapper;

    @Override
    public final void onComplete() {
        try {
            // Always fails with a NullPointerException that is passed downstream.
            throw null;
        } catch (Throwable th) {
            ResolveUtils.rethrowFatal(th);
            this.actual.onError(th);
        }
    }

    @Override
    public final void onError(Throwable th) {
        this.actual.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        this.actual.onNext(obj);
    }

    @Override
    public final void onSubscribe(Disposable2 disposable2) {
        DisposableRef disposableRef = this.resource;
        // getClass() acts as a null check here: a null resource throws NullPointerException before
        // replace is reached.
        disposableRef.getClass();
        Disposables.replace(disposableRef, disposable2);
    }

    public SafeObserver(
            Observer observer,
            DisposableRef disposableRef,
            ObservableSource observableSource
    ) {
        this.actual = observer;
        this.resource = disposableRef;
        this.mapper = observableSource;
    }
}
