/*
 * Holds a main-looper Handler and a wrapper around a caller-supplied ExecutorService; runnables
 * given to execute and coroutines on dispatcher both run through that one wrapper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class MainThreadExecutor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final DelayedTask dispatchTask = new DelayedTask(this, 2);
    public final ExecutorWrapper executor;
    public final CoroutineDispatcher dispatcher;

    public MainThreadExecutor(ExecutorService backgroundExecutor) {
        this.executor = new ExecutorWrapper(backgroundExecutor, 0);
        // Built from the wrapper rather than the raw service, so coroutine work takes the same
        // path as execute.
        this.dispatcher = ExecutorsKt.from(this.executor);
    }

    public final void execute(Runnable task) {
        this.executor.execute(task);
    }
}
