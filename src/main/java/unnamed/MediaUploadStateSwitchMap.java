/*
 * Maps each MediaUploadState ordinal to a case index: 1 for COMPLETED, 2 for CANCELED, 3 for
 * FAILED, and 0 for every other constant.
 */
package unnamed;

import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadState;

/** Switch table from {@link MediaUploadState} ordinals to case indices. */
public abstract class MediaUploadStateSwitchMap {
    public static final int[] $SwitchMap$com$valvodor$loyalfanscreator$awswrapper$model$MediaUploadState;

    static {
        int[] is = new int[MediaUploadState.values().length];
        // Each assignment has its own guard, so a constant missing at run time leaves only its
        // slot at 0 and class initialization still succeeds.
        try {
            is[MediaUploadState.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MediaUploadState.CANCELED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MediaUploadState.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$valvodor$loyalfanscreator$awswrapper$model$MediaUploadState = is;
    }
}
