package unnamed

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * The app's media files (camera captures, recordings) over its context.
 */
class MediaFileHelper(val context: Context) {

    /** The content resolver's MIME type of [uri], or null when it has none. */
    fun getMimeType(uri: Uri): String? = context.contentResolver.getType(uri)

    /** The size of [uri] in whole megabytes (0 when the provider reports none), for the pickers' size limits. */
    fun getFileSizeMb(uri: Uri): Long {
        val bytes = context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else 0L
        } ?: 0L
        return bytes / (1024L * 1024L)
    }

    /** The display name the provider gives [uri], or its last path segment when it gives none. */
    fun getFileName(uri: Uri): String =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        } ?: uri.lastPathSegment.orEmpty()

    /** The length of the video at [uri] in milliseconds (0 when it reports none). */
    fun getDurationMs(uri: Uri): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } finally {
            retriever.release()
        }
    }

    /** A new file in the app's cache for a camera photo, as the Uri the capture writes to. */
    fun createCapturedImageUri(): Uri = Uri.fromFile(File.createTempFile("capture_", ".jpg", context.cacheDir))

    /** A new file in the app's cache for a camera video, as the Uri the capture writes to. */
    fun createCapturedVideoUri(): Uri = Uri.fromFile(File.createTempFile("capture_", ".mp4", context.cacheDir))
}
