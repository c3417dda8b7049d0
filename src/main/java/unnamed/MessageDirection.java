/*
 * Enumerates two message directions, each paired with the lowercase string that getValue returns.
 * getEntries exposes the values in declaration order, SENT first.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum MessageDirection {
    SENT("sent"),
    RECEIVED("received");
    
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    private MessageDirection(String value) {
        this.value = value;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
