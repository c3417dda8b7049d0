package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import com.valvodor.loyalfanscreator.data.database.entity.PrivateNote

/**
 * The privatenote table of the app database (LFDatabase): one note a fan, keyed by the fan's id.
 */
class PrivateNoteDao(val database: RoomDatabase) {

    /** The fan's stored note, or null when none is stored. */
    fun getNote(userId: String): PrivateNote? {
        database.openHelper.readableDatabase
            .query("SELECT userId, content FROM privatenote WHERE userId = ? LIMIT 1", arrayOf<Any?>(userId))
            .use { cursor ->
                if (!cursor.moveToFirst()) return null
                return PrivateNote(cursor.getString(0), cursor.getString(1) ?: "")
            }
    }

    /** Stores the note, replacing the fan's earlier one. */
    fun insert(note: PrivateNote) {
        val values = ContentValues()
        values.put("userId", note.userId)
        values.put("content", note.content)
        database.openHelper.writableDatabase.insert("privatenote", SQLiteDatabase.CONFLICT_REPLACE, values)
    }
}
