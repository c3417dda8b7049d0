/*
 * Builds, once at class load, a table indexed by WritingDirection ordinal holding 1 for Ltr, 2 for
 * Rtl and 0 elsewhere; a NoSuchFieldError for a missing constant is swallowed, so that slot stays
 * 0.
 */
package unnamed;

public abstract class LayoutDirectionSwitchMap {

    public static final int[] $SwitchMap$unnamed$WritingDirection;

    static {
        final int[] iArray = new int[WritingDirection.values().length];
        try {
            iArray[WritingDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            iArray[WritingDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        $SwitchMap$unnamed$WritingDirection = iArray;
    }
}
