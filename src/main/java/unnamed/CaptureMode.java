/*
 * Lists three capture modes and exposes them as a Kotlin EnumEntries list built once from
 * values().
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum CaptureMode {
    SINGLE_FRAME,
    PREVIEW,
    LOCKED;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
