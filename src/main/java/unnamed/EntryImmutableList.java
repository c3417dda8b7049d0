/*
 * A read-only list of a KeyValueArray's entries that reads straight from its interleaved array.
 * Entry i has its key at slot 2i and its value at slot 2i+1. Size follows the source's count.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryImmutableList extends AbstractImmutableList {
    public final KeyValueArray source;

    public EntryImmutableList(KeyValueArray kv) {
        this.source = kv;
    }

    @Override
    public final int size() {
        return this.source.count;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object get(int index) {
        KeyValueArray sourceMap = this.source;
        // Bounds come from count, not the array length, so slots past count are never read.
        IndexChecks.checkElementIndex(index, sourceMap.count);
        Object[] keysAndValues = sourceMap.keysAndValues;
        // Index 3 reads slots 6 and 7; a null key or value throws NullPointerException.
        Object keyObject = keysAndValues[index << 1];
        Objects.requireNonNull(keyObject);
        Object valObject = keysAndValues[(index << 1) + 1];
        Objects.requireNonNull(valObject);
        return new AbstractMap.SimpleImmutableEntry<>(keyObject, valObject);
    }
}
