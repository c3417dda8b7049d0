/*
 * Three selection states, returned in declaration order through a cached EntryList from
 * getEntries.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum SelectionMode {
    None,
    Selection,
    Cursor;

    private static final EntryList $ENTRIES = EntryLists.of(values());

    @NotNull
    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
