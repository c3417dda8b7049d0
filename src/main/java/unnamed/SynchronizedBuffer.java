/*
 * Serializes offer and poll on a BoundedQueue through one private lock, so those two calls never
 * overlap each other. Other inherited methods are not locked here.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SynchronizedBuffer extends BoundedQueue {

    @NotNull
    private final Object lock;

    public SynchronizedBuffer(int capacity) {
        super(capacity);
        this.lock = new Object();
    }

    @Override
    public final boolean offer(Object element) {
        boolean offer;
        synchronized (this.lock) {
            offer = super.offer(element);
        }
        return offer;
    }

    @Override
    public final Object poll() {
        Object poll;
        synchronized (this.lock) {
            poll = super.poll();
        }
        return poll;
    }
}
