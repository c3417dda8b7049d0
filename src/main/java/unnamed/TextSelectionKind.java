package unnamed;

import org.jetbrains.annotations.NotNull;

public enum TextSelectionKind {
    Cursor,
    SelectionStart,
    SelectionEnd;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final ExtendedList entries = EnumEntriesFactory.create(values());

    @NotNull
    public static ExtendedList getEntries() {
        return entries;
    }

}
