/*
 * Orders two Comparable values by the first value's compareTo. A null on either side throws
 * NullPointerException through the getClass() checks.
 */
package unnamed;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public final class NaturalOrderComparator implements Comparator {

    @NotNull
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();


    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable a = (Comparable) obj;
        Comparable b = (Comparable) obj2;
        a.getClass();
        b.getClass();
        return a.compareTo(b);
    }

    @Override
    public final Comparator reversed() {
        // Returns a separate shared instance rather than wrapping this one.
        return ReverseOrderComparator.INSTANCE;
    }
}
