package unnamed;

import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress;
import com.valvodor.loyalfanscreator.model.body.mediacloud.UploadMediaOnMediaCloudBody;
import com.valvodor.loyalfanscreator.utils.worker.UploadOnMediaCloudWorker;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Turns a list of upload progress items into a media cloud result, judged by the single item that
 * E returns.
 */
public final class UploadMediaMapper implements ut3 {
    public final UploadOnMediaCloudWorker worker;
    public final String mediaType;

    public UploadMediaMapper(UploadOnMediaCloudWorker uploadOnMediaCloudWorker, String str) {
        this.worker = uploadOnMediaCloudWorker;
        this.mediaType = str;
    }

    @Override
    public final Object apply_2(Object obj) {
        List it = (List) obj;
        Object lastProgress = CollectionsKt.last(it);
        UploadMediaProgress uploadMediaProgress = (UploadMediaProgress) lastProgress;
        boolean z = uploadMediaProgress instanceof UploadMediaProgress.UploadMediaSuccess;
        String str = this.mediaType;
        if (z) {
            ik9.a.k("---> media progress success: " + uploadMediaProgress);
            UploadMediaProgress.UploadMediaSuccess uploadMediaSuccess = (UploadMediaProgress.UploadMediaSuccess) uploadMediaProgress;
            // The extension is joined onto the name here, while the bare name fills the third
            // field of both the body and UploadParam.
            String filename = Strings.l(uploadMediaSuccess.getFilename(), ".", uploadMediaSuccess.getExtension());
            String filename1 = uploadMediaSuccess.getFilename();
            UploadMediaOnMediaCloudInteractor interactor = this.worker.uploadMediaOnMediaCloudInteractor;
            UploadParam uploadParam = new UploadParam(filename, str, filename1);
            return interactor.a.v(new UploadMediaOnMediaCloudBody(filename, str, filename1)).e(new ActionDispatcher(uploadParam, 24)).k();
        }
        // Any progress other than success yields a failed result with no payload, tagged with the
        // media type.
        return kg3.j(new MediaCloudResult(false, null, str));
    }
}
