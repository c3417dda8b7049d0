package unnamed

import android.util.Log
import java.io.File
import java.io.FileWriter
import java.io.Writer
import java.time.LocalDateTime
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The debug-log tree that the Me tab's debug-log switch plants in [TreeRegistry]: each message the
 * app logs through AppLogger at [minPriority] or above is appended to [target], with its time and
 * level, on a worker thread of its own. Once its worker is shut down or its writer closed it writes
 * nothing more.
 */
class FileLogTree(target: File, private val minPriority: Int) {
    @JvmField val worker: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "debug-log").apply { isDaemon = true } }
    @JvmField var writer: Writer? = runCatching { FileWriter(target, true) }.getOrNull()

    fun log(priority: Int, tag: String, message: String, t: Throwable?) {
        if (priority < minPriority || worker.isShutdown) return
        val line = "${LocalDateTime.now()} ${LEVELS.getOrElse(priority - Log.VERBOSE) { "?" }}/$tag: $message" +
            (t?.let { "\n" + Log.getStackTraceString(it) } ?: "") + "\n"
        runCatching {
            worker.execute {
                runCatching {
                    writer?.apply {
                        write(line)
                        flush()
                    }
                }
            }
        }
    }

    private companion object {
        val LEVELS = listOf("V", "D", "I", "W", "E", "A")
    }
}
