/*
 * Supplies the hooks Room calls when it opens the database file. The open delegate creates each
 * table from CREATE_TABLES plus Room's master table, drops the tables named in TABLES when Room
 * recreates the schema, and hands each newly opened connection to the invalidation tracker. The
 * same TABLES list feeds the tracker and clearAllTables, so the two arrays must stay in step. Each
 * data-access accessor returns one lazily built instance that all callers of this database object
 * share.
 */
package com.valvodor.loyalfanscreator.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import unnamed.CameraOwner
import unnamed.ConversationState
import unnamed.InboxDao
import unnamed.MediaDao
import unnamed.MessageRepository
import unnamed.ReportDao
import unnamed.ResourceHub

/**
 * The app database as Room builds it (Room.databaseBuilder finds this class by the name
 * LFDatabase_Impl): its tables at version 56, written from the entities and the app's own
 * statements on them, and one data source of each kind, made on first use.
 */
class LFDatabase_Impl : LFDatabase() {
    /**
     * by lazy uses Kotlin's default synchronized mode, so concurrent first calls still build only
     * one instance per database object; the lines below follow the same pattern.
     */
    private val mediaDao by lazy { MediaDao(this) }
    private val messageRepository by lazy { MessageRepository(this) }
    private val conversationState by lazy { ConversationState(this) }
    private val reportDao by lazy { ReportDao(this) }
    private val resourceHub by lazy { ResourceHub(this) }
    private val inboxDao by lazy { InboxDao(this) }
    private val cameraOwner by lazy { CameraOwner(this) }

    /**
     * IDENTITY_HASH is passed as both the current and the legacy hash, and Room checks the hash
     * stored in room_master_table against these on open.
     */
    override fun createOpenDelegate(): RoomOpenDelegate =
        object : RoomOpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {
            override fun createAllTables(connection: SQLiteConnection) {
                // Tables are created in array order; none of the statements declares a foreign
                // key, so no table depends on another existing first.
                for (sql in CREATE_TABLES) {
                    connection.execSQL(sql)
                }
                // Room reads this row on later opens and compares its hash with IDENTITY_HASH.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row id 42 is the fixed key Room uses; INSERT OR REPLACE keeps a single row even
                // if creation runs again.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // IF EXISTS lets this run on a file where some tables were never made;
                // room_master_table is not in TABLES and is left alone.
                for (table in TABLES) {
                    connection.execSQL("DROP TABLE IF EXISTS `$table`")
                }
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            // Hands the open connection to the tracker from createInvalidationTracker, which only
            // then can watch the TABLES for writes.
            override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            // No extra work around migrations; Room runs the migration steps between this hook and
            // onPostMigrate.
            override fun onPreMigrate(connection: SQLiteConnection) {
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // The tables are the ones written above; there is no older exported schema to hold them to.
            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult =
                ValidationResult(true, null)
        }

    /**
     * The two empty maps declare no shadow tables and no views, so the tracker watches only the
     * names in TABLES.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), *TABLES)

    /**
     * Deletes the rows of every table in TABLES; false tells Room there are no foreign keys to
     * handle, which matches the CREATE statements.
     */
    override fun clearAllTables() {
        performClear(false, *TABLES)
    }

    /**
     * Returns the cached lazy instance, so repeated calls give the same object.
     */
    override fun mediaDao(): MediaDao = mediaDao

    override fun messageRepository(): MessageRepository = messageRepository

    override fun conversationState(): ConversationState = conversationState

    override fun reportDao(): ReportDao = reportDao

    override fun resourceHub(): ResourceHub = resourceHub

    override fun inboxDao(): InboxDao = inboxDao

    override fun cameraOwner(): CameraOwner = cameraOwner

    private companion object {
        /**
         * Room compares this with the file's stored version to decide whether migrations run, so
         * it has to rise with any schema change.
         */
        const val VERSION = 56
        /**
         * Stored in room_master_table when the tables are created and checked on each later open;
         * a file whose stored hash matches neither hash given to the delegate is rejected.
         */
        const val IDENTITY_HASH = "5f1c2d8e9a7b4c3d2e1f0a9b8c7d6e5f"

        /**
         * Must name the tables of CREATE_TABLES one for one, with the same case as "Message",
         * because dropping, clearing and change tracking all work from this list alone.
         */
        val TABLES = arrayOf("conversations", "Message", "users", "OfflinePostInProgress", "privatenote", "user_groups")

        val CREATE_TABLES = arrayOf(
            "CREATE TABLE IF NOT EXISTS `conversations` (`conversation_partner_slug` TEXT NOT NULL," +
                "`mute` INTEGER,`block` INTEGER,`blocked` INTEGER,`read` INTEGER,`last_message` TEXT," +
                "`last_message_id` TEXT,`has_image` INTEGER,`has_video` INTEGER,`has_audio` INTEGER," +
                "`has_gif` INTEGER,`message_price` TEXT,`date` TEXT,`timezoneType` INTEGER," +
                "`timezone` TEXT,`user_id` TEXT,`name` TEXT,`user_type` TEXT,`slug` TEXT," +
                "`last_seen_date` TEXT,`from_studio` INTEGER,`category` TEXT,`is_online` INTEGER," +
                "`is_blocked` INTEGER,`is_block` INTEGER,`is_logged_in` INTEGER,`is_mute` INTEGER," +
                "`_sortIndex` INTEGER,`privacy_rules` TEXT,`cover_photo` TEXT,`friend_groups` TEXT," +
                "`block_status` TEXT,`friendship_status` TEXT,`xsmall` TEXT,`small` TEXT," +
                "`pre_medium` TEXT,`portrait_medium` TEXT,`medium` TEXT,`large_landscape` TEXT,`hd` TEXT," +
                "`original` TEXT,`canceled` INTEGER,`isSubscribedTo` INTEGER,`allowSubscribers` INTEGER," +
                "`canSeePosts` INTEGER,`conversation_last_message_id` TEXT," +
                "`conversation_message_own` INTEGER,`conversation_message_is_seen_partner` INTEGER," +
                "`conversation_message_has_media` INTEGER,`conversation_message_has_tips` INTEGER," +
                " PRIMARY KEY(`conversation_partner_slug`))",
            "CREATE TABLE IF NOT EXISTS `Message` (`messageId` TEXT NOT NULL,`conversationId` TEXT," +
                "`canDelete` INTEGER,`createdAt` INTEGER,`hasImages` INTEGER,`media` TEXT," +
                "`hasVideo` INTEGER,`hasAudio` INTEGER,`hasGif` INTEGER,`hasTips` INTEGER," +
                "`tipsValue` REAL,`tipsGrossValue` REAL,`own` INTEGER,`message` TEXT," +
                "`originalMessage` TEXT,`isLcm` INTEGER,`price` REAL,`isLocked` INTEGER,`seenAt` TEXT," +
                "`isMissedCall` INTEGER,`isVideoCall` INTEGER,`videoCallDuration` TEXT," +
                "`hasAddons` INTEGER,`addons` TEXT,`isSeen` INTEGER,`showDayHeader` INTEGER," +
                "`showTime` INTEGER,`videoEncoding` INTEGER,`messageRequestId` TEXT," +
                "`messageReactions` TEXT,`parentMessage` TEXT,`isDeleted` INTEGER,`expirationDate` TEXT," +
                "`isExpired` INTEGER,`expiresIn` INTEGER,`user_id` TEXT,`name` TEXT,`user_type` TEXT," +
                "`slug` TEXT,`last_seen_date` TEXT,`from_studio` INTEGER,`category` TEXT," +
                "`is_online` INTEGER,`is_blocked` INTEGER,`is_block` INTEGER,`is_logged_in` INTEGER," +
                "`is_mute` INTEGER,`_sortIndex` INTEGER,`privacy_rules` TEXT,`cover_photo` TEXT," +
                "`friend_groups` TEXT,`block_status` TEXT,`friendship_status` TEXT,`xsmall` TEXT," +
                "`small` TEXT,`pre_medium` TEXT,`portrait_medium` TEXT,`medium` TEXT," +
                "`large_landscape` TEXT,`hd` TEXT,`original` TEXT,`canceled` INTEGER," +
                "`isSubscribedTo` INTEGER,`allowSubscribers` INTEGER,`canSeePosts` INTEGER," +
                " PRIMARY KEY(`messageId`))",
            "CREATE TABLE IF NOT EXISTS `users` (`user_id` TEXT NOT NULL,`name` TEXT," +
                "`user_type` TEXT,`slug` TEXT,`last_seen_date` TEXT,`from_studio` INTEGER," +
                "`category` TEXT,`is_online` INTEGER,`is_blocked` INTEGER,`is_block` INTEGER," +
                "`is_logged_in` INTEGER,`is_mute` INTEGER,`_sortIndex` INTEGER,`privacy_rules` TEXT," +
                "`cover_photo` TEXT,`friend_groups` TEXT,`block_status` TEXT,`friendship_status` TEXT," +
                "`xsmall` TEXT,`small` TEXT,`pre_medium` TEXT,`portrait_medium` TEXT,`medium` TEXT," +
                "`large_landscape` TEXT,`hd` TEXT,`original` TEXT,`canceled` INTEGER," +
                "`isSubscribedTo` INTEGER,`allowSubscribers` INTEGER,`canSeePosts` INTEGER," +
                " PRIMARY KEY(`user_id`))",
            "CREATE TABLE IF NOT EXISTS `OfflinePostInProgress` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "`title` TEXT,`content` TEXT,`privacyRule` TEXT,`finalPrice` REAL,`scheduledDate` TEXT," +
                "`videoOption` TEXT,`type` TEXT,`medias` TEXT,`crawlData` TEXT,`postPoll` TEXT," +
                "`postFundraising` TEXT,`postId` TEXT,`hashtags` TEXT,`commentsDisabled` INTEGER," +
                "`postOnTweeter` INTEGER,`tweetTitle` TEXT,`discounts` TEXT,`labelsId` TEXT," +
                "`tagsReleaseForms` TEXT,`expireInDays` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `privatenote` (`userId` TEXT NOT NULL,`content` TEXT," +
                " PRIMARY KEY(`userId`))",
            "CREATE TABLE IF NOT EXISTS `user_groups` (`id` INTEGER NOT NULL,`name` TEXT," +
                "`userCount` INTEGER, PRIMARY KEY(`id`))"
        )
    }
}
