package unnamed

import androidx.room.migration.Migration

/**
 * One schema step of the app database, from startVersion to endVersion (28 to 49); step is the
 * step's index, 10 to 29.
 */
class VersionedMigration(startVersion: Int, endVersion: Int, @JvmField val step: Int) :
    Migration(startVersion, endVersion)
