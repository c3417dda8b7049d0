package unnamed;

import org.jetbrains.annotations.NotNull;

public enum MessageDirection {
    SENT("sent"),
    RECEIVED("received");
    
    /**
     * Built once from values(), so it follows declaration order.
     */
    private static final ExtendedList entries = EnumEntriesFactory.createEntries(values());
    @NotNull
    private final String value;

    private MessageDirection(String str) {
        this.value = str;
    }

    @NotNull
    public static ExtendedList getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
