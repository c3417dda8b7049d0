/*
 * Receives items from one inner source and hands them to a parent through a queue, signalling the
 * parent's drain after each event; the parent, not this class, consumes the queue. On subscribe it
 * tries to fuse with the source's own queue, and otherwise builds a queue sized by prefetch. The
 * done flag, which the parent reads, marks that the source has finished or failed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserveOnSubscriber extends AtomicReference implements Observer, Disposable {
    public SimpleQueue queue;
    public volatile boolean done;
    public final ParentObserver parent;
    public final int prefetch;
    public int sourceMode;

    public ObserveOnSubscriber(ParentObserver parentObserver, int i) {
        this.parent = parentObserver;
        this.prefetch = i;
    }

    @Override
    public final void dispose() {
        Disposables.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return Disposables.isDisposed((Disposable) get());
    }

    @Override
    public final void onComplete() {
        ParentObserver parentObserver = this.parent;
        parentObserver.getClass();
        this.done = true;
        parentObserver.drain();
    }

    @Override
    public final void onError(Throwable th) {
        ParentObserver parentObserver = this.parent;
        // An error the parent's collector rejects is dropped without marking done; an accepted one
        // in immediate mode also disposes the parent's upstream before draining.
        if (parentObserver.errors.tryAddError(th)) {
            if (parentObserver.errorMode == ErrorMode.IMMEDIATE) {
                parentObserver.upstream.dispose();
            }
            this.done = true;
            parentObserver.drain();
        }
    }

    @Override
    public final void onNext(Object obj) {
        // In a fused mode the item already sits in the source's queue, so only the drain is
        // signalled.
        if (this.sourceMode != 0) {
            this.parent.drain();
        } else {
            this.parent.getClass();
            this.queue.offer(obj);
            this.parent.drain();
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Only the first Disposable is accepted; later ones leave the state untouched.
        if (Disposables.setOnce(this, disposable)) {
            if (disposable instanceof QueueDisposable) {
                FusableQueue queueDisposable = (QueueDisposable) disposable;
                int requestFusion = queueDisposable.requestFusion(3);
                // Mode 1 means the fused queue already holds everything, so it is marked done and
                // drained at once.
                if (requestFusion == 1) {
                    this.sourceMode = requestFusion;
                    this.queue = queueDisposable;
                    this.done = true;
                    ParentObserver parentObserver = this.parent;
                    parentObserver.getClass();
                    this.done = true;
                    parentObserver.drain();
                    return;
                }
                // Mode 2 fuses without finishing; later items are announced through onNext.
                if (requestFusion == 2) {
                    this.sourceMode = requestFusion;
                    this.queue = queueDisposable;
                    return;
                }
            }
            // A prefetch of 16 makes i = -16 and builds SpscQueue(16); a prefetch of -8 makes i =
            // 8 and builds ArrayQueue(8).
            int i = -this.prefetch;
            this.queue = i < 0 ? new SpscQueue(-i) : new ArrayQueue(i);
        }
    }
}
