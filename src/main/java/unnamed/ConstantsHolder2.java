/*
 * Static holder exposing the shared EmptyValue instance as EMPTY.
 */
package unnamed;

public abstract class ConstantsHolder2 {
    public static final EmptyValue EMPTY = EmptyValue.INSTANCE;
}
