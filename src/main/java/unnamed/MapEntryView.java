/*
 * A Map.Entry handed out by EntryIterator for its current entry. The key and value are copied when
 * the view is created, and setValue writes back to the SnapshotStateMap behind the iterator only
 * when the map's modification count still equals the count the iterator recorded.
 */
package unnamed;

import java.util.Map;

public final class MapEntryView implements java.util.Map.Entry, MutableEntryMarker {

    public final Object key;

    public final EntryIterator owner;
    public Object value;

    /**
     * owner.current must already hold a Map.Entry; a null entry makes the getClass calls throw
     * NullPointerException.
     */
    public MapEntryView(EntryIterator owner) {
        this.owner = owner;
        Map.Entry entry = (Map.Entry) owner.current;
        entry.getClass();
        this.key = entry.getKey();
        Map.Entry entry1 = (Map.Entry) owner.current;
        entry1.getClass();
        this.value = entry1.getValue();
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    // Writes through to the map only while it has not been modified elsewhere.
    @Override
    public final Object setValue(Object value) {
        MapIteratorBase owner = this.owner;
        SnapshotStateMap parent = (SnapshotStateMap) owner.map;
        // A different count means the map changed outside this iterator, so the write is refused.
        if (parent.readable().modification == owner.modification) {
            Object result = this.value;
            parent.put(this.key, value);
            // The local copy is updated as well, so getValue returns the new value without reading
            // the map again.
            this.value = value;
            return result;
        }
        Logger6.reportConcurrentModification();
        return null;
    }
}
