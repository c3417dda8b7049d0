/*
 * Holds an immutable copy of a list of items. The timeUs constructor argument is accepted but not
 * kept, and EMPTY is a shared instance with no items.
 */
package unnamed;

import java.util.List;

public final class BundleableList implements ConvertedItem {
    private static final int FIELD_TIME_US = 0;
    private static final int FIELD_VALUES = 1;
    public static final BundleableList EMPTY;
    public final AbstractImmutableList items;

    static {
        // These reads only make sure the referenced classes are initialised.
        ReadOnlyListIterator emptyIterator = AbstractImmutableList.EMPTY_ITERATOR;
        EMPTY = new BundleableList(0L, PackedImmutableList.EMPTY);
        int sdkInt = AppVersion.SDK_INT;
        keyForField(FIELD_TIME_US);
        keyForField(FIELD_VALUES);
    }

    public BundleableList(long timeUs, List list) {
        this.items = AbstractImmutableList.copyOf(list);
    }

    private static String keyForField(int field) {
        // Field keys are the field index written in base 36, so field 1 gives "1".
        return Integer.toString(field, 36);
    }
}
