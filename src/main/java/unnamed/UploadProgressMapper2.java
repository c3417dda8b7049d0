/*
 * Maps one MediaUploadInfo to an UploadMediaProgress event. Completed gives a success built from
 * parts of the stored file name, canceled and uploading give their matching events, and every
 * other state gives a failure.
 */
package unnamed;

import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadInfo;
import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadState;
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress;

import kotlin.text.StringsKt;

public final class UploadProgressMapper2 implements CombinerFunction {
    public final String mediaFileName;

    public UploadProgressMapper2(String mediaFileName) {
        this.mediaFileName = mediaFileName;
    }

    @Override // unnamed.CombinerFunction
    public final Object map(Object obj) {
        MediaUploadInfo it = (MediaUploadInfo) obj;
        // getClass acts only as a null check on the upload info.
        it.getClass();
        MediaUploadState state = it.getState();
        switch (state) {
            case COMPLETED:
                String str = this.mediaFileName;
                String mediaPath = str.substring(0, StringsKt.C(str, ".", 0, false, 6));
                String extension = str.substring(StringsKt.C(str, ".", 0, false, 6) + 1);
                // The literal 4 and the nulls fill the remaining success-constructor parameters.
                return new UploadMediaProgress.UploadMediaSuccess(mediaPath, extension, null, 4, null);
            case CANCELED:
                return new UploadMediaProgress.UploadMediaCanceled(false);
            case UPLOADING:
                return new UploadMediaProgress.UploadMediaUpdate(it.getProgress());
            default:
                // The flag is the negation of Environment2.isConnected(), so it is true when that
                // call reports no connection.
                return new UploadMediaProgress.UploadMediaFailed(!Environment2.isConnected());
        }
    }
}
