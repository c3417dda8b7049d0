/*
 * Holds four packed color values, each made once at class load by ColorConverter.toColor; tertiary
 * and accent come from the same constant.
 */
package unnamed;

public abstract class ColorPalette2 {
    public static final long colorPrimary = ColorConverter.toColor(4280391411L);
    public static final long colorSecondary = ColorConverter.toColor(4293467747L);
    public static final long colorTertiary = ColorConverter.toColor(4294951175L);
    public static final long colorAccent = ColorConverter.toColor(4294951175L);
}
