package unnamed;

import org.jetbrains.annotations.NotNull;

public enum AnimationState {
    ANIMATED,
    ANIMATING,
    IDLE;

    /**
     * Built once from values(), so getEntries returns the same list every call.
     */
    private static final ExtendedList $ENTRIES = EnumEntriesFactory.createEntries(AnimationState.values());

    @NotNull
    public static ExtendedList getEntries() {
        return $ENTRIES;
    }
}
