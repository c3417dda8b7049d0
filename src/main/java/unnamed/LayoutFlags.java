/*
 * A width, a height and an enabled flag. The constructor takes width, height, enabled, which
 * differs from the field order.
 */
package unnamed;

public final class LayoutFlags {
    public final int width;
    public final boolean enabled;
    public final int height;

    public LayoutFlags(int width, int height, boolean enabled) {
        this.width = width;
        this.enabled = enabled;
        this.height = height;
    }
}
