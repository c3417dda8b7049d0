/*
 * Relays values from an upstream source to a downstream observer on a fixed schedule, keeping only
 * the latest value between ticks. The object itself, as an AtomicReference, holds that pending
 * value; onNext replaces it and passes any displaced value to the optional onDropped consumer.
 * After subscription it schedules itself with the scheduler at the given period, and subclasses
 * define emit(). Completion cancels the timer and calls emit() once; errors cancel the timer and
 * go straight downstream.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class PeriodicTimedObserver extends AtomicReference<Object> implements ValueObserver, DisposableResource, Runnable {
    public final DownstreamObserver actual;
    public final ValueConsumer onDropped;
    public final long period;
    public final TaskScheduler scheduler;
    /**
     * Holds the periodic task so that dispose, onComplete and onError can cancel it.
     */
    public final AtomicReference<DisposableResource> timer = new AtomicReference<>();
    public final TimeUnit unit;
    public DisposableResource upstream;

    public PeriodicTimedObserver(DownstreamObserver downstreamObserver, long j, TimeUnit timeUnit, TaskScheduler scheduler2, ValueConsumer valueConsumer) {
        this.actual = downstreamObserver;
        this.period = j;
        this.unit = timeUnit;
        this.scheduler = scheduler2;
        this.onDropped = valueConsumer;
    }

    public abstract void emit();

    @Override
    public final void dispose() {
        DisposableRefs.dispose(this.timer);
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final void onComplete() {
        DisposableRefs.dispose(this.timer);
        emit();
    }

    @Override
    public final void onError(Throwable th) {
        DisposableRefs.dispose(this.timer);
        this.actual.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        // Atomic swap: a non-null previous value was replaced before being taken out, so it is
        // lost unless onDropped receives it.
        Object andSet = getAndSet(obj);
        if (andSet != null) {
            ValueConsumer consumer = this.onDropped;
            if (consumer != null) {
                try {
                    consumer.accept(andSet);
                } catch (Throwable th) {
                    // After ErrorChecks.throwIfFatal, the timer and then upstream are disposed
                    // before the error goes downstream; the new value stays stored.
                    ErrorChecks.throwIfFatal(th);
                    DisposableRefs.dispose(this.timer);
                    this.upstream.dispose();
                    this.actual.onError(th);
                }
            }
        }
    }

    @Override
    public final void onSubscribe(DisposableResource disposable) {
        if (DisposableRefs.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            // Downstream gets this observer as its disposable before the timer starts, so it can
            // dispose before any tick.
            this.actual.onSubscribe(this);
            long j = this.period;
            TimeUnit timeUnit = this.unit;
            // The period serves as both initial delay and interval: with 1 second, the first tick
            // comes one second after subscribing and then every second.
            DisposableResource task = this.scheduler.schedulePeriodicallyDirect(this, j, j, timeUnit);
            DisposableRefs.replace(this.timer, task);
        }
    }
}
