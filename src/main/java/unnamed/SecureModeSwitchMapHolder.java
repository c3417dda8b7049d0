/*
 * Maps each SecureFlagMode ordinal to a case number from 1 to 3 for switch statements. Each store
 * sits in its own try, so a constant missing at run time leaves its slot at 0 instead of failing
 * the whole table.
 */
package unnamed;

public abstract class SecureModeSwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$SecureFlagMode;

    static {
        int[] mapping = new int[SecureFlagMode.values().length];
        try {
            mapping[SecureFlagMode.SecureOff.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SecureFlagMode.SecureOn.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SecureFlagMode.Inherit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SecureFlagMode = mapping;
    }
}
