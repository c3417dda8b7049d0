/*
 * An RxJava-style subscriber that stores its upstream Subscription in the AtomicReference it
 * extends, so that one reference is both its state and its cancel handle. onSubscribe stores the
 * upstream once and runs the subscribe action. onNext forwards values until the reference becomes
 * CANCELLED. onError and onComplete switch to CANCELLED before running their action, so at most
 * one terminal signal is handled, and any later error goes to leb.n.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

// Helper class to handle callbacks from normal Subscription and
// Subscriber consumers including lambdas.
public final class CallbackSubscriber extends AtomicReference implements cj3, Subscription, Disposable {
    public final Consumer onNextAction;
    public final Consumer onErrorAction;
    public final iu3 onCompleteAction;
    public final Consumer onSubscribeAction;

    /**
     * The complete action is not a parameter; it is always fixed to qu3.c.
     */
    public CallbackSubscriber(Consumer onNextAction, Consumer onErrorAction, di3 onSubscribe) {
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = qu3.c;
        this.onSubscribeAction = onSubscribe;
    }

    @Override
    public final void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public final boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void onComplete() {
        Object o = get();
        // Once the reference is CANCELLED, a second completion or an error after completion does
        // nothing here.
        if (o != SubscriptionHelper.CANCELLED) {
            SubscriptionHelper subscriptionHelper = SubscriptionHelper.CANCELLED;
            lazySet(subscriptionHelper);
            try {
                this.onCompleteAction.getClass();
            } catch (Throwable throwable) {
                yya.b(throwable);
                leb.n(throwable);
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        Object o = get();
        SubscriptionHelper subscriptionHelper = SubscriptionHelper.CANCELLED;
        if (o != subscriptionHelper) {
            // The state is marked terminal before the consumer runs, so an onNext or onError
            // triggered from inside that consumer sees the subscriber as disposed.
            lazySet(subscriptionHelper);
            try {
                this.onErrorAction.accept(error);
            } catch (Throwable throwable) {
                yya.b(throwable);
                // Both the original error and the consumer's failure are kept, combined in one
                // CompositeException.
                leb.n(new CompositeException(error, throwable));
            }
        } else {
            // An error after termination cannot reach the consumer, so it is handed to leb.n
            // rather than lost.
            leb.n(error);
        }
    }

    @Override
    public final void onNext(Object value) {
        boolean isDisposed = isDisposed();

        if (!isDisposed) {
            try {
                this.onNextAction.accept(value);
            } catch (Throwable throwable) {
                yya.b(throwable);
                ((Subscription) get()).cancel();
                onError(throwable);
            }
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        Consumer action;
        // If a subscription was already stored, setOnce returns false and the subscribe action
        // does not run again.
        if (SubscriptionHelper.setOnce(this, subscription)) {
            try {
                action = this.onSubscribeAction;
                action.accept(this);
            } catch (Throwable throwable) {
                yya.b(throwable);
                subscription.cancel();
                onError(throwable);
            }
        }
    }

    /**
     * Must only be called after onSubscribe; before that get() is null and the call throws
     * NullPointerException.
     */
    @Override
    public final void request(long n) {
        ((Subscription) get()).request(n);
    }
}
