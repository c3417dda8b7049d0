/*
 * Follows the conversation menu's Media entry under Robolectric against a stub backend. A helper
 * opens the conversations tab, one conversation and its menu, and each test then taps the menu's
 * mediaOption. Fragments are found by their tags, ConversationMenuFragment and
 * ConversationMediaFragment, and the grid's items are read from MediaFragment's adapter. One test
 * follows a tile into MediaContentActivity, built from the intent Robolectric recorded. A second
 * dispatches a delete event on the app's event bus, and the third taps the media screen's back
 * button. The local settle never fails, so the asserts after it do the checking.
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
import androidx.viewpager2.widget.ViewPager2
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import com.valvodor.loyalfanscreator.ui.activity.media.MediaContentActivity
import dagger.hilt.internal.GeneratedComponentManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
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
 * A conversation's media: the conversation menu's Media entry opens the media screen, whose first page
 * (MediaFragment, every type) shows a tile for each medium sent in the conversation, free ones without a price tag;
 * a tile's tap opens the media viewer (MediaContentActivity) on that medium, in the bundle gallery over all of them.
 * The media screen's Back (ClickDispatcher3 kind 8, the navigator's goBack) returns to the menu.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationMediaPagesJobTest {
    private lateinit var backend: BackendServer
    /**
     * Null until the helper builds the main screen.
     */
    private var screen: ActivityController<MainMenuActivity>? = null
    /**
     * Set only once the viewer activity is built; teardown stops it before the main screen.
     */
    private var viewerScreen: ActivityController<MediaContentActivity>? = null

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
        viewerScreen?.pause()?.stop()
        screen?.pause()?.stop()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun theMenusMediaEntryShowsTheConversationsMedia() {
        val activity = openAnnsMenu()
        // The menu is found by fragment tag and cast to ConversationMenuHolder.
        val menu = activity.supportFragmentManager.findFragmentByTag("ConversationMenuFragment") as ConversationMenuHolder
        menu.requireView().findViewById<View>(R.id.mediaOption)!!.performClick()
        var page: MediaFragment? = null
        // Each poll lays the media fragment out, because its pager creates the MediaFragment page
        // only then; the wait ends at three or more items.
        settle {
            val media = activity.supportFragmentManager.findFragmentByTag("ConversationMediaFragment")
            // The pager makes its pages as it is laid out.
            media?.view?.let {
                it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                it.layout(0, 0, 1080, 1920)
            }
            page = media?.childFragmentManager?.fragments?.filterIsInstance<MediaFragment>()?.firstOrNull()
            (page?.adapter?.itemCount ?: 0) >= 3
        }

        // Items are read straight from the adapter, in adapter order.
        val tiles = (0 until page!!.adapter.itemCount).map { page!!.adapter.getItems(it) as MediaBundleItem }
        assertEquals(listOf("image", "video", "image"), tiles.map { it.mediaType })
        val grid = page!!.getRecyclerView()
        // Raw ints act as UNSPECIFIED measure specs; the layout creates the tile views that
        // getChildAt returns.
        grid.measure(1080, 1920)
        grid.layout(0, 0, 1080, 1920)
        val firstTile = grid.getChildAt(0)
        // The first tile's medium is free, so its price text is hidden.
        assertEquals(View.GONE, firstTile.findViewById<View>(R.id.lockedMessagePriceTextView)!!.visibility)
        // The empty-state layout stays hidden because items exist.
        assertEquals(View.GONE, page!!.requireView().findViewById<View>(R.id.noMediaFoundLayout)!!.visibility)

        // The second tile is the video at adapter position 1.
        grid.getChildAt(1).performClick()
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the shadow and used to build the viewer.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MediaContentActivity::class.java.name, intent.component!!.className)
        val viewer = Robolectric.buildActivity(MediaContentActivity::class.java, intent).setup().also { viewerScreen = it }.get()
        var gallery: MediaBundlesGalleryFragment? = null
        settle {
            gallery = viewer.supportFragmentManager.fragments.filterIsInstance<MediaBundlesGalleryFragment>().firstOrNull()
            gallery?.view != null
        }
        val shown = gallery!!.requireView()
        // The gallery receives all three media, in the grid's order.
        assertEquals(listOf("image", "video", "image"), gallery!!.getMediaBundles().map { it.userType })
        // The pager opens at index 1, the tapped tile.
        assertEquals(1, shown.findViewById<ViewPager2>(R.id.mediasViewPager)!!.currentItem)
        assertEquals("1 / 1", shown.findViewById<TextView>(R.id.videoIndexTextView)!!.text.toString())
        // The shown medium is the video, so the image counter holds the image count, 2.
        assertEquals("2", shown.findViewById<TextView>(R.id.imageIndexTextView)!!.text.toString())
    }

    @Test
    fun aMessageDeletedWhileTheMediaPageShowsLeavesIt() {
        val activity = openAnnsMenu()
        (activity.supportFragmentManager.findFragmentByTag("ConversationMenuFragment") as ConversationMenuHolder)
            .requireView().findViewById<View>(R.id.mediaOption)!!.performClick()
        var page: MediaFragment? = null
        settle {
            val media = activity.supportFragmentManager.findFragmentByTag("ConversationMediaFragment")
            media?.view?.let {
                it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                it.layout(0, 0, 1080, 1920)
            }
            page = media?.childFragmentManager?.fragments?.filterIsInstance<MediaFragment>()?.firstOrNull()
            (page?.adapter?.itemCount ?: 0) >= 3
        }
        // The page is started and resumed; the socket's delete event for its first medium's message reaches it.
        val bus = ((RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
            .notificationBusProvider.get() as EventBusRegistry
        // The payload names the message only by message_id, and the matching medium leaves the
        // adapter.
        bus.dispatch(SocketEvent("private-delete-message", """{"message_id":"mm-fan-ann-0"}"""))
        // Two items remain once the deleted message's medium is dropped.
        settle { page!!.adapter.itemCount == 2 }
        // The survivors keep their original relative order.
        assertEquals(listOf("video", "image"), (0 until page!!.adapter.itemCount).map { (page!!.adapter.getItems(it) as MediaBundleItem).mediaType })
    }

    @Test
    fun theMediaScreensBackButtonReturnsToTheMenu() {
        val activity = openAnnsMenu()
        (activity.supportFragmentManager.findFragmentByTag("ConversationMenuFragment") as ConversationMenuHolder)
            .requireView().findViewById<View>(R.id.mediaOption)!!.performClick()
        // Only the media screen's view is awaited; its pages are not needed here.
        settle { activity.supportFragmentManager.findFragmentByTag("ConversationMediaFragment")?.view != null }

        activity.supportFragmentManager.findFragmentByTag("ConversationMediaFragment")!!.requireView()
            .findViewById<View>(R.id.backButton)!!.performClick()
        settle { activity.supportFragmentManager.findFragmentByTag("ConversationMediaFragment") == null }
        // Back closes the media screen alone: the app stays, on the conversation's menu.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("ConversationMediaFragment"))
        // The activity is not finishing, so back did not fall through to it.
        assertEquals(false, activity.isFinishing)
        // isVisible is true only while the menu is added, not hidden and its view is shown.
        assertEquals(true, activity.supportFragmentManager.findFragmentByTag("ConversationMenuFragment")?.isVisible)
    }

    /** The conversations tab, Ann's conversation, then its menu from the info button. */
    private fun openAnnsMenu(): AppCompatActivity {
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
            (conversation?.takeIf { it.isAdded && it.view != null }?.messagesAdapter?.itemCount ?: 0) >= 1
        }
        // The conversation's info button opens its menu.
        conversation!!.binding.conversationInfoButton.performClick()
        var menu: ConversationMenuHolder? = null
        settle {
            // The wait ends when the menu's toolbar title starts with the contact's name.
            menu = activity.supportFragmentManager.findFragmentByTag("ConversationMenuFragment") as ConversationMenuHolder?
            menu?.view?.findViewById<TextView>(R.id.toolbarTitle)?.text?.startsWith("Ann Lee") == true
        }

        return activity
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls done every 20 ms for up to 15 s, treating exceptions as false and idling the main
     * looper; it returns without failing on timeout.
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
