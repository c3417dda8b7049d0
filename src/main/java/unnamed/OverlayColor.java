/*
 * Wraps a long color value; DEFAULT_OVERLAY applies withAlpha 0.08 to ColorUtils2.BASE_COLOR.
 */
package unnamed;

public final class OverlayColor {
    public static final OverlayColor DEFAULT_OVERLAY = new OverlayColor(ColorUtils2.withAlpha(ColorUtils2.BASE_COLOR, 0.08F));
    public final long colorValue;

    public OverlayColor(long colorValue) {
        this.colorValue = colorValue;
    }
}
