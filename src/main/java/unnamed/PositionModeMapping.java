/*
 * Maps PositionMode ordinals to case numbers, 1 for POSITION_PROBE and 2 for POSITION_ADJUST, with
 * others left at 0. A missing constant is skipped through the NoSuchFieldError catch.
 */
package unnamed;

public abstract class PositionModeMapping {
    public static final int[] $SwitchMap$unnamed$PositionMode;

    static {
        int[] mapping = new int[PositionMode.values().length];
        try {
            mapping[PositionMode.POSITION_PROBE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PositionMode.POSITION_ADJUST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$PositionMode = mapping;
    }
}
