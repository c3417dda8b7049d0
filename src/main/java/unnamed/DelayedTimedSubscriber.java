/*
 * Forwards only values that have aged at least timeout units. onNext stamps each value with the
 * scheduler time and queues the stamp and the value as a pair. drain sends pairs old enough
 * whenever any event arrives, and values still inside the last window when the source ends are
 * dropped. The inherited counter tallies drain requests, so one thread at a time runs the loop.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class DelayedTimedSubscriber extends AtomicInteger implements Observer, Disposable {
    public final Observer downstream;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final long timeout;
    public final SpscQueue queue;
    public final boolean delayError;
    public Disposable upstream;
    public volatile boolean done;
    public Throwable error;
    public volatile boolean cancelled;

    public DelayedTimedSubscriber(Observer downstream, long timeout, TimeUnit unit, Scheduler scheduler, int capacityHint, boolean delayError) {
        super();
        this.downstream = downstream;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.queue = new SpscQueue(capacityHint);
        this.delayError = delayError;
    }

    public final void drain() {
        // Only the caller that moves the counter from 0 runs the loop; other callers just raise
        // the count.
        if (this.getAndIncrement() == 0) {
            Observer obs = this.downstream;
            SpscQueue queue = this.queue;
            boolean delayError = this.delayError;
            TimeUnit unit = this.unit;
            Scheduler scheduler = this.scheduler;
            long timeout = this.timeout;
            int missed = 1;

            while (true) {
                if (this.cancelled) {
                    queue.clear();
                    return;
                }

                boolean d = this.done;
                Long ts = (Long)queue.peek();
                boolean empty = ts == null;
                long now = scheduler.now(unit);
                // old is true when nothing can be sent yet: the queue is empty, or the head stamp
                // is newer than now minus timeout. With timeout 100 and now 1000, a stamp of 950
                // waits because 950 > 900, while 880 is sent.
                boolean old = empty || (ts != null) && ts.longValue() > now - timeout;
                Throwable e;
                if (d) {
                    // With delayError, the error waits until no sendable pair remains; without it,
                    // an error clears the queue and goes out at once.
                    if (delayError) {
                        if (old) {
                            e = this.error;
                            if (e != null) {
                                obs.onError(e);
                            } else {
                                obs.onComplete();
                            }

                            return;
                        }
                    } else {
                        e = this.error;
                        if (e != null) {
                            queue.clear();
                            obs.onError(e);
                            return;
                        }

                        if (old) {
                            obs.onComplete();
                            return;
                        }
                    }
                }

                if (old) {
                    // Subtracts the requests already served; a nonzero result means calls arrived
                    // during this pass, so the loop runs again.
                    missed = this.addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    // The first poll removes the stamp and the second the value, matching the pair
                    // offered in onNext.
                    queue.poll();
                    obs.onNext(queue.poll());
                }
            }
        }
    }

    @Override
    public final void dispose() {
        if (!this.cancelled) {
            this.cancelled = true;
            this.upstream.dispose();
            // With no drain running, the queue is cleared here; otherwise the running loop sees
            // cancelled and clears it.
            if (this.getAndIncrement() == 0) {
                this.queue.clear();
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.cancelled;
    }

    @Override
    public final void onComplete() {
        this.done = true;
        this.drain();
    }

    @Override
    public final void onError(Throwable error) {
        this.error = error;
        this.done = true;
        this.drain();
    }

    @Override
    public final void onNext(Object value) {
        Long ts = scheduler.now(unit);
        queue.offer(ts, value);
        drain();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (Disposables.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }
}
