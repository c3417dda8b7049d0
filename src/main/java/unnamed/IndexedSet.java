/*
 * Abstract set whose bulk-removal strategy depends on a mode fixed at construction. Mode 0 handles
 * removeAll itself, and any other mode delegates it to SetOperations.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class IndexedSet extends AbstractSet {
    public final int mode;

    public IndexedSet(int mode) {
        this.mode = mode;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean removeAll(Collection collection) {
        switch (this.mode) {
            case 0:
                // Throws NullPointerException for a null argument. A CountingCollection is reduced
                // to its element set, so each element is checked once.
                collection.getClass();
                if (collection instanceof CountingCollection) {
                    collection = ((CountingCollection) collection).elementSet();
                }
                boolean isSet = collection instanceof Set;
                // When the argument is a larger Set, this set is scanned instead. For example,
                // with 3 elements here and 10 in the argument, that means 3 lookups rather than 10
                // remove calls.
                if (isSet && collection.size() > size()) {
                    Iterator it = iterator();
                    boolean removed = false;
                    while (it.hasNext()) {
                        if (collection.contains(it.next())) {
                            it.remove();
                            removed = true;
                        }
                    }
                    return removed;
                }
                // Otherwise each argument element is removed in turn. The result is true if any
                // single removal changed this set.
                boolean removedAny = false;
                for (Object element : collection) {
                    removedAny |= remove(element);
                }
                return removedAny;
            default:
                return SetOperations.removeAll(this, collection);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean retainAll(Collection collection) {
        switch (this.mode) {
            case 0:
                // Both modes fail fast on null and then use the inherited retainAll.
                collection.getClass();
                return super.retainAll((Collection) collection);
            default:
                collection.getClass();
                return super.retainAll((Collection) collection);
        }
    }
}
