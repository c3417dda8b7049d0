/*
 * Maps each CameraInternalState constant's ordinal to a fixed case number from 1 to 8, so a switch
 * over the states keeps working if the enum's order changes.
 */
package unnamed;

public abstract class CameraStateSwitchMap {
    /**
     * Sized to the enum's constant count; any slot left unset stays 0, which matches no case
     * number.
     */
    public static final int[] $SwitchMap$unnamed$CameraInternalState = new int[CameraInternalState.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError and leaves only its own slot at 0 while the others are still filled.
        try {
            $SwitchMap$unnamed$CameraInternalState[CameraInternalState.PENDING_OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CameraInternalState[CameraInternalState.OPENING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CameraInternalState[CameraInternalState.OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CameraInternalState[CameraInternalState.CONFIGURED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CameraInternalState[CameraInternalState.CLOSING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CameraInternalState[CameraInternalState.RELEASING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CameraInternalState[CameraInternalState.CLOSED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CameraInternalState[CameraInternalState.RELEASED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
