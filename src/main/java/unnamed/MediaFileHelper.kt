package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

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
}
