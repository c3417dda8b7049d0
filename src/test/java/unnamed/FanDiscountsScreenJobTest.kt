/*
 * Adds FanDiscountsFragment straight onto a signed-in MainMenuActivity, skipping the menu path,
 * and checks that it lists the two fan discounts the local BackendServer holds. signIn logs in
 * over HTTP, stores the token in the default preferences and points ApiHost.PROPERTY at the
 * server, and tearDown clears the property and stops the server. rows reads the fan name and the
 * discount text from each bound row, and settle steps the main looper until the list is filled.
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
 * The fans' discounts, as the settings menu opens them in the signed-in app: the screen lists each
 * fan's discount the stand-in holds, with the fan's name and the percent.
 */
@RunWith(RobolectricTestRunner::class)
class FanDiscountsScreenJobTest {

    /**
     * A new server is built with each test instance, before signIn logs in against it.
     */
    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()

    @Before
    fun signIn() {
        // The address is set before the activity is built in the test, so the app reads this
        // server's address.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theScreenListsTheFansDiscounts() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        // As the settings menu's fan discounts option does (SettingsMenuActions.openFanDiscounts).
        val screen = FanDiscountsFragment()
        // The fragment is added to the activity under the tag "FanDiscountsFragment" with the
        // slide-right navigation.
        FragmentNavigation.addFragmentSlideRight(activity, screen, "FanDiscountsFragment")
        // Fetches the list on each call. requireView throws until the fragment has a view, and
        // settle's runCatching treats that as not ready.
        fun list() = screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.valvodor.loyalfanscreator.R.id.recyclerView)!!
        // Waits for both items in the adapter and at least one bound row, because only the rows
        // that fit are bound.
        settle { list().adapter?.itemCount == 2 && rows(screen.requireView()).isNotEmpty() }

        // Both discounts are in the list; the rows that fit on the small screen show the fan and the percent.
        assertEquals(2, list().adapter!!.itemCount)
        val shown = rows(screen.requireView())
        // The shown rows need only be a subset of the two expected pairs. For example, showing
        // just ("Mia Rivers", "30% off") still passes.
        assertTrue(shown.isNotEmpty() && setOf("Mia Rivers" to "30% off", "Leo Stone" to "15% off").containsAll(shown))
    }

    /** The shown rows as (fan, percent). */
    private fun rows(root: View): List<Pair<String, String>> {
        // Reads only the bound child rows, and each row must have both fanName and discountAmount
        // views.
        val list = root.findViewById<ViewGroup>(com.valvodor.loyalfanscreator.R.id.recyclerView)!!
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)!!
            row.findViewById<TextView>(com.valvodor.loyalfanscreator.R.id.fanName)!!.text.toString() to
                row.findViewById<TextView>(com.valvodor.loyalfanscreator.R.id.discountAmount)!!.text.toString()
        }
    }

    /**
     * Steps the main looper's clock 20 ms per turn for up to 15 s, treating a check that throws as
     * false. It returns quietly at the deadline.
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
