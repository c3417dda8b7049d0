/*
 * A collection view that takes its size and membership from a map, but its order, iteration and
 * array copying from a separate entry list. The two are expected to describe the same contents.
 */
package unnamed;

public final class UnmodifiableEntryCollection extends ImmutableCollection {
    public final transient ImmutableMap backingMap;
    public final transient EntryList entryList;

    public UnmodifiableEntryCollection(ImmutableMap backingMap, EntryList entryList) {
        this.backingMap = backingMap;
        this.entryList = entryList;
    }

    @Override
    public final AbstractImmutableList asList() {
        return this.entryList;
    }

    @Override
    public final int copyIntoArray(Object[] array, int offset) {
        return this.entryList.copyIntoArray(array, offset);
    }

    @Override
    public final boolean contains(Object element) {
        // Membership is a lookup in the map, not a scan of the list. An element whose mapped value
        // is null counts as absent.
        return this.backingMap.get(element) != null;
    }

    @Override
    public final boolean isPartialView() {
        // Reported as a partial view because it only presents data owned by the map and list.
        return true;
    }

    @Override
    public final UnmodifiableListIterator iterator() {
        return this.entryList.listIterator(0);
    }

    @Override
    public final int size() {
        // The size is read from the map's size field, not from the entry list.
        return this.backingMap.size;
    }
}
