/*
 * Maps each SizeMode ordinal to a case number from 1 to 4 for switch statements. A constant
 * missing at run time is skipped through NoSuchFieldError, and its entry stays 0.
 */
package unnamed;

public abstract class SizeModeSwitchMap {

    public static final int[] $SwitchMap$unnamed$SizeMode;

    static {
        int[] iArr = new int[SizeMode.values().length];
        try {
            iArr[SizeMode.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SizeMode.WRAP_CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[SizeMode.MATCH_CONSTRAINT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[SizeMode.MATCH_PARENT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$unnamed$SizeMode = iArr;
    }
}
