package unnamed;

import org.jetbrains.annotations.NotNull;

public enum SecureState {
    Inherit,
    SecureOn,
    SecureOff;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final ExtendedList $ENTRIES = EnumEntriesFactory.of(values());

    @NotNull
    public static ExtendedList getEntries() {
        return $ENTRIES;
    }
}
