package unnamed;

import org.jetbrains.annotations.NotNull;

public enum AutomationType {
    KEYWORDS,
    MESSAGE_AUTOMATION;

    /**
     * Built once from values(), keeping declaration order.
     */
    private static final ExtendedList $ENTRIES = EnumEntriesFactory.entriesOf(values());

    @NotNull
    public static ExtendedList getEntries() { return $ENTRIES; }
}
