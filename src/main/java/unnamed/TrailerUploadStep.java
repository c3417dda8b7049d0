package unnamed;

import android.net.Uri;

import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress;
import com.valvodor.loyalfanscreator.model.view.post.PostInProgress;
import com.valvodor.loyalfanscreator.postlib.model.CrawlData;
import com.valvodor.loyalfanscreator.postlib.model.body.VideoPost;
import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker;

import java.time.LocalDateTime;

public final class TrailerUploadStep implements Consumer2 {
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
    public final Object apply(Object input) {
        ApiCall2 result;
        input.getClass();
        Uri trailerUri = this.mediaSelection.trailerUri;
        LogTree logger = AppLogger.instance;
        VideoPost trailer = this.mediaSelection.trailer;
        logger.info("---> upload trailer: " + trailerUri + " :: with selected trailer " + trailer);
        // A trailer is uploaded only when a URI exists and no trailer is already selected.
        // Otherwise the NULL_OBJECT progress keeps the chain going without an upload.
        if (trailerUri == null || this.mediaSelection.trailer != null) {
            result = ApiCall2.just(UploadMediaProgress.Companion.getNULL_OBJECT());
        } else {
            UploadSource upload = this.worker.uploadVideoOnAwsInteractor.execute(new VideoUploadOptions(false, trailerUri));
            result = new ChainWrapper(upload).map(ProgressMappers.mapper);
        }
        // The continuation receives the same captured post state whichever branch ran, so both
        // paths reach the next step.
        ViewModelTaskLambda continuation = new ViewModelTaskLambda(this.mediaSelection, this.worker, this.updatedPost, this.videoDuration, this.processedAt, this.crawlData);
        return new AccountSession(result, continuation, 0);
    }
}
