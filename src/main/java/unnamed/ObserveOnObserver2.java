/*
 * One keyed group of a SharedGroup that buffers items in a single-producer single-consumer queue
 * and hands them to at most one Observer. The inherited AtomicInteger counts drain requests so
 * only one thread emits at a time, and disposal and terminal events are handled inside that same
 * loop. A disposed group removes itself from the parent's map and decrements the parent's count,
 * and the last group to leave disposes the shared upstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObserveOnObserver2 extends AtomicInteger implements Disposable, ObservableSource {

    public final AtomicBoolean disposed;
    public final Object key;
    public final AtomicReference<Observer> downstream;
    public volatile boolean done;
    public Throwable error;
    public final SharedGroup parent;
    public final SpscQueue queue;
    public final boolean delayError;
    /**
     * Bit value 1 marks that an Observer has subscribed; when bit value 2 is set, disposal skips
     * removing the group from the parent.
     */
    public final AtomicInteger subscribed;

    public ObserveOnObserver2(final int bufferSize, final SharedGroup parent, final Object key, final boolean delayError) {
        disposed = new AtomicBoolean();
        downstream = new AtomicReference<>();
        subscribed = new AtomicInteger();
        queue = new SpscQueue(bufferSize);
        this.parent = parent;
        this.key = key;
        this.delayError = delayError;
    }

    public final void drain() {
        // Only the caller that moves the counter from 0 emits; others just add to it so the active
        // drainer loops again.
        if (getAndIncrement() == 0) {
            final SpscQueue q = queue;
            final boolean delayError = this.delayError;
            Observer observer = downstream.get();
            int missed = 1;
            while (true) {
                if (observer != null) {
                    while (true) {
                        // done is read before polling, so an empty poll after done was seen means
                        // no further item can arrive.
                        boolean d = done;
                        Object v = q.poll();
                        boolean empty = v == null;
                        final AtomicReference<Observer> ds = downstream;
                        if (disposed.get()) {
                            q.clear();
                            ds.lazySet(null);
                            if ((subscribed.get() & 2) == 0) {
                                // Remove this group from the parent and release the upstream once no group is left
                                Object groupKey = key == null ? SharedGroup.NULL_KEY : key;
                                parent.groups.remove(groupKey);
                                if (parent.decrementAndGet() == 0) {
                                    parent.upstream.dispose();
                                    return;
                                }
                            }
                            return;
                        } else if (d) {
                            // With delayError, buffered items go out first and the error or
                            // completion only once the queue is empty; otherwise an error drops
                            // the buffer and is signaled at once.
                            if (delayError) {
                                if (empty) {
                                    final Throwable ex = error;
                                    ds.lazySet(null);
                                    if (ex != null) {
                                        observer.onError(ex);
                                    } else {
                                        observer.onComplete();
                                    }
                                    return;
                                }
                            } else {
                                final Throwable ex = error;
                                if (ex != null) {
                                    q.clear();
                                    ds.lazySet(null);
                                    observer.onError(ex);
                                    return;
                                } else if (empty) {
                                    ds.lazySet(null);
                                    observer.onComplete();
                                    return;
                                }
                            }
                        }

                        if (empty) {
                            break;
                        }

                        observer.onNext(v);
                    }
                }
                // Subtracting the handled count lets requests made during emission trigger another
                // pass instead of being lost.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
                // The Observer may subscribe after drain started, so it is read again before the
                // next pass.
                if (observer == null) {
                    observer = downstream.get();
                }
            }
        }
    }

    @Override
    public final void dispose() {
        // Only the first dispose, and only when no drain is running, cleans up here; otherwise the
        // raised counter makes the running drain see the flag and clean up.
        if (disposed.compareAndSet(false, true) && getAndIncrement() == 0) {
            downstream.lazySet(null);
            if ((subscribed.get() & 2) == 0) {
                Object groupKey = key == null ? SharedGroup.NULL_KEY : key;
                parent.groups.remove(groupKey);
                if (parent.decrementAndGet() == 0) {
                    parent.upstream.dispose();
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }

    @Override
    public final void subscribe(final Observer observer) {
        for (;;) {
            final int c = subscribed.get();
            // A second subscriber gets an IllegalStateException through its own callbacks; the CAS
            // loop retries only when the bits changed concurrently.
            if ((c & 1) != 0) {
                ObserverErrors.error(new IllegalStateException("Only one Observer allowed!"), observer);
                return;
            }
            if (subscribed.compareAndSet(c, c | 1)) {
                break;
            }
        }
        observer.onSubscribe(this);
        downstream.lazySet(observer);
        // Clears the Observer again if disposal happened meanwhile, so no items reach it.
        if (disposed.get()) {
            downstream.lazySet(null);
        } else {
            drain();
        }
    }
}
