package unnamed;

import androidx.room.RoomDatabase;
import com.valvodor.loyalfanscreator.data.database.LFDatabase_Impl;
import androidx.room.SharedSQLiteStatement;

/**
 * The Message table's data access on the app database (LFDatabase): the database it runs on and the statement that empties
 * the table at logout and the insertion adapter.
 */
public final class ConversationState {
    public final RoomDatabase __db;
    public final RoomDatabase database;
    public final SharedSQLiteStatement clearStatement;
    public final DateTimeConverter dateConverter = new DateTimeConverter();
    /** The Message table's insertion adapter (ScopedProvider type 1). */
    public final ScopedProvider animationSpec;

    public ConversationState(RoomDatabase database) {
        this.__db = database;
        this.database = database;
        this.clearStatement = new DeleteAllStatement(database, "Message");
        this.animationSpec = new ScopedProvider(this, (LFDatabase_Impl) database, 1);
    }
}
