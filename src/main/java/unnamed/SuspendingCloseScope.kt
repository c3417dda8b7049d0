/*
 * Reads the preferences stored under one key and refuses once closed; a missing file is reopened
 * if it now exists, otherwise PersistedPreferences(true) is returned.
 */
package unnamed

import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class SuspendingCloseScope(
    val source : Store,
    val key : FilePath
) : Closeable3 {

    /**
     * Both methods treat its value as an AtomicBoolean: close sets it and each read checks it
     * first.
     */
    val closedFlag = StateHolder2(15)

    open suspend fun readSuspending() : PersistedPreferences? {
        return try {
            if ((closedFlag.value as AtomicBoolean).get()) {
                ErrorReporter2.report("This scope has already been closed.")
                null
            } else {
                BufferedInput(source.open2(key)).use { cursor -> ResponseMapper2.readPreferences(cursor) }
            }
        } catch (exception : FileNotFoundException) {
            // The file was missing: read it again only if it exists now, else return a fresh result.
            if (source.exists(key)) {
                // A failure on this second open is not caught here and goes to the caller.
                BufferedInput(source.open2(key)).use { cursor -> ResponseMapper2.readPreferences(cursor) }
            } else {
                PersistedPreferences(true)
            }
        }
    }

    final override fun close() {
        (closedFlag.value as AtomicBoolean).set(true)
    }
}
