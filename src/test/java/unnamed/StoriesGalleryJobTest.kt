/*
 * Drives the stories gallery under Robolectric from the Feed tab of the main activity, against an
 * in-process backend. The tests check the gallery's pages and viewer counts, timed page turns, the
 * story menu's delete and add-to-highlight actions, and a highlight's view. Each test calls
 * openFeed, then opens the gallery through openGallery or a highlight chip, and reads pages
 * through page(), which lays out the ViewPager2 at a fixed size and looks up the page fragment by
 * its tag. settle polls a condition while draining the main looper, and the timing tests move the
 * looper clock with idleFor. signIn must finish before each activity is built, so the app finds
 * the backend URL property and the token.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

/**
 * The stories gallery, as a signed-in creator opens it from the Feed tab: a tap on the own story in the
 * stories row loads the stories from the stand-in and shows the first one with its viewers count; a tap
 * on the page's right side turns to the next story; the close button leaves the gallery. A highlight's
 * "view" shows just that highlight's stories.
 */
@RunWith(RobolectricTestRunner::class)
class StoriesGalleryJobTest {
    /**
     * Created per test in signIn, so each test starts from the server's initial stories and
     * highlights.
     */
    private lateinit var backend: BackendServer
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // The app reads this property to choose its backend host; stopBackend clears it.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // Kept for the direct server calls that check stories and highlights after UI actions.
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Committed before the activity is built, so the app starts signed in.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun theOwnStoryOpensTheGalleryAndItsPagesTurn() {
        // setup() takes the activity through create, start and resume before any view is searched.
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = controller.get() as AppCompatActivity
            val list = openFeed(menu)
            openGallery(menu, list)
            val gallery = gallery(menu)!!
            val pager = gallery.requireView().findViewById<ViewPager2>(R.id.viewPager)!!
            // The server holds three stories. The test waits for both the adapter count and the
            // first page's fragment, because the pager builds its fragments only after layout.
            settle { pager.adapter?.itemCount == 3 && page(gallery, 0) != null }

            val first = page(gallery, 0)!!
            // The count text is pluralised: here "2 viewers", and "1 viewer" for the second page
            // below.
            assertEquals("2 viewers", first.findViewById<TextView>(R.id.nrViewersText)!!.text.toString())
            assertTrue(first.findViewById<TextView>(R.id.storyDate)!!.text.isNotEmpty())
            assertEquals(View.VISIBLE, first.findViewById<View>(R.id.storyImageView)!!.visibility)

            // Tapping the viewer count reveals the viewers list on the same page.
            first.findViewById<View>(R.id.nrOfViewersLayout)!!.performClick()
            val viewers = first.findViewById<RecyclerView>(R.id.viewersList)!!
            assertEquals(View.VISIBLE, viewers.visibility)
            // texts() lays the list out at a fixed size first, so the RecyclerView binds its rows
            // before their names are read.
            val names = texts(viewers)
            assertTrue(names.toString(), names.contains("Alex Fan") && names.contains("Sam Supporter"))

            // The next button moves the pager from position 0 to 1.
            first.findViewById<View>(R.id.nextStoryButton)!!.performClick()
            settle { page(gallery, 1) != null }
            assertEquals(1, pager.currentItem)
            assertEquals("1 viewer", page(gallery, 1)!!.findViewById<TextView>(R.id.nrViewersText)!!.text.toString())

            page(gallery, 1)!!.findViewById<View>(R.id.closeStoryButton)!!.performClick()
            // Closing removes the gallery fragment, so the lookup by tag returns null.
            settle { gallery(menu) == null }
            assertNull(gallery(menu))
        } finally {
            // Runs even after a failed assertion, so the activity stops before stopBackend shuts
            // the server down.
            controller.pause().stop()
        }
    }

    @Test
    fun aStoryTurnsToTheNextOnceItsTimeIsUp() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = controller.get() as AppCompatActivity
            openGallery(menu, openFeed(menu))
            val gallery = gallery(menu)!!
            val pager = gallery.requireView().findViewById<ViewPager2>(R.id.viewPager)!!
            settle { pager.adapter?.itemCount == 3 && page(gallery, 0) != null }

            // 4000 ms of looper time leaves the first page showing, and 1100 ms more turns it, so
            // a page turns after between 4000 and 5100 ms in all.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
            assertEquals(0, pager.currentItem)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            assertEquals(1, pager.currentItem)
        } finally {
            controller.pause().stop()
        }
    }

    /** A story's menu holds the story while it is open; closed with no action, the story runs its time again and turns. */
    @Test
    fun aStorysMenuClosedWithNoActionLetsTheStoryGoOn() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = controller.get() as AppCompatActivity
            openGallery(menu, openFeed(menu))
            val gallery = gallery(menu)!!
            val pager = gallery.requireView().findViewById<ViewPager2>(R.id.viewPager)!!
            settle { pager.adapter?.itemCount == 3 && page(gallery, 0) != null }

            page(gallery, 0)!!.findViewById<View>(R.id.storyMoreActionsButton)!!.performClick()
            var sheet: StoryMenuDialog? = null
            settle {
                sheet = gallery.childFragmentManager.fragments.filterIsInstance<StoryMenuDialog>().firstOrNull()
                sheet?.view != null
            }
            // 6000 ms is longer than the 5100 ms that turns an untouched page, so the page staying
            // at 0 shows the open menu holds the timer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000))
            assertEquals(0, pager.currentItem)

            sheet!!.requireDialog().cancel()
            settle { gallery.childFragmentManager.fragments.none { it is StoryMenuDialog } }
            // After the menu closes, the same 5100 ms must pass again before the page turns.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100))
            assertEquals(1, pager.currentItem)
        } finally {
            controller.pause().stop()
        }
    }

    @Test
    fun aStorysMenuDeletesIt() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = controller.get() as AppCompatActivity
            openGallery(menu, openFeed(menu))
            val gallery = gallery(menu)!!
            val pager = gallery.requireView().findViewById<ViewPager2>(R.id.viewPager)!!
            settle { pager.adapter?.itemCount == 3 && page(gallery, 0) != null }

            page(gallery, 0)!!.findViewById<View>(R.id.storyMoreActionsButton)!!.performClick()
            var sheet: StoryMenuDialog? = null
            settle {
                sheet = gallery.childFragmentManager.fragments.filterIsInstance<StoryMenuDialog>().firstOrNull()
                sheet?.view != null
            }
            // Deleting the first story must drop the pager from three items to two.
            sheet!!.requireView().findViewById<View>(R.id.deleteStory)!!.performClick()
            // Once the deleted story is gone, the story that was second becomes page 0, which is
            // why it shows "1 viewer".
            settle { pager.adapter?.itemCount == 2 && page(gallery, 0) != null }

            assertEquals(2, pager.adapter!!.itemCount)
            assertEquals("1 viewer", page(gallery, 0)!!.findViewById<TextView>(R.id.nrViewersText)!!.text.toString())
            val stories = OkHttpClient().newCall(
                Request.Builder().url(backend.baseUrl() + "v2/stories").header("Authorization", "Bearer $token")
                    .post("{}".toRequestBody("application/json".toMediaType())).build()
            ).execute().body!!.string()
            // The server's raw story list is checked by file name: the deleted image's name must
            // be gone, and the video's must remain.
            assertTrue(stories, !stories.contains("beach.jpg") && stories.contains("studio.mp4"))
        } finally {
            controller.pause().stop()
        }
    }

    /** A story's menu adds it to a new highlight: the title typed in its dialog, the story as its one story and cover; the feed shows it. */
    @Test
    fun aStorysMenuAddsItToANewHighlight() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = controller.get() as AppCompatActivity
            val list = openFeed(menu)
            openGallery(menu, list)
            val gallery = gallery(menu)!!
            val pager = gallery.requireView().findViewById<ViewPager2>(R.id.viewPager)!!
            settle { pager.adapter?.itemCount == 3 && page(gallery, 0) != null }

            page(gallery, 0)!!.findViewById<View>(R.id.storyMoreActionsButton)!!.performClick()
            var sheet: StoryMenuDialog? = null
            settle {
                sheet = gallery.childFragmentManager.fragments.filterIsInstance<StoryMenuDialog>().firstOrNull()
                sheet?.view != null
            }
            // The title dialog opens in the activity's fragment manager, not in the gallery's
            // child manager, so it is looked up there.
            sheet!!.requireView().findViewById<View>(R.id.addToStory)!!.performClick()
            var dialog: InputTextDialog? = null
            settle {
                dialog = menu.supportFragmentManager.fragments.filterIsInstance<InputTextDialog>().firstOrNull()
                dialog?.view != null
            }
            val add = dialog!!.requireView().findViewById<TextView>(R.id.inputTextButton)!!
            assertEquals("Add", add.text.toString())
            // The Add button stays disabled until a title is typed.
            assertTrue(!add.isEnabled)
            dialog!!.requireView().findViewById<EditText>(R.id.inputTextField)!!.setText("Beach days")
            add.performClick()
            settle { menu.supportFragmentManager.fragments.none { it is InputTextDialog } }

            // The highlight is found on the server by its typed title; first throws if it was
            // never saved.
            val highlights = JsonParser.parseString(call("v2/stories/highlights")).asJsonObject["list"].asJsonArray
            val made = highlights.map { it.asJsonObject }.first { it["title"].asString == "Beach days" }
            // The archive's story at index 0 is taken as the gallery's first page; the new
            // highlight must hold only that uid and use it as its cover.
            val first = JsonParser.parseString(call("v2/stories/archive")).asJsonObject["list"].asJsonArray[0].asJsonObject["uid"].asString
            assertEquals(listOf(first), made["stories"].asJsonArray.map { it.asJsonObject["uid"].asString })
            assertEquals(first, made["cover"].asJsonObject["uid"].asString)
            assertTrue(menu.supportFragmentManager.fragments.none { it is InputTextDialog })
            // The Feed's highlights row, under the gallery, shows the new highlight.
            settle { feedTexts(list).contains("Beach days") }
            // settle does not fail on timeout, so this assertion is what fails if the row never
            // shows the highlight.
            assertTrue(feedTexts(list).contains("Beach days"))
        } finally {
            controller.pause().stop()
        }
    }

    /**
     * Every server check is a POST with an empty JSON object and the bearer token.
     */
    private fun call(path: String) = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl() + path).header("Authorization", "Bearer $token")
            .post("{}".toRequestBody("application/json".toMediaType())).build()
    ).execute().body!!.string()

    @Test
    fun aHighlightsViewShowsOnlyItsStories() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = controller.get() as AppCompatActivity
            val list = openFeed(menu)
            // Waits until the feed's highlights row shows the highlight titled Studio.
            settle { feedTexts(list).contains("Studio") }
            viewShowing(list, "Studio")!!.performClick()
            // The timeline fragment sits in a child fragment manager of one of the activity's
            // fragments, and its own child manager hosts the highlight sheet.
            val timeline = menu.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<TimelineFragment>().first()
            var sheet: HighlightBottomDialogFragment? = null
            settle {
                sheet = timeline.childFragmentManager.fragments.filterIsInstance<HighlightBottomDialogFragment>().firstOrNull()
                sheet?.view != null
            }
            // The sheet's view action opens the gallery with only this highlight's stories.
            sheet!!.requireView().findViewById<View>(R.id.viewHighlight)!!.performClick()
            settle { gallery(menu)?.view != null }
            val gallery = gallery(menu)!!
            val pager = gallery.requireView().findViewById<ViewPager2>(R.id.viewPager)!!
            // A single page means the gallery loaded the highlight's stories, not the whole story
            // list.
            settle { pager.adapter?.itemCount == 1 && page(gallery, 0) != null }

            assertEquals(1, pager.adapter!!.itemCount)
            val only = page(gallery, 0)!!
            assertEquals("1 viewer", only.findViewById<TextView>(R.id.nrViewersText)!!.text.toString())
            // The highlight's one story has its video player view visible.
            assertEquals(View.VISIBLE, only.findViewById<View>(R.id.storyVideoPlayerView)!!.visibility)
        } finally {
            controller.pause().stop()
        }
    }

    private fun openFeed(menu: AppCompatActivity): RecyclerView {
        // Waits until the bottom navigation is inflated before it is used.
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        // Setting selectedItemId goes through the navigation view's selection listener, much like
        // a tap on the tab.
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        // The feed counts as open once its list exists and the own-story chip is found.
        settle { menu.findViewById<RecyclerView>(R.id.timelineFeedList) != null && storiesChip(menu.findViewById(R.id.timelineFeedList)!!) != null }
        return menu.findViewById(R.id.timelineFeedList)!!
    }

    /** The stories row's chip for the creator's own story (the row holding the "Start campaign" chip). */
    private fun storiesChip(list: RecyclerView): View? {
        // Called only for its layout, so the feed rows are bound before they are searched.
        feedTexts(list)
        // The chip is found through the localised "Start campaign" title; without it, null is
        // returned and the caller keeps waiting.
        val campaign = viewShowing(list, RuntimeEnvironment.getApplication().getString(R.string.story_start_campaign_title)) ?: return null
        val row = campaign.parent as ViewGroup
        // The own story is the first view in the same parent other than the campaign chip; if the
        // row holds only that chip, the result is null.
        return (0 until row.childCount).map { row.getChildAt(it) }.firstOrNull { it !== campaign }
    }

    /** Taps the own story's chip until the gallery opens: until the stories load, that place holds the create-story tile. */
    private fun openGallery(menu: AppCompatActivity, list: RecyclerView) {
        settle {
            // Clicks only while the gallery is absent, so repeated polls never open it twice.
            if (gallery(menu) == null) storiesChip(list)?.performClick()
            gallery(menu)?.view != null
        }
    }

    private fun gallery(menu: AppCompatActivity) =
        menu.supportFragmentManager.findFragmentByTag("StoriesGalleryFragment") as StoriesGalleryFragment?

    private fun page(gallery: StoriesGalleryFragment, position: Int): View? {
        // Null while the gallery has no view or no pager.
        val pager = gallery.view?.findViewById<ViewPager2>(R.id.viewPager) ?: return null
        // A fixed exact size of 1080 by 1920 makes the ViewPager2 lay out and create its page
        // fragments.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1920)
        val adapter = pager.adapter ?: return null
        if (position >= adapter.itemCount) return null
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus the item id; for
        // example, an item with id 7 is looked up as "f7".
        return gallery.childFragmentManager.findFragmentByTag("f" + adapter.getItemId(position))?.view
    }

    private fun viewShowing(view: View, text: String): View? {
        // A depth-first search that returns the first TextView whose whole text matches, or null.
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun feedTexts(list: RecyclerView): List<String> {
        // A height of 20000 lets far more feed rows be laid out at once than one screen holds.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val texts = ArrayList<String>()
        // Only attached children are read, so rows the RecyclerView has not laid out are left out.
        for (i in 0 until list.childCount) collect(list.getChildAt(i), texts)
        return texts
    }

    private fun texts(view: View): List<String> {
        // Gives the view a fixed size and layout, so lists inside it bind their rows before the
        // texts are read.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        return ArrayList<String>().also { collect(view, it) }
    }

    private fun collect(view: View, into: MutableList<String>) {
        // Collects every TextView's text, subclasses included, in depth-first order.
        if (view is TextView) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    private fun settle(done: () -> Boolean) {
        // The deadline is 15 seconds of wall time, and a timeout returns without failing.
        val deadline = System.currentTimeMillis() + 15000
        // done is checked before the first sleep, so a condition that already holds costs no wait.
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Each round drains the main looper's pending tasks between checks.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A final drain after success or timeout runs the work that the last state change posted.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
