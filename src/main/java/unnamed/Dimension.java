package unnamed;

import org.jetbrains.annotations.NotNull;

public enum Dimension {
    Width,
    Height;

    private static final ExtendedList $ENTRIES = EnumEntriesFactory.of(values());

    /**
     * Built once from values(), so it holds Width and Height only.
     */
    @NotNull
    public static ExtendedList getEntries() {
        return $ENTRIES;
    }
}
