/*
 * Lists three selection positions and exposes them, in declaration order, as EnumEntries.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum TextSelectionKind {
    Cursor,
    SelectionStart,
    SelectionEnd;

    /**
     * Built once from values() when the enum class initializes, and the same list is returned on
     * every call.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

}
