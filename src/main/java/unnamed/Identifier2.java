/*
 * Immutable one-value wrapper whose equality compares the wrapped values by reference, so two
 * wrappers of equal but distinct objects are unequal.
 */
package unnamed;

public final class Identifier2 {
    public final Object value;

    public Identifier2(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Identifier2) {
            Identifier2 other = (Identifier2) obj;
            return this.value == other.value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on value directly, so a null value makes this throw NullPointerException.
        return this.value.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "Identifier{value=" + this.value + "}";
    }
}
