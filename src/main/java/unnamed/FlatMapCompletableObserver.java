/*
 * Maps each upstream item to a CompletableSource, subscribes to it, and signals downstream once
 * upstream and the inner sources have finished. The inherited AtomicInteger counts pending
 * sources: it starts at 1 for upstream, gains one per mapped item and loses one on each
 * completion. Errors are gathered in an ErrorQueue and delivered either at once, with everything
 * cancelled, or after the count drains, depending on delayErrors.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class FlatMapCompletableObserver extends AtomicInteger
        implements Disposable, Observer {
    public final Cancellable downstream;
    public final CombinerFunction mapper;
    public final boolean delayErrors;
    public Disposable upstream;
    public volatile boolean disposed;
    public final ErrorQueue errors = new ErrorQueue();
    public final CompositeDisposable set = new CompositeDisposable(0);

    public FlatMapCompletableObserver(Cancellable downstream, CombinerFunction mapper, boolean delayErrors) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        // The starting 1 stands for upstream itself, so its own onComplete can bring the count to
        // zero only when no inner sources are pending.
        lazySet(1);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (Disposables.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {
        CompletableSource cs;
        try {
            Object result = mapper.apply(t);
            Objects.requireNonNull(result, "The mapper returned a null CompletableSource");
            cs = (CompletableSource) result;
        } catch (Throwable ex) {
            // Fatal throwables are rethrown; any other failure cancels upstream and goes through
            // the normal error path.
            ResolveUtils.rethrowFatal(ex);
            upstream.dispose();
            onError(ex);
            return;
        }

        // Each mapped source adds one to the pending count before it is subscribed.
        getAndIncrement();

        SubscriberSlot inner = new SubscriberSlot(this, 2);
        // Nothing is subscribed once disposed, or when the set does not accept the slot.
        if (!disposed && set.add(inner)) {
            ((Completable) cs).subscribe(inner);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The termination logic below runs only when tryAdd accepts the error.
        if (errors.tryAdd(e)) {
            if (delayErrors) {
                // In delay mode an error counts as one finished source, and the gathered errors go
                // out only when the count reaches zero.
                if (decrementAndGet() == 0) {
                    errors.deliver(downstream);
                }
            } else {
                disposed = true;
                upstream.dispose();
                set.dispose();
                errors.deliver(downstream);
            }
        }
    }

    @Override
    public void onComplete() {
        // Zero means upstream and every counted inner source are done, and the error queue then
        // settles downstream.
        if (decrementAndGet() == 0) {
            errors.deliver(downstream);
        }
    }

    @Override
    public void dispose() {
        disposed = true;
        upstream.dispose();
        set.dispose();
        errors.terminate();
    }

    @Override
    public boolean isDisposed() {
        // Disposal state is read from the upstream handle only.
        return upstream.isDisposed();
    }
}
