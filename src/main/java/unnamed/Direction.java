/*
 * Two directions; getOpposite swaps them, and getEntries returns the entries list cached from
 * values().
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum Direction {
    BACKWARD,
    FORWARD;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final Direction getOpposite() {
        switch (this) {
            case BACKWARD:
                return FORWARD;
            case FORWARD:
                return BACKWARD;
            // Unreachable with two constants; it reports the unmatched branch and returns null.
            default:
                ErrorReporter.noWhenBranchMatched();
                return null;
        }
    }
}
