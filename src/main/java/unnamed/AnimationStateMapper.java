/*
 * Maps each z13 constant's ordinal to a case number for switch statements. A constant missing at
 * run time leaves its slot 0 instead of failing class loading.
 */
package unnamed;

public abstract class AnimationStateMapper {
    public static final int[] $SwitchMap$unnamed$z13;

    static {
        int[] map = new int[z13.values().length];
        try {
            map[z13.Visible.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[z13.PreEnter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[z13.PostExit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$z13 = map;
    }
}
