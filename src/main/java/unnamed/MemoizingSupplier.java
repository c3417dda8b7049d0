/*
 * Lazily computes one value from a ValueSupplier and caches it. The cache uses double-checked
 * locking: initialized is volatile and is set only after value is stored. A reader that sees
 * initialized as true therefore also sees the stored value. On deserialization the cache is empty
 * again and the lock is rebuilt.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class MemoizingSupplier implements Provider4, Serializable {
    public final ValueSupplier delegate;
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizingSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    public final Object get() {
        // The fast path reads only the volatile flag. The second check inside the lock ensures
        // delegate.get() runs at most once per instance.
        if (!this.initialized) {
            final Object o = this.lock;
            synchronized (o) {
                if (!this.initialized) {
                    final Object value = this.delegate.get();
                    this.value = value;
                    this.initialized = true;
                    return value;
                }
            }
        }
        return this.value;
    }

    /**
     * The lock is transient, so field initialisers do not restore it on deserialization;
     * readObject must create a new one.
     */
    public transient Object lock = new Object();

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.lock = new Object();
    }

    public final String toString() {
        Object o;
        // Before the first get, the delegate is shown; afterwards the cached result is shown.
        if (this.initialized) {
            o = "<supplier that returned " + this.value + ">";
        } else {
            o = this.delegate;
        }
        return new StringBuilder("Suppliers.memoize(").append(o).append(")").toString();
    }
}
