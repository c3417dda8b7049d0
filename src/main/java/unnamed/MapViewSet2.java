/*
 * Presents one ElementSource as either its entry set or its key set. Each operation first asks the
 * source for a backing Map and, if one exists, forwards to that map's entry or key view; otherwise
 * it works on the source's own key, value and hash arrays. On the array path, removals adjust the
 * source's size and modCount here after removeEntry, so any new removal path must make both
 * updates.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapViewSet2 extends AbstractSet {
    // 0 views the entries, any other value the keys
    public final int kind;
    public final ElementSource backing;

    public MapViewSet2(ElementSource backingMap, int entrySetType) {
        this.kind = entrySetType;
        this.backing = backingMap;
    }

    /**
     * Both views hold one element per mapping, so the size is the source's size either way.
     */
    public int size() {
        switch (kind) {
            case 0:
                return backing.size();
            default:
                return backing.size();
        }
    }

    public void clear() {
        switch (kind) {
            case 0:
                backing.clear();
                break;
            default:
                backing.clear();
        }
    }

    /**
     * Without a backing Map, iteration falls back to an ElementProvider that reads the source
     * directly.
     */
    public Iterator iterator() {
        switch (kind) {
            case 0:
                Map firstMap = backing.getMap();
                // 1 iterates entries, 0 iterates keys
                return firstMap != null ? firstMap.entrySet().iterator() : new ElementProvider(backing, 1);
            default:
                Map secondMap = backing.getMap();
                return secondMap != null ? secondMap.keySet().iterator() : new ElementProvider(backing, 0);

        }
    }

    public boolean contains(Object o) {
        switch (kind) {
            case 0:
                Map firstMap = backing.getMap();
                if (firstMap != null) {
                    return firstMap.entrySet().contains(o);
                } else {
                    // Without a map, an entry matches only if its key is found and the value
                    // stored at that index equals its value through safeEquals; anything that is
                    // not an entry never matches.
                    if (o instanceof Map.Entry) {
                        Map.Entry searchEntry = (Map.Entry) o;
                        int searchIndex = backing.indexOfKey(searchEntry.getKey());
                        return searchIndex != -1 && VideoSelectionBarKt.safeEquals(backing.getValues()[searchIndex], searchEntry.getValue());
                    } else {
                        return false;
                    }
                }
            default:
                return backing.containsKey(o);
        }
    }

    public boolean remove(Object o) {
        boolean hasRemoved = false;
        switch (kind) {
            case 0:
                Map<Object, Object> firstMap = backing.getMap();
                if (firstMap != null) {
                    return firstMap.entrySet().remove(o);
                } else if (o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) o;
                    // The search runs only when needsAllocArrays reports false; otherwise the
                    // entry is treated as absent and false is returned.
                    if (!backing.needsAllocArrays()) {
                        int hashCode = backing.getHash();
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        Object table = backing.table;
                        Objects.requireNonNull(table);
                        // Key and value must match together, so an entry whose key exists with a
                        // different value is not removed; -1 means no match.
                        int index = EntryFinder.find(key, value, hashCode, table, backing.getNext(), backing.getKeys(), backing.getValues());
                        if (index != -1) {
                            backing.removeEntry(index, hashCode);
                            backing.size -= 1;
                            backing.modCount += 32;
                            hasRemoved = true;
                            return hasRemoved;
                        }
                    }
                    return hasRemoved;
                }
                return hasRemoved;

            default:
                Map secondMap = backing.getMap();
                if (secondMap != null) {
                    return secondMap.keySet().remove(o);
                } else {
                    // Key removal finds the slot with indexOfKey; a missing key returns false
                    // without touching size or modCount.
                    int keyIndex = backing.indexOfKey(o);
                    if (keyIndex != -1) {
                        backing.removeEntry(keyIndex, backing.getHash());
                        backing.size -= 1;
                        backing.modCount += 32;
                        hasRemoved = true;
                    }
                    return hasRemoved;
                }
        }
    }
}
