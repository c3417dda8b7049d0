/*
 * Adds no behaviour; passes its one value to ValueHolder's constructor.
 */
package unnamed;

public final class SingleValueWrapper extends ValueHolder {
    public SingleValueWrapper(Object obj) {
        super(obj);
    }
}
