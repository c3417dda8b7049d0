/*
 * Stateless static helpers for reading the ends of a collection, testing Spanned text for a span
 * type, and pruning a list by range and predicate.
 */
package unnamed;

import android.text.Spanned;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;

public abstract class CollectionHelper {
    public static Object firstOrDefault(AbstractCollection abstractCollection, String str) {
        Iterator it = abstractCollection.iterator();
        return it.hasNext() ? it.next() : str;
    }

    public static Object last(Iterable iterable) {
        // Lists are read by index; any other iterable is walked to its last element, and an empty
        // one fails on the first next().
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (!list.isEmpty()) {
                return list.get(list.size() - 1);
            }
            // An empty list is reported and null returned instead of throwing.
            ErrorReporter2.report();
            return null;
        }
        Iterator it = iterable.iterator();
        Object next = it.next();
        while (it.hasNext()) {
            next = it.next();
        }
        return next;
    }

    public static final boolean hasSpan(Spanned spanned, Class kClass) {
        // nextSpanTransition returns the limit when no span of kClass begins or ends in range, so
        // any other value means one is present.
        return spanned.nextSpanTransition(-1, spanned.length(), kClass) != spanned.length();
    }

    public static void removeIfInRange(List list, ItemPredicate itemPredicate, int start, int end) {
        // Elements after end are removed when they match; those in [start, end) are always removed.
        for (int index = list.size() - 1; index > end; index--) {
            // Both loops walk from high index to low, so a removal never shifts an index still to
            // be visited.
            if (itemPredicate.apply(list.get(index))) {
                list.remove(index);
            }
        }
        for (int index = end - 1; index >= start; index--) {
            list.remove(index);
        }
    }
}
