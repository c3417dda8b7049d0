/*
 * Maps each ImageFormatType ordinal to case number 1, 2 or 3 for PRIV, YUV and JPEG. Other
 * constants keep 0, and a constant that is missing at run time is skipped through
 * NoSuchFieldError.
 */
package unnamed;

public abstract class ImageFormatSwitchMap {
    public static final int[] $SwitchMap$unnamed$ImageFormatType = new int[ImageFormatType.values().length];

    static {
        try {
            $SwitchMap$unnamed$ImageFormatType[ImageFormatType.PRIV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageFormatType[ImageFormatType.YUV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageFormatType[ImageFormatType.JPEG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
