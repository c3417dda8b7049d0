/*
 * Declares a single no-argument close operation that returns nothing.
 */
package unnamed;

public interface Closeable2 {
    void close();
}
