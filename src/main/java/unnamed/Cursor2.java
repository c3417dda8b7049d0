/*
 * Cursor contract with index, offset and a boolean advance step, plus a shared DispatchAdapter
 * constant built with 24.
 */
package unnamed;

public interface Cursor2 {
    public static final DispatchAdapter POOL = new DispatchAdapter(24);

    long currentIndex();

    long currentOffset();

    boolean next();
}
