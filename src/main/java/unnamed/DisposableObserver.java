/*
 * Links an observer to its parent so that it can be detached. The inherited atomic flag lets only
 * the first dispose call, even across threads, remove it from the parent.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DisposableObserver extends AtomicBoolean implements Disposable {
    public final Observer observer;
    public final TypedObserver parent;

    public DisposableObserver(Observer observer, TypedObserver parent) {
        this.observer = observer;
        this.parent = parent;
    }

    @Override
    public final void dispose() {
        if (compareAndSet(false, true)) {
            this.parent.remove(this);
        }
    }

    @Override
    public final boolean isDisposed() {
        return get();
    }
}
