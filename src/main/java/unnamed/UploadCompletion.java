package unnamed;

import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadInfo;
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress;

import io.reactivex.rxjava3.functions.Function;

/**
 * An upload's report as the screens show it: its progress, then success under the uploaded file's name (what a
 * message or post then names the medium by), a failure or a cancel (both offer a retry).
 */
public final class UploadCompletion implements Function<MediaUploadInfo, UploadMediaProgress> {
    public final String fileName;

    public UploadCompletion(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public UploadMediaProgress apply(MediaUploadInfo info) {
        switch (info.getState()) {
            case UPLOADING:
                return new UploadMediaProgress.UploadMediaUpdate(info.getProgress());
            case COMPLETED:
                return new UploadMediaProgress.UploadMediaSuccess(fileName, null, null);
            case FAILED:
                return new UploadMediaProgress.UploadMediaFailed(true);
            case CANCELED:
                return new UploadMediaProgress.UploadMediaCanceled(true);
            default:
                return UploadMediaProgress.Companion.getNULL_OBJECT();
        }
    }
}
