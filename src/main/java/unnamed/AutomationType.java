/*
 * Two automation kinds, with Kotlin-style enum entries built once from values() and returned by
 * getEntries().
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum AutomationType {
    KEYWORDS,
    MESSAGE_AUTOMATION;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() { return $ENTRIES; }
}
