/*
 * Drives the fan discount form end to end under Robolectric, against a local BackendServer holding
 * one creator account. Each test builds MainMenuActivity, adds FanDiscountsFragment, and opens
 * NewFanDiscountFragment either from a row's edit button (through openForm) or from the
 * make-discount button. It then works the form's views and picker dialog. Results are checked on
 * both sides: fanDiscounts reads the stored discounts back from the server over HTTP, and the
 * list's rows show the UI side. signIn must run before any activity is built, and every wait goes
 * through settle, which pumps the main looper until a condition holds or 15 seconds pass.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.app.AlertDialog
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
 * A fan's discount, as the fan discounts list opens it in the signed-in app: a row's edit button opens
 * the fan discount form with that fan and percentage; a percentage is picked from the list and saved,
 * the stand-in holds it and the list shows it.
 */
@RunWith(RobolectricTestRunner::class)
class NewFanDiscountJobTest {

    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own freshly started
     * server with just this one account.
     */
    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
    /**
     * Set by signIn; post checks isInitialized, so the login request itself goes out without an
     * Authorization header.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        // A system property is global to the JVM, so it is set before any activity is built and
        // cleared in tearDown, where it could otherwise leak into later test classes.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        // Reads response.token from the login reply; if either field is missing the call throws
        // and setup fails before any test body runs.
        token = JsonParser.parseString(post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // packageName + "_preferences" with mode 0 (MODE_PRIVATE) is the default shared
        // preferences file; commit writes synchronously, so the token is on disk before the
        // activity is built.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun tearDown() {
        // The property is cleared before the server stops, undoing signIn in reverse order.
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun aFansDiscountIsChangedAndSaved() {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // take fragments right away.
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller.get() as AppCompatActivity
        try {
            val list = FanDiscountsFragment()
            val (fan, form) = openForm(activity, list)
            val screen = form.requireView()
            // The double-bang fails the test at once if editing a row did not preselect that row's
            // fan in the view model.
            assertEquals(fan, form.viewModel.viewState.selectedFan!!.fanName)
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.selectedFanContainer)!!.visibility)
            assertEquals(View.GONE, screen.findViewById<View>(R.id.noFanSelectedContainer)!!.visibility)
            // The expected text comes from the server, not a constant: a fan stored at 20 must
            // show "20%".
            assertEquals("${fanDiscounts()[fan]}%", screen.findViewById<TextView>(R.id.discountValuePercentage)!!.text.toString())

            // The percentage list: 5% to 70% in steps of 5; 45% is the ninth.
            screen.findViewById<View>(R.id.standardDiscountSelectorView)!!.performClick()
            // The picker dialog appears only after the looper runs the click, so the test waits
            // for it rather than reading it at once.
            settle { ShadowDialog.getLatestDialog() is AlertDialog }
            val picker = ShadowDialog.getLatestDialog() as AlertDialog
            // 5% to 70% in steps of 5 gives (70 − 5) / 5 + 1 = 14 entries.
            assertEquals(14, picker.listView.adapter.count)
            // Zero-based position 8 is 5 + 8 × 5 = 45%.
            picker.listView.performItemClick(null, 8, 8L)
            settle { screen.findViewById<TextView>(R.id.discountValuePercentage)!!.text.toString() == "45%" }
            assertEquals("45%", screen.findViewById<TextView>(R.id.discountValuePercentage)!!.text.toString())
            assertTrue(screen.findViewById<View>(R.id.confirmButton)!!.isEnabled)

            screen.findViewById<View>(R.id.confirmButton)!!.performClick()
            // Waits on the server's copy rather than the screen, since the save is a network round
            // trip.
            settle { fanDiscounts()[fan] == 45 }
            assertEquals(45, fanDiscounts()[fan])
            // The form closes and the list hears of the change.
            settle { activity.supportFragmentManager.findFragmentByTag("NewFanDiscountFragment") == null && rowOf(list.requireView(), fan)?.percent() == "45% off" }
            assertNull(activity.supportFragmentManager.findFragmentByTag("NewFanDiscountFragment"))
            assertEquals("45% off", rowOf(list.requireView(), fan)!!.percent())
        } finally {
            // Pausing and stopping, then idling the main looper, runs any pending tasks from this
            // activity before the next test starts.
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun anotherFanIsChosenThroughTheSearchBeforeItCanBeSaved() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller.get() as AppCompatActivity
        try {
            val (fan, form) = openForm(activity, FanDiscountsFragment())
            val screen = form.requireView()
            // Captured before any change, so it can later show that the same percent moved to the
            // new fan.
            val percent = fanDiscounts()[fan]

            // Giving up the fan shows the search again, and there is nothing to save without one.
            screen.findViewById<View>(R.id.discountCategoryFanView)!!.performClick()
            // Clearing the fan is a looper-driven view change, so this waits for the search
            // container to appear.
            settle { screen.findViewById<View>(R.id.noFanSelectedContainer)!!.visibility == View.VISIBLE }
            assertEquals(View.GONE, screen.findViewById<View>(R.id.selectedFanContainer)!!.visibility)
            // With no fan chosen, confirm must be off.
            assertFalse(screen.findViewById<View>(R.id.confirmButton)!!.isEnabled)

            screen.findViewById<com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView>(R.id.searchFanInput)!!.setInputText("alice")
            val results = screen.findViewById<ViewGroup>(R.id.fansList)!!
            settle { results.childCount == 1 }
            assertEquals("Alice Moreno", results.getChildAt(0)!!.findViewById<TextView>(R.id.fanName)!!.text.toString())
            results.getChildAt(0)!!.performClick()
            settle { screen.findViewById<View>(R.id.confirmButton)!!.isEnabled }
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.selectedFanContainer)!!.visibility)

            screen.findViewById<View>(R.id.confirmButton)!!.performClick()
            // The same discount now belongs to the chosen fan (the stand-in names a fan it has not seen by its uid).
            settle { !fanDiscounts().containsKey(fan) }
            assertEquals(percent, fanDiscounts()["Fan f1a7c3"])
        } finally {
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theMakeDiscountButtonOpensABlankFormThatSavesANewDiscount() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller.get() as AppCompatActivity
        try {
            val list = FanDiscountsFragment()
            // Adds the list the same way openForm does, but then uses the make-discount button
            // instead of a row's edit button.
            FragmentNavigation.addFragmentSlideRight(activity, list, "FanDiscountsFragment")
            settle { rows(list.requireView()).isNotEmpty() }
            list.requireView().findViewById<View>(R.id.btnMakeDiscount)!!.performClick()
            // viewBinding turning non-null marks the form's view as created; the safe cast keeps
            // the condition false while the tag is absent.
            settle { (activity.supportFragmentManager.findFragmentByTag("NewFanDiscountFragment") as? NewFanDiscountFragment)?.viewBinding != null }
            val form = activity.supportFragmentManager.findFragmentByTag("NewFanDiscountFragment") as NewFanDiscountFragment
            val screen = form.requireView()
            // Blank: no fan, nothing to save.
            assertNull(form.viewModel.viewState.selectedFan)
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.noFanSelectedContainer)!!.visibility)
            assertFalse(screen.findViewById<View>(R.id.confirmButton)!!.isEnabled)

            screen.findViewById<com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView>(R.id.searchFanInput)!!.setInputText("alice")
            val results = screen.findViewById<ViewGroup>(R.id.fansList)!!
            settle { results.childCount == 1 }
            results.getChildAt(0)!!.performClick()
            settle { screen.findViewById<View>(R.id.selectedFanContainer)!!.visibility == View.VISIBLE }
            screen.findViewById<View>(R.id.standardDiscountSelectorView)!!.performClick()
            settle { ShadowDialog.getLatestDialog() is AlertDialog }
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 8, 8L)
            settle { screen.findViewById<View>(R.id.confirmButton)!!.isEnabled }

            screen.findViewById<View>(R.id.confirmButton)!!.performClick()
            // Waits for the server to store the discount for the searched fan at the chosen 45%.
            settle { fanDiscounts()["Fan f1a7c3"] == 45 }
            assertEquals(45, fanDiscounts()["Fan f1a7c3"])
        } finally {
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Opens the fan discounts list as the settings menu does, and the first shown row's edit button. */
    private fun openForm(activity: AppCompatActivity, list: FanDiscountsFragment): Pair<String, NewFanDiscountFragment> {
        // The tag given here is the one later lookups use, so the two must match.
        FragmentNavigation.addFragmentSlideRight(activity, list, "FanDiscountsFragment")
        settle { rows(list.requireView()).isNotEmpty() }
        // Only laid-out rows are children of the RecyclerView, so "first" means the first row on
        // screen, not necessarily the first record.
        val row = rows(list.requireView()).first()
        val fan = row.findViewById<TextView>(R.id.fanName)!!.text.toString()
        row.findViewById<View>(R.id.editDiscountButton)!!.performClick()
        settle { (activity.supportFragmentManager.findFragmentByTag("NewFanDiscountFragment") as? NewFanDiscountFragment)?.viewBinding != null }
        val form = activity.supportFragmentManager.findFragmentByTag("NewFanDiscountFragment") as NewFanDiscountFragment
        // Waits until the view model has loaded the preset: a selected fan or an enabled confirm
        // button shows it has been filled.
        settle { form.viewModel.viewState.isConfirmButtonEnabled || form.viewModel.viewState.selectedFan != null }
        return fan to form
    }

    private fun rows(root: View): List<View> {
        // Rows come from the RecyclerView's current children, so this sees only rows that are
        // attached, not every item in the adapter.
        val list = root.findViewById<ViewGroup>(R.id.recyclerView)!!
        return (0 until list.childCount).map { list.getChildAt(it)!! }
    }

    /**
     * Matches on the exact fanName text; returns null when no shown row matches.
     */
    private fun rowOf(root: View, fan: String) = rows(root).firstOrNull { it.findViewById<TextView>(R.id.fanName)!!.text.toString() == fan }

    /**
     * Text of the row's discount label, such as "45% off".
     */
    private fun View.percent() = findViewById<TextView>(R.id.discountAmount)!!.text.toString()

    /** The stand-in's fans' discounts: the fan's name to the percent. */
    private fun fanDiscounts(): Map<String, Int> {
        // Asks for page 1 with an empty search, so only fans on that first page are seen.
        val data = JsonParser.parseString(post("v2/video-price-rules/list/individual", """{"search":"","page":1}""")).asJsonObject["data"].asJsonArray
        // associate keeps the last entry for a repeated name, so two records with one name
        // collapse into one map entry.
        return data.map { it.asJsonObject }.associate { it["foreign"].asJsonObject["name"].asString to it["discount_percent"].asInt }
    }

    private fun post(path: String, json: String): String {
        // Each call builds a new OkHttpClient and runs the request synchronously on the test
        // thread.
        val request = Request.Builder().url(backend.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType()))
        if (::token.isInitialized) request.header("Authorization", "Bearer $token")
        // The status code is not checked; the body is returned as is, and a missing body throws.
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    private fun settle(done: () -> Boolean) {
        // Times out silently after 15 seconds; the assertion after each settle is what reports a
        // condition that never held.
        val deadline = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < deadline) {
            // Advances the main looper by 20 ms of virtual time each round, so delayed posts also
            // get run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // runCatching turns a throw (for example requireView before the view exists) into
            // false, so the loop keeps waiting.
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(10)
        }
    }
}
