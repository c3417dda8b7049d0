/*
 * Value object that holds two relative offset pairs, (dx1, dy1) and (dx2, dy2), and passes 2 to
 * its BitFlags parent; equality, hashing and the text form all use those four floats.
 */
package unnamed;

public final class RelativeReflectiveCurveTo extends BitFlags {
    public final float dx1;
    public final float dx2;
    public final float dy1;
    public final float dy2;

    public RelativeReflectiveCurveTo(float dx1, float dy1, float dx2, float dy2) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeReflectiveCurveTo)) {
            return false;
        }
        RelativeReflectiveCurveTo node = (RelativeReflectiveCurveTo) other;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f. This
        // keeps equals consistent with the Float.hashCode values used in hashCode.
        if (Float.compare(this.dx1, node.dx1) != 0) {
            return false;
        }
        if (Float.compare(this.dy1, node.dy1) != 0) {
            return false;
        }
        if (Float.compare(this.dx2, node.dx2) != 0) {
            return false;
        }
        return Float.compare(this.dy2, node.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds dx1, dy1 and dx2, in that order, through Strings.mixHash with multiplier 31, then
        // adds the hash of dy2 last; equal objects therefore hash equally.
        return Float.hashCode(this.dy2) + Strings.mixHash(Strings.mixHash(Float.hashCode(this.dx1) * 31, this.dy1, 31), this.dx2, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RelativeReflectiveCurveTo(dx1=");
        builder.append(this.dx1);
        builder.append(", dy1=");
        builder.append(this.dy1);
        builder.append(", dx2=");
        builder.append(this.dx2);
        builder.append(", dy2=");
        return ResourceUtils.appendFloat(builder, this.dy2, ')');
    }
}
