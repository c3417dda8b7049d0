/*
 * Three animation states, with a Kotlin entries list built once from values() and returned by
 * getEntries.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum AnimationState {
    ANIMATED,
    ANIMATING,
    IDLE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(AnimationState.values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
