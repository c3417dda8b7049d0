/*
 * Opens a conversation under Robolectric against a stub backend and calls its
 * messageActionListener.openMediaGallery directly with hand-built MessageMediaResponse lists. It
 * then reads the gallery fragment's counter texts, the shown pager page's player and views, and
 * the back behaviour. Both tests go through openConversation and the class's own settle, which
 * polls with the main looper and never fails on timeout, so the assertions after each wait do the
 * failing.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageMediaResponse
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer

/**
 * A conversation's media gallery: a message's media bundle handed to the conversation's message actions (as the
 * bundle's row does, MessageActionHandler.openMediaGallery) opens MediaBundlesGalleryFragment over the conversation,
 * with the bundle's count and, per media type, its count or the shown medium's place; back leaves the conversation.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationMediaGalleryJobTest {
    private lateinit var backend: BackendServer
    /**
     * Null until openConversation builds the activity; teardown skips it then.
     */
    private var screen: ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        screen?.pause()?.stop()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aMediaBundleOpensItsGalleryOverTheConversation() {
        val (activity, conversation) = openConversation()

        // A bundle of two images and a video, its first image tapped.
        val bundle = listOf("image", "video", "image").map { MessageMediaResponse(mediaType = it) }
        // Index 0 is the first image. So the expected counters are: 3 items in all, images showing
        // place 1 of 2, and videos showing their count of 1.
        conversation.messageActionListener.openMediaGallery(0, bundle)
        var gallery: MediaBundlesGalleryFragment? = null
        settle {
            gallery = activity.supportFragmentManager.fragments.filterIsInstance<MediaBundlesGalleryFragment>().firstOrNull()
            gallery?.view != null
        }

        val shown = gallery!!.requireView()
        assertEquals("3 items", shown.findViewById<TextView>(R.id.mediasCountTextView)!!.text.toString())
        // The shown medium is an image, so the image counter reads its place among the 2 images.
        assertEquals("1 / 2", shown.findViewById<TextView>(R.id.imageIndexTextView)!!.text.toString())
        // No video is shown, so the video counter holds only the video count.
        assertEquals("1", shown.findViewById<TextView>(R.id.videoIndexTextView)!!.text.toString())
        // The bundle has no gif or audio media, so those counters are hidden.
        assertEquals(View.GONE, shown.findViewById<View>(R.id.gifIndexTextView)!!.visibility)
        assertEquals(View.GONE, shown.findViewById<View>(R.id.audioIndexTextView)!!.visibility)

        // Goes through the back-press dispatcher, as a system back would.
        activity.onBackPressedDispatcher.onBackPressed()
        settle { activity.supportFragmentManager.fragments.none { it is MediaBundlesGalleryFragment } }
        assertTrue(activity.supportFragmentManager.fragments.none { it is MediaBundlesGalleryFragment })
        // The conversation fragment is still added once the gallery is gone.
        assertTrue(conversation.isAdded)
    }

    /**
     * The gallery's pages (MediaBundlesPagerAdapter, MediaBundleFragment): it opens on the tapped medium, a video
     * whose page prepares its player on the video and plays it over the cover from the play button.
     */
    @Test
    fun theGalleryOpensOnTheTappedVideoAndPlaysIt() {
        val (activity, conversation) = openConversation()
        // A local address; the test only checks that this URI reaches the player, not that it
        // loads.
        val video = "http://127.0.0.1/media/clip.mp4"
        val bundle = listOf(
            MessageMediaResponse(mediaType = "image", asset = "http://127.0.0.1/media/one.jpg"),
            MessageMediaResponse(mediaType = "video", asset = video, videoPoster = "http://127.0.0.1/media/clip.jpg")
        )
        // Index 1 is the video, so the gallery opens on it.
        conversation.messageActionListener.openMediaGallery(1, bundle)
        var page: MediaBundleFragment? = null
        settle {
            val gallery = activity.supportFragmentManager.fragments.filterIsInstance<MediaBundlesGalleryFragment>().firstOrNull()
            // The pager makes its pages as it is laid out.
            gallery?.view?.let {
                // Measured exactly at 1080 by 1920 on every poll, because ViewPager2 creates page
                // fragments only as it is laid out.
                it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                it.layout(0, 0, 1080, 1920)
            }
            // Only the current page of ViewPager2 is resumed, so this picks the video's page.
            page = gallery?.childFragmentManager?.fragments?.filterIsInstance<MediaBundleFragment>()?.firstOrNull { it.isResumed }
            page?.player != null
        }
        val shown = activity.supportFragmentManager.fragments.filterIsInstance<MediaBundlesGalleryFragment>().first().requireView()
        // The video is shown, so its counter reads 1 of 1; the image is not, so its counter holds
        // the image count of 1.
        assertEquals("1 / 1", shown.findViewById<TextView>(R.id.videoIndexTextView)!!.text.toString())
        assertEquals("1", shown.findViewById<TextView>(R.id.imageIndexTextView)!!.text.toString())

        val player = page!!.player!!
        assertEquals(video, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The item is loaded but not playing until the play button is tapped.
        assertEquals(false, player.playWhenReady)
        val playButton = page!!.requireView().findViewById<View>(R.id.playButton)!!
        assertEquals(View.VISIBLE, playButton.visibility)
        playButton.performClick()
        // The click sets playWhenReady, hides the cover image and shows the player view.
        assertTrue(player.playWhenReady)
        assertEquals(View.GONE, page!!.requireView().findViewById<View>(R.id.mediaCoverImageView)!!.visibility)
        assertEquals(View.VISIBLE, page!!.requireView().findViewById<View>(R.id.videoPlayerView)!!.visibility)
    }

    private fun openConversation(): Pair<AppCompatActivity, PrivateConversationDetailsFragment> {
        // Keeps the controller so teardown can pause and stop it.
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().also { screen = it }.get() as AppCompatActivity
        var tab: MessagesListFragment? = null
        settle {
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            (tab?.conversationsAdapter?.itemCount ?: 0) >= 3
        }
        val list = tab!!.binding.messagesList
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Ann Lee") }.performClick()
        var conversation: PrivateConversationDetailsFragment? = null
        settle {
            conversation = activity.supportFragmentManager.fragments.filterIsInstance<PrivateConversationDetailsFragment>().firstOrNull()
            // Only the conversation's view is awaited here, not its loaded messages.
            conversation?.view != null
        }
        return activity to conversation!!
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls done every 20 ms for up to 15 s and idles the main looper each time; an exception from
     * done counts as false. On timeout it returns without failing, then idles once more so work
     * posted by the last step runs.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
