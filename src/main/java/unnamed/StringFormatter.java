/*
 * A single-method contract that turns an object into a string, given ImageRequestOptions.
 */
package unnamed;

public interface StringFormatter {
    String format(Object obj, ImageRequestOptions imageRequestOptions);
}
