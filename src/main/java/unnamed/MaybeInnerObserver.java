/*
 * Inner observer for one Maybe source, feeding its result or error back to the parent
 * MaybeSubscriber.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class MaybeInnerObserver extends AtomicReference implements ResultObserver {
    public volatile Object value;
    public final MaybeSubscriber parent;

    public MaybeInnerObserver(MaybeSubscriber maybeSubscriber) {
        this.parent = maybeSubscriber;
    }

    @Override
    public final void onError(Throwable throwable) {
        MaybeSubscriber maybeSubscriber = this.parent;
        AtomicReference observers = maybeSubscriber.observers;
        // The observer clears itself from the parent's observer slot. If the compareAndSet fails
        // while the slot still holds this observer, it retries. If another observer has replaced
        // it, the error goes to reportUndeliverable instead.
        do {
            if (observers.compareAndSet(this, null)) {
                if (maybeSubscriber.errors.addError(throwable)) {
                    // Without delayErrors, the first accepted error disposes upstream and cleans
                    // up before draining.
                    if (!maybeSubscriber.delayErrors) {
                        maybeSubscriber.upstream.dispose();
                        maybeSubscriber.cleanup();
                    }
                    maybeSubscriber.drain();
                }
                return;
            }
        } while (observers.get() == this);
        UndeliverableErrors.reportUndeliverable(throwable);
    }

    @Override
    public final void onSubscribe(Releasable releasable) {
        ReleasableRefs.setOnce(this, releasable);
    }

    @Override
    public final void onSuccess(Object object) {
        // The value is stored in a volatile field before drain, so drain sees it even on another
        // thread.
        this.value = object;
        this.parent.drain();
    }
}
