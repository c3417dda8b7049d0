package unnamed;

import org.jetbrains.annotations.NotNull;

public enum CaptureMode {
    SINGLE_FRAME,
    PREVIEW,
    LOCKED;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final ExtendedList entries = EnumEntriesFactory.of(values());

    @NotNull
    public static ExtendedList getEntries() {
        return entries;
    }
}
