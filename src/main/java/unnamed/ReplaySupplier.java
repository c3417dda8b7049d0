/*
 * Returns the source's replay for the stored time, unit, scheduler and delayError flag, so nothing
 * is requested until get runs.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ReplaySupplier implements ValueProvider {
    public final boolean delayError;
    public final Scheduler scheduler;
    public final ReplayConnectable source;
    public final long time;
    public final TimeUnit timeUnit;

    public ReplaySupplier(ReplayConnectable replayConnectable, long j, TimeUnit timeUnit, Scheduler scheduler, boolean z) {
        this.source = replayConnectable;
        this.time = j;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
        this.delayError = z;
    }

    @Override
    public final Object get() {
        return this.source.replay(this.time, this.timeUnit, this.scheduler, this.delayError);
    }
}
