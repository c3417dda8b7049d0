/*
 * Holds two strings; the second must be non-null, while the first may be null.
 */
package unnamed;

public final class StringPair3 {
    public final String first;
    public final String second;

    public StringPair3(String key, String value) {
        if (value == null) {
            throw null;
        }
        this.first = key;
        this.second = value;
    }
}
