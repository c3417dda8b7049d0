/*
 * Drives the main menu end to end under Robolectric against a local BackendServer. It signs in
 * over HTTP, stores the token in the app's preferences, then walks Me, Calendar and today's cell
 * down to the day's list and taps the image bundle row. The details screen and its Post now dialog
 * are checked and tapped through Compose semantics (nodes, texts, tap), while find, todaysCell and
 * layOut search and size classic views. The result is read back from the backend's
 * scheduled-events list, and settle polls each step's condition while draining the main looper.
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.time.LocalDate

/**
 * A scheduled image bundle of the image store, tapped in the day's events (Me -> Calendar -> today), opens
 * the bundle's details screen with the bundle the day's list handed on (its title and its text), from which
 * it is posted now.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduledImageBundleJobTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own backend, started
     * with the one account the login below uses.
     */
    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()

    @After
    fun stopBackend() {
        // Clearing the property before stopping the backend keeps later tests in the same JVM from
        // inheriting a URL that points at a stopped server.
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun aScheduledImageBundleOpensItsDetails() {
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "v2/auth/login")
            .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the token is stored before the activity is built below.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit().putString(".accessToken.key", token).commit()

        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.userMenu
        settle { find(menu.window.decorView, "Calendar") != null }
        find(menu.window.decorView, "Calendar")!!.performClick()
        var cell: View? = null
        // Each round lays the calendar out so its day cells exist and are positioned; cell stays
        // null until the fragment and its view are there.
        settle {
            val calendar = menu.supportFragmentManager.findFragmentByTag("CalendarFragment")?.view?.findViewById<ViewGroup>(R.id.calendarView)
            cell = calendar?.let { layOut(it); todaysCell(it, LocalDate.now().dayOfMonth.toString()) }
            cell != null
        }
        cell!!.performClick()
        var day: Fragment? = null
        settle { day = menu.supportFragmentManager.findFragmentByTag("ScheduledEventsPerDayFragmentTag"); day?.view != null }
        val list = day!!.requireView().findViewById<RecyclerView>(R.id.listView)!!
        // A RecyclerView binds rows only during layout, so the whole day screen is laid out each
        // round before the title is searched for.
        settle { layOut(day!!.requireView()); find(list, "Summer lookbook") != null }

        var row = find(list, "Summer lookbook")!!
        // Climbs from the title TextView to its nearest clickable ancestor, the row view that
        // takes the click.
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        // A lambda, so every check re-reads the fragment manager and sees the fragment current at
        // that moment.
        val details = { menu.supportFragmentManager.findFragmentByTag("BundleDetailsFragment") }
        settle { details() is BundleDetailsFragment && texts(details()!!).contains("Summer lookbook") }
        assertTrue(details() is BundleDetailsFragment)
        assertTrue(texts(details()!!).containsAll(listOf("Summer lookbook", "From the store: Summer lookbook", "Demo Creator")))

        // Posted now after the confirmation, the bundle leaves the stand-in's calendar.
        tap(details()!!.requireView(), "Post now")
        // the confirmation, whichever dialog shows over it
        val dialog = {
            ShadowDialog.getShownDialogs().lastOrNull { d ->
                d.isShowing && nodes(d.window!!.decorView).any { node -> shows(node, "Post this bundle now?") }
            }?.window?.decorView
        }
        // The confirmation is picked from every dialog Robolectric has shown, by its prompt text
        // in the Compose content; lastOrNull prefers the latest one.
        settle { dialog() != null }
        tap(dialog()!!, "Yes")
        // The post completes asynchronously, so the backend is polled until today's image bundle
        // list is empty.
        settle { todaysBundles(token) == 0 }
        assertEquals(0, todaysBundles(token))
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The image store bundles the stand-in's calendar still holds today. */
    private fun todaysBundles(token: String): Int {
        // Page 1 with at most 20 items of type imagestore_bundle on today's date; the count
        // therefore tops out at 20, and only zero matters here.
        val body = """{"eventDay":"${LocalDate.now()}","type":"imagestore_bundle","page":1,"limit":20}"""
        val answer = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "v2/scheduled-events/list")
            .header("Authorization", "Bearer $token").post(body.toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string()
        return JsonParser.parseString(answer).asJsonObject["data"].asJsonArray.size()
    }

    private fun nodes(view: View): List<SemanticsNode> {
        val root = composeRoot(view) ?: return emptyList()
        root.measureAndLayoutForTest()
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach { walk(it) }
        }
        // The unmerged tree keeps each Text on its own node rather than folding it into a
        // clickable parent, which shows and tap rely on.
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun shows(node: SemanticsNode, text: String) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    /** Clicks the node of [view]'s Compose screen that has a click action and shows [text]. */
    private fun tap(view: View, text: String) {
        // The first clickable node in pre-order whose own text or a direct child's matches; deeper
        // descendants are not looked at, and no match throws NoSuchElementException.
        nodes(view).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && (shows(node, text) || node.children.any { shows(it, text) })
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts of the Compose screen of [fragment], laid out first as Compose's test rule does. */
    private fun texts(fragment: Fragment): List<String> {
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
        // Only a dayText at full alpha whose text equals today's number matches. On the 2nd, a
        // faded 2 from a neighbouring month is skipped. The match's parent, the cell, is returned.
        if (root.id == R.id.dayText && (root as TextView).text.toString() == day && root.alpha == 1f) return root.parent as View
        if (root is ViewGroup) for (i in 0 until root.childCount) todaysCell(root.getChildAt(i), day)?.let { return it }
        return null
    }

    private fun layOut(view: View) {
        // EXACTLY specs force a 1080 by 1920 pixel size whatever the views' layout params ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    private fun find(root: View, text: String): View? {
        if ((root as? TextView)?.text?.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        // Polls for up to 15 seconds, sleeping 20 ms per round, so about 750 rounds at most. A
        // condition that throws counts as false. A timeout returns silently, leaving the next
        // assertion or !! to fail.
        while (System.currentTimeMillis() < deadline && !runCatching(done).getOrDefault(false)) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
