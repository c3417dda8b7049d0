/*
 * Turns an int into its String form.
 */
package unnamed;

public interface IntFormatter {
    String format(int value);
}
