/*
 * Maps NumberingStyle ordinals to case numbers for switches: NUMBERS 1, UPPER_ALPHA_NUM 2, DEFAULT
 * 3, others 0. The catches skip constants missing at run time.
 */
package unnamed;

public abstract class NumberingStyleSwitchMap {
    public static final int[] $SwitchMap$unnamed$NumberingStyle;

    static {
        int[] map = new int[NumberingStyle.values().length];
        try {
            map[NumberingStyle.NUMBERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[NumberingStyle.UPPER_ALPHA_NUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[NumberingStyle.DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$NumberingStyle = map;
    }
}
