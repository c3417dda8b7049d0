/*
 * Read-only list view over a LazyStringArrayList. Element and size reads go to the source, so
 * later changes to the source show through. d gives an unmodifiable view of the source's s list,
 * iterators come wrapped in ki5 and bx9, and n returns this view. g always throws, and the add,
 * set and remove methods inherited from AbstractList also throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList implements LazyStringList, RandomAccess {
    public final LazyStringArrayList source;

    @Override
    public final List d() {
        return Collections.unmodifiableList(this.source.s);
    }

    @Override
    public final void g(ByteString byteString) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object get(int i) {
        // Goes through the source's get and casts the result; an element that is not a String
        // makes the cast throw ClassCastException.
        return (String) this.source.get(i);
    }

    @Override
    public final Iterator iterator() {
        ki5 iterator = new ki5();
        iterator.s = this.source.iterator();
        return iterator;
    }

    @Override
    public final ListIterator listIterator(int i) {
        bx9 listIterator = new bx9();
        listIterator.e = this.source.listIterator(i);
        return listIterator;
    }

    @Override
    public final LazyStringList n() {
        return this;
    }

    @Override
    public final int size() {
        // Size comes from the backing s list, the same list that p and d read.
        return this.source.s.size();
    }

    public UnmodifiableStringList(LazyStringArrayList lazyStringArrayList) {
        this.source = lazyStringArrayList;
    }

    @Override
    public final Object p(int i) {
        // Unlike get, this reads the raw element from s without going through the source's get or
        // any cast.
        return this.source.s.get(i);
    }
}
