/*
 * Holds one ResourceHub, created at class initialization and shared statically.
 */
package unnamed;

public abstract class Holder {
    public static final ResourceHub instance = new ResourceHub();
}
