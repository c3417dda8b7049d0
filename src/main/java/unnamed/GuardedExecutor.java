/*
 * Executor whose behaviour depends on which constructor built it. In mode 0, runnables are
 * wrapped, queued and handed to a TaskExecutor, and a new one is started only when no runnable is
 * active; scheduleNext polls the next one under the lock. In mode 1, each runnable goes straight
 * to a given Executor. If that call throws, the CancellationToken decides whether the
 * ErrorListener or the CompletionCallback is told, and then the exception is rethrown.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationToken;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class GuardedExecutor implements Executor {
    public final Object delegate;
    /**
     * The other fields change meaning with mode: in mode 1, lock holds the target Executor and
     * queueOrToken the token; in mode 0 they hold a private monitor and an ArrayDeque.
     */
    public final int mode;
    public final Object lock;
    public final Object queueOrToken;
    public Object activeOrListener;

    public GuardedExecutor(TaskExecutor executor) {
        this.mode = 0;
        this.lock = new Object();
        this.queueOrToken = new ArrayDeque();
        this.delegate = executor;
    }

    public void scheduleNext() {
        synchronized (this.lock) {
            // An empty queue polls null, which clears the active slot so that the next execute
            // starts scheduling again.
            Runnable runnable = (Runnable) ((ArrayDeque) this.queueOrToken).poll();
            this.activeOrListener = runnable;
            if (runnable != null) {
                ((TaskExecutor) this.delegate).execute(runnable);
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    ((ArrayDeque) this.queueOrToken).add(new TaskRunnable4(4, this, runnable));
                    if (((Runnable) this.activeOrListener) == null) {
                        scheduleNext();
                    }
                }
                break;
            default:
                try {
                    ((Executor) this.lock).execute(runnable);
                    return;
                } catch (RuntimeException e) {
                    CancellationToken cancellationToken = (CancellationToken) this.queueOrToken;
                    if (cancellationToken.isCancellationRequested()) {
                        ((ErrorListener) this.delegate).onCancelled();
                    } else {
                        ((CompletionCallback) this.activeOrListener).onFailure(e);
                    }
                    throw e;
                }
        }
    }

    public GuardedExecutor(
            Executor executor,
            CancellationToken cancellationToken,
            ErrorListener onCancelledListener,
            CompletionCallback completionCallback) {
        this.mode = 1;
        this.lock = executor;
        this.queueOrToken = cancellationToken;
        this.delegate = onCancelledListener;
        this.activeOrListener = completionCallback;
    }
}
