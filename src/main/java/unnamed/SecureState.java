/*
 * Three constants, Inherit, SecureOn and SecureOff; getEntries returns a Kotlin EnumEntries built
 * once from values().
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum SecureState {
    Inherit,
    SecureOn,
    SecureOff;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
