/*
 * Wraps another Charsets2 and forwards every timeout and deadline call to it, keeping no state of
 * its own. Because delegate is public and not final, each call reaches whichever instance is
 * stored at that moment, and the methods returning Charsets2 hand back the delegate's result, not
 * this wrapper.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class DelegatingTimeout extends Charsets2 {
    public Charsets2 delegate;

    public DelegatingTimeout(Charsets2 charsets2) {
        // Called only for its side effect: a null argument throws NullPointerException here
        // instead of failing on a later call.
        charsets2.getClass();
        this.delegate = charsets2;
    }

    @Override
    public final Charsets2 clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public final Charsets2 clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public final long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override
    public final Charsets2 deadlineNanoTime(long j) {
        return this.delegate.deadlineNanoTime(j);
    }

    @Override
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public final void throwIfReached() throws InterruptedIOException {
        this.delegate.throwIfReached();
    }

    @Override
    public final Charsets2 timeout(long j, TimeUnit timeUnit) {
        // Same null check for the unit before forwarding; j is passed on without any check.
        timeUnit.getClass();
        return this.delegate.timeout(j, timeUnit);
    }

    @Override
    public final long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }
}
