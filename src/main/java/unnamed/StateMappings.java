/*
 * Builds a lookup table from FocusStateKind ordinals to the case numbers 1 to 4, for use by switch
 * statements. Each entry is set in its own try block. A constant missing at runtime throws
 * NoSuchFieldError, which is swallowed, so that slot stays 0 and the other entries are still
 * filled.
 */
package unnamed;

public abstract class StateMappings {
    public static final int[] $SwitchMap$unnamed$FocusStateKind;

    static {
        // The array is sized to the enum's current constant count, and any slot not set below
        // stays 0.
        int[] ordinals = new int[FocusStateKind.values().length];
        try {
            ordinals[FocusStateKind.ActiveParent.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[FocusStateKind.Active.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[FocusStateKind.Captured.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[FocusStateKind.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // The table is published only after all four entries have been attempted.
        $SwitchMap$unnamed$FocusStateKind = ordinals;
    }
}
