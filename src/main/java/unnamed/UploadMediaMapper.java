/*
 * RxJava mapper that turns a list of upload progress items into a Publisher of MediaCloudResult.
 * Only the last item is examined. An UploadMediaSuccess leads to a media-cloud request through the
 * worker's interactor, and its response is mapped to a result. Any other item gives a single
 * failed result at once, with no request.
 */
package unnamed;

import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress;
import com.valvodor.loyalfanscreator.model.body.mediacloud.UploadMediaOnMediaCloudBody;
import com.valvodor.loyalfanscreator.utils.worker.UploadOnMediaCloudWorker;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class UploadMediaMapper implements io.reactivex.rxjava3.functions.Function<Object, org.reactivestreams.Publisher<MediaCloudResult>> {
    public final UploadOnMediaCloudWorker worker;
    public final String mediaType;

    public UploadMediaMapper(UploadOnMediaCloudWorker worker, String mediaType) {
        this.worker = worker;
        this.mediaType = mediaType;
    }

    @Override
    public final org.reactivestreams.Publisher<MediaCloudResult> apply(Object input) {
        List it = (List) input;
        // CollectionsKt.last throws NoSuchElementException on an empty list, so upstream must
        // never emit an empty batch.
        Object lastProgress = CollectionsKt.last(it);
        UploadMediaProgress uploadMediaProgress = (UploadMediaProgress) lastProgress;
        boolean succeeded = uploadMediaProgress instanceof UploadMediaProgress.UploadMediaSuccess;
        String mediaType = this.mediaType;
        if (succeeded) {
            AppLogger.instance.debug("---> media progress success: " + uploadMediaProgress);
            UploadMediaProgress.UploadMediaSuccess uploadMediaSuccess = (UploadMediaProgress.UploadMediaSuccess) uploadMediaProgress;
            // For filename "abc" and extension "mp4", the body gets "abc.mp4" as its first field
            // and the bare "abc" as its third.
            String filename = uploadMediaSuccess.getFilename() + "." + uploadMediaSuccess.getExtension();
            String filename1 = uploadMediaSuccess.getFilename();
            UploadMediaOnMediaCloudInteractor interactor = this.worker.getUploadMediaOnMediaCloudInteractor();
            UploadParam uploadParam = new UploadParam(filename, mediaType, filename1);
            // The cloud's answer names the file it already had (found), if any, in this folder.
            return interactor.getApi().uploadMediaOnMediaCloud(new UploadMediaOnMediaCloudBody(filename, mediaType, filename1))
                    .map(response -> new MediaCloudResult(response.getSuccess(), response.getFound(), uploadParam.getFolderId())).toFlowable();
        }
        // The failure result carries success false, a null second value, and mediaType in the
        // third position.
        return io.reactivex.rxjava3.core.Flowable.just(new MediaCloudResult(false, null, mediaType));
    }
}
