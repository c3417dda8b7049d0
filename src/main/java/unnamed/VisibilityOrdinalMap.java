/*
 * Maps each ContentVisibility ordinal to a switch case number: PUBLIC to 1, FOLLOWERS to 2,
 * SUBSCRIBERS to 3, and any other constant to 0.
 */
package unnamed;

public abstract class VisibilityOrdinalMap {
    public static final int[] $SwitchMap$unnamed$ContentVisibility;

    static {
        int[] ordinals = new int[ContentVisibility.values().length];
        // Each assignment has its own try, so a constant missing at run time throws
        // NoSuchFieldError that is swallowed, leaving only that slot 0.
        try {
            ordinals[ContentVisibility.PUBLIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ContentVisibility.FOLLOWERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ContentVisibility.SUBSCRIBERS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ContentVisibility = ordinals;
    }
}
