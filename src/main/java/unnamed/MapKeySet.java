/*
 * Live key-set view over a ReadOnlyMap. Size and membership are read from the map on each call,
 * and iteration wraps the map's entry iterator.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeySet extends AbstractSetBase {
    public final ReadOnlyMap map;

    public MapKeySet(ReadOnlyMap map) {
        super(0);
        this.map = map;
    }

    @Override
    public final int getSize() {
        return this.map.count();
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public final Iterator iterator() {
        return new MapKeyIterator(((MapViewSet) this.map.getEntries()).iterator(), 0);
    }
}
