/*
 * Adapts RxJava callbacks to three variants chosen by kind, and keeps the current upstream
 * Disposable in the object itself through DisposableHelper. Variants 0 and 1 are terminal callback
 * holders. After a terminal event they store DISPOSED with lazySet, and they report failures
 * thrown by their handlers to RxJavaPlugins.onError instead of rethrowing them. The default
 * variant is a flat-map step. onSubscribe hands this object downstream, and onSuccess applies the
 * mapper and subscribes a MappedObserver to the returned source. That observer puts the inner
 * disposable into the same slot, so dispose() cancels whichever stage is active.
 */
package unnamed;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The AtomicReference holds the upstream Disposable. kind 0 runs an Action on completion
 * (such as WarmupRunnable) and 1 calls a Consumer. Any other value maps each success to a new source and forwards events to
 * the SingleObserver in outerContext.
 */
public final class CallbackObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, SingleObserver<Object> {
    // Selects the observer variant.
    public final int kind;
    /**
     * Holds the completion Action for kind 0, the error Consumer for kind 1 and the mapper for the
     * default variant. Its type is checked only by the cast at each use.
     */
    public final Object mappingFunction;
    /**
     * Holds the error handler (a MultiFunction) for kind 0, the success Consumer for kind 1, and
     * the downstream SingleObserver for the default variant.
     */
    public final Object outerContext;

    /**
     * Builds the kind 0 variant, with MultiFunction.PASSTHROUGH_9 as its error handler.
     */
    public CallbackObserver(Action onComplete) {
        super();
        this.kind = 0;
        this.outerContext = MultiFunction.PASSTHROUGH_9;
        this.mappingFunction = onComplete;
    }

    /**
     * kind must match what the two objects really are, because a mismatch fails only as a
     * ClassCastException when the first event arrives.
     */
    public CallbackObserver(int kind, Object outerContext, Object mappingFunction) {
        super();
        this.kind = kind;
        this.outerContext = outerContext;
        this.mappingFunction = mappingFunction;
    }

    @Override
    public final void dispose() {
        // All branches behave the same. Each one swaps DISPOSED into the slot and disposes
        // whatever was stored there, including an inner subscription placed by MappedObserver.
        switch (this.kind) {
            case 0:
                DisposableHelper.dispose(this);
                return;
            case 1:
                DisposableHelper.dispose(this);
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                // Compares by identity with the DISPOSED marker, which dispose() and the terminal
                // lazySet calls store.
                return get() == DisposableHelper.DISPOSED;
            case 1:
                return get() == DisposableHelper.DISPOSED;
            default:
                return DisposableHelper.isDisposed(get());
        }
    }

    @Override
    public void onComplete() {
        // Runs for every kind, not only kind 0. throwIfFatal rethrows fatal errors, and any other
        // failure from the Action goes to the global plugin handler.
        try {
            ((Action) this.mappingFunction).run();
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            RxJavaPlugins.onError(error);
        }
        // lazySet stores DISPOSED without disposing the upstream that has just completed, so any
        // later dispose() call finds nothing to cancel.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onError(Throwable error) {
        Object outerContext = this.outerContext;
        switch (this.kind) {
            case 0:
                // Any failure inside the kind 0 error handler is reported globally after the fatal
                // check, and the original error is not re-raised.
                try {
                    ((MultiFunction) outerContext).accept(error);
                } catch (Throwable handlerError) {
                    Exceptions.throwIfFatal(handlerError);
                    RxJavaPlugins.onError(handlerError);
                }
                lazySet(DisposableHelper.DISPOSED);
                return;
            case 1:
                // The slot is marked before the callback runs, so isDisposed() already returns
                // true while the consumer handles the error.
                lazySet(DisposableHelper.DISPOSED);
                try {
                    ((Consumer<Throwable>) this.mappingFunction).accept(error);
                    return;
                } catch (Throwable callbackError) {
                    Exceptions.throwIfFatal(callbackError);
                    // Wrapping both throwables keeps the original error and the consumer's own
                    // failure in one report.
                    RxJavaPlugins.onError(new CompositeException(error, callbackError));
                    return;
                }
            default:
                ((SingleObserver<Object>) outerContext).onError(error);
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 0:
                DisposableHelper.setOnce(this, disposable);
                return;
            case 1:
                DisposableHelper.setOnce(this, disposable);
                return;
            default:
                // setOnce succeeds only for the first upstream, so the downstream receives this
                // observer exactly once and a repeated onSubscribe is not forwarded.
                if (DisposableHelper.setOnce(this, disposable)) {
                    ((SingleObserver<Object>) this.outerContext).onSubscribe(this);
                    return;
                }
                return;
        }
    }

    @Override
    public void onSuccess(Object value) {
        Object outerContext = this.outerContext;
        switch (this.kind) {
            case 1:
                // As in onError, the slot is marked before the consumer runs. A consumer failure
                // is reported globally on its own, with nothing to combine it with.
                lazySet(DisposableHelper.DISPOSED);
                try {
                    ((Consumer<Object>) outerContext).accept(value);
                    return;
                } catch (Throwable error) {
                    Exceptions.throwIfFatal(error);
                    RxJavaPlugins.onError(error);
                    return;
                }
            default:
                SingleObserver<Object> singleObserver = (SingleObserver<Object>) outerContext;
                SingleSource<Object> singleSource;
                try {
                    // A thrown mapper error and a null result both end up in the catch below, so
                    // the downstream gets onError and no source is subscribed.
                    Object mapped = ((Consumer2) this.mappingFunction).apply(value);
                    Objects.requireNonNull(mapped, "The single returned by the mapper is null");
                    singleSource = (SingleSource<Object>) mapped;
                } catch (Throwable mapperError) {
                    Exceptions.throwIfFatal(mapperError);
                    singleObserver.onError(mapperError);
                    return;
                }
                // If the downstream disposed while the mapper was running, the returned source is
                // dropped and never subscribed.
                if (isDisposed()) {
                    return;
                }
                // The inner observer writes its disposable into this object's slot, so disposing
                // this object from then on cancels the inner source.
                singleSource.subscribe(new MappedObserver(this, singleObserver));
                return;
        }
    }

    /**
     * Observes the source that the mapping step returned (default variant): it shares the parent's
     * disposable slot and hands the result on to the downstream observer.
     */
    static final class MappedObserver implements SingleObserver<Object> {
        /**
         * This is the parent's own disposable slot, shared so that dispose() on the parent reaches
         * the inner subscription.
         */
        private final AtomicReference<Disposable> parent;
        private final SingleObserver<Object> downstream;

        MappedObserver(AtomicReference<Disposable> parent, SingleObserver<Object> downstream) {
            this.parent = parent;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // replace swaps in the inner disposable without disposing the previous upstream, which
            // has already emitted its success.
            DisposableHelper.replace(parent, disposable);
        }

        @Override
        public void onSuccess(Object value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
        }
    }
}
