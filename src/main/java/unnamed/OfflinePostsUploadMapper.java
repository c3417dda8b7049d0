package unnamed;

import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker;

import java.util.List;

/**
 * Step in the offline post upload chain. Kind 0 checks for pending posts; any other kind clears
 * offline storage first.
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
                AppLogger.instance.log(StringConcat.join("---> check new posts: ", list.size()));
                // Retry posting is scheduled only when posts remain; either way this step emits
                // true.
                if (!list.isEmpty()) {
                    ((OfflinePostScheduler) this.worker.postingWorkManager).scheduleRetryPosting();
                }
                return ApiCall2.just(Boolean.TRUE);
            default:
                ((Boolean) obj).getClass();
                AppLogger.instance.log("---> clear offline posts");
                UploadOfflinePostsWorker worker = this.worker;
                OfflinePostsStorage storage = (OfflinePostsStorage) worker.offlinePostsStorage;
                storage.getClass();
                StorageCall clearCall = new StorageCall(storage, 16);
                CallableSingle clearSingle = new CallableSingle(clearCall, 0);
                // The clear call is paired with a kind 0 mapper for the same worker.
                return new AccountSession(clearSingle, new OfflinePostsUploadMapper(worker, 0), 0);
        }
    }
}
