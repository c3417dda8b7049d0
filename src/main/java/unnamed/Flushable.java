/*
 * Contract with a single no-argument flush() operation.
 */
package unnamed;

public interface Flushable {
    void flush();
}
