/*
 * Holds one static i09 built around a LazyInitializer2 created with argument 29.
 */
package unnamed;

public abstract class DefaultPool {
    public static final i09 DEFAULT_POOL = new i09(new LazyInitializer2(29));
}
