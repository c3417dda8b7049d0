/*
 * Tracks how many items a subscriber has requested, keeping the count in the AtomicLong itself,
 * and unregisters from its EventSubject when cancelled.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class DemandSubscription extends AtomicLong implements LifecycleAware {
    public final Subscriber2 downstream;
    public final EventSubject parent;

    public DemandSubscription(Subscriber2 actual, EventSubject parent) {
        this.downstream = actual;
        this.parent = parent;
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            while (true) {
                long r = get();
                // Long.MIN_VALUE marks cancelled and Long.MAX_VALUE marks unbounded demand, and
                // both leave the count as it is. A failed compareAndSet means another thread
                // changed it first, so the loop reads it again.
                if (r != Long.MIN_VALUE && r != Long.MAX_VALUE) {
                    if (compareAndSet(r, MathUtils2.addCapped(r, n))) {
                        break;
                    }
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public final void cancel() {
        // getAndSet makes sure only the first cancel removes this from the parent.
        if (getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE) {
            this.parent.remove(this);
        }
    }
}
