package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The conversations table's data access on the app database (LFDatabase): the database it runs on and the statement that empties
 * the table at logout.
 */
public final class MediaDao {
    public final RoomDatabase __db;
    public final RoomDatabase database;
    public final SharedSQLiteStatement clearStatement;
    public final DateTimeConverter dateConverter = new DateTimeConverter();

    public MediaDao(RoomDatabase database) {
        this.__db = database;
        this.database = database;
        this.clearStatement = new DeleteAllStatement(database, "conversations");
    }
}
