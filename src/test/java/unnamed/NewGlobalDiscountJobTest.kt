/*
 * Drives creating a global discount under Robolectric against a local BackendServer. The test adds
 * GlobalDiscountsFragment to MainMenuActivity and opens NewGlobalDiscountFragment from it. It then
 * picks an audience and a percentage from two dialogs and saves. globalDiscounts reads the
 * server's general discount list over HTTP to check what was stored, alongside the form closing.
 * signIn points ApiHost at the server and stores the token before the activity is built; settle
 * pumps the main looper until a condition holds.
 */
package unnamed

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.time.Duration

/**
 * A new global discount, as the global discounts screen's "Add discount" opens it in the signed-in app:
 * an audience and a percentage are picked from their lists and saved, the stand-in holds the discount
 * and the form closes.
 */
@RunWith(RobolectricTestRunner::class)
class NewGlobalDiscountJobTest {

    /**
     * A new test instance per method means a fresh server per test; the discounts already on it
     * show up in the final list check.
     */
    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
    private lateinit var token: String

    @Before
    fun signIn() {
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        // post sends no Authorization header here, because token is not initialized yet.
        token = JsonParser.parseString(post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Default shared preferences file name with mode 0; commit is synchronous, so the token is
        // stored before the activity is built.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun addDiscountOpensTheFormThatSavesANewGlobalDiscount() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller.get() as AppCompatActivity
        try {
            val list = GlobalDiscountsFragment()
            FragmentNavigation.addFragmentSlideRight(activity, list, "GlobalDiscountsFragment")
            // Only the view is awaited, since this screen's rows play no part in the test.
            settle { list.view != null }
            // The list's button with id saveButton is the one that opens the new-discount form.
            list.requireView().findViewById<View>(R.id.saveButton)!!.performClick()
            settle { (activity.supportFragmentManager.findFragmentByTag("NewGlobalDiscountFragment") as? NewGlobalDiscountFragment)?.view != null }
            val form = activity.supportFragmentManager.findFragmentByTag("NewGlobalDiscountFragment") as NewGlobalDiscountFragment
            val screen = form.requireView()
            // Confirm starts off, since neither an audience nor a percentage is chosen yet.
            assertEquals(false, screen.findViewById<View>(R.id.btnConfirm)!!.isEnabled)

            // The audiences: Subscribers, Followers, Group.
            screen.findViewById<View>(R.id.flSelectAudience)!!.performClick()
            settle { ShadowDialog.getLatestDialog() is AlertDialog }
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0L)
            // Checked on the view model, since the dialog's choice reaches the form only after the
            // looper runs.
            settle { form.viewModel.viewState.selectedAudience == "Subscribers" }
            // The percentages: 5% to 70% in steps of 5; 45% is the ninth.
            screen.findViewById<View>(R.id.flSelectDiscount)!!.performClick()
            // Waiting for a 14-entry list makes sure getLatestDialog is now the percentage picker,
            // not the audience dialog still being the latest.
            settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView?.adapter?.count == 14 }
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 8, 8L)
            settle { screen.findViewById<View>(R.id.btnConfirm)!!.isEnabled }
            assertEquals(true, screen.findViewById<View>(R.id.btnConfirm)!!.isEnabled)

            screen.findViewById<View>(R.id.btnConfirm)!!.performClick()
            // Waits for both the stored discount and the closed form, since the two happen at
            // separate times.
            settle { globalDiscounts().contains("SUBSCRIBER" to 45) && activity.supportFragmentManager.findFragmentByTag("NewGlobalDiscountFragment") == null }
            // Sorting by percent gives a fixed order; 10 and 25 are discounts the server already
            // holds, so exactly one new entry, SUBSCRIBER at 45, was added.
            assertEquals(listOf("FOLLOWER" to 10, "SUBSCRIBER" to 25, "SUBSCRIBER" to 45), globalDiscounts().sortedBy { it.second })
            assertNull(activity.supportFragmentManager.findFragmentByTag("NewGlobalDiscountFragment"))
        } finally {
            // Idling after stop runs leftover main-looper tasks before the next test.
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The stand-in's global discounts as (type, percent). */
    private fun globalDiscounts(): List<Pair<String, Int>> {
        // The general list takes an empty JSON body; the data array is read in the server's order.
        val data = JsonParser.parseString(post("v2/video-price-rules/list/general", "{}")).asJsonObject["data"].asJsonArray
        // Duplicates are kept, so a double save would show up as an extra pair.
        return data.map { it.asJsonObject }.map { it["type"].asString to it["discount_percent"].asInt }
    }

    private fun post(path: String, json: String): String {
        val request = Request.Builder().url(backend.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType()))
        // The bearer header is attached only once signIn has set the token.
        if (::token.isInitialized) request.header("Authorization", "Bearer $token")
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        // Returns silently on timeout, leaving the next assertion to fail.
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // A throw from the condition counts as false.
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(10)
        }
    }
}
