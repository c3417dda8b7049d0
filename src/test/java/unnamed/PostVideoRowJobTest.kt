/*
 * Signs in against a local BackendServer and creates a video post through its API. The test then
 * files that post under a label and opens it through the Feed tab's "Post labels" entry, the
 * "Behind the scenes" label's timeline, and the post's row there. On the details row it checks
 * four things: LFVideoView's player holds the post's video URL under a visible cover, pressing
 * play hides the cover, a playback start from another medium reported to the app's media state
 * relay pauses the video, and the full-screen button starts MediaContentActivity with the URL.
 * Backing out of the details must leave the relay's changes subject with no observers.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.databinding.FragmentTimelineBinding
import com.valvodor.loyalfanscreator.timeline.ui.view.LFVideoView
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import com.valvodor.loyalfanscreator.ui.activity.media.MediaContentActivity
import dagger.hilt.EntryPoints
import io.reactivex.rxjava3.subjects.PublishSubject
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
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer

/**
 * A video post's row in its details, opened from a label's timeline (PostDetailsAdapter's video row,
 * PostVideoViewHolder): the post's video is prepared in LFVideoView under its cover; a play hides the cover and is
 * announced to the app's playback relay (PlayerStateListener, MediaStateListener), so a medium that starts after it
 * pauses it; the full-screen button opens the video in the media viewer.
 */
@RunWith(RobolectricTestRunner::class)
class PostVideoRowJobTest {
    private lateinit var backend: BackendServer
    /**
     * Set as soon as the activity is built, so stopBackend can stop it even when the test fails
     * partway.
     */
    private var screen: ActivityController<MainMenuActivity>? = null
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        // call gets a null token for login, so that request goes without an Authorization header.
        token = JsonParser.parseString(call("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}""", null))
            .asJsonObject["response"].asJsonObject["token"].asString
        // Creates the video post on the server before the activity is built, so the feed's first
        // load can show it.
        call("v1/post/create-post/video", """{"title":"First clip","video":"first.mp4"}""", token)
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // Stops the activity first, then idles the main looper so its teardown tasks run before
        // the server goes away.
        screen?.pause()?.stop()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aVideoPostsRowPreparesItsVideoAndPausesWhenAnotherMediumStarts() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup().also { screen = it }
        val menu = controller.get()
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        var timeline: TimelineFragment? = null
        settle {
            timeline = menu.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<TimelineFragment>().firstOrNull()
            // The wait ends once the view model holds a feed item whose post has a video object.
            timeline?.viewModel?.getFeedItems()?.any { it.timeline?.videoObject != null } == true
        }
        // Takes the first video post in the feed. Its id is used for the label call, and its video
        // URL is compared with what the row shows.
        val post = timeline!!.viewModel.getFeedItems().mapNotNull { it.timeline }.first { it.videoObject != null }

        // The post filed under the "Behind the scenes" label, whose timeline opens it (PostTimelineFragment's row tap).
        call("v2/timeline/label/add-to-post", """{"id":"1","post_uids":["${post.id}"]}""", token)
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        // viewShowing in this file needs the whole text to match, so the entry must read exactly
        // "Post labels".
        settle { viewShowing(layOut(feed())!!, "Post labels") != null }
        // The matched text view may not take clicks, so the click goes to its nearest clickable
        // ancestor.
        clickable(viewShowing(feed()!!, "Post labels")!!).performClick()
        var labels: PostLabelsFragment? = null
        settle {
            // Looks for the labels fragment among top-level fragments and their direct children
            // only.
            labels = menu.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<PostLabelsFragment>().firstOrNull()
            // While the labels view is missing, layOut(null)!! throws, and settle counts that as
            // not yet done.
            viewShowing(layOut((labels?.binding as FragmentPostLabelsBinding?)?.labelsRecyclerView)!!, "Behind the scenes") != null
        }
        // Opens the label's own timeline, a PostTimelineFragment whose binding is read as a
        // FragmentTimelineBinding below.
        clickable(viewShowing((labels!!.binding as FragmentPostLabelsBinding).labelsRecyclerView, "Behind the scenes")!!).performClick()
        var posts: RecyclerView? = null
        settle {
            posts = (menu.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<PostTimelineFragment>().firstOrNull()?.binding as FragmentTimelineBinding?)?.timelineFeedList
            viewShowing(layOut(posts)!!, "First clip") != null
        }
        // Tapping the post's title in the label's timeline opens its details.
        clickable(viewShowing(posts!!, "First clip")!!).performClick()
        var holder: RecyclerView.ViewHolder? = null
        settle {
            val details = menu.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<PostDetailsFragment>().firstOrNull()
            // Position 0 of the details list is the post's own row. The wait ends once that row is
            // bound as a PostVideoViewHolder.
            holder = layOut(details?.view?.findViewById(R.id.postDetailsList))?.findViewHolderForAdapterPosition(0)
            holder is PostVideoViewHolder
        }
        val row = holder!!.itemView
        assertEquals("First clip", row.findViewById<TextView>(R.id.postTitle)!!.text.toString())
        val video = row.findViewById<LFVideoView>(R.id.videoLayoutRoot)!!
        assertEquals(View.VISIBLE, video.visibility)
        // The player is already prepared before play: its current item's URI must equal the post's
        // video URL.
        assertEquals(post.videoObject!!.videoUrl, video.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Before play, the cover sits over the video.
        assertEquals(View.VISIBLE, video.binding.coverVideo.visibility)

        // The controls' play: the cover goes and the relay knows the post's video plays.
        video.binding.videoPlayerView.findViewById<View>(R.id.exo_play)!!.performClick()
        // playWhenReady is already true right after the click, before any queued task runs.
        assertTrue(video.player!!.playWhenReady)
        // Runs the queued main-looper work before the cover is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, video.binding.coverVideo.visibility)
        // Another medium starts (an audio row's play announces itself the same way): the video pauses.
        val relay = (EntryPoints.get(RuntimeEnvironment.getApplication(), AppComponent::class.java) as AppComponent)
            .mediaStateListenerProvider.get()
        // Reports a playback start under an id that is not this post's video.
        relay.onPlaybackStarted("another-medium")
        // Waits for playWhenReady to turn false, since the pause may come through queued work.
        settle { video.player?.playWhenReady == false }
        assertFalse(video.player!!.playWhenReady)
        // Once the video is paused, the cover shows again.
        assertEquals(View.VISIBLE, video.binding.coverVideo.visibility)

        // The full-screen button opens the video in the media viewer.
        video.binding.videoPlayerView.findViewById<View>(R.id.exo_fullscreen)!!.performClick()
        // Robolectric records each intent the activity starts; nextStartedActivity returns the
        // next one, or null if none was started.
        val intent = shadowOf(menu).nextStartedActivity
        assertEquals(MediaContentActivity::class.java.name, intent.component!!.className)
        // The viewer receives a list holding just this video's URL under the mca.videoUrl.key
        // extra.
        assertEquals(listOf(post.videoObject!!.videoUrl), intent.getStringArrayListExtra("mca.videoUrl.key"))

        // Leaving the post's details lets go of the app's relay, which would otherwise keep the row alive.
        menu.onBackPressedDispatcher.onBackPressed()
        // Waits until the back press has taken the details row out of the window.
        settle { !video.isAttachedToWindow }
        // No observer may remain on the relay's changes subject once the row is gone. The cast to
        // PublishSubject throws if changes has another type.
        assertFalse((relay.changes as PublishSubject<*>).hasObservers())
    }

    /**
     * Posts JSON to the test server and returns the raw body. The Authorization header is added
     * only when a token is given.
     */
    private fun call(path: String, json: String, token: String?): String {
        val request = Request.Builder().url(backend.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType()))
        if (token != null) request.header("Authorization", "Bearer $token")
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    /**
     * Measures and lays out at an exact 1080 by 20000 pixels and returns the same list for
     * chaining; null passes through.
     */
    private fun layOut(list: RecyclerView?): RecyclerView? = list?.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
    }

    private fun clickable(view: View): View {
        var v = view
        // Climbs the parents until a clickable view is found, or returns the topmost View reached.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        return v
    }

    private fun viewShowing(view: View, text: String): View? {
        // Exact text match that returns the first hit in depth-first order, with no visibility
        // check.
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        // runCatching turns an exception in done into false, so the loop keeps polling every 20 ms
        // for up to 15 seconds. It does not fail on timeout; the assertions after each call do.
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
