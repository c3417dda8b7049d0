/*
 * Maps an upstream item to a Flowable that reports success as a Boolean, with the mode choosing
 * the path. Mode 0 treats the item as a ResponseBody and saves it through MediaStoreWriter as
 * image/gif in the Pictures directory of the external images collection. Any other mode treats the
 * item as an ApiResponse. With a non-empty download token it downloads the file and saves it
 * through DownloadedFileSaver; otherwise it emits false.
 */
package unnamed;

import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse;

import org.reactivestreams.Publisher;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import okhttp3.ResponseBody;

public final class GifDownloadMapper implements Function<Object, Publisher<Boolean>> {
    public final int mode;
    public final DownloadContentContract uploader;

    public GifDownloadMapper(DownloadContentContract downloader, int mode) {
        this.mode = mode;
        this.uploader = downloader;
    }

    @Override
    public final Publisher<Boolean> apply(Object obj) {
        switch (this.mode) {
            case 0: {
                ResponseBody responseBody = (ResponseBody) obj;
                responseBody.getClass();
                // The name is the current time in milliseconds, e.g. 1234 gives "1234.gif"; two
                // saves in the same millisecond get the same name.
                String fileName = System.currentTimeMillis() + ".gif";
                String DIRECTORY_PICTURES = Environment.DIRECTORY_PICTURES;
                DIRECTORY_PICTURES.getClass();
                Uri EXTERNAL_CONTENT_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                EXTERNAL_CONTENT_URI.getClass();
                return Flowable.fromCallable(new MediaStoreWriter(this.uploader, EXTERNAL_CONTENT_URI, fileName, "image/gif", responseBody, "gif", DIRECTORY_PICTURES));
            }
            default: {
                ApiResponse response = (ApiResponse) obj;
                response.getClass();
                String downloadToken = (String) response.getDownloadToken();
                Flowable<Boolean> result;
                if (downloadToken != null && downloadToken.length() != 0) {
                    String file = (String) response.getFile();
                    // A missing file name becomes an empty string, not null.
                    String fileName = file == null ? "" : file;
                    DownloadContentContract downloader = this.uploader;
                    Flowable<ResponseBody> download = downloader.download(downloadToken);
                    DownloadedFileSaver saveFile = new DownloadedFileSaver("video_original", fileName, downloader);
                    int bufferSize = Flowable.bufferSize();
                    // flatMap with delayErrors false, and with concurrency and prefetch both set
                    // to the default buffer size.
                    result = download.flatMap(saveFile, false, bufferSize, bufferSize);
                } else {
                    result = Flowable.just(Boolean.FALSE);
                }
                return result;
            }
        }
    }
}
