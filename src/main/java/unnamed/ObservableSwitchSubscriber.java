/*
 * Subscribes to a source again after a chosen terminal signal, and the two modes mirror each
 * other. Mode 0 restarts after completion and fails downstream on error; mode 1 restarts after an
 * error and completes downstream on completion. Items go straight through SerializedEmitter, which
 * gets this object (itself an AtomicInteger) and the shared ErrorQueue. On a restarting signal it
 * clears upstream, resets subscribed and passes 0 or the throwable to the emitter. A later drain
 * then subscribes again.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableSwitchSubscriber extends AtomicInteger implements Observer, Disposable {
    public final int mode;
    public final Observer downstream;
    public final AtomicReference innerObserver;
    public final SignalEmitter emitter;
    public final ErrorQueue queue;
    public final ObservableSource source;
    public volatile boolean subscribed;
    public final AtomicReference upstream;
    public final AtomicInteger wip;

    public ObservableSwitchSubscriber(Observer downstream, SignalEmitter emitter, ObservableSource source, int mode) {
        this.mode = mode;
        this.downstream = downstream;
        this.emitter = emitter;
        this.source = source;
        this.wip = new AtomicInteger();
        this.queue = new ErrorQueue();
        switch (mode) {
            case 1:
                this.innerObserver = new SwitchInnerObserver(this, 1);
                break;
            default:
                this.innerObserver = new SwitchInnerObserver(this, 0);
                break;
        }
        this.upstream = new AtomicReference();
    }

    public final void drain() {
        // Only the caller that moves wip up from 0 runs the loop; other callers just add to the
        // count. The loop repeats until every added count is used up, so drain loops never
        // overlap.
        if (this.wip.getAndIncrement() == 0) {
            do {
                if (isDisposed()) {
                    return;
                }
                // subscribed stops a second subscription while one is live; the restart paths in
                // onComplete and onError clear it.
                if (!this.subscribed) {
                    this.subscribed = true;
                    this.source.subscribe(this);
                }
            } while (this.wip.decrementAndGet() != 0);
        }
    }

    @Override // unnamed.Disposable
    public final void dispose() {
        Disposables.dispose(this.upstream);
        Disposables.dispose((SwitchInnerObserver) this.innerObserver);
    }

    @Override // unnamed.Disposable
    public final boolean isDisposed() {
        // Disposal is judged only by the upstream slot.
        return Disposables.isDisposed((Disposable) this.upstream.get());
    }

    @Override // unnamed.Observer
    public final void onComplete() {
        switch (this.mode) {
            case 0:
                // Clearing upstream before the next subscription lets that subscription's
                // onSubscribe store its disposable in the slot.
                Disposables.replace(this.upstream, null);
                this.subscribed = false;
                this.emitter.onNext(0);
                return;
            default:
                Disposables.dispose((SwitchInnerObserver) this.innerObserver);
                // The inner observer is disposed before downstream gets the terminal signal.
                SerializedEmitter.onComplete(this.downstream, this, this.queue);
                return;
        }
    }

    @Override // unnamed.Observer
    public final void onError(Throwable throwable) {
        switch (this.mode) {
            case 0:
                Disposables.dispose((SwitchInnerObserver) this.innerObserver);
                SerializedEmitter.onError(this.downstream, throwable, this, this.queue);
                return;
            default:
                Disposables.replace(this.upstream, null);
                this.subscribed = false;
                this.emitter.onNext(throwable);
                return;
        }
    }

    @Override // unnamed.Observer
    public final void onNext(Object obj) {
        SerializedEmitter.onNext(this.downstream, obj, this, this.queue);
    }

    @Override // unnamed.Observer
    public final void onSubscribe(Disposable disposable) {
        switch (this.mode) {
            case 0:
                // Mode 0 stores the new upstream with setOnce, mode 1 with replace; the restart
                // path of each mode clears the slot first.
                Disposables.setOnce(this.upstream, disposable);
                return;
            default:
                Disposables.replace(this.upstream, disposable);
                return;
        }
    }
}
