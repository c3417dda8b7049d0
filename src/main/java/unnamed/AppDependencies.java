package unnamed;

import android.content.Context;

/**
 * Holds the given context and two APIs exactly as passed, without null checks.
 */
public final class AppDependencies implements DownloadContentContract {
    public final Context context;
    public final CreatorApi repository;
    public final FileDownloadApi dispatcher;

    public AppDependencies(Context context, CreatorApi creatorApi, FileDownloadApi dispatcherDownload) {
        this.context = context;
        this.repository = creatorApi;
        this.dispatcher = dispatcherDownload;
    }
}
