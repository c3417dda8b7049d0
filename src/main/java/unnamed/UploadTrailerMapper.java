/*
 * Decides, for a VideoMediaSelected state, whether a trailer upload is needed. When it is, the
 * worker's AWS video interactor runs the upload and its final progress becomes the result.
 * Otherwise a Single with the null-object progress is returned at once.
 */
package unnamed;

import android.net.Uri;

import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress;
import com.valvodor.loyalfanscreator.postlib.model.body.VideoPost;
import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

public final class UploadTrailerMapper implements Function<String, Single<UploadMediaProgress>> {

    public final UploadOfflinePostsWorker worker;
    public final VideoMediaSelected state;

    public UploadTrailerMapper(VideoMediaSelected state, UploadOfflinePostsWorker worker) {
        this.state = state;
        this.worker = worker;
    }

    @Override
    public final Single<UploadMediaProgress> apply(String v) {
        // Throws NullPointerException if the incoming string is null.
        v.getClass();
        Uri trailerUri = this.state.getTrailerUri();
        VideoPost trailer = this.state.getTrailerFileName();
        AppLogger.instance.log(
                ("---> video trailer uri: " + trailerUri) +
                        " :: trailer selected " + trailer
        );
        // Uploads only when a trailer URI exists and no trailer file name has been set yet.
        if (trailerUri != null && this.state.getTrailerFileName() == null) {
            // lastOrError yields the final progress item, or an error if the upload stream
            // completes without emitting.
            return this.worker.getUploadVideoOnAwsInteractor().invoke(
                    new VideoUploadOptions(false, trailerUri)).lastOrError();
        }
        return Single.just(UploadMediaProgress.Companion.getNULL_OBJECT());
    }
}
