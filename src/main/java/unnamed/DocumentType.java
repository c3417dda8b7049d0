/*
 * Defines three identity document kinds, each paired with a fixed display label that
 * getTypeInString returns.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum DocumentType {
    PASSPORT("Passport"),
    NATIONAL_ID("National ID"),
    DRIVER_LICENSE("Driver's license");
    
    /**
     * Built once from values(), so getEntries keeps declaration order: PASSPORT, NATIONAL_ID,
     * DRIVER_LICENSE.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String typeInString;

    private DocumentType(String typeInString) {
        this.typeInString = typeInString;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getTypeInString() {
        return this.typeInString;
    }
}
