package unnamed;

import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Step in the offline post upload chain. Kind 0 checks for pending posts; any other kind first reads
 * the posts stored while the others were sent.
 */
public final class OfflinePostsUploadMapper implements Consumer2 {
    public final int kind;
    public final UploadOfflinePostsWorker worker;

    public OfflinePostsUploadMapper(UploadOfflinePostsWorker worker, int kind) {
        this.kind = kind;
        this.worker = worker;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                list.getClass();
                AppLogger.instance.log("---> check new posts: " + list.size());
                // Retry posting is scheduled only when posts remain; either way this step emits
                // true.
                if (!list.isEmpty()) {
                    this.worker.getPostingWorkManager().scheduleRetryPosting();
                }
                return Single.just(Boolean.TRUE);
            default:
                ((Boolean) obj).getClass();
                AppLogger.instance.log("---> clear offline posts");
                UploadOfflinePostsWorker worker = this.worker;
                OfflinePostsStore storage = worker.getOfflinePostsStorage();
                storage.getClass();
                // The read is paired with a kind 0 mapper for the same worker.
                OfflinePostsUploadMapper check = new OfflinePostsUploadMapper(worker, 0);
                return storage.getAllPosts().flatMap(posts -> (Single<Object>) check.apply(posts));
        }
    }
}
