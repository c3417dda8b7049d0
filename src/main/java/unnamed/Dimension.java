/*
 * Width and Height axis enum whose getEntries returns a cached Kotlin EnumEntries list of both
 * constants.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum Dimension {
    Width,
    Height;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
