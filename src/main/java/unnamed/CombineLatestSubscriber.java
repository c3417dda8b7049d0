/*
 * Combines each value from a main source with the newest value held in every secondary slot, and
 * sends the combiner's result downstream. onNext puts the incoming value at position 0 and each
 * slot of latest after it, and it drops the value while any slot is still null. Every downstream
 * signal goes through SerialEmitter with this counter and the shared ErrorQueue. onError and
 * onComplete set done and dispose each inner subscriber, while dispose also releases the upstream
 * reference that onSubscribe sets once.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class CombineLatestSubscriber extends AtomicInteger implements ValueObserver, DisposableResource {

    public final ValueObserver downstream;
    public final ValueFunction combiner;
    public final InnerSubscriber[] innerSubscribers;
    /**
     * Holds one slot per inner subscriber, and onNext reads a null slot as not yet received.
     */
    public final AtomicReferenceArray latest;
    public final AtomicReference upstream;
    public final ErrorQueue errors;
    public volatile boolean done;

    public CombineLatestSubscriber(ValueObserver downstream, ValueFunction combiner, int size) {
        this.downstream = downstream;
        this.combiner = combiner;

        innerSubscribers = new InnerSubscriber[size];
        for (int i = 0; i < size; i++) {
            innerSubscribers[i] = new InnerSubscriber(this, i);
        }
        this.latest = new AtomicReferenceArray(size);
        this.upstream = new AtomicReference();
        this.errors = new ErrorQueue();
    }

    @Override
    public final void onSubscribe(DisposableResource disposable) {
        DisposableRefs.setOnce(this.upstream, disposable);
    }

    @Override
    public final void onNext(Object it) {
        if (!done) {
            AtomicReferenceArray latestEntries = latest;
            // The array has one extra element for the incoming value: with size 2 it has 3
            // entries, the value at 0 and slots 0 and 1 at positions 1 and 2.
            Object[] values = new Object[latestEntries.length() + 1];
            values[0] = it;
            int index = 0;
            while (index < latestEntries.length()) {
                Object latestEntry = latestEntries.get(index);
                // A single empty slot drops this value, and the value is not kept for later.
                if (latestEntry == null) {
                    return;
                }
                index++;
                values[index] = latestEntry;
            }
            Object combinedResult;
            try {
                combinedResult = combiner.apply(values);
                Objects.requireNonNull(combinedResult, "combiner returned a null value");
            } catch (Throwable t) {
                // rethrowFatal gets the first look at the throwable. If it returns, the failure,
                // including a null result from the combiner, disposes everything and ends the
                // stream through onError.
                ResolveUtils.rethrowFatal(t);
                dispose();
                onError(t);
                return;
            }
            SerialEmitter.next(downstream, combinedResult, this, errors);
        }
    }

    @Override
    public final void onError(Throwable it) {
        if (done) {
            ErrorHooks.onUndeliverable(it);
            return;
        }
        done = true;
        // -1 matches no index, so every inner subscriber is disposed.
        cancelOthers(-1);
        SerialEmitter.error(downstream, it, this, errors);
    }

    @Override
    public final void onComplete() {
        if (!done) {
            done = true;
            cancelOthers(-1);
            SerialEmitter.complete(downstream, this, errors);
        }
    }

    public final void cancelOthers(int index) {
        int i = 0;
        while (i < innerSubscribers.length) {
            if (i != index) {
                InnerSubscriber innerSubscriber = innerSubscribers[i];
                innerSubscriber.getClass();
                DisposableRefs.dispose(innerSubscriber);
            }
            i++;
        }
    }

    @Override
    public final void dispose() {
        DisposableRefs.dispose(this.upstream);
        for (InnerSubscriber innerSubscriber : innerSubscribers) {
            innerSubscriber.getClass();
            DisposableRefs.dispose(innerSubscriber);
        }
    }

    @Override
    public final boolean isDisposed() {
        // Looks only at the upstream reference, not at the inner subscribers.
        return DisposableRefs.isDisposed((DisposableResource) this.upstream.get());
    }
}
