package unnamed;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$BroadcastMode;

    static {
        // Maps StreamStatus ordinals to case labels 1 and 2. Any other constant keeps 0.
        int[] is = new int[StreamStatus.values().length];
        try {
            is[StreamStatus.ONLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[StreamStatus.CAM_JAM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$BroadcastMode = is;
    }
}
