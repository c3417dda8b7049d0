package unnamed;

import org.jetbrains.annotations.NotNull;

public enum MediaSelectionMode {
    ADD_NEW_MEDIA_TYPE,
    SELECTED_MEDIA_TYPE;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final ExtendedList $ENTRIES = EnumEntriesFactory.of(values());

    @NotNull
    public static ExtendedList getEntries() {
        return $ENTRIES;
    }
}
