package unnamed;

import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.reactivestreams.Publisher;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import okhttp3.ResponseBody;

/**
 * Saves a downloaded audio or video body through MediaStore under fileName (a blank name becomes
 * the current time in milliseconds with the type's extension). mediaType is "audio",
 * "audio_original", "video" or "video_original".
 */
public final class DownloadedFileSaver implements Function<Object, Publisher<Boolean>> {
    public final String mediaType;
    public final String fileName;
    public final DownloadContentContract downloader;

    public DownloadedFileSaver(String mediaType, String fileName, DownloadContentContract downloader) {
        this.mediaType = mediaType;
        this.fileName = fileName;
        this.downloader = downloader;
    }

    @Override
    public Publisher<Boolean> apply(Object input) {
        ResponseBody body = (ResponseBody) input;
        boolean audio = mediaType.startsWith("audio");
        String name = fileName.isEmpty() ? System.currentTimeMillis() + (audio ? ".mp3" : ".mp4") : fileName;
        Uri collection = audio ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String mimeType = audio ? "audio/mpeg" : "video/mp4";
        String directory = audio ? Environment.DIRECTORY_MUSIC : Environment.DIRECTORY_MOVIES;
        return Flowable.fromCallable(new MediaStoreWriter(downloader, collection, name, mimeType, body, mediaType, directory));
    }
}
