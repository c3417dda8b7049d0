package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The statement that empties one table of the app database, as logout does.
 */
public final class DeleteAllStatement extends SharedSQLiteStatement {
    public final String table;

    public DeleteAllStatement(RoomDatabase database, String table) {
        super(database);
        this.table = table;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `" + table + "`";
    }
}
