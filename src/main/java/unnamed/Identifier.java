/*
 * Holds one identifier string and rejects null at construction.
 */
package unnamed;

public final class Identifier {
    public final String identifier;

    public Identifier(String identifier) {
        identifier.getClass();
        this.identifier = identifier;
    }
}
