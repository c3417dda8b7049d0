/*
 * Forwards ripple creation and release to a delegate factory. It remembers each instance it
 * creates so that flushPending can release them all at once.
 */
package unnamed;

public final class DelegatingGraphicsContext implements RippleFactory {
    public RippleFactory delegate;
    public NodeQueue pool;

    @Override
    public final void release(final RippleInstance instance) {
        final RippleFactory delegate = this.delegate;
        // With no delegate set, release silently does nothing.
        if (delegate != null) {
            delegate.release(instance);
        }
    }

    @Override
    public final TypedHolder getHolder() {
        final boolean b = this.delegate != null;
        if (!b) {
            ErrorLogger.reportError("GraphicsContext not provided");
        }
        return this.delegate.getHolder();
    }

    @Override
    public final RippleInstance create() {
        final RippleFactory delegate = this.delegate;
        if (delegate == null) {
            ErrorLogger.reportError("GraphicsContext not provided");
        }
        final RippleInstance c = delegate.create();
        // The pool is created lazily on the first create, so flushPending does nothing until
        // something has been created.
        if (this.pool == null) {
            final Object[] empty = ObjectArrays.EMPTY;
            this.pool = new NodeQueue(1, null);
        }
        this.pool.push(c);
        return c;
    }

    public final void flushPending() {
        final NodeQueue pool = this.pool;
        if (pool != null) {
            final Object[] content = pool.content;
            // Each release goes through this class's own release, so it reaches whichever delegate
            // is set at flush time; the pool is cleared afterwards.
            for (int size = pool.size, i = 0; i < size; ++i) {
                this.release((RippleInstance) content[i]);
            }
            pool.clear();
        }
    }
}
