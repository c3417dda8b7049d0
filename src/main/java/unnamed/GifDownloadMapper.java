package unnamed;

import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse;

public final class GifDownloadMapper implements CombinerFunction {
    public final int mode;
    public final MediaDownloader uploader;

    public GifDownloadMapper(MediaDownloader downloader, int mode) {
        this.mode = mode;
        this.uploader = downloader;
    }

    @Override // unnamed.CombinerFunction
    public final Object apply(Object obj) {
        // Mode 0 saves a downloaded body as a GIF; any other mode starts a download from an API
        // response.
        switch (this.mode) {
            case 0: {
                ResponseBodyWrapper responseBody = (ResponseBodyWrapper) obj;
                responseBody.getClass();
                // The name is the current epoch millis, e.g. 1700000000000.gif, so two saves in
                // one millisecond share a name.
                String str = System.currentTimeMillis() + ".gif";
                String DIRECTORY_PICTURES = Environment.DIRECTORY_PICTURES;
                DIRECTORY_PICTURES.getClass();
                Uri EXTERNAL_CONTENT_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                EXTERNAL_CONTENT_URI.getClass();
                return new Flow2(new MediaStoreWriter(this.uploader, EXTERNAL_CONTENT_URI, str, "image/gif", responseBody, "gif", DIRECTORY_PICTURES));
            }
            default: {
                ApiResponse response = (ApiResponse) obj;
                response.getClass();
                String downloadToken = (String) response.getDownloadToken();
                StreamSource result;
                // A null or empty token emits false without any download call.
                if (downloadToken != null && downloadToken.length() != 0) {
                    String file = (String) response.getFile();
                    // A missing file name becomes the empty string.
                    String fileName = file == null ? "" : file;
                    MediaDownloader downloader = this.uploader;
                    StreamSource<ResponseBodyWrapper> download = downloader.downloadApi.download(downloadToken);
                    SwitchFunction saveFile = new SwitchFunction(16, fileName, downloader);
                    // BUFFER_SIZE is passed for both flatMap limits.
                    int bufferSize = StreamSource.BUFFER_SIZE;
                    result = download.flatMap(saveFile, bufferSize, bufferSize);
                } else {
                    result = StreamSource.just(Boolean.FALSE);
                }
                return result;
            }
        }
    }
}
