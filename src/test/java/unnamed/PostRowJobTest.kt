/*
 * Signs in against a local BackendServer, opens the Feed tab, taps the post titled "Studio day"
 * and inspects the first row of its details list. The test checks that this row's holder is the
 * photo kind of PostViewHolder. It then reads the title, description, author name, reaction and
 * comment counts, and the visibility of each media cell, all from that one row's views. layOut
 * measures a list at a fixed large size so its rows exist to search, viewShowing finds a view by
 * its text, fragments walks the fragment tree to reach the details screen, and settle runs the
 * main looper until a condition holds.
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
import stubs.backend.BackendServer

/**
 * A post's row in its details, as a signed-in creator opens a photo post from the Feed tab: PostDetailsFragment
 * shows the post through PostViewHolder (its photo holder, PostPhotosViewHolder): the author, the title and
 * text, the reaction and comment counts, and the post's photo.
 */
@RunWith(RobolectricTestRunner::class)
class PostRowJobTest {
    /**
     * Created in signIn and stopped in stopBackend, so each test gets its own server.
     */
    private lateinit var backend: BackendServer

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // Set before the activity is built and cleared in stopBackend.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // The token is read from response.token in the login reply. A missing field throws here,
        // which fails the test before any screen opens.
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Stored in the app's default preferences file with commit, which writes synchronously, so
        // the token is there before the activity is built.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aPhotoPostsDetailsShowItsRowAndPhoto() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        // The feed is laid out on every check so that its rows are bound. The wait ends once some
        // row contains the post's title.
        settle { layOut(feed())?.let { viewShowing(it, "Studio day") } != null }

        // viewShowing returns the matching text view itself, and that view receives the click.
        viewShowing(layOut(feed())!!, "Studio day")!!.performClick()
        var details: PostDetailsFragment? = null
        val list = { details?.view?.findViewById<RecyclerView>(R.id.postDetailsList) }
        settle {
            // All nested fragment managers are searched, because the details fragment need not be
            // a top-level fragment.
            details = fragments(menu.supportFragmentManager).filterIsInstance<PostDetailsFragment>().firstOrNull()
            // Position 0 is the post's own row. The wait ends once that row is bound with a
            // PostViewHolder.
            layOut(list())?.findViewHolderForAdapterPosition(0) is PostViewHolder
        }

        val holder = list()!!.findViewHolderForAdapterPosition(0)
        // The photo post must use the PostPhotosViewHolder subtype. The holder's toString serves
        // as the failure message.
        assertTrue(holder.toString(), holder is PostPhotosViewHolder)
        val row = holder!!.itemView
        assertEquals("Studio day", row.findViewById<TextView>(R.id.postTitle)!!.text.toString())
        // The description is matched by substring anywhere in its subtree, so nested views or
        // extra text around it still pass.
        assertTrue(viewShowing(row.findViewById(R.id.postDescription)!!, "New set coming this weekend.") != null)
        // Only the start is checked, so any text after the account's display name does not fail
        // the assertion.
        assertTrue(row.findViewById<TextView>(R.id.userNameTextView)!!.text.toString().startsWith("Demo Creator"))
        assertEquals("1", row.findViewById<TextView>(R.id.postReactionsCount)!!.text.toString())
        assertEquals("1", row.findViewById<TextView>(R.id.postCommentsCount)!!.text.toString())
        // The post's one photo fills the single-image cell of its media.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.mediaContentLayout)!!.visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.imagesLayoutRoot)!!.visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.singleImageView)!!.visibility)
        // With a single photo, the two-image layout stays gone.
        assertEquals(View.GONE, row.findViewById<View>(R.id.doubleImagesLayout)!!.visibility)
        controller.pause().stop()
    }

    /**
     * Depth-first: each fragment comes before every fragment under its child manager.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Matches by substring and does not check visibility. It returns the first match in
     * depth-first order, or null.
     */
    private fun viewShowing(view: View, text: String): View? {
        if (view is TextView && view.text.toString().contains(text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Returns the same list so calls can be chained; a null list passes through without being
     * touched.
     */
    private fun layOut(list: RecyclerView?): RecyclerView? {
        list?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list?.layout(0, 0, 1080, 20000)
        return list
    }

    /**
     * Checks done, sleeps 20 ms and idles the main looper, for up to 15 seconds. A timeout is left
     * for the caller's assertions to catch, and the last idle runs any tasks posted by the final
     * round.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
