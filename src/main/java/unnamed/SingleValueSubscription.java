/*
 * Delivers at most one value to a downstream subscriber, coordinating emit and request through an
 * integer state kept in the atomic base. Normally, whichever of emit and request comes second
 * delivers the value and completes: state 0 becomes 1 when a value waits or 2 when demand waits,
 * then 3 after delivery, and 4 marks cancellation. In fused mode (8), emit stores the value, moves
 * to 16 and signals with onNext(null) so the consumer polls it. After the poll the state is 32.
 */
package unnamed;

public class SingleValueSubscription extends FusedSubscriptionBase {
    public final Subscriber2 downstream;
    public Object value;

    public SingleValueSubscription(Subscriber2 downstream) {
        this.downstream = downstream;
    }

    public final void emit(Object newValue) {
        Subscriber2 subscriber;
        label89: {
            int current = this.get();

            while (true) {
                subscriber = this.downstream;
                if (current == 8) {
                    this.value = newValue;
                    this.lazySet(16);
                    subscriber.onNext(null);
                    break label89;
                }

                // This is true for every state except 0 and 2. A value that is already stored,
                // delivered, cancelled or consumed is therefore dropped.
                if ((current & -3) != 0) {
                    return;
                }

                if (current == 2) {
                    this.lazySet(3);
                    subscriber.onNext(newValue);
                    break;
                }

                this.value = newValue;
                // A failed CAS means a request or cancel got in first, so the state is read again
                // and the loop retries.
                if (this.compareAndSet(0, 1)) {
                    return;
                }

                current = this.get();
                // Cancellation won the race, so the stored value is released and nothing is sent.
                if (current == 4) {
                    this.value = null;
                    return;
                }
            }
        }

        // Completion is skipped if the subscriber cancelled from inside onNext.
        if (this.get() != 4) {
            subscriber.onComplete();
        }
    }

    @Override
    public void cancel() {
        this.set(4);
        this.value = null;
    }

    @Override
    public final void clear() {
        this.lazySet(32);
        this.value = null;
    }

    @Override
    public final boolean isEmpty() {
        // The subscription counts as empty unless a fused value is waiting to be polled.
        return this.get() != 16;
    }

    public void onSuccess(Object newValue) {
        this.emit(newValue);
    }

    @Override
    public final Object poll() {
        if (this.get() == 16) {
            this.lazySet(32);
            Object result = this.value;
            this.value = null;
            return result;
        }

        return null;
    }

    @Override
    public final void request(long count) {
        if (SubscriptionHelper.validate(count)) {
            while (true) {
                int current;
                while (true) {
                    current = this.get();
                    // This leaves only states 0 and 1. Demand that is already recorded, or a
                    // finished, cancelled or fused subscription, needs no action.
                    if ((current & -2) != 0) {
                        return;
                    }

                    if (current != 1) {
                        break;
                    }

                    // Winning the CAS from 1 to 3 gives this thread the only right to deliver the
                    // stored value.
                    if (this.compareAndSet(1, 3)) {
                        Object pending = this.value;
                        if (pending != null) {
                            this.value = null;
                            Subscriber2 subscriber = this.downstream;
                            subscriber.onNext(pending);
                            if (this.get() != 4) {
                                subscriber.onComplete();
                            }
                            return;
                        }
                    }

                    return;
                }

                // Records demand with no value yet. A failed CAS means emit got in first, so the
                // loop reads the state again.
                if (this.compareAndSet(0, 2)) {
                    return;
                }
            }

        }
    }

    @Override
    public final int requestFusion(int mode) {
        // Fusion is accepted as mode 2 only when that mode was asked for.
        if ((mode & 2) != 0) {
            this.lazySet(8);
            return 2;
        }
        return 0;
    }
}
