/*
 * Adapts an upstream subscription to a Disposable. Items, errors and completion pass straight to
 * the downstream Observer. Disposal cancels the upstream and replaces it with the CANCELLED
 * sentinel, and isDisposed checks for that sentinel. dispose relies on onSubscribe having stored a
 * subscription first, because it calls cancel on that field.
 */
package unnamed;

public final class DisposableSubscriber
implements SimpleObserver,
Disposable {
    public final Observer downstream;
    public LifecycleAware subscription;

    public DisposableSubscriber(Observer observer) {
        this.downstream = observer;
    }

    @Override
    public final void dispose() {
        this.subscription.cancel();
        this.subscription = SubscriptionHelper.CANCELLED;
    }

    @Override
    public final boolean isDisposed() {
        return this.subscription == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override
    public final void onNext(Object t) {
        this.downstream.onNext(t);
    }

    @Override
    public final void onSubscribe(LifecycleAware subscription) {
        // Only a subscription that validate accepts against the current one is stored. Downstream
        // then gets this object as its handle, and unbounded demand of Long.MAX_VALUE is requested
        // upstream.
        if (SubscriptionHelper.validate(this.subscription, subscription)) {
            this.subscription = subscription;
            this.downstream.onSubscribe(this);
            subscription.request(Long.MAX_VALUE);
        }
    }
}
