package unnamed

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** Finds where picked media lives on the device. */
class StorageRepository(val context: Context) {

    /**
     * The file path behind a picked [uri]: a file uri's own path, else the media store's data column;
     * empty when neither is known.
     */
    fun getRealPathFromMedia(uri: Uri): String {
        if (uri.scheme == "file") return uri.path.orEmpty()
        return runCatching {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        }.getOrNull().orEmpty()
    }
}
