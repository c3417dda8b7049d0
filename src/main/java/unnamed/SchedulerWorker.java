/*
 * Runs tasks on its own single-thread ScheduledThreadPoolExecutor and tracks whether it has been
 * disposed. After dispose, schedule returns ObserverErrors.INSTANCE. Otherwise scheduleTask wraps
 * the action in a ScheduledRunnable and offers it to an optional parent. It then submits the task
 * at once for a non-positive delay, or schedules it after the delay.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class SchedulerWorker extends Worker2 {
    public volatile boolean disposed;
    public final ScheduledThreadPoolExecutor executor;

    public SchedulerWorker(ThreadFactory factory) {
        boolean removeOnCancel = SchedulerSettings.REMOVE_ON_CANCEL;
        ScheduledThreadPoolExecutor exec = new ScheduledThreadPoolExecutor(1, factory);
        // Whether cancelled tasks leave the executor queue right away follows the shared
        // REMOVE_ON_CANCEL setting.
        exec.setRemoveOnCancelPolicy(SchedulerSettings.REMOVE_ON_CANCEL);
        this.executor = exec;
    }

    public final ScheduledRunnable scheduleTask(Runnable action, long delay, TimeUnit unit, DisposableFilter parent) {
        Objects.requireNonNull(action, "run is null");
        ScheduledRunnable sr = new ScheduledRunnable(action, parent, true);
        // If the parent refuses the task, it is returned without ever reaching the executor.
        if (parent != null && !parent.shouldRetain(sr)) {
            return sr;
        }
        ScheduledThreadPoolExecutor ex = this.executor;
        try {
            Future<?> f = delay <= 0 ? ex.submit((Callable) sr) : ex.schedule((Callable) sr, delay, unit);
            sr.setFuture(f);
        } catch (RejectedExecutionException rejected) {
            if (parent != null) {
                parent.shouldSkip(sr);
            }
            ErrorReporter.reportError(rejected);
        }
        return sr;
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            // The volatile flag is set before shutdownNow, which interrupts the running task and
            // discards queued ones.
            this.disposed = true;
            this.executor.shutdownNow();
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (this.disposed) {
            return ObserverErrors.INSTANCE;
        }
        return scheduleTask(run, delay, unit, null);
    }

    @Override
    public final Disposable schedule(Runnable run) {
        // A null unit is allowed here: a delay of 0 takes the submit path, which never reads the
        // unit.
        return schedule(run, 0L, null);
    }
}
