package unnamed

import android.content.Context
import java.io.File

/**
 * Where the debug log that the user settings screen sends is kept (ServiceFactory calls it
 * LocationSource); prepare makes its folder.
 */
class StorageLocation(context: Context) {
    @JvmField val directory: File = File(context.filesDir, "logs")
    @JvmField val fileName: String = "debug.log"

    fun prepare() {
        directory.mkdirs()
    }
}
