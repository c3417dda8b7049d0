/*
 * One subscriber's registration with a PublishObserver, holding that subscriber and a value. The
 * first dispose marks it disposed, removes it from the parent and drops the value.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

public final class WipDisposable extends AtomicInteger implements Disposable {
    public final Observer downstream;
    public final PublishObserver parent;
    public Serializable value;
    public volatile boolean disposed;

    public WipDisposable(PublishObserver parent, Observer downstream) {
        super();
        this.parent = parent;
        this.downstream = downstream;
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.parent.remove(this);
            this.value = null;
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
