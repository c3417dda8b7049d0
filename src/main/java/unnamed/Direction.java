package unnamed;

import org.jetbrains.annotations.NotNull;

public enum Direction {
    BACKWARD,
    FORWARD;

    private static final ExtendedList entries = EnumEntriesFactory.of(values());

    @NotNull
    public static ExtendedList getEntries() {
        return entries;
    }

    /**
     * The default branch cannot be reached with two constants; it reports the fact and returns
     * null.
     */
    @NotNull
    public final Direction getOpposite() {
        switch (this) {
            case BACKWARD:
                return FORWARD;
            case FORWARD:
                return BACKWARD;
            default:
                ErrorReporter.reportUnreachable();
                return null;
        }
    }
}
