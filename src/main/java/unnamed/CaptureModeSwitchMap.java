/*
 * Builds, once at class load, a lookup from CaptureMode ordinals to case numbers 1 to 3 for a
 * switch over that enum.
 */
package unnamed;

public abstract class CaptureModeSwitchMap {
    // Maps each CaptureMode constant to its switch case index.
    public static final int[] $SwitchMap$unnamed$CaptureMode;

    static {
        int[] map = new int[CaptureMode.values().length];
        try {
            // NoSuchFieldError arises if the loaded enum lacks this constant; catching it lets the
            // other entries still be filled, and the missing one stays 0.
            map[CaptureMode.SINGLE_FRAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CaptureMode.PREVIEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CaptureMode.LOCKED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$CaptureMode = map;
    }
}
