package unnamed

import androidx.room.migration.Migration

/**
 * One schema step of the app database from version 49 on; step counts these steps from 0.
 */
class IndexedMigration(startVersion: Int, endVersion: Int, @JvmField val step: Int) :
    Migration(startVersion, endVersion)
