/*
 * Exercises message media in a conversation through the full UI, for a fan's two-photo bundle and
 * for a single photo the creator sends Ann over the HTTP send-message endpoint before the activity
 * starts. openConversation builds and records a fresh MainMenuActivity and opens a fan's
 * conversation. galleryOf lays out the message list and returns the gallery view of the first row
 * that matches a predicate, taken from either MediaBundleViewHolder or MessageViewHolder. Tests
 * then feed raw touch events to that gallery and check the layout manager's scrolling, or click a
 * row's buttons. They read either the options dialog or, through shownGalleryTitle, the count
 * title of the opened gallery fragment.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import com.valvodor.loyalfanscreator.ui.view.gallery.MediaBundleGalleryView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testsupport.SignedInBackend.Companion.settle

/**
 * A message's media in a conversation: touching a bundle of several media holds the message list still
 * while it is swiped, and a tap opens the conversation's media gallery on that bundle, for a fan's
 * photos (Cleo's two) and for a photo the creator sent. A fan's photos, with no text to tap, offer their
 * options through the row's actions button, as does a photo the creator sent, and open the gallery from the
 * row's second button (ActionClickListener kind 8 for a fan's, ReactionClickListener for the creator's).
 */
@RunWith(RobolectricTestRunner::class)
class MessageGalleryTapJobTest {
    private lateinit var backend: BackendServer
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<MainMenuActivity>>()
    /**
     * The activity of the latest openConversation; shownGalleryTitle searches its fragments, so it
     * can only run after openConversation.
     */
    private lateinit var activity: AppCompatActivity
    /**
     * Kept from sign-in for the Bearer header of the direct send-message calls.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // The login reply nests the token under response.token.
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // Stops every activity opened, then runs the main looper's remaining work before the
        // server goes away.
        screens.forEach { it.pause().stop() }
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aFansPhotosOpenTheGalleryAndHoldTheListWhileTouched() {
        val conversation = openConversation("Cleo Park")
        val gallery = galleryOf(conversation) { it.messageId == "m-photos-fan-cleo" }
        // The test toggles this manager's vertical scrolling only through touches on the gallery.
        val manager = conversation.messagesListLayoutManager
        assertTrue(manager.canScrollVertically())

        // The arguments are down time, event time, action, x, y and meta state. The event goes
        // straight to onTouchEvent, bypassing dispatch, so only the gallery's own handling can
        // change the list's scrolling.
        gallery.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // While a bundle of two photos is held, the list must not scroll vertically, so a swipe
        // moves through the bundle.
        assertFalse(manager.canScrollVertically())
        gallery.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // Lifting the finger gives vertical scrolling back to the list.
        assertTrue(manager.canScrollVertically())

        // The down and up pair acts as a tap, so the gallery fragment opens on the bundle, titled
        // with its two images.
        assertEquals("2 images", shownGalleryTitle())
    }

    @Test
    fun aFansPhotosActionsButtonOpensTheirOptions() {
        val conversation = openConversation("Cleo Park")
        galleryOf(conversation) { it.messageId == "m-photos-fan-cleo" }
        // The position is looked up again because galleryOf returns only the view. That earlier
        // galleryOf call already laid the list out, so a holder exists at this position.
        val position = conversation.messagesAdapter.currentList.indexOfFirst { it.message?.messageId == "m-photos-fan-cleo" }
        val row = conversation.binding.messagesRecyclerView.findViewHolderForAdapterPosition(position) as MediaBundleViewHolder
        // Photos alone have no text bubble to tap: the row shows its actions button instead.
        assertEquals(View.VISIBLE, row.binding.actionsLayout.visibility)
        row.binding.actionsButton.performClick()
        // The options dialog is a child of the conversation fragment; waiting for its view ensures
        // its texts are inflated before they are read.
        settle { conversation.childFragmentManager.fragments.any { it is MoreOptionsDialogFragment && it.view != null } }
        val options = conversation.childFragmentManager.fragments.filterIsInstance<MoreOptionsDialogFragment>().single()
        val offered = viewTexts(options.requireView())
        // The collected texts serve as the failure message, so a missing option shows what was
        // offered instead.
        assertTrue(offered.toString(), offered.containsAll(listOf("Reply", "Report", "Delete")))
        // The click must also record this message as the conversation's selected one.
        assertEquals("m-photos-fan-cleo", conversation.selectedMessage?.messageId)
    }

    @Test
    fun anOwnSentPhotoOpensTheGallery() {
        // The creator sent Ann a photo earlier.
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/messages/send-message").header("Authorization", "Bearer $token")
                .post("""{"to_uid":"fan-ann","media":[{"media_type":"image"}]}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().close()
        // The activity is built after the send, so the conversation loads with the photo already
        // on the server.
        val conversation = openConversation("Ann Lee")
        // At least two items means the sent photo has joined the list before galleryOf searches
        // it.
        settle { conversation.messagesAdapter.itemCount >= 2 }

        // The predicate picks the creator's own message that carries media. Its holder is a
        // MessageViewHolder, so galleryOf returns its mediaGallery.
        val gallery = galleryOf(conversation) { it.own && !it.media.isNullOrEmpty() }
        gallery.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // A single medium has nothing to swipe to: the list keeps scrolling.
        assertTrue(conversation.messagesListLayoutManager.canScrollVertically())
        gallery.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))

        assertEquals("1 image", shownGalleryTitle())
    }

    @Test
    fun anOwnSentPhotosActionsButtonOpensItsOptions() {
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/messages/send-message").header("Authorization", "Bearer $token")
                .post("""{"to_uid":"fan-ann","media":[{"media_type":"image"}]}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().close()
        val conversation = openConversation("Ann Lee")
        settle { conversation.messagesAdapter.itemCount >= 2 }
        galleryOf(conversation) { it.own && !it.media.isNullOrEmpty() }
        // let yields null for an item without a message, and == true turns that null into false.
        val position = conversation.messagesAdapter.currentList.indexOfFirst { it.message?.let { m -> m.own && !m.media.isNullOrEmpty() } == true }
        val row = conversation.binding.messagesRecyclerView.findViewHolderForAdapterPosition(position) as MessageViewHolder
        // A sent photo alone has no text bubble: its meta row's actions button opens the own message's options.
        assertEquals(View.VISIBLE, row.binding.metaRow.visibility)
        // On an own message the actions sit in the meta row's optionsButton rather than an actions
        // layout.
        row.binding.optionsButton.performClick()
        settle { conversation.childFragmentManager.fragments.any { it is MoreOptionsDialogFragment && it.view != null } }
        val offered = viewTexts(conversation.childFragmentManager.fragments.filterIsInstance<MoreOptionsDialogFragment>().single().requireView())
        // Only Reply and Delete are required here; unlike a fan's photos, Report is not expected.
        assertTrue(offered.toString(), offered.containsAll(listOf("Reply", "Delete")))
        assertEquals(conversation.messagesAdapter.currentList[position].message?.messageId, conversation.selectedMessage?.messageId)
    }

    @Test
    fun aFansPhotosGalleryButtonOpensTheGallery() {
        val conversation = openConversation("Cleo Park")
        galleryOf(conversation) { it.messageId == "m-photos-fan-cleo" }
        val position = conversation.messagesAdapter.currentList.indexOfFirst { it.message?.messageId == "m-photos-fan-cleo" }
        // The cast fails with ClassCastException if Cleo's photos are bound to any holder other
        // than a bundle row.
        val row = conversation.binding.messagesRecyclerView.findViewHolderForAdapterPosition(position) as MediaBundleViewHolder
        // Beside the actions button, photos alone show a second button, which opens their gallery.
        row.binding.reactionsButton.performClick()
        assertEquals("2 images", shownGalleryTitle())
    }

    @Test
    fun anOwnSentPhotosGalleryButtonOpensTheGallery() {
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/messages/send-message").header("Authorization", "Bearer $token")
                .post("""{"to_uid":"fan-ann","media":[{"media_type":"image"}]}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().close()
        val conversation = openConversation("Ann Lee")
        settle { conversation.messagesAdapter.itemCount >= 2 }
        galleryOf(conversation) { it.own && !it.media.isNullOrEmpty() }
        val position = conversation.messagesAdapter.currentList.indexOfFirst { it.message?.let { m -> m.own && !m.media.isNullOrEmpty() } == true }
        val row = conversation.binding.messagesRecyclerView.findViewHolderForAdapterPosition(position) as MessageViewHolder
        // For the creator's photo the gallery opens from MessageViewHolder's reactionButton, while
        // a bundle row uses reactionsButton.
        row.binding.reactionButton.performClick()
        assertEquals("1 image", shownGalleryTitle())
    }

    /**
     * indexOfFirst gives -1 when no item matches, and findViewHolderForAdapterPosition then
     * returns null, so the !! fails the test. It also returns null for a matching item that was
     * not laid out in the 1080 by 1920 frame.
     */
    private fun galleryOf(conversation: PrivateConversationDetailsFragment, which: (com.valvodor.loyalfanscreator.data.database.entity.Message) -> Boolean): MediaBundleGalleryView {
        val messages = conversation.binding.messagesRecyclerView
        messages.measure(1080, 1920)
        messages.layout(0, 0, 1080, 1920)
        val position = conversation.messagesAdapter.currentList.indexOfFirst { it.message?.let(which) == true }
        val holder = messages.findViewHolderForAdapterPosition(position)!!
        // A bundle row holds its gallery in galleryView; any other holder must be a
        // MessageViewHolder, or the cast throws ClassCastException.
        return (holder as? MediaBundleViewHolder)?.binding?.galleryView ?: (holder as MessageViewHolder).binding.mediaGallery
    }

    private fun shownGalleryTitle(): String {
        var gallery: MediaBundlesGalleryFragment? = null
        settle {
            // The gallery fragment is searched in the activity's own manager, not in the
            // conversation's child manager.
            gallery = activity.supportFragmentManager.fragments.filterIsInstance<MediaBundlesGalleryFragment>().firstOrNull()
            gallery?.view != null
        }
        return gallery!!.requireView().findViewById<TextView>(R.id.mediasCountTextView)!!.text.toString()
    }

    private fun openConversation(name: String): PrivateConversationDetailsFragment {
        val screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        // Recorded right after building, before anything can fail, so @After still stops this
        // activity.
        screens += screen
        activity = screen.get() as AppCompatActivity
        var tab: MessagesListFragment? = null
        settle {
            // The messages tab is nested one level down, inside a top-level fragment's child
            // manager.
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            (tab?.conversationsAdapter?.itemCount ?: 0) >= 3
        }
        val list = tab!!.binding.messagesList
        // Layout in a 1080 by 1920 frame binds the conversation rows; first throws
        // NoSuchElementException if none shows the name.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { viewTexts(it).contains(name) }.performClick()
        var conversation: PrivateConversationDetailsFragment? = null
        settle {
            // The conversation fragment itself is added to the activity's manager, not nested like
            // the tab.
            conversation = activity.supportFragmentManager.fragments.filterIsInstance<PrivateConversationDetailsFragment>().firstOrNull()
            (conversation?.takeIf { it.isAdded && it.view != null }?.messagesAdapter?.itemCount ?: 0) >= 1
        }
        return conversation!!
    }

    /**
     * There is no visibility check, so text in hidden views counts too.
     */
    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
