/*
 * Forwards each upstream signal to downstream as a task scheduled on one worker, so items and
 * completion arrive after a fixed delay. Disposing cancels both upstream and the worker.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ObserverWrapper2 implements Observer, Disposable {
    public Disposable upstream;
    public final Observer downstream;
    public final long delay;
    public final TimeUnit unit;
    public final Worker2 worker;
    public final boolean delayError;

    public ObserverWrapper2(Observer downstream, long delay, TimeUnit unit, Worker2 worker, boolean delayError) {
        this.downstream = downstream;
        this.delay = delay;
        this.unit = unit;
        this.worker = worker;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Disposable upstream) {
        if (Disposables.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {
        // Each item gets its own task carrying the value, run after delay units on the worker.
        PauseCallback cb = new PauseCallback(this, false, t, 12);
        worker.schedule(cb, delay, unit);
    }

    @Override
    public void onError(Throwable e) {
        // Errors are delayed only when delayError is set; otherwise they are delivered at once.
        long delayTime = delayError ? delay : 0;
        DispatchRunnable3 cb = new DispatchRunnable3(this, false, e, 9);
        worker.schedule(cb, delayTime, unit);
    }

    @Override
    public void onComplete() {
        DelayedTask cb = new DelayedTask(this, 21);
        // Completion is scheduled with the same delay as items.
        worker.schedule(cb, delay, unit);
    }

    @Override
    public void dispose() {
        upstream.dispose();
        worker.dispose();
    }

    @Override
    public boolean isDisposed() {
        // Disposal is reported from the worker, not from the upstream handle.
        return worker.isDisposed();
    }
}
