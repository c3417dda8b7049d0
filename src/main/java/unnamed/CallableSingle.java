/*
 * Runs a Callable once per subscription and reports the result to one observer: a non-null value
 * arrives through onSuccess, a null value through onComplete, and a thrown error through onError.
 * Between steps it checks the disposable it handed out, so a subscriber that disposes early
 * receives nothing further. get runs the same Callable synchronously.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableSingle extends AbstractObservable implements ValueProvider {
    public final Callable callable;

    public CallableSingle(Callable callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(Observer2 observer) {
        ResourceDisposable disposable = new ResourceDisposable(Schedulers.EMPTY_ACTION, 1);
        observer.onSubscribe(disposable);
        if (!disposable.isDisposed()) {
            Object v;
            try {
                v = this.callable.call();
            } catch (Throwable ex) {
                ResolveUtils.rethrowFatal(ex);
                // Once disposed, the observer is no longer told, and the error goes to
                // FragmentNavigator.onError instead.
                if (!disposable.isDisposed()) {
                    observer.onError(ex);
                } else {
                    FragmentNavigator.onError(ex);
                }
                return;
            }
            if (!disposable.isDisposed()) {
                // A null result counts as empty and completes without a value.
                if (v == null) {
                    observer.onComplete();
                } else {
                    observer.onSuccess(v);
                }
            }
        }
    }

    @Override
    public final Object get() {
        try {
            return this.callable.call();
        } catch (Throwable ex) {
            // Checked exceptions leave get unchanged and unwrapped, because sneakyThrow rethrows
            // them under an unchecked type parameter.
            throw sneakyThrow(ex);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
