/*
 * Saves an HTTP response body into shared storage through the content resolver, as a Callable that
 * reports whether it succeeded. call builds the row metadata and picks a media type from the
 * category. On Android Q and later it sets relative_path; on older versions it creates the target
 * file under a public directory. It then inserts the row into the collection URI, opens an output
 * stream on the new URI and copies the body across in 1 KB chunks. Most failures return false, but
 * IOExceptions raised before the copy starts leave the call.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

public final class MediaStoreWriter implements Callable<Boolean> {
    public final String relativePath;
    public final ResponseBody body;
    public final Uri collectionUri;
    public final String displayName;
    public final String mimeType;
    public final String mediaCategory;
    public final DownloadContentContract source;

    @Override
    public final Boolean call() throws IOException {
        Boolean failure = Boolean.FALSE;
        Context context = this.source.getContext();
        ContentValues contentValues = new ContentValues();
        String name = this.displayName;
        contentValues.put("_display_name", name);
        contentValues.put("mime_type", this.mimeType);
        contentValues.put("title", name);
        contentValues.put("date_added", Long.valueOf(System.currentTimeMillis()));
        ResponseBody response = this.body;
        // Comes from the response's declared length. OkHttp reports -1 when that length is
        // unknown, and the value is stored as it is.
        contentValues.put("_size", Long.valueOf(response.contentLength()));
        String mediaCat = mediaCategory;
        int mediaType;
        // Maps the category to a media_type code: gif and image both give 1, audio and
        // audio_original give 2, and any other string gives 3. A null category throws
        // NullPointerException from the string switch.
        switch (mediaCat) {
            case "gif":
                mediaType = 1;
                break;
            case "audio":
            case "audio_original":
                mediaType = 2;
                break;
            case "image":
                mediaType = 1;
                break;
            default:
                mediaType = 3;
                break;
        }
        contentValues.put("media_type", Integer.valueOf(mediaType));
        String relPath = this.relativePath;
        // Q and later place the item through relative_path; older versions need a real file path
        // in _data.
        if (PlatformUtilsKt.isQOrLater()) {
            contentValues.put("relative_path", relPath);
            contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
        } else {
            File file = new File(Environment.getExternalStoragePublicDirectory(relPath), name);
            // An existing file is reused as it is, and only a failed creation ends the call with
            // false. createNewFile can also throw IOException, which propagates out of call.
            if (!file.exists() && !file.createNewFile()) {
                AppLogger.instance.log("Cannot create file");
                return failure;
            }
            contentValues.put("_data", file.getPath());
        }
        Uri uri = context.getContentResolver().insert(this.collectionUri, contentValues);
        // A null URI from insert means no row was created, so no stream is opened and the call
        // returns false.
        OutputStream outputStream = uri != null
                ? context.getContentResolver().openOutputStream(uri)
                : null;
        if (outputStream == null) {
            return failure;
        }
        InputStream inputStream = response.byteStream();
        try {
            byte[] buffer = new byte[1024];
            // read returns -1 at end of stream, and each write uses only the count just read. For
            // example, a 2500-byte body is written as 1024, 1024 and 452 bytes.
            int read = inputStream.read(buffer);
            while (read != -1) {
                outputStream.write(buffer, 0, read);
                read = inputStream.read(buffer);
            }
            // Closing inside the try lets a close failure be caught and returned as false; the
            // finally block then closes both streams again quietly on every path.
            inputStream.close();
            outputStream.close();
        } catch (FileNotFoundException e) {
            AppLogger.instance.error(e);
            return failure;
        } catch (IOException e) {
            AppLogger.instance.error(e);
            return failure;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
        return Boolean.TRUE;
    }

    /**
     * Swallows the IOException from close, so cleanup cannot replace the result or the exception
     * already decided by call.
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    public MediaStoreWriter(
            DownloadContentContract appDependencies,
            Uri uri,
            String displayName,
            String mimeType,
            ResponseBody contentResponse,
            String mediaCategory,
            String relativePath
    ) {
        this.source = appDependencies;
        this.collectionUri = uri;
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.body = contentResponse;
        this.mediaCategory = mediaCategory;
        this.relativePath = relativePath;
    }
}
