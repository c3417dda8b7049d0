/*
 * A list iterator over ListSupport whose add and set always throw. The start index is checked
 * against the list size.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends ReadOnlyIteratorBase
        implements ListIterator {
    public final ListSupport list;

    public ReadOnlyListIterator(ListSupport list, int index) {
        super(list, 0);
        this.list = list;
        IndexChecks.checkPositionIndex(index, list.getSize());
        this.index = index;
    }

    @Override
    public final void add(Object s) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        // Only previous is defined here. It moves the shared index back by one and reads at the
        // new index, so starting at index 3 it returns element 2.
        if (hasPrevious()) {
            return this.list.get(--this.index);
        }
        IteratorErrors.noSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // Returns -1 at index 0.
        return this.index - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
