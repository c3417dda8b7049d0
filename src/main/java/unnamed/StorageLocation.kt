package unnamed

import android.content.Context
import android.util.Log
import java.io.File

/**
 * Where the debug log that the user settings screen sends is kept (ServiceFactory calls it
 * LocationSource); prepare makes its folder. It also controls the debug log: the file tree planted
 * while the Me tab's debug-log switch is on ([activeTree]), written to [logTarget] from [logOptions]
 * (the lowest priority written) up.
 */
class StorageLocation(context: Context) {
    @JvmField val directory: File = File(context.filesDir, "logs")
    @JvmField val fileName: String = "debug.log"
    @JvmField var activeTree: FileLogTree? = null
    @JvmField val logOptions: Int = Log.DEBUG

    val logTarget: File
        get() {
            prepare()
            return File(directory, fileName)
        }

    fun prepare() {
        directory.mkdirs()
    }

    /** Takes the planted tree out of the registry and stops it. */
    fun uproot() {
        val tree = activeTree ?: return
        TreeRegistry.uproot(tree)
        tree.worker.shutdown()
        tree.writer?.close()
        tree.writer = null
        activeTree = null
    }
}
