/*
 * Declares a Room database class that hands out seven data-access objects through abstract
 * accessors, along with a companion that holds one migration object for each schema version step.
 * Every migration object spans exactly one version increment, given by its first two constructor
 * arguments. Steps from 28 to 49 use VersionedMigration, and steps from 49 to 56 use
 * IndexedMigration.
 */
package com.valvodor.loyalfanscreator.data.database

import unnamed.MediaDao
import unnamed.VersionedMigration
import unnamed.ConversationState
import unnamed.MessageRepository
import unnamed.ResourceHub
import unnamed.IndexedMigration
import unnamed.ReportDao
import unnamed.InboxDao
import androidx.room.RoomDatabase
import unnamed.CameraOwner

/**
 * Abstract subclass of RoomDatabase; callers reach stored data only through the accessors below,
 * and a concrete implementation must supply each one.
 */
abstract class LFDatabase : RoomDatabase() {
    abstract fun mediaDao(): MediaDao
    abstract fun messageRepository(): MessageRepository
    abstract fun conversationState(): ConversationState
    abstract fun reportDao(): ReportDao
    abstract fun resourceHub(): ResourceHub
    abstract fun inboxDao(): InboxDao
    abstract fun cameraOwner(): CameraOwner

    companion object {
        // Schema migrations: start version, end version, step index.
        @JvmField
        val MIGRATION_28_29 = VersionedMigration(28, 29, 10)

        /**
         * Among the VersionedMigration objects the third argument rises by one per version step,
         * for example 10 for 28 to 29 and 11 here for 29 to 30.
         */
        @JvmField
        val MIGRATION_29_30 = VersionedMigration(29, 30, 11)

        @JvmField
        val MIGRATION_31_32 =
            VersionedMigration(
                31, 32, 12
            )

        @JvmField
        val MIGRATION_32_33 = VersionedMigration(32, 33, 13)

        @JvmField
        val MIGRATION_33_34 = VersionedMigration(33, 34, 14)

        @JvmField
        val MIGRATION_34_35 = VersionedMigration(34, 35, 15)

        @JvmField
        val MIGRATION_35_36 = VersionedMigration(35, 36, 16)

        @JvmField
        val MIGRATION_36_37 =
            VersionedMigration(36, 37, 17)

        @JvmField
        val MIGRATION_37_38 =
            VersionedMigration(37, 38, 18)

        @JvmField
        val MIGRATION_38_39 =
            VersionedMigration(38, 39, 19)

        @JvmField
        val MIGRATION_39_40 =
            VersionedMigration(39, 40, 20)

        @JvmField
        val MIGRATION_40_41 =
            VersionedMigration(40, 41, 21)

        @JvmField
        val MIGRATION_41_42 =
            VersionedMigration(41, 42, 22)

        @JvmField
        val MIGRATION_42_43 =
            VersionedMigration(42, 43, 23)

        @JvmField
        val MIGRATION_43_44 =
            VersionedMigration(43, 44, 24)

        @JvmField
        val MIGRATION_44_45 =
            VersionedMigration(44, 45, 25)

        @JvmField
        val MIGRATION_45_46 =
            VersionedMigration(45, 46, 26)

        @JvmField
        val MIGRATION_46_47 =
            VersionedMigration(46, 47, 27)

        @JvmField
        val MIGRATION_47_48 =
            VersionedMigration(47, 48, 28)

        @JvmField
        val MIGRATION_48_49 =
            VersionedMigration(48, 49, 29)

        /**
         * The third argument restarts at 0 with IndexedMigration and rises to 6, so an index only
         * identifies a step together with its migration type.
         */
        @JvmField
        val MIGRATION_49_50 =
            IndexedMigration(49, 50, 0)

        @JvmField
        val MIGRATION_50_51 =
            IndexedMigration(50, 51, 1)

        @JvmField
        val MIGRATION_51_52 =
            IndexedMigration(51, 52, 2)

        @JvmField
        val MIGRATION_52_53 =
            IndexedMigration(52, 53, 3)

        @JvmField
        val MIGRATION_53_54 =
            IndexedMigration(53, 54, 4)

        @JvmField
        val MIGRATION_54_55 =
            IndexedMigration(54, 55, 5)

        /**
         * This is the newest step listed, ending at schema version 56.
         */
        @JvmField
        val MIGRATION_55_56 =
            IndexedMigration(55, 56, 6)
    }
}
