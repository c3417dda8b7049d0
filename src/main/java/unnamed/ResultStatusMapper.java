/*
 * Lookup tables that turn TokenResponseCode and InstallResponseCode ordinals into case numbers 1
 * to 3 for switch statements. Constants not listed map to 0.
 */
package unnamed;

public abstract class ResultStatusMapper {
    public static final int[] $SwitchMap$unnamed$TokenResponseCode = new int[TokenResponseCode.values().length];
    public static final int[] $SwitchMap$unnamed$InstallResponseCode;

    static {
        // Each store is guarded, so a constant missing at run time leaves its slot at 0 instead of
        // failing class setup.
        try {
            $SwitchMap$unnamed$TokenResponseCode[TokenResponseCode.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TokenResponseCode[TokenResponseCode.BAD_CONFIG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TokenResponseCode[TokenResponseCode.AUTH_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$InstallResponseCode = new int[InstallResponseCode.values().length];
        try {
            $SwitchMap$unnamed$InstallResponseCode[InstallResponseCode.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$InstallResponseCode[InstallResponseCode.BAD_CONFIG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
