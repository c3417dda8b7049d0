/*
 * Read-only set view over one slice of a RangeTable's keys array; consecutive entries of its
 * offsets array bound the slice.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

public final class ArrayRangeSet extends AbstractSet {
    public final RangeTable map;
    public final int index;

    public ArrayRangeSet(RangeTable keyMap, int indexValue) {
        super();
        map = keyMap;
        index = indexValue;
    }

    public final int rangeEnd() {
        return map.offsets[index + 1];
    }

    /**
     * Index -1 selects the slice that starts at 0 and ends at offsets[0].
     */
    public final int rangeStart() {
        if (index == -1) {
            return 0;
        }
        return map.offsets[index];
    }

    @Override
    public final boolean contains(Object element) {
        // Binary search needs the slice sorted by the comparator chosen here: key order for index
        // -1, and WrappedValue.factory for any other index.
        return Arrays.binarySearch(map.keys, rangeStart(), rangeEnd(), element, index == -1 ? RangeTable.KEY_ORDER : WrappedValue.factory) >= 0;
    }

    @Override
    public final Iterator iterator() {
        return new RangeIterator(this, 1);
    }

    @Override
    public final int size() {
        return rangeEnd() - rangeStart();
    }
}
