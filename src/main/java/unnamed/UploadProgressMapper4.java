/*
 * Maps each upload state to an UploadMediaProgress for one cover image upload. UPLOADING carries
 * the percentage, COMPLETED splits the upload's file name, CANCELED yields a canceled value, and
 * any other state yields a failure.
 */
package unnamed;

import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadInfo;
import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadState;
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress;

import kotlin.text.StringsKt;

public final class UploadProgressMapper4 implements CombinerFunction {
    public final CoverImageUpload upload;

    public UploadProgressMapper4(CoverImageUpload upload) {
        this.upload = upload;
    }

    @Override
    public final Object apply(Object t) {
        MediaUploadInfo uploadInfo = (MediaUploadInfo) t;
        String key = this.upload.fileName;
        uploadInfo.getClass();
        switch (uploadInfo.getState()) {
            case UPLOADING:
                return new UploadMediaProgress.UploadMediaUpdate(uploadInfo.getProgress());
            case COMPLETED:
                // The file name is split around the position StringsKt.C returns: the first part
                // ends just before that position and the second starts one character after it.
                int index = StringsKt.C(key, ".", 0, false, 6);
                String substring = key.substring(0, index);
                String substring2 = key.substring(StringsKt.C(key, ".", 0, false, 6) + 1);
                return new UploadMediaProgress.UploadMediaSuccess(substring, substring2, null, 4, null);
            case CANCELED:
                return new UploadMediaProgress.UploadMediaCanceled(false);
            default:
                // The failure flag is true exactly when Environment2.isAvailable() returns false.
                return new UploadMediaProgress.UploadMediaFailed(!Environment2.isAvailable());
        }
    }
}
