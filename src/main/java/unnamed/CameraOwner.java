package unnamed;

import androidx.room.RoomDatabase;

/**
 * The app database's (LFDatabase) last data source; it owns no table of its own.
 */
public final class CameraOwner {
    public final RoomDatabase database;

    public CameraOwner(RoomDatabase database) {
        this.database = database;
    }
}
