/*
 * Value object for one horizontal offset dx, which alone drives equality, hashing and printing.
 */
package unnamed;

public final class RelativeHorizontalTo extends BitFlags {
    public final float dx;

    public RelativeHorizontalTo(float dx) {
        super(3);
        this.dx = dx;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeHorizontalTo)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, matching
        // Float.hashCode so that equal objects hash alike.
        return Float.compare(this.dx, ((RelativeHorizontalTo) obj).dx) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dx);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeHorizontalTo(dx=");
        sb.append(this.dx);
        sb.append(')');
        return sb.toString();
    }
}
