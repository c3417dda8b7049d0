/*
 * A map that memoizes its hash code. hashCode computes the superclass hash once and stores it in
 * cachedHash. Each overridden mutator (clear, putAllFrom, removeAt, setValueAt, put) resets the
 * cache to zero before delegating, so the next hashCode call computes it again.
 */
package unnamed;

public final class CachedHashMap extends IndexedArrayMap {

    public int cachedHash;

    public CachedHashMap() {
        super(0, 0);
    }

    @Override
    public final void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public final void putAllFrom(SimpleIndexedMap map) {
        this.cachedHash = 0;
        super.putAllFrom(map);
    }

    @Override
    public final Object removeAt(int index) {
        this.cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public final int hashCode() {
        // Zero doubles as the "not computed" marker, so a map whose real hash is 0 recomputes it
        // on every call.
        if (this.cachedHash == 0) {
            this.cachedHash = super.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public final Object setValueAt(int index, Object value) {
        this.cachedHash = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public final Object put(Object key, Object value) {
        this.cachedHash = 0;
        return super.put(key, value);
    }
}
