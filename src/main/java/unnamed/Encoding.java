/*
 * Value wrapper for a non-null encoding name; two Encodings are equal exactly when their names
 * match case-sensitively.
 */
package unnamed;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            ErrorReporter2.reportError("name is null");
            // throw null raises a NullPointerException after the error is reported, so no instance
            // is ever built with a null name.
            throw null;
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Encoding)) {
            return false;
        }
        Encoding otherEncoding = (Encoding) other;
        String otherName = otherEncoding.name;
        return this.name.equals(otherName);
    }

    @Override
    public final int hashCode() {
        // XOR with a fixed constant keeps equal names at equal hashes, as equals requires.
        return this.name.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Encoding{name=\"");
        return StringUtils.concat(sb, this.name, "\"}");
    }
}
