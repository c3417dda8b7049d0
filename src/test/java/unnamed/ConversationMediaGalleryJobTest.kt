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
            conversation?.view != null
        }

        // A bundle of two images and a video, its first image tapped.
        val bundle = listOf("image", "video", "image").map { MessageMediaResponse(mediaType = it) }
        conversation!!.messageActionListener.openMediaGallery(0, bundle)
        var gallery: MediaBundlesGalleryFragment? = null
        settle {
            gallery = activity.supportFragmentManager.fragments.filterIsInstance<MediaBundlesGalleryFragment>().firstOrNull()
            gallery?.view != null
        }

        val shown = gallery!!.requireView()
        assertEquals("3 items", shown.findViewById<TextView>(R.id.mediasCountTextView)!!.text.toString())
        assertEquals("1 / 2", shown.findViewById<TextView>(R.id.imageIndexTextView)!!.text.toString())
        assertEquals("1", shown.findViewById<TextView>(R.id.videoIndexTextView)!!.text.toString())
        assertEquals(View.GONE, shown.findViewById<View>(R.id.gifIndexTextView)!!.visibility)
        assertEquals(View.GONE, shown.findViewById<View>(R.id.audioIndexTextView)!!.visibility)

        activity.onBackPressedDispatcher.onBackPressed()
        settle { activity.supportFragmentManager.fragments.none { it is MediaBundlesGalleryFragment } }
        assertTrue(activity.supportFragmentManager.fragments.none { it is MediaBundlesGalleryFragment })
        assertTrue(conversation!!.isAdded)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
