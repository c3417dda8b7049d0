/*
 * Abstract ReflectiveProperty subtype whose constructor passes all five arguments to the
 * superclass unchanged.
 */
package unnamed;

public abstract class TypedProperty extends ReflectiveProperty {

    public TypedProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
