/*
 * Subscribes to one inner source of a flatMap and feeds its items to the shared
 * FlatMapMainSubscriber. The object itself holds the inner subscription, and CANCELLED marks
 * disposal. The parent doubles as a work-in-progress counter: the thread that raises it from 0 may
 * emit straight downstream. Other threads put items in a lazily made BoundedArrayQueue and leave
 * it to the parent's drain loop to emit them. Fused sources stand in for that queue themselves.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.QueueOverflowException;

import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapInnerSubscriber extends AtomicReference implements SimpleObserver, DisposableResource {
    public volatile boolean       done;
    public final long             index;
    public final int              limit;
    public final int              prefetch;
    public volatile PendingQueue  queue;
    public final FlatMapMainSubscriber parent;
    public long                   produced;
    public int                    sourceMode;


    @Override
    public final boolean isDisposed() {
        return get() == SubscriptionUtil.CANCELLED;
    }

    @Override
    public final void dispose() {
        SubscriptionUtil.cancel(this);
    }

    @Override
    public final void onComplete() {
        this.done = true;
        this.parent.drain();
    }

    @Override
    public final void onNext(Object obj) {
        int i = this.sourceMode;
        FlatMapMainSubscriber parent = this.parent;
        if (i != 2) {
            // Winning the change from 0 to 1 gives this thread the right to emit. An item goes
            // straight downstream only when demand is left and nothing is queued ahead of it,
            // which keeps items in order.
            if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
                long j = parent.requested.get();
                PendingQueue pending = this.queue;
                if (j != 0 && (pending == null || pending.isEmpty())) {
                    parent.downstream.onNext(obj);
                    // Demand of Long.MAX_VALUE counts as unbounded and is never decremented.
                    if (j != Long.MAX_VALUE) {
                        parent.requested.decrementAndGet();
                    }
                    requestMore(1L);
                } else {
                    if (pending == null) {
                        pending = new BoundedArrayQueue(parent.bufferSize);
                        this.queue = pending;
                    }
                    if (!pending.offer(obj)) {
                        parent.onError(new QueueOverflowException());
                    }
                }
                // If other threads signalled work meanwhile, the counter stays above 0 and this
                // thread goes on to drainLoop to serve them.
                if (parent.decrementAndGet() == 0) {
                    return;
                }
            } else {
                PendingQueue pending2 = this.queue;
                if (pending2 == null) {
                    pending2 = new BoundedArrayQueue(parent.bufferSize);
                    this.queue = pending2;
                }
                if (!pending2.offer(obj)) {
                    parent.onError(new QueueOverflowException());
                    return;
                } else if (parent.getAndIncrement() != 0) {
                    return;
                }
            }
        } else {
            // In async fused mode the item argument is only a signal, and drain polls the values
            // from the fused queue.
            parent.drain();
            return;
        }
        parent.drainLoop();
    }

    @Override
    public final void onSubscribe(LifecycleAware filterCollectionByStatus) {
        if (SubscriptionUtil.setOnce(this, filterCollectionByStatus)) {
            if (filterCollectionByStatus instanceof ScopedCallbackSource2) {
                ScopedCallbackSource fuseable = (ScopedCallbackSource2) filterCollectionByStatus;
                // Mode 1 means a synchronous source whose items are all in the queue, so no
                // request is made and the subscriber is done at once. Mode 2 still requests
                // prefetch because items keep arriving over time.
                int requestFusion = fuseable.requestFusion(7);
                if (requestFusion == 1) {
                    sourceMode = requestFusion;
                    queue = fuseable;
                    done = true;
                    parent.drain();
                    return;
                }
                if (requestFusion == 2) {
                    sourceMode = requestFusion;
                    queue = fuseable;
                }
            }
            filterCollectionByStatus.request(prefetch);
        }
    }

    public FlatMapInnerSubscriber(FlatMapMainSubscriber parent, int prefetch, long index) {
        this.index = index;
        this.parent = parent;
        this.prefetch = prefetch;
        // For example, a prefetch of 128 gives a limit of 32.
        this.limit = prefetch >> 2;
    }

    @Override
    public final void onError(Throwable th) {
        lazySet(SubscriptionUtil.CANCELLED);
        FlatMapMainSubscriber parent = this.parent;
        if (parent.errors.tryAdd(th)) {
            this.done = true;
            parent.upstream.cancel();
            // An accepted error cancels the outer upstream and every inner subscriber, this one
            // included, after the array is swapped for the CANCELLED marker; if tryAdd returns
            // false, only this subscriber is marked cancelled.
            for (FlatMapInnerSubscriber inner : (FlatMapInnerSubscriber[]) parent.subscribers.getAndSet(FlatMapMainSubscriber.CANCELLED)) {
                SubscriptionUtil.cancel(inner);
            }
            parent.drain();
        }
    }

    // Batches upstream requests: asks for more only once a quarter of the prefetch has been consumed.
    public final void requestMore(long j) {
        // Sync fused sources are pulled without requests, so nothing is counted for them. With a
        // limit of 32, produced 31 plus 1 gives 32, so 32 is requested and produced goes back to
        // 0.
        if (this.sourceMode != 1) {
            long j2 = this.produced + j;
            if (j2 >= this.limit) {
                this.produced = 0L;
                ((LifecycleAware) get()).request(j2);
                return;
            }
            this.produced = j2;
        }
    }
}
