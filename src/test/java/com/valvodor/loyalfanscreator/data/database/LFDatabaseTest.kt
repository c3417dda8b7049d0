/*
 * Opens a fresh in-memory Room database for each test and writes rows through adapters reached
 * from LFDatabase's DAOs. It reads them back with raw SQL or with the DAO's own query. The raw
 * queries check how values are stored: the message's partnerSlug becomes conversationId, dates go
 * through DateTimeConverter, booleans become 1, lists become JSON text, and a missing price stays
 * NULL. The database is closed after each test, so no rows carry over.
 */
package com.valvodor.loyalfanscreator.data.database

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.data.database.entity.OfflinePostInProgress
import com.valvodor.loyalfanscreator.userlib.model.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CreatePostMedia
import unnamed.ScopedProvider
import java.time.LocalDateTime

/** Messages and offline posts stored through the app database's own insertion adapters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LFDatabaseTest {
    /**
     * Replaced in open before every test and closed in close after it.
     */
    private lateinit var db: LFDatabase

    @Before
    fun open() {
        // The in-memory data disappears on close. allowMainThreadQueries lets the test call the
        // DAOs on its own thread; without it, Room rejects the queries.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LFDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    /**
     * Builds a message in the conversation "ann" with a fixed createdAt and seenAt, where only the
     * id and text vary. Tests change other fields with copy.
     */
    private fun message(id: String, text: String) = Message(
        messageId = id, partnerSlug = "ann", canDelete = true, createdAt = 1_700_000_000L, hasImages = false,
        hasVideo = false, hasAudio = false, hasGif = false, hasTips = false, tipsValue = 0.0, tipsGrossValue = 0.0,
        own = true, message = text, isLcm = false, price = 0.0, isLocked = false,
        seenAt = LocalDateTime.of(2024, 5, 3, 8, 0), isMissedCall = false, isVideoCall = false,
        videoCallDuration = "", hasAddons = false, user = User.createEmptyUserWithName("Ann")
    )

    @Test
    fun storesMessagesOfAConversationAndReplacesOneSentAgain() {
        // The adapter reached as animationSpec takes a list and stores every message in it.
        val adapter = db.conversationState().animationSpec
        adapter.insert(listOf(message("m1", "Hello"), message("m2", "Later")))
        // The statement is INSERT OR REPLACE: the same id stored again keeps one row, with the new text.
        adapter.insert(listOf(message("m1", "Hello again")))

        // Ordering by messageId puts m1 first. The columns are read by index, in the SELECT's
        // order.
        db.query("SELECT messageId, conversationId, message, seenAt, own FROM Message ORDER BY messageId", null).use { c ->
            assertEquals(2, c.count)
            c.moveToFirst()
            assertEquals("m1", c.getString(0))
            // The conversationId column holds the message's partnerSlug.
            assertEquals("ann", c.getString(1))
            assertEquals("Hello again", c.getString(2))
            // seenAt is stored as text and read back through DateTimeConverter. Equality shows the
            // round trip keeps the value.
            assertEquals(LocalDateTime.of(2024, 5, 3, 8, 0), unnamed.DateTimeConverter.toLocalDateTime(c.getString(3)))
            // own = true is stored as the integer 1.
            assertEquals(1, c.getInt(4))
        }
    }

    @Test
    fun readsBackTheMessagesOfOneConversationOldestFirst() {
        // m2 is inserted first but created 100 seconds after m1. Reading back m1 then m2 therefore
        // shows the order follows createdAt, not insertion.
        val later = message("m2", "Later").copy(createdAt = 1_700_000_100L)
        // m3 belongs to the conversation "bob" and must not come back for "ann".
        val other = message("m3", "Elsewhere").copy(partnerSlug = "bob")
        db.conversationState().animationSpec.insert(listOf(later, message("m1", "Hello"), other))

        val read = db.conversationState().getMessagesByConversationId("ann")

        assertEquals(listOf("m1", "m2"), read.map { it.messageId })
        assertEquals(listOf("Hello", "Later"), read.map { it.message })
        assertEquals(LocalDateTime.of(2024, 5, 3, 8, 0), read[0].seenAt)
        // The embedded user is rebuilt with its name.
        assertEquals("Ann", read[0].user.name)
        assertTrue(read.all { it.own && it.partnerSlug == "ann" })
    }

    @Test
    fun storesAnOfflinePostWithANewIdAndEmptiesTheTableAtLogout() {
        val dao = db.reportDao()
        // The arguments are positional, with id 0 first. The two lists become the hashtags and
        // labelsId columns checked below.
        val post = OfflinePostInProgress(
            0, "Title", "Body", "SUBSCRIBERS", null, null, "none", "text", CreatePostMedia("image"),
            null, null, null, null, listOf("fun"), false, false, null, null, listOf(3), null, null
        )
        (dao.insertionAdapter as ScopedProvider).insert(post)
        (dao.insertionAdapter as ScopedProvider).insert(post)

        db.query("SELECT _id, title, finalPrice, medias, hashtags, labelsId FROM OfflinePostInProgress ORDER BY _id", null).use { c ->
            // An id of 0 is stored as a new row each time.
            assertEquals(2, c.count)
            c.moveToFirst()
            // The stored id is generated, not the 0 that was given.
            assertTrue(c.getInt(0) > 0)
            assertEquals("Title", c.getString(1))
            // No price stays NULL rather than 0.
            assertTrue(c.isNull(2))
            // medias is stored as JSON text that includes the media type.
            assertTrue(c.getString(3).contains("\"mediaType\":\"image\""))
            assertEquals("[\"fun\"]", c.getString(4))
            // Lists are stored as JSON arrays, with strings quoted and numbers bare.
            assertEquals("[3]", c.getString(5))
        }

        // The delete-all statement is used in the order acquire, execute, release. Release hands
        // the statement back after use.
        val clear = dao.clearStatement as unnamed.DeleteAllStatement
        val statement = clear.acquire()
        statement.executeUpdateDelete()
        clear.release(statement)
        // moveToFirst returns false on an empty result, so no rows are left.
        db.query("SELECT _id FROM OfflinePostInProgress", null).use { assertFalse(it.moveToFirst()) }
    }
}
