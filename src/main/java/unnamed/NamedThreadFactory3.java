/*
 * ThreadFactory whose kind chooses how threads are made, and the delegate must match that kind or
 * the cast fails. Kind 0 names a thread from the wrapped factory "ScionFrontendApi". Kind 1 wraps
 * the runnable in RunnableWrapper code 7 before delegating. Any other kind uses the default
 * factory, wraps the task in ContinuationRunnable, and numbers the thread name from the AtomicLong
 * delegate.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory3 implements ThreadFactory {
    public final Object delegate;

    public final int kind;

    public NamedThreadFactory3() {
        this.kind = 0;
        // The no-argument form always produces kind 0 backed by Executors.defaultThreadFactory.
        this.delegate = Executors.defaultThreadFactory();
    }

    public NamedThreadFactory3(Object delegate, int i) {
        this.kind = i;
        this.delegate = delegate;
    }

    @Override
    @NonNull
    public final Thread newThread(@NonNull Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread newThread = ((ThreadFactory) this.delegate).newThread(runnable);
                newThread.setName("ScionFrontendApi");
                return newThread;
            case 1:
                RunnableWrapper wrapper =
                        new RunnableWrapper(7, runnable);
                return ((ThreadFactory) this.delegate).newThread(wrapper);
            default:
                Thread thread = Executors.defaultThreadFactory().newThread(new ContinuationRunnable(runnable, 0));
                // getAndIncrement numbers names in creation order: a counter at 0 gives suffix 0
                // first and 1 next.
                thread.setName("awaitEvenIfOnMainThread task continuation executor" + ((AtomicLong) this.delegate).getAndIncrement());
                return thread;
        }
    }
}
