/*
 * A key-value pair fixed at construction; setValue always throws UnsupportedOperationException, so
 * the value cannot be replaced through this entry.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableEntry extends BaseEntry implements Serializable {
    public final Object key;
    public final Object value;

    public ImmutableEntry(Object key, Object value) {
        super(false, 0);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Object setValue(Object value) {
        // Any attempt to change the value fails.
        throw new UnsupportedOperationException();
    }
}
