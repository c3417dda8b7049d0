/*
 * Synchronized return point that puts Recyclable objects into a deque after clearing their b and c
 * references.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ObjectPool {
    public final ArrayDeque pool;

    /**
     * An argument of 1 gives a deque with default capacity. Any other value asks for capacity 0,
     * which ArrayDeque still grows as needed.
     */
    public ObjectPool(int i) {
        super();
        switch (i) {
            case 1: {
                this.pool = new ArrayDeque<>();
                return;
            }
            default: {
                char[] chars = CharTable.CHARS;
                this.pool = new ArrayDeque<>(0);
            }
        }
    }

    public synchronized void recycle(Recyclable item) {
        item.b = null;
        item.c = null;
        this.pool.offer(item);
    }
}
