/*
 * Two media selection modes, with an entries list built once from values() and returned by
 * getEntries.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum MediaSelectionMode {
    ADD_NEW_MEDIA_TYPE,
    SELECTED_MEDIA_TYPE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
