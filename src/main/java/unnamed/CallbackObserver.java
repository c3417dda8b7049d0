package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The AtomicReference holds the upstream Disposable. passthrough 0 is the WarmupRunnable variant
 * and 1 calls an Action. Any other value maps each success to a new source and forwards events to
 * the SingleObserver in outerContext.
 */
public final class CallbackObserver extends AtomicReference implements Cancellable, Disposable, SingleObserver {
    // Selects the observer variant.
    public final int passthrough;
    public final Object mappingFunction;
    public final Object outerContext;

    /**
     * Always variant 0, with outerContext fixed to MultiFunction.PASSTHROUGH_9.
     */
    public CallbackObserver(WarmupRunnable warmupRunnable) {
        super();
        this.passthrough = 0;
        MultiFunction multiFunction = MultiFunction.PASSTHROUGH_9;
        this.outerContext = multiFunction;
        this.mappingFunction = warmupRunnable;
    }

    public CallbackObserver(int i, Object obj, Object obj2) {
        super();
        this.passthrough = i;
        this.outerContext = obj;
        this.mappingFunction = obj2;
    }

    @Override
    public final void dispose() {
        switch (this.passthrough) {
            case 0:
                Disposables.dispose(this);
                return;
            case 1:
                Disposables.dispose(this);
                return;
            default:
                Disposables.dispose(this);
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.passthrough) {
            case 0:
                // Variants 0 and 1 count only the DISPOSED marker itself as disposed.
                return get() == Disposables.DISPOSED;
            case 1:
                return get() == Disposables.DISPOSED;
            default:
                return Disposables.isDisposed((Disposable) get());
        }
    }

    @Override
    public void onComplete() {
        try {
            ((WarmupRunnable) this.mappingFunction).getClass();
            int i = ObserverConstants.INTERRUPTED;
        } catch (Throwable th) {
            ResolveUtils.rethrowFatal(th);
            FragmentNavigator.report(th);
        }
        // This runs even if the block above threw a non-fatal error.
        lazySet(Disposables.DISPOSED);
    }

    @Override
    public final void onError(Throwable th) {
        int i = this.passthrough;
        Object obj = this.outerContext;
        switch (i) {
            case 0:
                try {
                    ((MultiFunction) obj).getClass();
                    th.getClass();
                } catch (Throwable th2) {
                    ResolveUtils.rethrowFatal(th2);
                    FragmentNavigator.report(th2);
                }
                lazySet(Disposables.DISPOSED);
                return;
            case 1:
                // The state is marked disposed before the callback runs. If the callback throws,
                // both errors are reported together.
                lazySet(Disposables.DISPOSED);
                try {
                    ((Action) this.mappingFunction).accept(th);
                    return;
                } catch (Throwable th3) {
                    ResolveUtils.rethrowFatal(th3);
                    FragmentNavigator.report(new CompositeException(th, th3));
                    return;
                }
            default:
                ((SingleObserver) obj).onError(th);
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.passthrough) {
            case 0:
                Disposables.setOnce(this, disposable);
                return;
            case 1:
                Disposables.setOnce(this, disposable);
                return;
            default:
                // If a Disposable was already set, setOnce returns false and the downstream
                // observer is not told again.
                if (Disposables.setOnce(this, disposable)) {
                    ((SingleObserver) this.outerContext).onSubscribe(this);
                    return;
                }
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        int i = this.passthrough;
        Object obj2 = this.outerContext;
        switch (i) {
            case 1:
                lazySet(Disposables.DISPOSED);
                try {
                    ((Action) obj2).accept(obj);
                    return;
                } catch (Throwable th) {
                    ResolveUtils.rethrowFatal(th);
                    FragmentNavigator.report(th);
                    return;
                }
            default:
                SingleObserver singleObserver = (SingleObserver) obj2;
                SingleSource singleSource;
                try {
                    Object mapped = ((Consumer2) this.mappingFunction).applyMapping(obj);
                    // A null mapper result becomes a NullPointerException with this message and
                    // goes to onError.
                    Objects.requireNonNull(mapped, "The single returned by the mapper is null");
                    singleSource = (SingleSource) mapped;
                } catch (Throwable th2) {
                    ResolveUtils.rethrowFatal(th2);
                    singleObserver.onError(th2);
                    return;
                }
                // If disposed while mapping, the mapped source is never subscribed.
                if (isDisposed()) {
                    return;
                }
                ((ApiCall2) singleSource).subscribe(new DispatchWrapper2(12, this, singleObserver));
                return;
        }
    }
}
