/*
 * Observer that serializes delivery to a downstream observer, using its own AtomicInteger value as
 * a work-in-progress counter. onNext emits directly when no other emission is running and
 * otherwise queues the item. onComplete, onError and dispose each raise the counter, and whichever
 * call raises it from 0 runs drainLoop, which delivers a pending single value, queued items, a
 * stored error or completion. Completion waits until done is set, the queue is empty and
 * sourceMode has reached 2. Both variants run identical code and differ only in the argument used
 * to build resource.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObserveOnObserver extends AtomicInteger implements Observer, Disposable {
    public volatile boolean cancelled;
    public final int variant;
    /**
     * Collects errors; when get() returns non-null, drainLoop drops pending work and hands the
     * error to downstream through d.
     */
    public final ow delayErrors;
    public volatile boolean done;
    public final Observer downstream;
    /**
     * Value that drainLoop emits while sourceMode is 1; drainLoop clears it as it emits.
     */
    public Object pendingValue;
    /**
     * Created lazily by the first onNext that finds another emission in progress, sized by
     * Observable.bufferSize().
     */
    public volatile oy8 queue;
    public final AtomicReference resource;
    // 1 while pendingValue waits to be emitted, 2 once it has been
    public volatile int sourceMode;
    public final AtomicReference upstream;

    public ObserveOnObserver(Observer observer, int variant) {
        this.variant = variant;
        this.downstream = observer;
        this.upstream = new AtomicReference();
        // Variant 1 builds resource with 5, and any other variant with 4.
        this.resource = new mi6(this, variant == 1 ? 5 : 4);
        this.delayErrors = new ow();
    }

    public final void drainLoop() {
        switch (this.variant) {
            case 0: {
                Observer downstream = this.downstream;
                // missed counts the signals this loop still owes; addAndGet(-missed) returns how
                // many arrived in the meantime, and the loop exits only when that is zero.
                int missed = 1;
                while (!this.cancelled) {
                    // A stored error takes priority over pending and queued values, which are
                    // discarded before the error is delivered.
                    if (this.delayErrors.get() != null) {
                        this.pendingValue = null;
                        this.queue = null;
                        this.delayErrors.d(downstream);
                        return;
                    }
                    int state = this.sourceMode;
                    // Emits the pending value at most once: sourceMode moves to 2 before onNext is
                    // called, so later passes skip this block.
                    if (state == 1) {
                        Object value = this.pendingValue;
                        this.pendingValue = null;
                        this.sourceMode = 2;
                        downstream.onNext(value);
                        state = 2;
                    }
                    boolean done = this.done;
                    oy8 queue = this.queue;
                    Object item = queue != null ? queue.poll() : null;
                    boolean empty = item == null;
                    // Example: with done true and the queue empty but sourceMode 1, the pending
                    // value is still owed, so completion waits; with sourceMode 2, onComplete goes
                    // out and the loop ends.
                    if (done && empty && state == 2) {
                        this.queue = null;
                        downstream.onComplete();
                        return;
                    }
                    if (!empty) {
                        downstream.onNext(item);
                        // After delivering an item, the loop goes straight back to check
                        // cancellation and errors before polling again.
                        continue;
                    }
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                }
                // Reached only after cancellation; releases the pending value and the queue so
                // they are not retained.
                this.pendingValue = null;
                this.queue = null;
                return;
            }
            default: {
                Observer downstream = this.downstream;
                int missed = 1;
                while (!this.cancelled) {
                    if (this.delayErrors.get() != null) {
                        this.pendingValue = null;
                        this.queue = null;
                        this.delayErrors.d(downstream);
                        return;
                    }
                    int state = this.sourceMode;
                    if (state == 1) {
                        Object value = this.pendingValue;
                        this.pendingValue = null;
                        this.sourceMode = 2;
                        downstream.onNext(value);
                        state = 2;
                    }
                    boolean done = this.done;
                    oy8 queue = this.queue;
                    Object item = queue != null ? queue.poll() : null;
                    boolean empty = item == null;
                    if (done && empty && state == 2) {
                        this.queue = null;
                        downstream.onComplete();
                        return;
                    }
                    if (!empty) {
                        downstream.onNext(item);
                        continue;
                    }
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                }
                this.pendingValue = null;
                this.queue = null;
                return;
            }
        }
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                this.cancelled = true;
                DisposableHelper.dispose(this.upstream);
                DisposableHelper.dispose(this.resource);
                this.delayErrors.b();
                // getAndIncrement returning 0 means no drain is running, so this call clears the
                // queue and pending value itself; otherwise the running drainLoop sees cancelled
                // and clears them on its way out.
                if (getAndIncrement() == 0) {
                    this.queue = null;
                    this.pendingValue = null;
                    return;
                }
                return;
            default:
                this.cancelled = true;
                DisposableHelper.dispose(this.upstream);
                DisposableHelper.dispose(this.resource);
                this.delayErrors.b();
                if (getAndIncrement() == 0) {
                    this.queue = null;
                    this.pendingValue = null;
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.variant) {
            case 0:
                // Reports the state of the upstream disposable only; neither cancelled nor
                // resource is consulted.
                return DisposableHelper.isDisposed((Disposable) this.upstream.get());
            default:
                return DisposableHelper.isDisposed((Disposable) this.upstream.get());
        }
    }

    @Override
    public final void onComplete() {
        switch (this.variant) {
            case 0:
                this.done = true;
                // done is written before the counter is raised, so a drain that is running or
                // about to start sees it.
                if (getAndIncrement() == 0) {
                    drainLoop();
                    return;
                }
                return;
            default:
                this.done = true;
                if (getAndIncrement() == 0) {
                    drainLoop();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable error) {
        switch (this.variant) {
            case 0:
                // resource is disposed and a drain attempted only when delayErrors.a returns true;
                // otherwise this call does nothing more.
                if (this.delayErrors.a(error)) {
                    DisposableHelper.dispose(this.resource);
                    if (getAndIncrement() == 0) {
                        drainLoop();
                        return;
                    }
                    return;
                }
                return;
            default:
                if (this.delayErrors.a(error)) {
                    DisposableHelper.dispose(this.resource);
                    if (getAndIncrement() == 0) {
                        drainLoop();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.variant) {
            case 0: {
                // Fast path: moving the counter from 0 to 1 means no one else is emitting, so the
                // item goes straight downstream; if decrementAndGet then returns non-zero, other
                // signals arrived in the meantime and drainLoop takes over with the counter still
                // raised.
                if (compareAndSet(0, 1)) {
                    this.downstream.onNext(obj);
                    if (decrementAndGet() == 0) {
                        return;
                    }
                } else {
                    oy8 queue = this.queue;
                    if (queue == null) {
                        queue = new oy8(Observable.bufferSize());
                        this.queue = queue;
                    }
                    // Slow path: the item waits in the queue, and only the caller that raises the
                    // counter from 0 starts draining.
                    queue.offer(obj);
                    if (getAndIncrement() != 0) {
                        return;
                    }
                }
                drainLoop();
                return;
            }
            default: {
                if (compareAndSet(0, 1)) {
                    this.downstream.onNext(obj);
                    if (decrementAndGet() == 0) {
                        return;
                    }
                } else {
                    oy8 queue = this.queue;
                    if (queue == null) {
                        queue = new oy8(Observable.bufferSize());
                        this.queue = queue;
                    }
                    queue.offer(obj);
                    if (getAndIncrement() != 0) {
                        return;
                    }
                }
                drainLoop();
                return;
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.variant) {
            case 0:
                // DisposableHelper.setOnce stores the first upstream disposable; a second one is
                // not kept.
                DisposableHelper.setOnce(this.upstream, disposable);
                return;
            default:
                DisposableHelper.setOnce(this.upstream, disposable);
                return;
        }
    }
}
