/*
 * Abstract comparator base; wrapInOrder returns a WrappedComparator around this instance.
 */
package unnamed;

import java.util.Comparator;

public abstract class OrderedComparator implements Comparator {
    public OrderedComparator() {}

    public OrderedComparator wrapInOrder() {
        return new WrappedComparator(this);
    }

    /**
     * The int argument is ignored.
     */
    public OrderedComparator(int i) {}
}
