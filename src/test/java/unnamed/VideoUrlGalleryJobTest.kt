/*
 * Tests the media viewer for several videos against a local BackendServer; signIn creates two
 * video posts for the signed-in creator before any screen starts. The first test switches the Feed
 * to its Videos grid and waits for both video posts in TimelineFragment's view model. It then
 * hands one post to onPostShare and builds MediaContentActivity from the intent that this call
 * starts, checking VideoUrlGalleryFragment's addresses, the pager's current item and the resumed
 * player's argument. The second test builds the viewer from an intent made by hand and recreates
 * it. Every controller goes into screens, so stopBackend can pause and stop them all.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import com.valvodor.loyalfanscreator.ui.activity.media.MediaContentActivity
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
 * Several videos in the media viewer: on the Feed's "Videos" grid (the creator's two video posts), a video's tap
 * (the feed's callbacks, TimelineFragment.onPostShare) opens MediaContentActivity with every video's address, which
 * shows VideoUrlGalleryFragment, a pager of video players, on the tapped one.
 */
@RunWith(RobolectricTestRunner::class)
class VideoUrlGalleryJobTest {
    private lateinit var backend: BackendServer
    /**
     * Holds the menu and the viewer alike, in the order they were built.
     */
    private val screens = ArrayList<ActivityController<*>>()

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // Set before any activity is built, so the app talks to this server.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val token = JsonParser.parseString(call("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}""", null))
            .asJsonObject["response"].asJsonObject["token"].asString
        // The creator's two video posts, made through the create-post call.
        call("v1/post/create-post/video", """{"title":"First clip","video":"first.mp4"}""", token)
        call("v1/post/create-post/video", """{"title":"Second clip","video":"second.mp4"}""", token)
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // Pauses and stops the activities before the server stops, then idles the looper so the
        // work those calls post has run.
        screens.forEach { it.pause().stop() }
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aVideoOfTheVideosGridOpensTheViewerOverAllVideos() {
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().also { screens += it }.get()
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        // layOut binds the feed's rows so the Videos label can be found; a null list makes the
        // check null, and the wait continues.
        settle { layOut(feed())?.let { viewShowing(it, "Videos") } != null }
        // An exact text match, so a post title that merely contains the word is not taken.
        viewShowing(layOut(feed())!!, "Videos")!!.performClick()
        var timeline: TimelineFragment? = null
        settle {
            timeline = menu.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<TimelineFragment>().firstOrNull()
            // The grid is ready when the view state reports the photos-or-videos mode and exactly
            // two feed items carry a video object; an exception from the !! here counts as not
            // done in settle.
            timeline?.viewModel?.viewState?.value?.isPhotosOrVideos == true &&
                timeline!!.viewModel.getFeedItems().mapNotNull { it.timeline?.videoObject }.size == 2
        }
        val videos = timeline!!.viewModel.getFeedItems().mapNotNull { it.timeline }
        val tapped = videos.first { it.title == "First clip" }

        // Called directly on the fragment, as the grid's callback would call it; the fragment then
        // starts MediaContentActivity.
        timeline!!.onPostShare(tapped)
        // Robolectric records started activities instead of launching them, so the intent is read
        // back and the viewer is built from it by hand.
        val intent = shadowOf(menu).nextStartedActivity
        assertEquals(MediaContentActivity::class.java.name, intent.component!!.className)
        val viewer = Robolectric.buildActivity(MediaContentActivity::class.java, intent).setup().also { screens += it }.get()
        var player: VideoPlayerFragment? = null
        settle {
            val gallery = viewer.supportFragmentManager.fragments.filterIsInstance<VideoUrlGalleryFragment>().firstOrNull()
            gallery?.view?.let {
                // The pager creates its pages only once laid out, so the gallery is measured at
                // exactly 1080 by 1920 on each poll.
                it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                it.layout(0, 0, 1080, 1920)
            }
            // Only a resumed player counts, which is the page the pager shows; the wait ends once
            // its player view has a player attached.
            player = gallery?.childFragmentManager?.fragments?.filterIsInstance<VideoPlayerFragment>()?.firstOrNull { it.isResumed }
            player?.binding?.playerView?.player != null
        }
        val gallery = viewer.supportFragmentManager.fragments.filterIsInstance<VideoUrlGalleryFragment>().single()
        // The gallery holds every video's address in feed order, not only the tapped one.
        assertEquals(videos.map { it.videoObject!!.videoUrl }, gallery.urlList)
        // The current page is the tapped video's index in that same order.
        assertEquals(videos.indexOf(tapped), (gallery.requireView() as ViewPager2).currentItem)
        assertEquals(tapped.videoObject!!.videoUrl, player!!.requireArguments().getString("vpf.videoUrl.key"))
    }

    @Test
    fun theViewerKeepsItsVideosWhenItIsRecreated() {
        // Addresses under the server's base URL, so this test needs no posts.
        val urls = arrayListOf(backend.baseUrl() + "first.mp4", backend.baseUrl() + "second.mp4")
        val intent = Intent(RuntimeEnvironment.getApplication(), MediaContentActivity::class.java)
            .putStringArrayListExtra("mca.videoUrl.key", urls).putExtra("mca.selectedVideoUrl.key", 1)
        // The list and the value 1 go in under the keys MediaContentActivity reads, so the viewer
        // starts from the intent alone.
        val viewer = Robolectric.buildActivity(MediaContentActivity::class.java, intent).setup().also { screens += it }
        // recreate destroys and rebuilds the activity, as on a configuration change; the gallery
        // must come back with the same list.
        viewer.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val gallery = viewer.get().supportFragmentManager.fragments.filterIsInstance<VideoUrlGalleryFragment>().single()
        assertEquals(urls, gallery.urlList)
        // The pager's adapter holds one page per address.
        assertEquals(2, (gallery.requireView() as ViewPager2).adapter!!.itemCount)
    }

    private fun call(path: String, json: String, token: String?): String {
        val request = Request.Builder().url(backend.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType()))
        if (token != null) request.header("Authorization", "Bearer $token")
        // Sends an Authorization header only when a token is given; a missing body throws.
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    /**
     * Measures at exactly 1080 by 1920 and lays out, so the rows that fit are bound; a null list
     * passes through as null.
     */
    private fun layOut(list: RecyclerView?): RecyclerView? = list?.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun viewShowing(view: View, text: String): View? {
        // Whole-text match, depth first; null when no TextView matches.
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        // Polls every 20 ms for up to 15 seconds, idling the main looper between checks; an
        // exception from done counts as false, and a timeout returns without failing.
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A final idle, so work posted during the last check has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
