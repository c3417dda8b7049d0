/*
 * Immutable holder for a single String value.
 */
package unnamed;

public final class TextValue4 {
    public final String value;

    public TextValue4(String value) {
        this.value = value;
    }
}
