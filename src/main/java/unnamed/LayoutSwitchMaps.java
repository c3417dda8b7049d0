/*
 * Maps enum ordinals to dense case numbers for switches on LayoutOrientation, HorizontalAlignment
 * and VerticalAlignment. Each array is sized to its enum's value count, and each listed constant's
 * slot gets 1, 2 or 3 in the order shown, for example LEFT gives 1 and CENTER gives 3. Unlisted
 * constants keep 0.
 */
package unnamed;

public abstract class LayoutSwitchMaps {
    public static final int[] $SwitchMap$unnamed$LayoutOrientation = new int[LayoutOrientation.values().length];
    public static final int[] $SwitchMap$unnamed$HorizontalAlignment;
    public static final int[] $SwitchMap$unnamed$VerticalAlignment;

    static {
        // Each store sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError for that slot only, leaving it 0 while the other slots still fill.
        try {
            $SwitchMap$unnamed$LayoutOrientation[LayoutOrientation.VERTICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LayoutOrientation[LayoutOrientation.HORIZONTAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$HorizontalAlignment = new int[HorizontalAlignment.values().length];
        try {
            $SwitchMap$unnamed$HorizontalAlignment[HorizontalAlignment.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$HorizontalAlignment[HorizontalAlignment.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$HorizontalAlignment[HorizontalAlignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$VerticalAlignment = new int[VerticalAlignment.values().length];
        try {
            $SwitchMap$unnamed$VerticalAlignment[VerticalAlignment.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$VerticalAlignment[VerticalAlignment.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
