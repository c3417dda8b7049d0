/*
 * A future that forwards its state and results to an internal TaskFuture while holding its
 * callback holder only weakly. A successful cancel also clears the holder's tag and future and
 * completes the holder's cancellation future, so anyone waiting on it is notified.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakFuture implements FutureTask {

    public final WeakReference<FlashCallbackHolder> taskRef;
    public final TaskFuture delegate = new TaskFuture(this);

    public WeakFuture(FlashCallbackHolder weakTask) {
        this.taskRef = new WeakReference<>(weakTask);
    }

    @Override
    public void addListener(Runnable runnable, Executor executor) {
        delegate.addListener(runnable, executor);
    }

    public boolean setException(Throwable throwable) {
        return delegate.setException(throwable);
    }

    @Override
    public boolean cancel(boolean explicitCancellationRequest) {
        // The holder is read before cancelling. If it has already been garbage-collected,
        // cancellation still proceeds but its fields are not cleared.
        FlashCallbackHolder task = taskRef.get();
        boolean cancelled = delegate.cancel(explicitCancellationRequest);
        if (cancelled && task != null) {
            task.tag = null;
            task.future = null;
            task.cancellationFuture.set(null);
        }
        return cancelled;
    }

    @Override
    public Object get() {
        return delegate.get();
    }

    @Override
    public boolean isCancelled() {
        // Cancellation is detected by whether the delegate's stored value is an Outcome instance.
        return delegate.value instanceof Outcome;
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
