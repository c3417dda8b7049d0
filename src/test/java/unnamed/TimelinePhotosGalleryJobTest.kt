/*
 * Checks the Feed tab's "Photos" chip and the gallery opened from its grid. The test taps the chip
 * and waits until the feed shows the "Studio day" row and no "Welcome" row. It then reads that
 * post from the TimelineFragment's view model and taps the only image in its row. It waits until
 * an ImageGalleryFragment has a view. Finally it checks that the TimelinePhotosGalleryFragment
 * pager holds one page, that the page's TimelineGalleryFragment is focused on that post, and that
 * the ImageGalleryFragment got the photo's original URL. The helpers search the nested fragment
 * tree and lay out rows, while settle advances the main looper's clock.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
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
import java.time.Duration

/**
 * The photos grid's gallery, as a signed-in creator opens it from the Feed tab: the "Photos" chip shows the photo
 * posts (the stand-in's photo timeline) in the grid mode, and a photo's tap opens TimelinePhotosGalleryFragment
 * (the PostPagerImageDetailsFragment that TimelineFragment.onPostMediaClick named), a pager over the photo posts
 * whose page shows the tapped post's picture viewer on its photo.
 */
@RunWith(RobolectricTestRunner::class)
class TimelinePhotosGalleryJobTest {
    /**
     * Created per test in signIn and stopped last in stopBackend.
     */
    private lateinit var backend: BackendServer
    /**
     * Set once the activity is built, so teardown after an early failure skips the activity and
     * still stops the server.
     */
    private var controller: ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // The activity stops first, and idle() drains what that queued before the backend goes
        // away.
        controller?.pause()?.stop()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aPhotoInThePhotosGridOpensThePhotoPostsPager() {
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().also { controller = it }.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { layOut(feed())?.let { viewShowing(it, "Photos") } != null }
        viewShowing(layOut(feed())!!, "Photos")!!.performClick()
        // The photo timeline has the one photo post; the text posts are gone.
        settle { layOut(feed())?.let { rowShowing(it, "Studio day") != null && rowShowing(it, "Welcome") == null } == true }
        val timeline = fragments(menu.supportFragmentManager).filterIsInstance<TimelineFragment>().first()
        assertTrue(timeline.viewModel.viewState.value!!.isPhotosOrVideos)
        // mapNotNull drops feed items without a timeline, and single() fails if there is not
        // exactly one "Studio day" post.
        val post = timeline.viewModel.getFeedItems().mapNotNull { it.timeline }.single { it.title == "Studio day" }

        // single() requires exactly one ImageView anywhere in the row; an extra image in the row
        // would fail here.
        images(rowShowing(layOut(feed())!!, "Studio day")!!).single().performClick()
        var gallery: TimelinePhotosGalleryFragment? = null
        settle {
            gallery = fragments(menu.supportFragmentManager).filterIsInstance<TimelinePhotosGalleryFragment>().firstOrNull()
            // The gallery is captured on every pass, but the wait ends only when an
            // ImageGalleryFragment has a view, since the innermost fragment is the last one
            // inflated in the asserts below.
            fragments(menu.supportFragmentManager).any { it is ImageGalleryFragment && it.view != null }
        }

        // One page, matching the single photo post left by the filter.
        assertEquals(1, gallery!!.adapter!!.count)
        val page = fragments(menu.supportFragmentManager).filterIsInstance<TimelineGalleryFragment>().single()
        assertEquals(post.id, page.viewModel.focusedObject.value!!.id)
        val picture = fragments(menu.supportFragmentManager).filterIsInstance<ImageGalleryFragment>().single()
        // The picture fragment's URL argument must equal the original image of the post's only
        // photo.
        assertEquals(post.timelinePhotos!!.photos!!.single().images.original, picture.requireArguments().getString(ImageGalleryFragment.ARG_PARAM_URL))
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Searches only the list's direct children and returns the whole row, not the matched text
     * view; rows that are not laid out are not children and are never searched.
     */
    private fun rowShowing(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { viewShowing(it, text) != null }

    /**
     * Returns the first view, depth-first, whose text contains text as a substring.
     */
    private fun viewShowing(view: View, text: String): View? {
        if (view is TextView && view.text.toString().contains(text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Collects ImageViews depth-first. An ImageView is not a ViewGroup, so the recursion stops at
     * each one.
     */
    private fun images(view: View): List<ImageView> =
        if (view is ImageView) listOf(view)
        else if (view is ViewGroup) (0 until view.childCount).flatMap { images(view.getChildAt(it)) } else emptyList()

    /**
     * Lays the list out at exactly 1080 by 20000 pixels so every row is bound, and passes null
     * through unchanged.
     */
    private fun layOut(list: RecyclerView?): RecyclerView? {
        list ?: return null
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list
    }

    /**
     * Polls done until it returns true or 15 s of wall time pass, and treats a thrown exception as
     * false. Each round advances the looper clock by 100 ms, and a timeout returns quietly for the
     * next assertion to report.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
