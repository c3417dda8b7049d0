/*
 * Lets a type expose one int value, as ContentType does for its constants.
 */
package unnamed;

public interface IntValued {
    int getValue();
}
