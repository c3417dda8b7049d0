/*
 * Passes a class to ReflectiveHandleBase, which may throw NoSuchMethodException.
 */
package unnamed;

public final class ReflectiveMethodHandle extends ReflectiveHandleBase {
    public ReflectiveMethodHandle(Class clazz) throws NoSuchMethodException {
        super(clazz);
    }
}
