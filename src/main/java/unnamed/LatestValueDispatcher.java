/*
 * Delivers the latest value of a shared AtomicReference to an observer on an executor, merging
 * bursts of updates. Callers report a new version through scheduleDispatch, and at most one run is
 * queued at a time. run keeps looping while newer versions arrive and skips values equal to the
 * last one delivered. Once active is false, no further dispatch starts.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class LatestValueDispatcher implements Runnable {
    /**
     * Sentinel that makes the first value count as changed, even when that value is null.
     */
    public static final Object NOT_SET = new Object();
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Executor executor;
    public int lastVersion = -1;
    public Object lastValue = LatestValueDispatcher.NOT_SET;
    public final ResultObserver observer;
    public boolean scheduled = false;
    public final AtomicReference source;

    public LatestValueDispatcher(AtomicReference source, Executor executor, ResultObserver observer) {
        this.source = source;
        this.executor = executor;
        this.observer = observer;
    }

    public final void scheduleDispatch(int version) {
        synchronized (this) {
            if (!this.active.get()) {
                return;
            }
            // Stale or repeated versions are dropped. After version 5, calls with 3 or 5 do
            // nothing, while 6 is recorded even when a run is already queued, and that run picks
            // it up.
            if (version <= this.lastVersion) {
                return;
            }
            this.lastVersion = version;
            if (this.scheduled) {
                return;
            }
            this.scheduled = true;
        }
        try {
            this.executor.execute(this);
        } catch (Throwable th) {
            // If the executor rejects the task, the flag is reset so a later version can schedule
            // again. The recorded version stays advanced.
            synchronized (this) {
                this.scheduled = false;
            }
        }
    }

    @Override
    public final void run() {
        Object localValue;
        int localVersion;
        synchronized (this) {
            if (this.active.get()) {
                localValue = this.source.get();
                localVersion = this.lastVersion;
            } else {
                this.scheduled = false;
                return;
            }
        }
        while (true) {
            // Consecutive equal values are delivered once. An ErrorState reaches onError with no
            // exception object.
            if (!Objects.equals(this.lastValue, localValue)) {
                this.lastValue = localValue;
                if (localValue instanceof ErrorState) {
                    this.observer.onError(null);
                } else {
                    this.observer.onSuccess(localValue);
                }
            }
            synchronized (this) {
                // Loops again only if a newer version arrived during delivery. Otherwise scheduled
                // is cleared under the lock, so the next scheduleDispatch queues a fresh run.
                if (localVersion != this.lastVersion && this.active.get()) {
                    localValue = this.source.get();
                    localVersion = this.lastVersion;
                    continue;
                }
                this.scheduled = false;
                return;
            }
        }
    }
}
