/*
 * Wraps Class.cast as apply: null passes through, and a value of another type throws
 * ClassCastException.
 */
package unnamed;

public final class ClassCaster implements Consumer2 {
    public final Class type;

    public ClassCaster(Class type) {
        this.type = type;
    }

    @Override
    public Object apply(Object value) {
        return this.type.cast(value);
    }
}
