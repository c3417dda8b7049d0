package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Recording lifecycle states. Declaration order fixes the ordinals and the order of entries.
 */
public enum RecordingState2 {
    IDLE,
    RECORDING,
    PROCESSING,
    READY;

    private static final ExtendedList $ENTRIES = EnumEntriesFactory.of(values());



    @NotNull
    public static ExtendedList getEntries() {
        return $ENTRIES;
    }
}
