/*
 * Forwards every event to a downstream observer and stores the upstream Disposable in a shared
 * AtomicReference. The mode fixed at construction picks how this works. Mode 0 treats the
 * downstream as a TypedObserver and the reference as an AtomicDisposable, and sets the reference
 * only once through Disposables.setOnce. Any other mode lets Disposables.replace swap in each new
 * Disposable. onSubscribe is never passed on to the downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class OnceReplaceObserver implements Observer {
    public final Observer downstream;
    public final int mode;
    public final AtomicReference reference;

    public OnceReplaceObserver(Observer observer, AtomicReference atomicReference, int i) {
        this.mode = i;
        this.downstream = observer;
        this.reference = atomicReference;
    }

    @Override
    public final void onComplete() {
        int i = this.mode;
        Observer observer = this.downstream;
        switch (i) {
            // In mode 0 the downstream must really be a TypedObserver, or this cast throws
            // ClassCastException.
            case 0:
                ((TypedObserver) observer).onComplete();
                break;
            default:
                observer.onComplete();
                break;
        }
    }

    @Override
    public final void onError(Throwable error) {
        int i = this.mode;
        Observer observer = this.downstream;
        switch (i) {
            case 0:
                ((TypedObserver) observer).onError(error);
                break;
            default:
                observer.onError(error);
                break;
        }
    }

    @Override
    public final void onNext(Object obj) {
        int i = this.mode;
        Observer observer = this.downstream;
        switch (i) {
            case 0:
                ((TypedObserver) observer).onNext(obj);
                break;
            default:
                observer.onNext(obj);
                break;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        int i = this.mode;
        AtomicReference atomicReference = this.reference;
        switch (i) {
            case 0:
                // Mode 0 requires the shared reference to be an AtomicDisposable, or this cast
                // throws ClassCastException.
                Disposables.setOnce((AtomicDisposable) atomicReference, disposable);
                break;
            default:
                Disposables.replace(atomicReference, disposable);
                break;
        }
    }
}
