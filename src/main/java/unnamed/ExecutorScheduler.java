/*
 * Adapts a plain Executor to the Scheduler API and returns a Disposable for each direct task.
 * Delayed and periodic work goes straight to the executor when it is a ScheduledExecutorService.
 * Otherwise a shared default scheduler times the delay, and periodic work falls back to the
 * superclass. Rejections are sent to RxJavaPlugins.onError and answered with
 * ObserverErrors.INSTANCE instead of being thrown. Workers created here share the executor and
 * both flags.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorScheduler extends Scheduler {
    public final Executor executor;

    public final boolean asyncMode;

    /**
     * Passed into each task wrapper. For a bare Executor, it also decides whether tasks get the
     * interruptible ExecutorRunnable or the plain SimpleExecutorRunnable.
     */
    public final boolean interruptibleWorker;

    public ExecutorScheduler(Executor executor, boolean interruptibleWorker, boolean asyncMode) {
        this.executor = executor;
        this.interruptibleWorker = interruptibleWorker;
        this.asyncMode = asyncMode;
    }

    @Override
    public final SchedulerWorker createWorker() {
        return new ExecutorWorker(executor, interruptibleWorker, asyncMode);
    }

    @Override
    public final Disposable scheduleDirect(Runnable runnable, long initialDelay, TimeUnit unit) {
        Objects.requireNonNull(runnable, "run is null");

        Executor executor = this.executor;
        if (executor instanceof ScheduledExecutorService) {
            try {
                var task = new ScheduledRunnable(runnable, interruptibleWorker);
                // Only a ScheduledExecutorService can time the delay itself. The resulting future
                // is then attached to the returned task.
                var f = ((ScheduledExecutorService) executor).schedule(task, initialDelay, unit);
                task.setFuture(f);
                return task;
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return ObserverErrors.INSTANCE;
            }
        }

        // Without scheduling support, the shared default scheduler waits out the delay. Its
        // Disposable is swapped into task.disposableRef, so the returned task holds the timer
        // handle.
        var task = new ScheduledTask2(runnable);
        Disposable f = DefaultsHolder5.DEFAULT.scheduleDirect(
                new DispatchRunnable3(this, false, task, 5), initialDelay, unit);
        Disposables.replace(task.disposableRef, f);
        return task;
    }

    @Override
    public final Disposable schedulePeriodicallyDirect(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        Executor executor = this.executor;
        if (executor instanceof ScheduledExecutorService) {
            Objects.requireNonNull(runnable, "run is null");
            try {
                var task = new PeriodicRunnable(runnable, interruptibleWorker);
                // Runs at a fixed rate, so each period is measured from the scheduled start times,
                // not from when the previous run finished.
                var f = ((ScheduledExecutorService) executor).scheduleAtFixedRate(task, initialDelay, period, unit);
                task.setFuture(f);
                return task;
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return ObserverErrors.INSTANCE;
            }
        }
        // Executors without scheduling support defer to the superclass implementation.
        return super.schedulePeriodicallyDirect(runnable, initialDelay, period, unit);
    }

    @Override
    public final Disposable scheduleDirect(Runnable runnable) {
        Executor executor = this.executor;
        Objects.requireNonNull(runnable, "run is null");

        try {
            boolean interruptible = interruptibleWorker;
            try {
                // An ExecutorService is given the task through submit, so a future can be
                // attached. A bare Executor offers only execute, which yields no future.
                if (executor instanceof ExecutorService) {
                    var task = new ScheduledRunnable(runnable, interruptible);
                    var f = ((ExecutorService) executor).submit(task);
                    task.setFuture(f);
                    return task;
                }

                if (interruptible) {
                    var task = new ExecutorRunnable(runnable, null);
                    executor.execute(task);
                    return task;
                } else {
                    var task = new SimpleExecutorRunnable(runnable);
                    executor.execute(task);
                    return task;
                }
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return ObserverErrors.INSTANCE;
            }
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return ObserverErrors.INSTANCE;
        }
    }
}
