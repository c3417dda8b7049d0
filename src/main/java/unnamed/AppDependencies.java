/*
 * Implements DownloadContentContract by handing each call to one of two injected services. The
 * download URL lookup goes to the LoyalFansApi, while token downloads and file downloads go to the
 * FileDownloadApi. The Context is returned as given.
 */
package unnamed;

import android.content.Context;

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse;
import com.valvodor.loyalfanscreator.model.body.DownloadUrlBody;

import io.reactivex.rxjava3.core.Flowable;
import okhttp3.ResponseBody;

public final class AppDependencies implements DownloadContentContract {
    public final Context context;
    public final LoyalFansApi repository;
    public final FileDownloadApi dispatcher;

    public AppDependencies(Context context, LoyalFansApi creatorApi, FileDownloadApi dispatcherDownload) {
        this.context = context;
        this.repository = creatorApi;
        this.dispatcher = dispatcherDownload;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Flowable<ResponseBody> downloadMediaFiles(String fileUrl) {
        // The blocking execute() runs only once a subscriber arrives, on the subscribing thread,
        // and any exception it throws reaches that subscriber as an error signal.
        return Flowable.fromCallable(() -> dispatcher.downloadFile(fileUrl).execute().body());
    }

    @Override
    public Flowable<ApiResponse<String>> fetchDownloadUrl(DownloadUrlBody body) {
        return repository.getDownloadUrl(body);
    }

    @Override
    public Flowable<ResponseBody> download(String token) {
        return dispatcher.download(token);
    }
}
