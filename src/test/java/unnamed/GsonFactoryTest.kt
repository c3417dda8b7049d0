/*
 * Builds the app's Gson through GsonFactory.createGson with a new AppEnvironment, and parses
 * hand-written JSON into the app's response classes. The tests cover post details with nested date
 * objects, privacy and owner fields, a privacy value that is not an object, the user-me settings,
 * and a conversations page mapped with toConversationV1. One shared owner object is spliced into
 * several responses. Robolectric runs with a plain Application, so the app's own application class
 * is not created.
 */
package unnamed

import com.valvodor.loyalfanscreator.conversationlib.entity.ConversationV2.Companion.toConversationV1
import com.valvodor.loyalfanscreator.conversationlib.response.GetConversationsResponse
import com.valvodor.loyalfanscreator.postlib.response.PostDetailsResponse
import com.valvodor.loyalfanscreator.userlib.response.UserMeResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application
import java.time.LocalDateTime

/** Server responses of each main kind, read with the app's own Gson setup. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GsonFactoryTest {
    /**
     * One Gson per test instance, shared by all its parses.
     */
    private val gson = GsonFactory.createGson(AppEnvironment())

    /**
     * Used both as a post owner and as a conversation partner; its online_activity_at is a
     * space-separated date-time, which readsPostDetails checks as lastSeenAt.
     */
    private val owner = """{"uid":"u1","name":"Ann","user_type":"model","slug":"ann",
        "online_activity_at":"2024-05-01 09:15:00","studio_whitelabel":false,"is_online":true}"""

    @Test
    fun readsPostDetails() {
        // created_at and updated_at use two different date forms (space with a fraction, and ISO
        // with T); both must parse.
        val json = """{"success":true,"httpCode":200,"post":{"uid":"p1","title":"Hello","content":"Body",
            "created_at":{"date":"2024-05-01 10:30:00.000000","timezone_type":3,"timezone":"UTC"},
            "updated_at":{"date":"2024-05-02T11:00:00","timezone_type":3,"timezone":"UTC"},
            "privacy":{"privacy_rule":"SUBSCRIBERS","privacy_coverage":"all","tier_level":2},
            "meta":"","owner":$owner,"total_tips":12.5,"photo":true}}"""

        val post = gson.fromJson(json, PostDetailsResponse::class.java).postDetails

        assertEquals("p1", post.id)
        // The zero fraction in created_at leaves a whole-minute LocalDateTime.
        assertEquals(LocalDateTime.of(2024, 5, 1, 10, 30), post.createdAt.date)
        assertEquals(LocalDateTime.of(2024, 5, 2, 11, 0), post.updatedAt.date)
        assertEquals("SUBSCRIBERS", post.privacy.rule)
        // tier_level is read into privacy.level.
        assertEquals(2, post.privacy.level)
        // A crawl block sent as a plain string means no link preview.
        assertNull(post.crawlData)
        assertEquals(LocalDateTime.of(2024, 5, 1, 9, 15), post.owner.lastSeenAt)
        // The "photo" flag is read into isPhoto.
        assertTrue(post.isPhoto)
    }

    @Test
    fun privacyThatIsNoObjectFallsBackToTheDefault() {
        // privacy is sent as an empty JSON array rather than an object.
        val json = """{"success":true,"httpCode":200,"post":{"uid":"p2","privacy":[],"owner":$owner}}"""

        val post = gson.fromJson(json, PostDetailsResponse::class.java).postDetails

        // Neither "all" nor 1 appears in the JSON; both come from the fallback.
        assertEquals("all", post.privacy.rule)
        assertEquals(1, post.privacy.level)
    }

    @Test
    fun readsUserMe() {
        // The user sits under response.user with no online_activity_at; studio_whitelabel is read
        // into fromStudio.
        val json = """{"success":true,"httpCode":200,"response":{"user":{"uid":"u2","name":"Bo",
            "user_type":"model","slug":"bo","studio_whitelabel":true,"is_online":false,"blocked":false},
            "accept_subscriptions":true,"show_top_percent":false}}"""

        val settings = gson.fromJson(json, UserMeResponse::class.java).settings

        assertEquals("bo", settings.user.slug)
        assertTrue(settings.user.fromStudio)
        assertTrue(settings.acceptSubscriptions)
        // No last activity from the server reads as "never".
        assertEquals(LocalDateTime.MIN, settings.user.lastSeenAt)
    }

    @Test
    fun readsConversationsAndMapsTheLastMessage() {
        // page_token is read into nextPageToken, and last_message is a nested object holding its
        // own date.
        val json = """{"success":true,"httpCode":200,"page_token":"next","conversations":[{"mute":false,
            "block":false,"blocked":false,"read":true,"partner":$owner,"last_message":{"uid":"m9","own":true,
            "message":"See you","is_seen_partner":false,"has_media":true,"has_tips":false,
            "sent_at":{"date":"2024-05-03 08:00:00","timezone_type":3,"timezone":"UTC"}}}]}"""

        val response = gson.fromJson(json, GetConversationsResponse::class.java)
        // single() fails unless exactly one conversation is parsed; toConversationV1 flattens the
        // last message onto the conversation.
        val conversation = response.conversations!!.single().toConversationV1()

        assertEquals("next", response.nextPageToken)
        assertEquals("ann", conversation.partnerSlug)
        assertEquals("See you", conversation.lastMessage)
        assertEquals("m9", conversation.lastMessageUid)
        // has_media is read into hasImage.
        assertTrue(conversation.hasImage)
        assertEquals(LocalDateTime.of(2024, 5, 3, 8, 0), conversation.lastMessageAt!!.date)
        assertEquals("m9", conversation.lastMessageDetails!!.uid)
        assertEquals(true, conversation.lastMessageDetails!!.own)
        // isSeenPartner is nullable; !! fails the test if the field was not read.
        assertFalse(conversation.lastMessageDetails!!.isSeenPartner!!)
    }
}
