/*
 * Gives compare-and-set on a ResultUtils's listeners, value and waiters fields by locking that
 * ResultUtils instance. Each check and write is therefore atomic against other calls on the same
 * object made through this class. The two lazy setters write WaiterNode fields directly, without
 * locking.
 */
package unnamed;

public final class FieldUpdaterImpl extends Hashing {
    @Override
    public final boolean compareAndSetState(ResultUtils resultUtils, ListenerNode expected, ListenerNode update) {
        synchronized (resultUtils) {
            // Identity comparison: an equal but distinct object counts as a mismatch and the set
            // fails.
            if (resultUtils.listeners != expected) {
                return false;
            }
            resultUtils.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetItem(ResultUtils resultUtils, Object expected, Object update) {
        synchronized (resultUtils) {
            if (resultUtils.value != expected) {
                return false;
            }
            resultUtils.value = update;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetWaiters(ResultUtils resultUtils, WaiterNode expected, WaiterNode update) {
        synchronized (resultUtils) {
            if (resultUtils.waiters != expected) {
                return false;
            }
            resultUtils.waiters = update;
            return true;
        }
    }

    @Override
    public final void lazySetNext(WaiterNode waiter, WaiterNode next) {
        waiter.next = next;
    }

    @Override
    public final void lazySetThread(WaiterNode waiter, Thread thread) {
        waiter.thread = thread;
    }
}
