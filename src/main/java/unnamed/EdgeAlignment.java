package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Nine edge and corner choices. ENTRIES keeps this declaration order.
 */
public enum EdgeAlignment {
    ALL,
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT;
    
    private static final ExtendedList ENTRIES = EnumEntriesFactory.entriesOf(values());

    @NotNull
    public static ExtendedList getEntries() {
        return ENTRIES;
    }
}
