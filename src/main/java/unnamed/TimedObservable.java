/*
 * Observable operator with two subscription modes chosen by kind, both driven by a period, unit
 * and scheduler, with onDropped passed along.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimedObservable extends AbstractObservable2 {
    public final boolean delayError;
    public final long period;
    public final Scheduler scheduler;
    public final TimeUnit unit;
    public final int kind;
    public final Action onDropped;

    public TimedObservable(ReplayConnectable observableSource, long j, TimeUnit timeUnit, Scheduler scheduler2, boolean z, Action onDropped, int i) {
        super(observableSource);
        this.kind = i;
        this.period = j;
        this.unit = timeUnit;
        this.scheduler = scheduler2;
        this.delayError = z;
        this.onDropped = onDropped;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (this.kind) {
            case 0:
                // Kind 0 first wraps the downstream in a DownstreamObserver, and delayError then
                // picks TimedDelayedObserver over TimedObserver.
                DownstreamObserver serialized = new DownstreamObserver(observer);
                if (this.delayError) {
                    this.source.subscribe(new TimedDelayedObserver(serialized, this.period, this.unit, this.scheduler, this.onDropped));
                    return;
                } else {
                    this.source.subscribe(new TimedObserver(serialized, this.period, this.unit, this.scheduler, this.onDropped));
                    return;
                }
            default:
                // Other kinds create one scheduler worker per subscription and give it, with
                // delayError, to a TimedWorkerObserver without the wrapper.
                Worker worker = this.scheduler.createWorker();
                this.source.subscribe(new TimedWorkerObserver(observer, this.period, this.unit, worker, this.delayError, this.onDropped));
                return;
        }
    }
}
