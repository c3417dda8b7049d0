/*
 * Binary search for an item's slot in an IndexedVector's sortedIndices array.
 */
package unnamed;

public abstract class SortedIndexSearch {

    // binary search over the sorted indices; returns the insertion point when not found
    public static final int findSlot(IndexedVector vector, int index) {
        // The search looks for index + 1, not index itself.
        int itemsInitialized = index + 1;
        int[] offset = vector.sortedIndices;
        // The upper bound comes from items.length, so sortedIndices must be ascending and hold at
        // least that many entries.
        int capacity = vector.items.length;
        offset.getClass();
        int low = 0;
        int high = capacity - 1;
        int resultPosition = -1;

        while (true) {
            if (low <= high) {
                // The unsigned shift keeps mid correct even when low + high exceeds
                // Integer.MAX_VALUE.
                int mid = (low + high) >>> 1;
                int midValue = offset[mid];

                if (midValue >= itemsInitialized) {
                    if (itemsInitialized < midValue) {
                        high = mid - 1;

                    } else {

                        resultPosition = mid;
                        break;
                    }
                } else {
                    low = mid + 1;
                }
            } else {
                // Example: with sortedIndices [2, 5, 9], index 5 searches for 6 and low ends at 2,
                // so -3 is stored here. Index 4 instead finds 5 at position 1.
                resultPosition = -low - 1;
                break;
            }
        }
        // The complement undoes the encoding above, so ~(-3) returns 2, the slot where the target
        // would be inserted.
        return resultPosition >= 0 ? resultPosition : ~resultPosition;
    }
}
