/*
 * Value type holding a relative line offset dx, dy, with equality and hashing based on both
 * floats.
 */
package unnamed;

public final class RelativeLineTo extends BitFlags {

    public final float dx;

    public final float dy;

    public RelativeLineTo(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeLineTo)) return false;
        RelativeLineTo that = (RelativeLineTo) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with hashCode.
        return Float.compare(this.dx, that.dx) == 0
                && Float.compare(this.dy, that.dy) == 0;
    }

    @Override public final int hashCode() {
        // Combines the two hashes as 31 * hash(dx) + hash(dy).
        int result = Float.hashCode(dx) * 31;
        return Float.hashCode(dy) + result;
    }

    @Override public final String toString() {
        // For dx 1 and dy -2.5, this yields RelativeLineTo(dx=1.0, dy=-2.5).
        var sb = new StringBuilder("RelativeLineTo(");
        sb.append("dx=").append(this.dx).append(", ").append("dy=").append(this.dy)
                .append(")");
        return sb.toString();
    }
}
