/*
 * Holds RGBA colour constants that are built once when the class initializes. Only three of them
 * are kept in fields; the other Color4 values are created and then dropped.
 */
package unnamed;

public abstract class ColorPalette {

    public static final Color4 DEEP_RED;
    public static final Color4 OVERLAY_COLOR;
    public static final Color4 SUCCESS_COLOR;
    static {
        new Color4(0.2f, 0.0f, 0.0f, 1.0f);
        // The fourth component is 0.15 here, against 1.0 in every other colour built in this
        // block.
        OVERLAY_COLOR = new Color4(0.3f, 0.0f, 0.8f, 0.15f);
        SUCCESS_COLOR = new Color4(0.05f, 0.7f, 0.1f, 1.0f);

        new Color4(0.4f, 0.0f, 0.2f, 1.0f);
        new Color4(0.4f, 0.0f, 1f, 1.0f);
        new Color4(0.0f, 0.0f, 0.2f, 1.0f);
        new Color4(0.0f, 0.0f, 1f, 1.0f);
        DEEP_RED = new Color4(0.2f, 0.0f, (float) 0f, 1.0f);
        new Color4(0.3f, 0.0f, 1f, 1.0f);
        new Color4(0.0f, 0.0f, 0.0f, 1.0f);
    }
}
