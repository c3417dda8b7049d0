/*
 * Maps each MediaUploadInfo to the matching UploadMediaProgress: success, canceled, failed, or an
 * update carrying the current progress.
 */
package unnamed;

import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadInfo;
import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadState;
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress;

import kotlin.text.StringsKt;

public final class UploadProgressMapper implements CombinerFunction {
    public final String fileName;

    public UploadProgressMapper(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public final Object apply(Object info) {
        MediaUploadInfo param = (MediaUploadInfo) info;
        param.getClass();
        MediaUploadState state = param.getState();
        switch (state) {
            case COMPLETED: {
                String str = this.fileName;
                // Splits fileName at its first dot, so "clip.mp4" gives "clip" and "mp4", and
                // "a.b.c" gives "a" and "b.c". fileName must contain a dot, since indexOf
                // otherwise returns -1 and substring(0, -1) throws.
                String substring = str.substring(0, StringsKt.indexOf(str, ".", 0, false));
                String substring2 = str.substring(StringsKt.indexOf(str, ".", 0, false) + 1);
                return new UploadMediaProgress.UploadMediaSuccess(substring, substring2, null);
            }
            case CANCELED:
                return new UploadMediaProgress.UploadMediaCanceled(false);
            case FAILED:
                // The failure flag is true when no network is available.
                return new UploadMediaProgress.UploadMediaFailed(!NetworkStatus.isAvailable());
            default:
                // Every other state reports the info's current progress value.
                return new UploadMediaProgress.UploadMediaUpdate(param.getProgress());
        }
    }
}
