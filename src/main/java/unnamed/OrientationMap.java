/*
 * Maps each Orientation ordinal to a switch index: 1 for Vertical, 2 for Horizontal, 0 for any
 * other. The catches let the class load even if a constant is absent at run time.
 */
package unnamed;

public abstract class OrientationMap {

    public static final int[] $SwitchMap$unnamed$Orientation = new int[Orientation.values().length];

    static {
        try {
            $SwitchMap$unnamed$Orientation[Orientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Orientation[Orientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
