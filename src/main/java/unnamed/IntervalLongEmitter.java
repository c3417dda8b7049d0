/*
 * Emits 0, 1, 2 and so on, one value per call to run, to a subscriber that applies backpressure.
 * The AtomicLong value holds the number of outstanding requests: request adds to it and each
 * emission takes one away. A run with no outstanding requests signals an error and disposes
 * resource. cancel disposes resource, so later runs do nothing.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.MissingBackpressureException;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class IntervalLongEmitter extends AtomicLong implements LifecycleAware, Runnable {
    public final Subscriber2 downstream;

    /**
     * The next value to emit. It is read and advanced only in run.
     */
    public long count;

    public final AtomicReference resource = new AtomicReference<>();

    public IntervalLongEmitter(Subscriber2 downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void request(long n) {
        if (RequestValidator.validate(n)) {
            MathUtils2.add(this, n);
        }
    }

    @Override
    public final void cancel() {
        DisposeHelper.dispose(resource);
    }

    @Override
    public final void run() {
        if (resource.get() != DisposeHelper.DISPOSED) {
            long c = count;
            // Example: after request(2), two runs emit 0 and 1, and a third run fails with "Could
            // not emit value 2".
            if (get() != 0L) {
                count = c + 1L;
                downstream.onNext(c);
                MathUtils2.subtract(this, 1L);
                return;
            }
            downstream.onError(new MissingBackpressureException("Could not emit value " + c + " due to lack of requests"));
            DisposeHelper.dispose(resource);
        }
    }

}
