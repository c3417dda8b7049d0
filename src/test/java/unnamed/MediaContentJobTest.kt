/*
 * Drives the main menu to its timeline against a locally started backend and hands a feed post
 * carrying a video to the timeline fragment's onPostShare. It then checks that the activity
 * started from that call is MediaContentActivity, and that its VideoPlayerFragment plays the same
 * URL. signIn logs in over HTTP and stores the token before any activity is built, so each screen
 * starts signed in. Every controller the test builds is kept in screens so that teardown can pause
 * and stop it. settle polls a condition while draining the main looper, because the screens load
 * their data asynchronously.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlib.model.PostVideo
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
 * The media viewer from the feed: a video post's video (handed to the feed's callbacks, TimelineFragment.onPostShare)
 * opens MediaContentActivity, which plays that one video in its VideoPlayerFragment.
 */
@RunWith(RobolectricTestRunner::class)
class MediaContentJobTest {
    /**
     * Created and started fresh by each signIn and stopped by stopBackend.
     */
    private lateinit var backend: BackendServer
    /**
     * Controllers in the order the test built them; stopBackend pauses and stops each one.
     */
    private val screens = ArrayList<ActivityController<*>>()

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // Publishes the backend's base URL under a system property, which stopBackend clears so it
        // does not carry into other tests.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        // The login reply nests the token as response.token; a reply without it throws here,
        // before any screen is built.
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // packageName + "_preferences" is the file used by the default shared preferences, and
        // commit writes synchronously, so the token is stored before the test builds its first
        // activity.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        screens.forEach { it.pause().stop() }
        // Runs work posted by pause and stop while the backend is still up.
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aPostsVideoPlaysInTheMediaViewer() {
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().also { screens += it }.get()
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        // Selecting the item switches the menu to the timeline without tapping a view.
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        var timeline: TimelineFragment? = null
        settle {
            // The timeline fragment sits one level down, in the child fragment manager of a
            // fragment the activity hosts, so the lookup flattens those child lists. The condition
            // turns true only once the feed holds a timeline post titled Welcome.
            timeline = menu.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<TimelineFragment>().firstOrNull()
            timeline?.viewModel?.feedItems?.value.orEmpty().any { it.timeline?.title == "Welcome" }
        }
        // Takes the same Welcome post the wait found; first throws if no such post is present.
        val post = timeline!!.viewModel.feedItems.value!!.mapNotNull { it.timeline }.first { it.title == "Welcome" }
        val video = "http://127.0.0.1/media/welcome.mp4"

        // A video post's video tapped (its row hands the post to the feed's callbacks).
        timeline!!.onPostShare(post.copy(videoObject = PostVideo("v-1", 12, "video/mp4", 1, "", "landscape", video, null, null)))
        // Robolectric records started activities instead of launching them, so this is the intent
        // produced by onPostShare.
        val intent = shadowOf(menu).nextStartedActivity
        assertEquals(MediaContentActivity::class.java.name, intent.component!!.className)

        // The viewer is built from that very intent, so the extras onPostShare put on it reach
        // MediaContentActivity.
        val viewer = Robolectric.buildActivity(MediaContentActivity::class.java, intent).setup().also { screens += it }.get()
        var player: VideoPlayerFragment? = null
        settle {
            player = viewer.supportFragmentManager.fragments.filterIsInstance<VideoPlayerFragment>().firstOrNull()
            // Ready only once the fragment's binding exists and a player is attached to its
            // playerView.
            player?.binding?.playerView?.player != null
        }
        assertEquals(video, player!!.requireArguments().getString("vpf.videoUrl.key"))
        // Both the fragment argument and the player's current media item carry the URL, which
        // shows it passed from the post through the intent into playback.
        assertEquals(video, player!!.binding!!.playerView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    /**
     * Polls done every 20 ms, idling the main looper between checks, until it returns true or
     * 15000 ms pass, which is at most about 750 rounds. runCatching turns an exception inside
     * done, such as a !! on a view not built yet, into false. On timeout it returns without
     * failing, so the caller's next !! or assert is what fails. The final idle flushes work posted
     * during the last check.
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
