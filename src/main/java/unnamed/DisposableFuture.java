/*
 * Adapts a Disposable to the Future interface: cancelling disposes it, while the result and status
 * methods never block and never report progress.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class DisposableFuture implements Future {
    public final Disposable disposable;

    public DisposableFuture(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Disposes on every call and always reports false, even on the first cancel.
        this.disposable.dispose();
        return false;
    }

    @Override
    public final Object get() {
        // Returns null at once without waiting; the timed form does the same and ignores its
        // timeout.
        return null;
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) {
        return null;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return false;
    }
}
