/*
 * Signs in against a local BackendServer and, from a DiscountsSummaryFragment added to
 * MainMenuActivity, opens the EditDiscountsSummaryFragment for "Workout session". One test deletes
 * that video's only discount through the confirmation dialog. It checks that the edit list, the
 * backend and the summary all drop the video, and that back closes the edit screen. The other
 * edits the discount's percentage through NewGlobalDiscountFragment and checks that nothing is
 * stored until save. It then checks that save stores FOLLOWER 45 and closes the screen. Fragments
 * are found by tag, and the backend's data is read back with the same authenticated post helper.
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
 * A video's discounts for editing, as the video discounts summary opens them in the signed-in app: a
 * row's edit button shows that video's title and its discounts; a confirmed delete removes the
 * discount on the backend and from the list, and the summary no longer lists the video; a discount
 * changed on the discount form comes back to the list and is saved for the video.
 */
@RunWith(RobolectricTestRunner::class)
class EditDiscountsSummaryJobTest {

    /**
     * A fresh server per test instance, stopped in tearDown.
     */
    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
    /**
     * Set in signIn; until then post sends no Authorization header, which is why the login call
     * itself goes out without one.
     */
    private lateinit var token: String
    /**
     * Set at the start of each test; discountRows reads fragments from it.
     */
    private lateinit var activity: AppCompatActivity

    @Before
    fun signIn() {
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        // The token is read from response.token in the login reply.
        token = JsonParser.parseString(post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Committed synchronously so the activity finds the token when it starts.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun aVideosDiscountIsDeletedFromItsEditScreen() {
        activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        // As the settings menu's video discounts option does (SettingsMenuActions.openVideoDiscountsSummary).
        val summary = DiscountsSummaryFragment()
        FragmentNavigation.addFragmentSlideRight(activity, summary, "DiscountsSummaryFragment")
        // The summary loads after it is added, so the test waits for the target row by title.
        settle { row(summary.requireView(), "Workout session") != null }
        row(summary.requireView(), "Workout session")!!.findViewById<View>(R.id.editDiscountButton)!!.performClick()

        // Waits for the edit screen to be added and its list to fill with the video's single
        // discount.
        settle { discountRows().size == 1 }
        val screen = activity.supportFragmentManager.findFragmentByTag("EditDiscountsSummaryFragment")!!.requireView()
        assertEquals("Workout session", screen.findViewById<TextView>(R.id.videoName)!!.text.toString())
        // The list shows the discount's name, while the backend records it by type.
        assertEquals(listOf("Followers"), discountRows().map { it.findViewById<TextView>(R.id.discountName)!!.text.toString() })

        discountRows()[0].findViewById<View>(R.id.deleteDiscountButton)!!.performClick()
        // Deleting asks first; the dialog is a fragment found by tag and is used once it has a
        // view.
        settle { dialog(activity)?.view != null }
        dialog(activity)!!.requireView().findViewById<View>(R.id.positiveButton)!!.performClick()
        // Waits for both effects, since the summary updates separately from the edit list.
        settle { discountRows().isEmpty() && row(summary.requireView(), "Workout session") == null }
        assertEquals(emptyList<View>(), discountRows())
        // Read back from the backend, so the delete must have reached it, not only the screen.
        assertEquals(emptyList<String>(), videoDiscounts("Workout session"))
        // The summary heard of the change and lists only the other video.
        assertNull(row(summary.requireView(), "Workout session"))
        // The other video's discount is untouched: type FOLLOWER at 20 percent.
        assertEquals(listOf("FOLLOWER 20"), videoDiscounts("Behind the scenes"))

        // Back leaves the summary on top.
        activity.supportFragmentManager.findFragmentByTag("EditDiscountsSummaryFragment")!!.requireView()
            .findViewById<View>(R.id.backButton)!!.performClick()
        // Back removes the edit fragment; the summary stays added.
        settle { activity.supportFragmentManager.findFragmentByTag("EditDiscountsSummaryFragment") == null }
        assertNull(activity.supportFragmentManager.findFragmentByTag("EditDiscountsSummaryFragment"))
    }

    @Test
    fun aDiscountEditedOnTheFormIsSavedForTheVideo() {
        // Each test builds its own activity, since the fields are new per test instance.
        activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        val summary = DiscountsSummaryFragment()
        FragmentNavigation.addFragmentSlideRight(activity, summary, "DiscountsSummaryFragment")
        settle { row(summary.requireView(), "Workout session") != null }
        row(summary.requireView(), "Workout session")!!.findViewById<View>(R.id.editDiscountButton)!!.performClick()
        settle { discountRows().size == 1 }
        val screen = activity.supportFragmentManager.findFragmentByTag("EditDiscountsSummaryFragment")!!.requireView()
        // Nothing has changed yet, so save starts disabled.
        assertFalse(screen.findViewById<View>(R.id.saveButton)!!.isEnabled)

        // The row's edit button opens the discount form on that discount; 45% is the ninth percentage.
        discountRows()[0].findViewById<View>(R.id.editDiscountButton)!!.performClick()
        // The form opens as a separate fragment, used once it has a view.
        settle { (activity.supportFragmentManager.findFragmentByTag("NewGlobalDiscountFragment") as? NewGlobalDiscountFragment)?.view != null }
        val form = activity.supportFragmentManager.findFragmentByTag("NewGlobalDiscountFragment") as NewGlobalDiscountFragment
        // Opens the percentage picker; the wait below expects an AlertDialog list with 14 entries.
        form.requireView().findViewById<View>(R.id.flSelectDiscount)!!.performClick()
        settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView?.adapter?.count == 14 }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 8, 8L)
        // Confirm becomes enabled only after a percentage has been picked.
        settle { form.requireView().findViewById<View>(R.id.btnConfirm)!!.isEnabled }
        form.requireView().findViewById<View>(R.id.btnConfirm)!!.performClick()

        // Back on the video's discounts, with the new percentage, nothing saved yet.
        settle { activity.supportFragmentManager.findFragmentByTag("NewGlobalDiscountFragment") == null && screen.findViewById<View>(R.id.saveButton)!!.isEnabled }
        // The edit list shows the new value while the backend still holds 20.
        assertEquals(listOf("45%"), discountRows().map { it.findViewById<TextView>(R.id.discountPercent)!!.text.toString() })
        assertEquals(listOf("FOLLOWER 20"), videoDiscounts("Workout session"))

        screen.findViewById<View>(R.id.saveButton)!!.performClick()
        // Save must both store the new percentage and close the edit screen.
        settle { videoDiscounts("Workout session") == listOf("FOLLOWER 45") && activity.supportFragmentManager.findFragmentByTag("EditDiscountsSummaryFragment") == null }
        assertEquals(listOf("FOLLOWER 45"), videoDiscounts("Workout session"))
        assertNull(activity.supportFragmentManager.findFragmentByTag("EditDiscountsSummaryFragment"))
    }

    /**
     * Returns an empty list when the fragment, its view or the list is absent, so the waits can
     * poll it even after the screen has gone.
     */
    private fun discountRows(): List<View> {
        val list = activity.supportFragmentManager.findFragmentByTag("EditDiscountsSummaryFragment")
            ?.view?.findViewById<ViewGroup>(R.id.discountsList) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it)!! }
    }

    /**
     * Null until a dialog with that tag has been added.
     */
    private fun dialog(activity: AppCompatActivity) =
        activity.supportFragmentManager.findFragmentByTag("ConfirmationMessageDialogFragment")

    /**
     * The first attached row whose title matches exactly, or null; the safe calls skip a child
     * that has no title view.
     */
    private fun row(root: View, title: String): View? {
        val list = root.findViewById<ViewGroup>(R.id.recyclerView)!!
        return (0 until list.childCount).map { list.getChildAt(it)!! }
            .firstOrNull { it.findViewById<TextView>(R.id.videoTitle)?.text?.toString() == title }
    }

    /** The stand-in's discounts of the store video of that title, as "TYPE percent". */
    private fun videoDiscounts(title: String): List<String> {
        // Queries the backend with an empty search and page 1, so only the first page of results
        // is checked.
        val data = JsonParser.parseString(post("v2/video-price-rules/list/videos", """{"search":"","page":1}""")).asJsonObject["data"].asJsonArray
        // Matches on post.title; a video that is not listed gives an empty list.
        val entry = data.map { it.asJsonObject }.firstOrNull { it["post"].asJsonObject["title"].asString == title } ?: return emptyList()
        // Each discount becomes type, a space, then the integer percent, for example "FOLLOWER
        // 20".
        return entry["discounts"].asJsonArray.map { it.asJsonObject["type"].asString + " " + it.asJsonObject["discount_percent"].asInt }
    }

    /**
     * A JSON POST to a path under the server's base URL; the body's !! throws if the reply has
     * none.
     */
    private fun post(path: String, json: String): String {
        val request = Request.Builder().url(backend.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType()))
        // The isInitialized check lets the login call run before the token exists.
        if (::token.isInitialized) request.header("Authorization", "Bearer $token")
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    /**
     * Polls for up to 15 s in 20 ms looper steps with 10 ms sleeps; exceptions from done count as
     * false, and a timeout returns quietly, leaving the next assertion to fail.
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
