/*
 * Wraps an f1b, delegating equality and toString to it and complementing its hash. EMPTY holds a
 * freshly made f1b.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class WrappedValue {
    public static final gd6 COMPARATOR = new gd6(13);
    public static final WrappedValue EMPTY;
    public final f1b delegate;

    static {
        List list = Collections.EMPTY_LIST;
        f1b reverse = new f1b();
        EMPTY = new WrappedValue(reverse);
    }

    public WrappedValue(f1b f1bVar) {
        this.delegate = f1bVar;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another WrappedValue can be equal. null and other types fail the instanceof check
        // and return false.
        if (!(obj instanceof WrappedValue)) {
            return false;
        }
        return ((WrappedValue) obj).delegate.equals(this.delegate);
    }

    @Override
    public final int hashCode() {
        // ~h equals -h-1, so a delegate hash of 5 gives -6. Equal delegates still give equal
        // hashes, so equals and hashCode agree.
        return ~this.delegate.hashCode();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
