/*
 * Mutable key and value strings, both null until assigned.
 */
package unnamed;

public final class StringPair implements DispatcherProvider {
    public String key;

    public String value;
}
