/*
 * Inner observer for FlatMapSubscriber that holds its own Disposable2 in the inherited
 * AtomicReference. It ends itself through parent.innerComplete on completion or on its first item,
 * and it hands errors to parent.errors before the parent drains.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerSubscriber extends AtomicReference implements EventObserver, Disposable2 {

    public final FlatMapSubscriber parent;
    public final boolean delayErrors;
    public final int index;

    public InnerSubscriber(FlatMapSubscriber parent, boolean delayErrors, int index) {
        this.parent = parent;
        this.delayErrors = delayErrors;
        this.index = index;
    }
    @Override
    public final void onSubscribe(Disposable2 d) {
        DisposableUtils.setOnce(this, d);
    }
    @Override
    public final void onNext(Object t) {
        // An item counts as completion: innerComplete is called only when dispose returns true,
        // and the item itself is never passed on.
        if (DisposableUtils.dispose(this)) {
            parent.innerComplete(delayErrors, this);
        }
    }
    @Override
    public final void onError(Throwable e) {
        FlatMapSubscriber parent = this.parent;
        // Both branches do the same thing: a throwable that addThrowable accepts triggers drain,
        // and one it refuses goes to ErrorHooks.onError.
        switch (parent.mode) {
            case 0:
                if (ThrowableUtils.addThrowable(parent.errors, e)) {
                    parent.drain();
                    break;
                }
                ErrorHooks.onError(e);
                break;
            default:
                if (ThrowableUtils.addThrowable(parent.errors, e)) {
                    parent.drain();
                    break;
                }
                ErrorHooks.onError(e);
                break;
        }
    }
    @Override
    public final void onComplete() {
        parent.innerComplete(delayErrors, this);
    }
    @Override
    public final void dispose() {
        DisposableUtils.dispose(this);
    }
    @Override
    public final boolean isDisposed() {
        return DisposableUtils.isDisposed((Disposable2) get());
    }
}
