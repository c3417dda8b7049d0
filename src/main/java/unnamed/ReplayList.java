/*
 * An append-only buffer of wrapped notifications (next values, then an error or completion) that
 * replays them to observers. Each add is followed by a count increment, so a replaying reader only
 * reads indexes already stored. Each observer resumes from its own saved index.
 */
package unnamed;

import java.util.ArrayList;

public final class ReplayList extends ArrayList implements SubjectSink {
    public volatile int count;

    @Override
    public final void onNext(Object obj) {
        add(NotificationLite.next(obj));
        this.count++;
    }

    // Sends the stored notifications to the downstream observer, resuming at the index kept in value.
    @Override
    public final void replay(WipDisposable wipDisposable) {
        // Only the caller that raises the counter from 0 runs the loop. Other calls just raise it,
        // and the loop repeats until addAndGet(-i) brings it back to 0, so calls made during
        // delivery are folded into the running loop.
        if (wipDisposable.getAndIncrement() != 0) {
            return;
        }
        Observer observer = wipDisposable.downstream;
        int i = 1;
        while (!wipDisposable.disposed) {
            int i2 = this.count;
            Integer num = (Integer) wipDisposable.value;
            int intValue = num != null ? num.intValue() : 0;
            while (intValue < i2) {
                // A true result from accept, or disposal, stops delivery at once without saving
                // the index.
                if (NotificationLite.accept(get(intValue), observer) || wipDisposable.disposed) {
                    return;
                }
                intValue++;
            }
            wipDisposable.value = Integer.valueOf(intValue);
            i = wipDisposable.addAndGet(-i);
            if (i == 0) {
                return;
            }
        }
    }

    @Override
    public final void complete() {
        add(NotificationLite.complete());
        this.count++;
    }

    @Override
    public final void onError(Throwable th) {
        add(NotificationLite.error(th));
        this.count++;
    }

    public ReplayList(int i) {
        super(i);
    }
}
