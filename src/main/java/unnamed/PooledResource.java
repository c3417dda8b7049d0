/*
 * Wraps a ResourceHolder with a lock so that recycling can be postponed. Calling recycle while
 * locked only marks the resource, and the later unlock finishes the recycle. A finished recycle
 * recycles the wrapped holder, drops it, and releases this wrapper back to the shared POOL.
 */
package unnamed;

/**
 * Wraps a resource that can be locked; once recycled and unlocked it goes back to a pool.
 */
public final class PooledResource implements ResourceHolder, f83 {

    public static final ResourceHub POOL =
            h83.a(
                    20,
                    new MessageAddonsConverter(23));

    public final StateTracker lifecycle = new StateTracker();
    public ResourceHolder wrapped;
    public boolean locked, pendingRecycle;

    @Override
    public StateTracker a() {
        return lifecycle;
    }


    public synchronized void unlock() {
        lifecycle.throwIfRecycled();
        if (!locked) {
            throw new IllegalStateException("Already unlocked");
        }
        locked = false;
        // A recycle requested while locked is carried out here, once the lock is released.
        if (pendingRecycle) {
            recycle();
        }
    }

    @Override
    public Class getResourceClass() {
        return wrapped.getResourceClass();
    }

    @Override
    public Object get() {
        return wrapped.get();
    }

    @Override
    public int getSize() {
        return wrapped.getSize();
    }

    @Override
    public synchronized void recycle() {
        lifecycle.throwIfRecycled();
        pendingRecycle = true;
        if (locked) {
            return;
        }
        wrapped.recycle();
        // After this, get, getSize and getResourceClass throw NullPointerException until wrapped
        // is set again.
        wrapped = null;
        POOL.release(this);
    }


}
