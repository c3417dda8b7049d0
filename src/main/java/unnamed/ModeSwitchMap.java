package unnamed;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$BroadcastMode;

    static {
        // Maps BroadcastMode ordinals to case labels 1 and 2. Any other constant keeps 0.
        int[] is = new int[BroadcastMode.values().length];
        try {
            is[BroadcastMode.ONLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[BroadcastMode.CAM_JAM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$BroadcastMode = is;
    }
}
