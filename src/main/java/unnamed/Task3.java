/*
 * Declares a single callback, run, that takes no arguments and returns nothing.
 */
package unnamed;

public interface Task3 {
    void run();
}
