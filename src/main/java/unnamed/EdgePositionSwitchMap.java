/*
 * At class load, fills an int array indexed by EdgePosition ordinal that maps nine constants to
 * case numbers 1 through 9. Switch code branches on these fixed numbers rather than on raw
 * ordinals.
 */
package unnamed;

/** Ordinal lookup table for switches over {@link EdgePosition}. */
public abstract class EdgePositionSwitchMap {
    public static final int[] $SwitchMap$unnamed$EdgePosition;

    static {
        // The array is sized from values(), so any constant not assigned below keeps 0, which
        // matches no case number.
        int[] is = new int[EdgePosition.values().length];
        // Each store is guarded on its own: if a constant is absent at run time, NoSuchFieldError
        // skips only that slot and class initialization still completes.
        try {
            is[EdgePosition.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[EdgePosition.TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[EdgePosition.BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[EdgePosition.LEFT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[EdgePosition.RIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[EdgePosition.TOP_LEFT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[EdgePosition.TOP_RIGHT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[EdgePosition.BOTTOM_LEFT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[EdgePosition.BOTTOM_RIGHT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // The table is published only after all slots are filled.
        $SwitchMap$unnamed$EdgePosition = is;
    }
}
