/*
 * Builds a lookup table from MediaUploadState ordinals to small case numbers: COMPLETED is 1,
 * CANCELED is 2 and UPLOADING is 3. Any other state stays 0, so a switch on the table falls to its
 * default.
 */
package unnamed;

import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadState;

public abstract class MediaUploadStateSwitchMap2 {
    public static final int[] $SwitchMap$com$valvodor$loyalfanscreator$awswrapper$model$MediaUploadState;

    static {
        int[] ordinals = new int[MediaUploadState.values().length];
        try {
            ordinals[MediaUploadState.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MediaUploadState.CANCELED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MediaUploadState.UPLOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$valvodor$loyalfanscreator$awswrapper$model$MediaUploadState = ordinals;
    }
}
