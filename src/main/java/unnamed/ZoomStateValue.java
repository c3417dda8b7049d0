/*
 * Immutable value of four zoom figures, with equality, hashing and text form defined over all four
 * fields.
 */
package unnamed;

public final class ZoomStateValue {
    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float linearZoom;

    public ZoomStateValue(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ZoomStateValue) {
            ZoomStateValue that = (ZoomStateValue) o;
            // Floats are compared by their int bits, not with ==. As a result NaN equals NaN and
            // 0.0 differs from -0.0, which keeps equals consistent with hashCode.
            return (Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(that.zoomRatio))
                    && (Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(that.maxZoomRatio))
                    && (Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(that.minZoomRatio))
                    && (Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(that.linearZoom));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1, and for each field it multiplies by 1000003 and then XORs in the
        // field's float bits. Overflow wraps silently, and field order changes the result.
        int h = 1;
        h *= 1000003;
        h ^= Float.floatToIntBits(this.zoomRatio);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.maxZoomRatio);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.minZoomRatio);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.linearZoom);
        return h;
    }

    @Override
    public String toString() {
        // The text form lists all four fields under the label ImmutableZoomState, not the class
        // name.
        return "ImmutableZoomState{"
                + "zoomRatio=" + zoomRatio
                + ", maxZoomRatio=" + maxZoomRatio
                + ", minZoomRatio=" + minZoomRatio
                + ", linearZoom=" + linearZoom
                + "}";
    }
}
