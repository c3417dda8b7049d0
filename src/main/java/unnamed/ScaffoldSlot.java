package unnamed;

import org.jetbrains.annotations.NotNull;

public enum ScaffoldSlot {
    TopBar,
    MainContent,
    Snackbar,
    Fab,
    BottomBar;

    private static final ExtendedList entries = EnumEntriesFactory.b(values());

    @NotNull
    public static ExtendedList getEntries() {
        return entries;
    }
}
