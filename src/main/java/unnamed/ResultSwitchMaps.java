/*
 * Builds lookup arrays that turn RedirectResult and FocusState ordinals into fixed case numbers 1
 * to 4, for use by switches over these enums. Each array is sized to the enum's values() length at
 * run time, so an ordinal that no line below assigns keeps 0.
 */
package unnamed;

// Switch tables mapping enum ordinals to case indices.
public abstract class ResultSwitchMaps {
    public static final int[] $SwitchMap$unnamed$RedirectResult;
    public static final int[] $SwitchMap$unnamed$FocusState;

    static {
        int[] redirectOrdinals = new int[RedirectResult.values().length];
        try {
            // Each assignment catches NoSuchFieldError, so a constant missing at run time leaves
            // its slot at 0 instead of failing class initialization.
            redirectOrdinals[RedirectResult.None.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            redirectOrdinals[RedirectResult.Redirected.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            redirectOrdinals[RedirectResult.Cancelled.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            redirectOrdinals[RedirectResult.RedirectCancelled.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$unnamed$RedirectResult = redirectOrdinals;
        // FocusState follows the same pattern: Active maps to 1, Captured to 2, ActiveParent to 3
        // and Inactive to 4.
        int[] focusOrdinals = new int[FocusState.values().length];
        try {
            focusOrdinals[FocusState.Active.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            focusOrdinals[FocusState.Captured.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            focusOrdinals[FocusState.ActiveParent.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            focusOrdinals[FocusState.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$unnamed$FocusState = focusOrdinals;
    }
}
