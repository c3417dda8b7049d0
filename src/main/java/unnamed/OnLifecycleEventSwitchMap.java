/*
 * At class load, builds a table indexed by Lifecycle.Event ordinal that gives each known event a
 * case number from 1 to 7.
 */
package unnamed;

public abstract class OnLifecycleEventSwitchMap {
    public static final int[] $SwitchMap$unnamed$Lifecycle$Event;

    // Each entry is guarded in case the constant is missing at runtime.
    static {
        // The array is sized to the number of constants. Any ordinal not assigned below stays 0,
        // which matches none of the numbered cases.
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            // For example, ON_CREATE maps to case 1 at whatever ordinal it has.
            map[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Lifecycle.Event.ON_PAUSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        // Published only once every entry has been tried, so readers see the complete table.
        $SwitchMap$unnamed$Lifecycle$Event = map;
    }
}
