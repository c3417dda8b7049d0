/*
 * Forwards callbacks to a completion source. When given a finished Task, it posts handling of it
 * to the executor: kind 0 wraps it in a PauseCallback, and any other kind in a DispatchRunnable3.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskCallbacks implements p1c, gw6, pt6, hs6 {
    public final int kind;
    public final Executor executor;
    public final Callback3 callback;
    public final m6c completionSource;

    public TaskCallbacks(Executor executor, Callback3 callback, m6c completionSource, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.callback = callback;
        this.completionSource = completionSource;
    }

    @Override
    public void b() {
        this.completionSource.s();
    }

    @Override
    public void J(Exception error) {
        this.completionSource.q(error);
    }

    @Override
    public void onSuccess(Object result) {
        this.completionSource.r(result);
    }

    @Override
    public final void a(Task task) {
        // Each runnable receives this object and the task, so the handling runs through the
        // executor rather than inside this call.
        switch (this.kind) {
            case 0:
                this.executor.execute(new PauseCallback(this, false, task, 26));
                return;
            default:
                this.executor.execute(new DispatchRunnable3(this, false, task, 24));
                return;
        }
    }
}
