/*
 * Four recording states, with getEntries returning an EnumEntries list built once from values().
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum RecordingState2 {
    IDLE,
    RECORDING,
    PROCESSING,
    READY;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());



    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
