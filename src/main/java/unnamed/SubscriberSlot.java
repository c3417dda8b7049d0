/*
 * Acts as the inner observer for a parent chosen by kind: kind 0 reports to a CompletableParent,
 * and kind 1 to a MergeCoordinator that merges single results into a downstream under requested
 * demand. The AtomicReference itself holds the upstream Disposable, which is set in onSubscribe
 * and swapped for the DISPOSED marker to stop. Each terminal callback first removes this slot from
 * the parent's innerSet and then signals the parent. The coordinator's own integer serves as a
 * drain counter: the thread that moves it from 0 owns delivery, and other threads only queue their
 * result.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SubscriberSlot extends AtomicReference implements CompletionEmitter, Disposable, Observer2, Cancellable {
    public final int kind;
    public final Object downstream;

    /**
     * Kind 0 slot. This downstream is also where tryOnError sends its error.
     */
    public SubscriberSlot(Cancellable cancellable) {
        this.kind = 0;
        this.downstream = cancellable;
    }

    /**
     * The kind decides how the downstream is cast in each callback, and kind 1 expects a
     * MergeCoordinator.
     */
    public SubscriberSlot(AtomicInteger atomicInteger, int kind) {
        this.kind = kind;
        this.downstream = atomicInteger;
    }

    /**
     * Delivers the error at most once. It returns false if the slot is already disposed. Otherwise
     * it marks the slot disposed, passes the error on, and then disposes the previous upstream
     * even if onError throws.
     */
    public boolean tryOnError(Throwable error) {
        boolean delivered;
        if (error == null) {
            error = ExceptionHelper.createNullPointer("onError called with a null Throwable.");
        }
        Disposable disposable = (Disposable) get();
        Disposables disposables = Disposables.DISPOSED;
        // The plain get() check skips the swap when the slot is already disposed. getAndSet makes
        // the claim atomic, so only one of two racing callers delivers.
        if (disposable == disposables || (disposable = (Disposable) getAndSet(disposables)) == disposables) {
            delivered = false;
        } else {
            try {
                ((Cancellable) this.downstream).onError(error);
            } finally {
                if (disposable != null) {
                    disposable.dispose();
                }
            }
            delivered = true;
        }
        return delivered;
    }

    @Override // unnamed.Disposable
    public final void dispose() {
        // Every branch makes the same call, so kind does not change how disposal works; isDisposed
        // and onSubscribe below follow the same pattern.
        switch (this.kind) {
            case 0:
                Disposables.dispose(this);
                return;
            case 1:
                Disposables.dispose(this);
                return;
            default:
                Disposables.dispose(this);
                return;
        }
    }

    @Override // unnamed.Disposable
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return Disposables.isDisposed((Disposable) get());
            case 1:
                return Disposables.isDisposed((Disposable) get());
            default:
                return Disposables.isDisposed((Disposable) get());
        }
    }

    @Override // unnamed.Observer2
    public void onComplete() {
        int kind = this.kind;
        Object obj = this.downstream;
        switch (kind) {
            case 0:
            default:
                CompletableParent parent = (CompletableParent) obj;
                // The slot leaves the parent's set before the parent is signalled, so the set
                // never keeps a finished inner.
                parent.innerSet.delete(this);
                parent.onComplete();
                return;
            case 1:
                MergeCoordinator coordinator = (MergeCoordinator) obj;
                int maxConcurrency = coordinator.maxConcurrency;
                AtomicInteger atomicInteger = coordinator.activeCount;
                coordinator.innerSet.delete(this);
                // Fast path: when no drain is running (count 0) and this slot wins the move from 0
                // to 1, it finishes inline. Otherwise it takes the path below and lets the running
                // drain do the work.
                if (coordinator.get() == 0) {
                    int done = 0;
                    if (coordinator.compareAndSet(0, 1)) {
                        if (atomicInteger.decrementAndGet() == 0) {
                            done = 1;
                        }
                        ItemQueue queue = (ItemQueue) coordinator.queueRef.get();
                        // If this was the last active inner and nothing is queued, the downstream
                        // is terminated through the errors holder.
                        if (done != 0 && (queue == null || queue.isEmpty())) {
                            coordinator.errors.terminate(coordinator.downstream);
                            return;
                        }
                        // Integer.MAX_VALUE means no concurrency limit, so one more upstream item
                        // is requested only when a limit applies.
                        if (maxConcurrency != Integer.MAX_VALUE) {
                            coordinator.upstream.request(1L);
                        }
                        // If other work arrived while this slot held the claim, the count is still
                        // above 0 after the decrement, and drainLoop handles that work.
                        if (coordinator.decrementAndGet() == 0) {
                            return;
                        }
                        coordinator.drainLoop();
                        return;
                    }
                }
                // Slow path: another thread owns delivery, so this slot only lowers the active
                // count and lets drain pick up.
                atomicInteger.decrementAndGet();
                if (maxConcurrency != Integer.MAX_VALUE) {
                    coordinator.upstream.request(1L);
                }
                coordinator.drain();
                return;
        }
    }

    @Override // unnamed.Observer2
    public void onError(Throwable error) {
        int kind = this.kind;
        Object obj = this.downstream;
        switch (kind) {
            case 0:
            default:
                CompletableParent parent = (CompletableParent) obj;
                parent.innerSet.delete(this);
                parent.onError(error);
                return;
            case 1:
                MergeCoordinator coordinator = (MergeCoordinator) obj;
                CompositeDisposable compositeDisposable = coordinator.innerSet;
                compositeDisposable.delete(this);
                // If tryAddError accepts the error, upstream is cancelled and every other inner is
                // disposed before draining. If it refuses the error, the call ends with no further
                // effect.
                if (coordinator.errors.tryAddError(error)) {
                    coordinator.upstream.cancel();
                    compositeDisposable.dispose();
                    coordinator.activeCount.decrementAndGet();
                    coordinator.drain();
                    return;
                }
                return;
        }
    }

    @Override // unnamed.Observer2
    public void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 0:
                Disposables.setOnce(this, disposable);
                return;
            case 1:
                Disposables.setOnce(this, disposable);
                return;
            default:
                Disposables.setOnce(this, disposable);
                return;
        }
    }

    @Override // unnamed.Observer2
    public void onSuccess(Object obj) {
        // onSuccess always casts the downstream to MergeCoordinator, whatever the kind.
        MergeCoordinator coordinator = (MergeCoordinator) this.downstream;
        coordinator.innerSet.delete(this);
        if (coordinator.get() == 0 && coordinator.compareAndSet(0, 1)) {
            boolean done = coordinator.activeCount.decrementAndGet() == 0;
            // When there is outstanding demand, the value goes straight downstream and one unit of
            // demand is used. Without demand, the value is queued for a later drain.
            if (coordinator.requested.get() != 0L) {
                coordinator.downstream.onNext(obj);
                ItemQueue queue = (ItemQueue) coordinator.queueRef.get();
                if (done && (queue == null || queue.isEmpty())) {
                    coordinator.errors.terminate(coordinator.downstream);
                    return;
                }
                MathUtils2.decrement(coordinator.requested, 1L);
                if (coordinator.maxConcurrency != Integer.MAX_VALUE) {
                    coordinator.upstream.request(1L);
                }
            } else {
                ItemQueue queue = coordinator.getOrCreateQueue();
                // Offers to the shared queue are made while holding that queue's lock.
                synchronized (queue) {
                    queue.offer(obj);
                }
            }
            if (coordinator.decrementAndGet() == 0) {
                return;
            }
            coordinator.drainLoop();
            return;
        }
        // Slow path: the value is queued and the active count lowered. drainLoop runs only if
        // getAndIncrement saw 0, meaning no drain was running; if it saw 1, the running drain
        // finds the new item.
        ItemQueue pending = coordinator.getOrCreateQueue();
        synchronized (pending) {
            pending.offer(obj);
        }
        coordinator.activeCount.decrementAndGet();
        if (coordinator.getAndIncrement() != 0) {
            return;
        }
        coordinator.drainLoop();
    }

    @Override // java.util.concurrent.atomic.AtomicReference
    public String toString() {
        switch (this.kind) {
            case 0:
                // Kind 0 prints the held reference inside the class name, as SubscriberSlot{...},
                // and other kinds print only the reference.
                return SubscriberSlot.class.getSimpleName() + "{" + super.toString() + "}";
            default:
                return super.toString();
        }
    }
}
