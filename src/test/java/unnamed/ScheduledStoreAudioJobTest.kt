/*
 * Runs two end-to-end tests under Robolectric against a fresh BackendServer. Each test signs in,
 * walks Me, Calendar and today's cell to the day's list, and opens the scheduled audio's Compose
 * details screen through openDetails. From there one test posts it now and the other deletes it,
 * each through the more-options menu and a confirmation. Because the menu's popup and dialogs live
 * in their own windows, windowRoots reads every window's Compose root, latest first, and
 * tapInWindows and windowTexts search across them. Success means the backend's scheduled audio
 * list for today is empty. close stops the activity that openDetails stored in controller.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.LocalDate

/**
 * A scheduled audio of the audio store, tapped in the day's events (Me -> Calendar -> today), opens
 * the audio's details screen, which loads the scheduled audio from the stand-in and shows it; its
 * more-options menu posts it now or deletes it, and either way it leaves the stand-in's calendar.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduledStoreAudioJobTest {
    /**
     * A new test instance, and so a new backend, is made for each test method.
     */
    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()

    @After
    fun stopBackend() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun aScheduledStoreAudioIsPostedNowFromItsDetails() {
        val token = openDetails()
        // idle = false because while the popup is shown a full idle never ends; see frames.
        tapInWindows("More options", idle = false)
        // Both menu entries must be present before either is chosen.
        assertTrue(windowTexts().containsAll(listOf("Post now", "Delete")))
        tapInWindows("Post now", idle = false)
        // Runs some queued work so the confirmation dialog can be created before settle starts
        // polling for it.
        frames()
        settle { windowTexts().contains("Post this audio now?") }
        // The dialog is gone after this tap, so a full idle is used.
        tapInWindows("Yes")
        // The action reaches the backend asynchronously, so the count is polled until it drops to
        // zero.
        settle { todaysAudios(token) == 0 }
        assertEquals(0, todaysAudios(token))
        close()
    }

    @Test
    fun aScheduledStoreAudioIsDeletedFromItsDetails() {
        val token = openDetails()
        tapInWindows("More options", idle = false)
        tapInWindows("Delete", idle = false)
        frames()
        settle { windowTexts().contains("Delete this audio?") }
        // The confirmation's button is also labelled Delete. tapInWindows searches the latest
        // window first, which is taken to be the dialog rather than the menu.
        tapInWindows("Delete")
        settle { todaysAudios(token) == 0 }
        assertEquals(0, todaysAudios(token))
        close()
    }

    /**
     * Set by openDetails and used by close, so openDetails must run first in each test.
     */
    private lateinit var controller: ActivityController<MainMenuActivity>

    /** Signs in, opens today's events from the calendar and taps the scheduled audio; answers the session token. */
    private fun openDetails(): String {
        // The host property is set before the activity is built so the app's requests go to this
        // backend.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "v2/auth/login")
            .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit().putString(".accessToken.key", token).commit()

        controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.userMenu
        settle { find(menu.window.decorView, "Calendar") != null }
        find(menu.window.decorView, "Calendar")!!.performClick()
        var cell: View? = null
        settle {
            val calendar = menu.supportFragmentManager.findFragmentByTag("CalendarFragment")?.view?.findViewById<ViewGroup>(R.id.calendarView)
            cell = calendar?.let { layOut(it); todaysCell(it, LocalDate.now().dayOfMonth.toString()) }
            cell != null
        }
        cell!!.performClick()
        var day: Fragment? = null
        settle { day = menu.supportFragmentManager.findFragmentByTag("ScheduledEventsPerDayFragmentTag"); day?.view != null }
        val list = day!!.requireView().findViewById<RecyclerView>(R.id.listView)!!
        settle { layOut(day!!.requireView()); find(list, "Acoustic session") != null }

        var row = find(list, "Acoustic session")!!
        // Climbs from the title to its nearest clickable ancestor, which carries the row's click.
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        val details = { menu.supportFragmentManager.findFragmentByTag("AudioDetailsFragment") }
        // Waits for both the fragment type and the loaded title, since the title appears only
        // after the details have been fetched.
        settle { details() is AudioDetailsComposeFragment && texts(details()!!).contains("Acoustic session") }
        assertTrue(details() is AudioDetailsComposeFragment)
        assertTrue(texts(details()!!).contains("Acoustic session"))
        return token
    }

    private fun close() {
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The audio store items the stand-in's calendar still holds today. */
    private fun todaysAudios(token: String): Int {
        // The date has no time part here. At most 20 items are returned, and only zero is tested.
        val body = """{"eventDay":"${LocalDate.now()}","type":"audiostore","page":1,"limit":20}"""
        val answer = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "v2/scheduled-events/list")
            .header("Authorization", "Bearer $token").post(body.toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string()
        return JsonParser.parseString(answer).asJsonObject["data"].asJsonArray.size()
    }

    /** The Compose roots of every window shown (the screen, the menu's popup, a dialog), the latest first. */
    @Suppress("UNCHECKED_CAST")
    private fun windowRoots(): List<RootForTest> {
        // WindowManagerGlobal is a hidden platform class whose mViews list holds the root view of
        // each added window in the order they were added. The fields are read by reflection.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<View>
        // Reversing puts the latest window, a popup or dialog, ahead of the screen, so its nodes
        // are searched first.
        return views.reversed().flatMap { composeRoots(it) }
    }

    /**
     * Unlike composeRoot, this collects every RootForTest in the tree, not only the first.
     */
    private fun composeRoots(view: View): List<RootForTest> =
        if (view is RootForTest) listOf(view) else if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList()

    /**
     * Each root is measured and laid out before its unmerged tree is walked in pre-order, and the
     * lists are joined in window order.
     */
    private fun windowNodes(): List<SemanticsNode> = windowRoots().flatMap { root ->
        root.measureAndLayoutForTest()
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach { walk(it) }
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        all
    }

    private fun windowTexts(): List<String> =
        windowNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * A few of the main looper's next tasks, one by one: while the menu's popup is shown, it asks for a frame
     * on every frame (it follows its anchor), so idling the looper whole never ends.
     */
    private fun frames() {
        // Runs at most 100 tasks. If the looper goes idle earlier, the remaining repeats do
        // nothing.
        repeat(100) { if (!shadowOf(Looper.getMainLooper()).isIdle) shadowOf(Looper.getMainLooper()).runOneTask() }
    }

    /** Clicks the first node (latest window first) that has a click action and shows [text], then idles (or runs [frames]). */
    private fun tapInWindows(text: String, idle: Boolean = true) {
        fun shows(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        // Matches a node whose own text or a direct child's equals [text]. No match in any window
        // throws NoSuchElementException.
        windowNodes().first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && (shows(node) || node.children.any { shows(it) })
        }.config[SemanticsActions.OnClick].action!!.invoke()
        if (idle) shadowOf(Looper.getMainLooper()).idle() else frames()
    }

    /** The texts of the Compose screen of [fragment], laid out first as Compose's test rule does. */
    private fun texts(fragment: Fragment): List<String> {
        // A missing fragment view or Compose root gives an empty list, so a settle condition reads
        // false instead of failing.
        val root = composeRoot(fragment.view ?: return emptyList()) ?: return emptyList()
        root.measureAndLayoutForTest()
        val all = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            all.addAll(node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text })
            node.children.forEach { walk(it) }
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun composeRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The cell of the month shown whose number is [day] and that is not faded (outside the month). */
    private fun todaysCell(root: View, day: String): View? {
        // The parent of the unfaded dayText whose text is today's number; on the 2nd, a faded 2
        // from a neighbouring month is skipped.
        if (root.id == R.id.dayText && (root as TextView).text.toString() == day && root.alpha == 1f) return root.parent as View
        if (root is ViewGroup) for (i in 0 until root.childCount) todaysCell(root.getChildAt(i), day)?.let { return it }
        return null
    }

    private fun layOut(view: View) {
        // EXACTLY specs force a 1080 by 1920 pixel size so the calendar and list create and place
        // their children.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    private fun find(root: View, text: String): View? {
        // isShown needs the view and every ancestor visible, so hidden copies of a text are
        // skipped; the search is depth-first and exact.
        if ((root as? TextView)?.text?.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        // Polls for up to 15 seconds, 20 ms per round. A throwing condition counts as false, and a
        // timeout returns silently, leaving the next assertion to fail.
        while (System.currentTimeMillis() < deadline && !runCatching(done).getOrDefault(false)) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
