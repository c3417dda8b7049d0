/*
 * Maps PlaybackState ordinals to case numbers 1 to 3 for ENDED, PAUSED and PLAYING; a constant
 * that cannot be found leaves its slot at 0.
 */
package unnamed;

public abstract class PlayerStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$PlaybackState;

    static {
        int[] iArr = new int[PlaybackState.values().length];
        try {
            iArr[PlaybackState.ENDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PlaybackState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PlaybackState.PLAYING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$PlaybackState = iArr;
    }
}
