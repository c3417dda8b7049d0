/*
 * Walks a signed-in MainMenuActivity from the Me tab down to FanDiscountsFragment by tapping the
 * texts on screen. It then checks the search and the back button against a local BackendServer
 * holding two fan discounts. The single test signs in itself: it logs in over HTTP, stores the
 * token in the default preferences and sets ApiHost.PROPERTY before building the activity. settle
 * advances the main looper's clock until a check holds, find and click locate views by text, and
 * count and names read the list.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * The fans' discounts list (Me -> General settings -> Video store -> Discounts -> Fan discounts): the
 * search asks the stand-in for the fans whose names match and the list shows only those; the back
 * button closes the list.
 */
@RunWith(RobolectricTestRunner::class)
class FanDiscountsListJobTest {
    /**
     * The server starts when the test class is instantiated, and JUnit makes a new instance for
     * each test, so each test gets its own server.
     */
    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
    /**
     * This stays null until the test builds the activity, so stop skips it if the test failed
     * before that point.
     */
    private var controller: ActivityController<MainMenuActivity>? = null

    @After
    fun stop() {
        controller?.pause()?.stop()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theSearchNarrowsTheListAndBackClosesIt() {
        // The address is set before setup, so the activity reads this server's address.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // A mode of 0 is MODE_PRIVATE, and the file and key are the ones the app reads the access
        // token from.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()

        controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller!!.get() as AppCompatActivity
        val root = activity.window.decorView
        settle { find(root, "Me") != null }
        click(root, "Me")
        settle { find(root, "General settings") != null }
        click(root, "General settings")
        val fragments = activity.supportFragmentManager
        settle { fragments.findFragmentByTag("UserGeneralSettingsFragment")?.view != null }
        // The video store entry is clicked by its view id inside the fragment found by tag, not by
        // its text.
        fragments.findFragmentByTag("UserGeneralSettingsFragment")!!.requireView().findViewById<View>(R.id.videoStoreMenu)!!.performClick()
        settle { find(root, "Discounts") != null }
        click(root, "Discounts")
        settle { find(root, "Fan discounts") != null }
        click(root, "Fan discounts")
        // The wait lasts until the adapter holds both fans' discounts.
        settle { (fragments.findFragmentByTag("FanDiscountsFragment") as FanDiscountsFragment?)?.view?.let { count(it) } == 2 }
        val list = fragments.findFragmentByTag("FanDiscountsFragment") as FanDiscountsFragment
        val screen = list.requireView()
        assertEquals(2, count(screen))

        // The search: only the matching fan stays.
        screen.findViewById<LFSearchView>(R.id.editSearch)!!.setInputText("leo")
        // The wait lasts until the adapter holds one item and the bound row reads "Leo Stone".
        settle { count(screen) == 1 && names(screen) == listOf("Leo Stone") }
        assertEquals(1, count(screen))
        assertEquals(listOf("Leo Stone"), names(screen))

        // Back closes the list.
        screen.findViewById<View>(R.id.btnCancel)!!.performClick()
        // Back has worked once no fragment is left under the tag.
        settle { fragments.findFragmentByTag("FanDiscountsFragment") == null }
        assertNull(fragments.findFragmentByTag("FanDiscountsFragment"))
    }

    /** How many fans' discounts the list holds. */
    private fun count(root: View) = root.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter?.itemCount

    /** The fans' names the list shows (the rows that fit on the screen). */
    private fun names(root: View): List<String> {
        val list = root.findViewById<ViewGroup>(R.id.recyclerView)!!
        // Only bound rows are children of the list. Each row must have a fanName view, or the !!
        // throws.
        return (0 until list.childCount).map { list.getChildAt(it)!!.findViewById<TextView>(R.id.fanName)!!.text.toString() }
    }

    /** Runs the main looper, its clock going on (the search waits for typing to pause), until [done] holds. */
    private fun settle(done: () -> Boolean) {
        // Each turn advances the clock by 20 ms, so work the screen delays, such as search after
        // typing, can run. runCatching counts a check that throws as not done yet. At the deadline
        // it returns without failing, and the assertions that follow report the failure.
        val deadline = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(10)
        }
    }

    private fun find(root: View, text: String): View? {
        // Hidden views and everything under them are skipped, so texts on screens that are not
        // showing do not match.
        if (!root.isShown) return null
        // A view matches by exact text or by content description, and the first match in
        // depth-first order is returned.
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        // Climbs to the first clickable ancestor. If none is clickable, the topmost view reached
        // gets the click.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
