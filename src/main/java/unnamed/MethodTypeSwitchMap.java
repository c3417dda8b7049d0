/*
 * Builds a lookup table from MethodType ordinals to case numbers 1 to 7, so that a switch on a
 * MethodType can branch on an int read from this array. Any ordinal not assigned below keeps the
 * array default of 0.
 */
package unnamed;

public abstract class MethodTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$MethodType = new int[MethodType.values().length];

    static {
        // Each assignment has its own try block. If a constant is missing from MethodType at run
        // time, the NoSuchFieldError only leaves that one slot at 0 and does not stop class
        // initialization.
        try {
            $SwitchMap$unnamed$MethodType[MethodType.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$MethodType[MethodType.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$MethodType[MethodType.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$MethodType[MethodType.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$MethodType[MethodType.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$MethodType[MethodType.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$MethodType[MethodType.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
