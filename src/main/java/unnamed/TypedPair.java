/*
 * Immutable pair of seek positions, with order-sensitive value equality and a compact bracketed
 * string form.
 */
package unnamed;

public final class TypedPair {
    public final SeekPosition fp;

    public final SeekPosition sp;

    public TypedPair(SeekPosition first, SeekPosition second) {
        this.fp = first;
        this.sp = second;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TypedPair other = (TypedPair) obj;
        // Order matters: fp is compared with fp and sp with sp, so a swapped pair is not equal.
        return this.fp.equals(other.fp) && this.sp.equals(other.sp);
    }

    public final int hashCode() {
        // Computes 31 * fp.hashCode() + sp.hashCode(), matching the field-by-field equals.
        return this.sp.hashCode() + (this.fp.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("[");
        builder.append(this.fp);
        String secondPart;
        // When both positions are equal, nothing is added after the first, so only one position
        // appears before the closing bracket.
        if (this.fp.equals(this.sp)) {
            secondPart = "";
        } else {
            secondPart = ", " + this.sp;
        }
        return StringUtils.appendToString(builder, secondPart, "]");
    }
}
