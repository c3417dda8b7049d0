package unnamed;

import android.net.Uri;

import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress;
import com.valvodor.loyalfanscreator.postlib.model.body.VideoPost;
import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker;

public final class UploadTrailerMapper implements Consumer2 {

    public final UploadOfflinePostsWorker worker;
    public final VideoMediaSelected state;

    public UploadTrailerMapper(VideoMediaSelected state, UploadOfflinePostsWorker worker) {
        this.state = state;
        this.worker = worker;
    }

    /**
     * The input must be a String or a ClassCastException is thrown. Its value is otherwise unused.
     */
    @Override
    public final Object apply(Object v) {
        ((String) v).getClass();
        Uri trailerUri = this.state.trailerUri;
        VideoPost trailer = this.state.trailer;
        AppLogger.instance.log(
                ("---> video trailer uri: " + trailerUri) +
                        " :: trailer selected " + trailer
        );
        // Uploads only when a trailer URI exists and no trailer post is set. Otherwise it emits
        // the NULL_OBJECT progress, so the chain still receives a value.
        if (trailerUri != null && this.state.trailer == null) {
            ProgressSource result = this.worker.uploadVideoOnAwsInteractor.upload(
                    new VideoUploadOptions(false, trailerUri));
            return new ChainWrapper(result)
                    .map(TrailerProgressMapper.INSTANCE);
        }
        return ApiCall2.of(UploadMediaProgress.Companion.getNULL_OBJECT());
    }
}
