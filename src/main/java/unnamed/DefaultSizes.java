/*
 * Holds two shared PoolB constants, built with arguments 4 and 5, and two int marker constants.
 */
package unnamed;

public abstract class DefaultSizes {
    public static final int SMALL_MARKER = 0;
    public static final int LARGE_MARKER = 0;
    public static final PoolB SMALL_DEFAULTS = new PoolB(4);
    public static final PoolB LARGE_DEFAULTS = new PoolB(5);
}
