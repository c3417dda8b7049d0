/*
 * Iterator over exactly one value. The first next returns it; after that, hasNext is false and
 * next reports no such element. A null value is returned like any other.
 */
package unnamed;

public final class SingletonIterator extends ReadOnlyIterator {

    public boolean consumed;

    public final Object value;

    public SingletonIterator(Object value) {
        super(0);
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        } else {
            IteratorErrors.noSuchElement();
            return null;
        }
    }
}
