/*
 * RxJava step run after a media upload. It uploads the selected trailer only when there is a
 * trailer URI and no trailer file name yet. Then it continues with PostUploadCallback, which
 * receives the post state captured here. The incoming progress only has to be non-null.
 */
package unnamed;

import android.net.Uri;

import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress;
import com.valvodor.loyalfanscreator.model.view.post.PostInProgress;
import com.valvodor.loyalfanscreator.postlib.model.CrawlData;
import com.valvodor.loyalfanscreator.postlib.model.body.VideoPost;
import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Ref;

import java.time.LocalDateTime;

public final class TrailerUploadStep implements Function<UploadMediaProgress, Single<Boolean>> {
    public final VideoMediaSelected mediaSelection;
    public final UploadOfflinePostsWorker worker;
    public final PostInProgress updatedPost;
    public final Double videoDuration;
    public final LocalDateTime processedAt;
    public final CrawlData crawlData;

    public TrailerUploadStep(VideoMediaSelected mediaSelection, UploadOfflinePostsWorker worker, PostInProgress updatedPost, Double videoDuration, LocalDateTime processedAt, CrawlData crawlData) {
        this.mediaSelection = mediaSelection;
        this.worker = worker;
        this.updatedPost = updatedPost;
        this.videoDuration = videoDuration;
        this.processedAt = processedAt;
        this.crawlData = crawlData;
    }

    @Override
    public final Single<Boolean> apply(UploadMediaProgress input) {
        Single<UploadMediaProgress> result;
        // getClass() serves as a null check; the progress value is not used after this.
        input.getClass();
        Uri trailerUri = this.mediaSelection.getTrailerUri();
        AppLogger logger = AppLogger.instance;
        VideoPost trailer = this.mediaSelection.getTrailerFileName();
        logger.info("---> upload trailer: " + trailerUri + " :: with selected trailer " + trailer);
        // With a URI and a null file name, the trailer uploads. A null URI or an existing file
        // name skips the upload and emits the null progress object, so the flatMap still runs.
        if (trailerUri == null || this.mediaSelection.getTrailerFileName() != null) {
            result = Single.just(UploadMediaProgress.Companion.getNULL_OBJECT());
        } else {
            // lastOrError waits for the upload stream to finish and emits its final progress. It
            // fails if the stream completes without emitting.
            result = this.worker.getUploadVideoOnAwsInteractor().invoke(new VideoUploadOptions(false, trailerUri)).lastOrError();
        }
        // The continuation receives the same captured post state whichever branch ran, so both
        // paths reach the next step: the post, on the media cloud video's stored name.
        Ref.ObjectRef<String> videoName = new Ref.ObjectRef<>();
        // Falls back to the media id when no video file name is set.
        videoName.element = this.mediaSelection.getVideoFileName() != null ? this.mediaSelection.getVideoFileName() : this.mediaSelection.getMediaId();
        PostUploadCallback continuation = new PostUploadCallback(this.mediaSelection, this.worker, this.updatedPost, videoName, this.videoDuration, this.processedAt, this.crawlData);
        return result.flatMap(continuation);
    }
}
