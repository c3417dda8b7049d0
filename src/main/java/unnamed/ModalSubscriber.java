/*
 * One observer class whose mode picks one of five behaviours over an upstream source. All modes
 * share the downstream target, a mutable value slot and the upstream disposable. Mode 0 keeps the
 * latest item and, on completion, hands it to an Observer2 as success or completes it empty. Mode
 * 1 forwards items and, on error, lets an ActivityResultTarget held in value decide whether the
 * error becomes completion. Mode 2 emits only the last item before completing, and modes 3 and up
 * gather items into a collection held in value and deliver it at completion.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.Collection;

public final class ModalSubscriber implements Observer, Disposable2 {
    public final Object downstream;
    // Selects which of the observer behaviours below this instance implements.
    public final int mode;
    public Object value;
    public Disposable2 upstream;

    @Override
    public final void dispose() {
        // Only mode 0 swaps upstream for the DISPOSED marker, which its isDisposed compares
        // against. Mode 2 also drops the item it holds.
        switch (this.mode) {
            case 0:
                this.upstream.dispose();
                this.upstream = Disposables.DISPOSED;
                return;
            case 1:
                this.upstream.dispose();
                return;
            case 2:
                this.value = null;
                this.upstream.dispose();
                return;
            case 3:
                this.upstream.dispose();
                return;
            default:
                this.upstream.dispose();
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        int i = this.mode;
        Disposable2 disposable2 = this.upstream;
        // Mode 0 checks its own marker, which onComplete and onError also set, so it reports
        // disposed after a terminal event whatever the upstream says.
        switch (i) {
            case 0:
                return disposable2 == Disposables.DISPOSED;
            case 1:
                return disposable2.isDisposed();
            case 2:
                return disposable2.isDisposed();
            case 3:
                return disposable2.isDisposed();
            default:
                return disposable2.isDisposed();
        }
    }

    @Override
    public final void onComplete() {
        int i = this.mode;
        Object obj = this.downstream;
        switch (i) {
            case 0:
                Observer2 observer2 = (Observer2) obj;
                // Setting the marker first makes isDisposed true before downstream is signalled.
                this.upstream = Disposables.DISPOSED;
                Object pendingValue = this.value;
                // A held item means success with that item; for example, items A then B give
                // onSuccess(B), and no items give onComplete.
                if (pendingValue != null) {
                    this.value = null;
                    observer2.onSuccess(pendingValue);
                    return;
                } else {
                    observer2.onComplete();
                    return;
                }
            case 1:
                ((Observer) obj).onComplete();
                return;
            case 2:
                Observer observer = (Observer) obj;
                Object lastValue = this.value;
                // Only the last item is emitted, and the slot is cleared before emission.
                if (lastValue != null) {
                    this.value = null;
                    observer.onNext(lastValue);
                }
                observer.onComplete();
                return;
            case 3:
                // Hands over the gathered collection and clears the slot, so this subscriber no
                // longer refers to it.
                Collection collection = (Collection) this.value;
                this.value = null;
                Observer observer3 = (Observer) obj;
                observer3.onNext(collection);
                observer3.onComplete();
                return;
            default:
                Collection collection2 = (Collection) this.value;
                this.value = null;
                ((SingleObserver) obj).onSuccess(collection2);
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        int i = this.mode;
        Object obj = this.downstream;
        switch (i) {
            case 0:
                this.upstream = Disposables.DISPOSED;
                this.value = null;
                ((Observer2) obj).onError(th);
                return;
            case 1:
                final Observer observer = (Observer) obj;
                boolean matches;
                // If the predicate throws, ResolveUtils.rethrowFatal sees that throwable first; if
                // it returns, both errors go downstream as one CompositeException.
                try {
                    ActivityResultTarget activityResultTarget = (ActivityResultTarget) this.value;
                    matches = activityResultTarget.test(th);
                } catch (Throwable th2) {
                    ResolveUtils.rethrowFatal(th2);
                    observer.onError(new CompositeException(th, th2));
                    return;
                }
                // A true test turns the error into normal completion; false passes the original
                // error on.
                if (!matches) {
                    observer.onError(th);
                    return;
                } else {
                    observer.onComplete();
                    return;
                }
            case 2:
                this.value = null;
                ((Observer) obj).onError(th);
                return;
            case 3:
                this.value = null;
                ((Observer) obj).onError(th);
                return;
            default:
                this.value = null;
                ((SingleObserver) obj).onError(th);
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        // Modes 0 and 2 overwrite the slot, so only the latest item is held. Mode 1 forwards at
        // once, and modes 3 and up append to the collection in value.
        switch (this.mode) {
            case 0:
                this.value = obj;
                return;
            case 1:
                ((Observer) this.downstream).onNext(obj);
                return;
            case 2:
                this.value = obj;
                return;
            case 3:
                ((Collection) this.value).add(obj);
                return;
            default:
                ((Collection) this.value).add(obj);
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable2 disposable2) {
        int i = this.mode;
        Object target = this.downstream;
        // Each mode accepts the upstream only when Disposables.validate allows it against the
        // current one. It then passes this subscriber downstream, not the upstream, so dispose
        // goes through the mode-specific logic above.
        switch (i) {
            case 0:
                if (Disposables.validate(this.upstream, disposable2)) {
                    this.upstream = disposable2;
                    ((Observer2) target).onSubscribe(this);
                    return;
                }
                return;
            case 1:
                if (Disposables.validate(this.upstream, disposable2)) {
                    this.upstream = disposable2;
                    ((Observer) target).onSubscribe(this);
                    return;
                }
                return;
            case 2:
                if (Disposables.validate(this.upstream, disposable2)) {
                    this.upstream = disposable2;
                    ((Observer) target).onSubscribe(this);
                    return;
                }
                return;
            case 3:
                if (Disposables.validate(this.upstream, disposable2)) {
                    this.upstream = disposable2;
                    ((Observer) target).onSubscribe(this);
                    return;
                }
                return;
            default:
                if (Disposables.validate(this.upstream, disposable2)) {
                    this.upstream = disposable2;
                    ((SingleObserver) target).onSubscribe(this);
                    return;
                }
                return;
        }
    }

    /**
     * Modes 1, 3 and up read value as a predicate or a collection, so they must be built here with
     * a non-null value.
     */
    public ModalSubscriber(int mode, Object downstream, Object value) {
        this.mode = mode;
        this.downstream = downstream;
        this.value = value;
    }

    /**
     * Leaves value null, which suits modes 0 and 2, where the slot starts empty.
     */
    public ModalSubscriber(Object downstream, int mode) {
        this.mode = mode;
        this.downstream = downstream;
    }
}
