/*
 * Presents an ElementSource as a java.util Set, either of its entries (mode 0) or of its keys (any
 * other mode). Every operation first asks the source for a delegate map. When one exists, the call
 * goes to that map's entrySet or keySet; otherwise the view reads and edits the source's own table
 * and its key, value and entry arrays. size is read from the source on each call, and removals and
 * clear act on the source itself, so the view and the source always agree.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class HashMapView extends AbstractSet {
    public final ElementSource map;
    /**
     * 0 makes this an entry-set view; any other value makes it a key-set view.
     */
    public final int mode;

    public HashMapView(ElementSource elementSource, int mode) {
        this.mode = mode;
        this.map = elementSource;
    }

    /**
     * Both modes empty the whole source, so clearing a key view also drops every value.
     */
    @Override
    public final void clear() {
        switch (this.mode) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        Map.Entry entry;
        switch (this.mode) {
            case 0:
                Map entryDelegate = this.map.delegate();
                if (entryDelegate != null) {
                    return entryDelegate.entrySet().contains(obj);
                }
                // Without a delegate, a non-entry or null argument is never contained. An entry
                // counts only when its key is found and the value stored at that index matches the
                // entry's value under ObjectUtil.equal.
                if (!(obj instanceof Map.Entry) || (entry = (Map.Entry) obj) == null) {
                    return false;
                }
                int index = this.map.indexOf(entry.getKey());
                if (index == -1 || !ObjectUtil.equal(this.map.valueArray()[index], entry.getValue())) {
                    return false;
                }
                return true;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                ElementSource elementSource = this.map;
                Map entryDelegate = elementSource.delegate();
                if (entryDelegate != null) {
                    return entryDelegate.entrySet().iterator();
                }
                // An ElementIterator of kind 1 is used for entries here, and kind 0 is used for
                // keys below.
                return new ElementIterator(elementSource, 1);
            default:
                ElementSource elementSource2 = this.map;
                Map keyDelegate = elementSource2.delegate();
                if (keyDelegate != null) {
                    return keyDelegate.keySet().iterator();
                }
                return new ElementIterator(elementSource2, 0);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        int mask;
        Object table;
        int index;
        switch (this.mode) {
            case 0:
                Map entryDelegate = this.map.delegate();
                if (entryDelegate != null) {
                    return entryDelegate.entrySet().remove(obj);
                }
                // A non-entry argument, or a source whose needsAllocation reports true, removes
                // nothing and leaves the table untouched.
                if (!(obj instanceof Map.Entry) || this.map.needsAllocation()) {
                    return false;
                }
                mask = this.map.hashMask();
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                Object value = entry.getValue();
                ElementSource elementSource = this.map;
                table = elementSource.table;
                Objects.requireNonNull(table);
                // An index of -1 means no slot held both the key and the value. Any other index
                // goes to moveLastEntry with the same mask before the count drops by one.
                index = Ac4Util.removeEntry(key, value, mask, table, elementSource.entryArray(), elementSource.keyArray(), elementSource.valueArray());
                if (index == -1) {
                    return false;
                }
                this.map.moveLastEntry(index, mask);
                this.map.count--;
                this.map.metadata += 32;
                return true;
            default:
                Map keyDelegate = this.map.delegate();
                if (keyDelegate != null) {
                    return keyDelegate.keySet().remove(obj);
                }
                // Key removal succeeds whenever removeKey returns anything other than the
                // NOT_FOUND sentinel, compared by identity.
                return this.map.removeKey(obj) != ElementSource.NOT_FOUND;
        }
    }

    @Override
    public final int size() {
        switch (this.mode) {
            case 0:
                return this.map.size();
            default:
                return this.map.size();
        }
    }
}
