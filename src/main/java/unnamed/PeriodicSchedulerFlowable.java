/*
 * Runs an IntervalLongEmitter repeatedly on a scheduler, first after initialDelay and then every
 * period in timeUnit. Each subscriber gets its own emitter and its own scheduled task.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class PeriodicSchedulerFlowable extends Observable {
    public final long initialDelay;
    public final long period;
    public final TimeUnit timeUnit;
    public final Scheduler scheduler;

    public PeriodicSchedulerFlowable(long initialDelay, long period, TimeUnit timeUnit, Scheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(SimpleObserver observer) {
        IntervalLongEmitter emitter = new IntervalLongEmitter(observer);
        // The observer receives the emitter before anything is scheduled, so it holds that handle
        // before the first periodic run.
        observer.onSubscribe(emitter);
        Scheduler scheduler = this.scheduler;
        boolean runsInPlace = scheduler instanceof ScalarSource;
        AtomicReference resource = emitter.resource;
        // For a ScalarSource scheduler, a new ScalarWorker is stored in the emitter's resource
        // before it schedules. Otherwise the handle returned by schedulePeriodicallyDirect is
        // stored there.
        if (runsInPlace) {
            Worker2 worker = new ScalarWorker();
            Disposables.setOnce(resource, worker);
            worker.schedulePeriodically(emitter, this.initialDelay, this.period, this.timeUnit);
            return;
        }
        Disposables.setOnce(resource, scheduler.schedulePeriodicallyDirect(emitter, this.initialDelay, this.period, this.timeUnit));
    }
}
