/*
 * Enum of the eight three-bit patterns from 000 to 111 in ascending order, with its entries list
 * built once and cached.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum BitPattern {
    PATTERN000,
    PATTERN001,
    PATTERN010,
    PATTERN011,
    PATTERN100,
    PATTERN101,
    PATTERN110,
    PATTERN111;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

}
