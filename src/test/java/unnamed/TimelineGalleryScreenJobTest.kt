/*
 * Checks that tapping a post's photo on its details screen opens TimelineGalleryFragment with that
 * post's metrics, and that closing the gallery returns to the details. The test switches to the
 * Feed tab and opens the "Studio day" post. It then waits until the details list binds a
 * PostPhotosViewHolder at position 0 and taps its single image. Through the gallery's view model
 * it compares the focused object with the post held by the details view model. layOut forces a
 * tall layout on each call so text searches and view-holder lookups see bound rows. settle polls
 * while advancing the main looper's clock.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
 * A post's photo gallery from its details: the photo tapped in the "Studio day" post's row opens
 * TimelineGalleryFragment, which shows the photo's metrics (a single photo shows its post's reaction, comment and
 * sales); close takes the gallery away and leaves the post's details.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineGalleryScreenJobTest {
    /**
     * Created per test in signIn and stopped last in stopBackend.
     */
    private lateinit var backend: BackendServer
    /**
     * Set only once the activity is built, so teardown after an early failure skips the activity
     * and still stops the server.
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
    fun aPostsPhotoOpensItsGalleryWithItsMetrics() {
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().also { controller = it }.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        // The list is laid out before the search so off-screen rows are bound; the ?.let keeps the
        // check false until the list exists.
        settle { layOut(feed())?.let { viewShowing(it, "Studio day") } != null }
        viewShowing(layOut(feed())!!, "Studio day")!!.performClick()
        var details: PostDetailsFragment? = null
        // Reads details, which is null until the wait below finds it, so list() returns null until
        // then.
        val list = { details?.view?.findViewById<RecyclerView>(R.id.postDetailsList) }
        settle {
            details = fragments(menu.supportFragmentManager).filterIsInstance<PostDetailsFragment>().firstOrNull()
            // The details fragment is captured on every pass; the wait ends when position 0 is
            // bound as a photo row.
            layOut(list())?.findViewHolderForAdapterPosition(0) is PostPhotosViewHolder
        }

        // Taps the single image of the photo row, which must be present for !! to pass.
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.singleImageView)!!.performClick()
        var gallery: TimelineGalleryFragment? = null
        settle {
            gallery = fragments(menu.supportFragmentManager).filterIsInstance<TimelineGalleryFragment>().firstOrNull()
            // The asserts below read focusedObject, so the wait covers it as well as the view.
            gallery?.view != null && gallery!!.viewModel.focusedObject.value != null
        }

        val screen = gallery!!.requireView()
        // The post's one comment, its one reaction and its sales (18 at $4.99).
        assertEquals("1", screen.findViewById<TextView>(R.id.postCommentsCount)!!.text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.postReactionSummary)!!.visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.salesSummary)!!.visibility)
        // 18 sales at $4.99 give 18 × 4.99 = 89.82, shown with a dollar sign and two decimals.
        assertEquals("$89.82", screen.findViewById<TextView>(R.id.postSalesAmount)!!.text.toString())
        // The gallery focuses the same post that the details screen holds, which ties the metrics
        // above to that post.
        assertEquals(gallery!!.viewModel.focusedObject.value!!.id, details!!.viewModel.post!!.id)

        screen.findViewById<View>(R.id.closeButton)!!.performClick()
        settle { fragments(menu.supportFragmentManager).none { it is TimelineGalleryFragment } }
        assertTrue(fragments(menu.supportFragmentManager).none { it is TimelineGalleryFragment })
        // Closing removed only the gallery; the details fragment is still attached.
        assertTrue(details!!.isAdded)
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Returns the first view, depth-first, whose text contains text as a substring, so a longer
     * title holding "Studio day" also matches.
     */
    private fun viewShowing(view: View, text: String): View? {
        if (view is TextView && view.text.toString().contains(text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Measures and lays the list out at exactly 1080 by 20000 pixels, enough height for all rows
     * here to be bound. It returns the same list, or null when given null, so calls can be
     * chained.
     */
    private fun layOut(list: RecyclerView?): RecyclerView? {
        list ?: return null
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list
    }

    /**
     * Polls done until it returns true or 15 s of wall time pass, and treats a thrown exception as
     * false. Each round sleeps 20 ms and advances the looper clock by 100 ms. A timeout returns
     * quietly, so the next assertion or !! reports it.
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
