package unnamed

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Log
import android.util.Pair
import java.io.IOException

/**
 * Deletes the database files when sqlite reports corruption.
 */
class DatabaseCorruptionHandler(
    private val open: BaseNode,
    private val referenceHolder: TaskDispatcher,
) : DatabaseErrorHandler {
    override fun onCorruption(sqLiteDatabase: SQLiteDatabase) {
        var dbObj = referenceHolder.db
        // Reuse the cached wrapper only if it wraps this exact database; otherwise wrap and cache
        // it so close() below acts on the reported one.
        if (dbObj == null || !dbObj.isDelegate(sqLiteDatabase)) {
            dbObj = DatabaseWrapper(sqLiteDatabase)
            referenceHolder.db = dbObj
        }

        val db = dbObj.delegate
        Log.e(TAG, "Corruption reported by sqlite on database: " + db.path)
        if (!db.isOpen) {
            // The database is not open, so its file can be deleted right away.
            val path = db.path ?: return
            BaseNode.deleteDatabaseFile(path)
            return
        }
        // Read before closing, since a closed database cannot be queried. If the read fails, only
        // the main file is deleted.
        var attachedDbs: List<Pair<String, String>>? = null
        try {
            try {
                attachedDbs = db.attachedDbs
            } catch (ignore: SQLiteException) {
            }
            try {
                dbObj.close() // ignore errors
            } catch (ignore: IOException) {
            }
        } finally {
            // Delete the files of every attached database, or of the main one.
            if (attachedDbs != null) {
                for (p in attachedDbs) {
                    BaseNode.deleteDatabaseFile(p.second)
                }
            } else {
                db.path?.let { BaseNode.deleteDatabaseFile(it) }
            }
        }
    }

    companion object {
        private const val TAG = "SupportSQLite"
    }
}
