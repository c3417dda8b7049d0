/*
 * Immutable point holding x and y, with value equality. Float.compare and Float.hashCode agree, so
 * NaN equals NaN while 0.0f and -0.0f differ, keeping equals and hashCode consistent.
 */
package unnamed;

public final class LineTo
        extends BitFlags {
    public final float x;
    public final float y;

    public LineTo(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LineTo)) {
            return false;
        }
        LineTo lineTo = (LineTo) object;
        if (Float.compare(this.x, lineTo.x) != 0) {
            return false;
        }
        return Float.compare(this.y, lineTo.y) == 0;
    }

    @Override
    public final int hashCode() {
        int n = Float.hashCode(this.x);
        // Combines the two float hashes with the usual 31 multiplier; overflow simply wraps.
        return n * 31 + Float.hashCode(this.y);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("LineTo(x=").append(this.x).append(", y=");
        return ResourceUtils.appendFloatAndClose(stringBuilder, this.y, ')');
    }
}
