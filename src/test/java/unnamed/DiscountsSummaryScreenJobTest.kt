/*
 * Signs in against a local BackendServer, then adds a DiscountsSummaryFragment to MainMenuActivity
 * with FragmentNavigation, as the app would. One test waits for the list to load and checks the
 * titles shown and the hidden progress bar. The other taps a row's delete button and waits for the
 * EditDiscountsSummaryFragment tag to appear with a view. The local settle helper drives the main
 * looper while polling, and the rows helper reads titles and counts from the list's child views.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * The video discounts summary, as the settings menu opens it in the signed-in app: the screen lists
 * each store video that has discounts of its own, with its title and how many.
 */
@RunWith(RobolectricTestRunner::class)
class DiscountsSummaryScreenJobTest {

    /**
     * Started when the instance is built; JUnit makes a new instance per test, so each test gets
     * its own server, which tearDown stops.
     */
    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()

    @Before
    fun signIn() {
        // Set before the activity is built, and cleared in tearDown.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // The default preferences file, written synchronously so the token is there before the
        // activity starts.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theScreenListsEachVideosDiscounts() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        // As the settings menu's video discounts option does (SettingsMenuActions.openVideoDiscountsSummary).
        val screen = DiscountsSummaryFragment()
        FragmentNavigation.addFragmentSlideRight(activity, screen, "DiscountsSummaryFragment")
        // The list loads after the screen is added, so the test waits until at least two rows are
        // attached.
        settle { rows(screen.requireView()).size >= 2 }

        // Compared as a set, so row order is not checked, and neither are the counts.
        assertEquals(setOf("Behind the scenes", "Workout session"), rows(screen.requireView()).map { it.first }.toSet())
        // Once rows are shown, the progress bar must be GONE, not merely INVISIBLE.
        assertEquals(View.GONE, screen.requireView().findViewById<View>(com.valvodor.loyalfanscreator.R.id.progressBar)!!.visibility)
    }

    @Test
    fun aRowsDeleteButtonOpensTheVideosDiscountsWhereTheyAreDeleted() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        val screen = DiscountsSummaryFragment()
        FragmentNavigation.addFragmentSlideRight(activity, screen, "DiscountsSummaryFragment")
        settle { rows(screen.requireView()).isNotEmpty() }

        val list = screen.requireView().findViewById<ViewGroup>(com.valvodor.loyalfanscreator.R.id.recyclerView)!!
        // Child 0 is the first attached row; which video it holds depends on the list's order.
        list.getChildAt(0)!!.findViewById<View>(com.valvodor.loyalfanscreator.R.id.deleteDiscountButton)!!.performClick()
        // The edit screen is found only by its fragment tag.
        settle { activity.supportFragmentManager.findFragmentByTag("EditDiscountsSummaryFragment")?.view != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("EditDiscountsSummaryFragment")?.view)
    }

    /** The shown rows as (video title, discounts count). */
    private fun rows(root: View): List<Pair<String, String>> {
        // Reads only the attached child views of the list, so rows scrolled out of view are not
        // included.
        val list = root.findViewById<ViewGroup>(com.valvodor.loyalfanscreator.R.id.recyclerView)!!
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)!!
            row.findViewById<TextView>(com.valvodor.loyalfanscreator.R.id.videoTitle)!!.text.toString() to
                row.findViewById<TextView>(com.valvodor.loyalfanscreator.R.id.discountsCount)!!.text.toString()
        }
    }

    /**
     * Polls for up to 15 s; each round advances the main looper 20 ms, treats an exception thrown
     * by done as false and sleeps 10 ms. On timeout it simply returns, so the assertion that
     * follows reports the failure.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(10)
        }
    }
}
