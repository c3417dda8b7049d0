/*
 * Abstract ConvertedItem holding a shared CREATOR and the field key "0", which is zero written in
 * base 36.
 */
package unnamed;

public abstract class MediaConstants implements ConvertedItem {
    public static final Assertions2 CREATOR = new Assertions2(10);
    public static final String FIELD_ID;

    static {
        int i = AppVersion.sdkVersion;
        FIELD_ID = Integer.toString(0, 36);
    }
}
