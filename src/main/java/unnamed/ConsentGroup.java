/*
 * Bundles consent types into groups: STORAGE holds ad and analytics storage, DMA holds ad user
 * data. Both accessors return the constant's own array.
 */
package unnamed;

public enum ConsentGroup {
    STORAGE(ConsentType.AD_STORAGE, ConsentType.ANALYTICS_STORAGE),
    DMA(ConsentType.AD_USER_DATA);

    private final ConsentType[] types;

    ConsentGroup(ConsentType... consentTypeArr) {
        this.types = consentTypeArr;
    }

    public static ConsentType[] typesOf(ConsentGroup consentGroup) {
        return consentGroup.types;
    }

    public final ConsentType[] getTypes() {
        return this.types;
    }

}
