/*
 * Maps each upload status update to the progress model shown to the app. A completed upload yields
 * the file name split in two, and a cancel yields a non-failure cancel. A failure yields a failed
 * result whose flag depends on a connectivity probe. Every other state reports the current
 * progress.
 */
package unnamed;

import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadInfo;
import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadState;
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import kotlin.text.StringsKt;

public final class UploadProgressMapper3 implements Consumer2 {
    public final String fileName;

    public UploadProgressMapper3(String str, AudioFileUploader audioFileUploader) {
        this.fileName = str;
    }

    @Override
    public final Object apply(Object obj) {
        MediaUploadInfo mediaUploadInfo = (MediaUploadInfo) obj;
        MediaUploadState state = mediaUploadInfo.getState();
        switch (state) {
            case COMPLETED:
                String str = this.fileName;
                // The name is cut at the index StringsKt.C returns, leaving out the separator
                // itself; for example, if it returns 4 for "clip.mp3", the parts are "clip" and
                // "mp3".
                String strSubstring = str.substring(0, StringsKt.C(str, ".", 0, false, 6));
                String strSubstring2 = str.substring(StringsKt.C(str, ".", 0, false, 6) + 1);
                return new UploadMediaProgress.UploadMediaSuccess(strSubstring, strSubstring2, null, 4, null);
            case CANCELED:
                return new UploadMediaProgress.UploadMediaCanceled(false);
            case FAILED:
                // the failure flag is cleared only when the connectivity probe answers with an empty 204
                try {
                    // The probe blocks the calling thread, waiting up to 6 seconds to connect and
                    // 6 seconds for each read.
                    URLConnection connection = new URL("http://google.com/generate_204").openConnection();
                    HttpURLConnection httpURLConnection = (HttpURLConnection) connection;
                    httpURLConnection.setConnectTimeout(6000);
                    httpURLConnection.setReadTimeout(6000);
                    try {
                        httpURLConnection.connect();
                        if (httpURLConnection.getResponseCode() == 204 && httpURLConnection.getContentLength() == 0) {
                            return new UploadMediaProgress.UploadMediaFailed(false);
                        }
                    } finally {
                        // Disconnects even when the 204 check returns early; any other status, or
                        // a response with a body, falls through to the flagged failure.
                        httpURLConnection.disconnect();
                    }
                } catch (IOException e) {
                    // An I/O error is logged and treated like a failed probe.
                    AppLogger.INSTANCE.error(e);
                }
                return new UploadMediaProgress.UploadMediaFailed(true);
            default:
                return new UploadMediaProgress.UploadMediaUpdate(mediaUploadInfo.getProgress());
        }
    }
}
