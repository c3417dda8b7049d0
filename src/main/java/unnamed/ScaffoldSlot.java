package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Five scaffold slot kinds.
 */
public enum ScaffoldSlot {
    TopBar,
    MainContent,
    Snackbar,
    Fab,
    BottomBar;

    /**
     * entries is built once from values(), and getEntries returns that same list on every call.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
