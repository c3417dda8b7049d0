/*
 * Builds, once at class load, a lookup from MediaUploadState ordinals to case numbers for the
 * COMPLETED, CANCELED and FAILED states.
 */
package unnamed;

import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadState;

public abstract class MediaUploadStateSwitchMap3 {
    // Maps each MediaUploadState constant to its switch case index.
    public static final int[] $SwitchMap$com$valvodor$loyalfanscreator$awswrapper$model$MediaUploadState;

    static {
        // The array covers every constant; states other than these three stay 0, which matches
        // none of the case numbers 1 to 3.
        int[] map = new int[MediaUploadState.values().length];
        try {
            map[MediaUploadState.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MediaUploadState.CANCELED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[MediaUploadState.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$valvodor$loyalfanscreator$awswrapper$model$MediaUploadState = map;
    }
}
