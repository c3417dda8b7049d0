/*
 * Value type holding four corner colours as packed longs, compared corner by corner through
 * ColorUtils.colorEquals.
 */
package unnamed;

public final class ColorQuad {
    public final long bottomLeft;
    public final long bottomRight;
    public final long topLeft;
    public final long topRight;

    /**
     * Arguments run clockwise from top-left, so bottomRight comes before bottomLeft.
     */
    public ColorQuad(long topLeft, long topRight, long bottomRight, long bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof ColorQuad)) {
            return false;
        }
        ColorQuad quad = (ColorQuad) other;
        // Corners are compared in the order top-left, top-right, bottom-right, bottom-left,
        // stopping at the first mismatch.
        if (!ColorUtils.colorEquals(this.topLeft, quad.topLeft)) {
            return false;
        }
        if (!ColorUtils.colorEquals(this.topRight, quad.topRight)) {
            return false;
        }
        if (!ColorUtils.colorEquals(this.bottomRight, quad.bottomRight)) {
            return false;
        }
        if (!ColorUtils.colorEquals(this.bottomLeft, quad.bottomLeft)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int colorNativeHash = ColorUtils.hashSeed;
        ColorProfile colorProfile = ColorProfiles.DEFAULT;
        // Hashes the raw longs in constructor order with multiplier 31. The middle two steps go
        // through HashHelper.hashStep, and the last corner is added without multiplying.
        int hash = Long.hashCode(this.topLeft) * 31;
        int hash2 = HashHelper.hashStep(this.topRight, hash, 31);
        int hash3 = HashHelper.hashStep(this.bottomRight, hash2, 31);
        return Long.hashCode(this.bottomLeft) + hash3;
    }
}
