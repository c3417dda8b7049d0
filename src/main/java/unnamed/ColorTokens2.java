/*
 * Holds a color role and the 0.38 alpha used for its disabled state.
 */
package unnamed;

public abstract class ColorTokens2 {
    public static final ColorRole color;
    public static final float disabledAlpha;

    static {
        ColorRole roles = ColorRole.OnSurfaceVariant;
        color = roles;
        disabledAlpha = 0.38f;
    }
}
