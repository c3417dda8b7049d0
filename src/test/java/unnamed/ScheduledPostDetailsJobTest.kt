/*
 * Runs two end-to-end tests of the main menu under Robolectric against a BackendServer that
 * @Before starts and signs into, storing the token in the app's preferences before any activity
 * exists. Both reach the day's events through openToday, tap the post's row and wait for the
 * details fragment. One confirms Post now through the options and confirmation fragments. The
 * other chooses Edit post, edits in the Compose create-post screen and posts. Outcomes are checked
 * in the fragment manager and in the backend's scheduled-events list. Classic views are searched
 * with find after layOut, Compose screens through nodes, texts, holds, click and setText, and
 * settle moves the looper clock while polling.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import java.time.Duration
import java.time.LocalDate
import kotlin.coroutines.ContinuationInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
 * A scheduled post's details, as a signed-in creator opens them from the calendar's day of events: a tap
 * on the post's row shows the post and its audience; "Post now" in its options, confirmed, publishes it
 * on the stand-in, which takes it off the calendar, and the details close; "Edit post" opens the post in the
 * create-post screen, whose Post saves the edit on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduledPostDetailsJobTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String

    @Before
    fun signIn() {
        // A fresh backend and login for each test, so one test's publish or edit never shows in
        // the other's list.
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        // No token is sent to the login call; the answer nests the token as response.token, and a
        // missing field throws here.
        val login = post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}""", null)
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // Clears the host property first so no later test reaches a stopped server.
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun aTappedPostOpensItsDetailsWhosePostNowPublishesIt() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        // The finally block stops the activity even when an assertion fails midway.
        try {
            val menu = controller.get() as AppCompatActivity
            val text = "New photo set coming tonight"
            val day = openToday(menu)
            val list = day.requireView().findViewById<RecyclerView>(R.id.listView)!!
            settle { layOut(day.requireView()); find(list, text) != null }
            var row = find(list, text)!!
            // Climbs to the RecyclerView's direct child, the item view whose click opens the
            // details.
            while (row.parent !== list) row = row.parent as View
            row.performClick()
            var details: Fragment? = null
            // Counts only once the details fragment has a view and, after layout, shows the post's
            // text; the tag lookup is repeated because the fragment is added asynchronously.
            settle {
                details = menu.supportFragmentManager.findFragmentByTag("ScheduledPostDetailsFragmentTag")
                details?.view?.let { layOut(it); find(it, text) } != null
            }
            val screen = details!!.requireView()
            assertNotNull(find(screen, "Post for All"))
            assertNotNull(find(screen.findViewById<View>(R.id.postEventDetails)!!, text))

            screen.findViewById<View>(R.id.moreOptionsButton)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The options dialog is a child of the details fragment, so it is looked up in the
            // child fragment manager. onOptionSelected is called directly rather than tapping a
            // menu row.
            val options = details!!.childFragmentManager.findFragmentByTag("scheduled.post.actions.dialog.tag") as MoreOptionsDialogFragment
            options.onOptionSelected(MenuItemType.POST_NOW)
            shadowOf(Looper.getMainLooper()).idle()
            // Confirming happens in a second child fragment; clicking its positiveButton sends the
            // publish.
            details!!.childFragmentManager.findFragmentByTag("post.now.confirmation.tag")!!.requireView()
                .findViewById<View>(R.id.positiveButton)!!.performClick()
            // The details fragment leaving the manager is taken as the sign that publishing
            // finished.
            settle { menu.supportFragmentManager.findFragmentByTag("ScheduledPostDetailsFragmentTag") == null }

            // The details closed, and the stand-in no longer has the post on today.
            assertNull(menu.supportFragmentManager.findFragmentByTag("ScheduledPostDetailsFragmentTag"))
            // The date here carries a 00:00:00 time; the raw body is searched for the text, so any
            // match anywhere in the answer counts.
            val today = post("v2/scheduled-events/list",
                """{"eventDay":"${LocalDate.now()} 00:00:00","type":"post","page":1,"limit":20}""", token)
            assertFalse(today.contains(text))
            // The day's list, told to load again, no longer shows it.
            settle { layOut(day.requireView()); find(list, text) == null }
            assertNull(find(list, text))
        } finally {
            controller.pause().stop()
        }
    }

    @Test
    fun editPostOpensThePostInTheEditorAndSavesTheEdit() {
        // Compose's main dispatcher, as a fresh process has it (CreatePostScreenJobTest says why).
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // Main is held by AndroidUiDispatcher's companion, so it outlives a single test. Setting
        // both private flags to false gives it the values a newly made instance has. The names are
        // read by reflection, so renaming them in Compose fails here.
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
        }
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = controller.get() as AppCompatActivity
            val text = "New photo set coming tonight"
            val day = openToday(menu)
            val list = day.requireView().findViewById<RecyclerView>(R.id.listView)!!
            settle { layOut(day.requireView()); find(list, text) != null }
            var row = find(list, text)!!
            while (row.parent !== list) row = row.parent as View
            row.performClick()
            var details: Fragment? = null
            settle {
                details = menu.supportFragmentManager.findFragmentByTag("ScheduledPostDetailsFragmentTag")
                details?.view?.let { layOut(it); find(it, text) } != null
            }
            details!!.requireView().findViewById<View>(R.id.moreOptionsButton)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            (details!!.childFragmentManager.findFragmentByTag("scheduled.post.actions.dialog.tag") as MoreOptionsDialogFragment)
                .onOptionSelected(MenuItemType.EDIT_POST)
            val editor = { menu.supportFragmentManager.findFragmentByTag("EditScheduledPostFragmentTag") }
            // Waits until the editor is a CreatePostFragment with a view whose texts, editable
            // ones included, hold the post's current text.
            settle { editor() is CreatePostFragment && editor()!!.view != null && texts(editor()!!).contains(text) }

            // The field is found by its label text and its content is replaced, not appended to.
            setText(editor()!!, "Write something…", "New photo set, out at nine")
            click(editor()!!, "Post")
            // The editor leaving the fragment manager is taken as the sign that the save finished.
            settle { editor() == null }

            assertNull(editor())
            val today = post("v2/scheduled-events/list",
                """{"eventDay":"${LocalDate.now()} 00:00:00","type":"post","page":1,"limit":20}""", token)
            // The saved text must appear in today's post list on the backend, which proves the
            // edit reached it.
            assertTrue(today.contains("New photo set, out at nine"))
        } finally {
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Me tab, "Calendar", then today's cell: the day's events screen, once its view is there. */
    private fun openToday(menu: AppCompatActivity): Fragment {
        // Same path as a user: wait for the bottom bar, select Me, open Calendar, then click
        // today's unfaded cell.
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.userMenu
        settle { find(menu.window.decorView, "Calendar") != null }
        find(menu.window.decorView, "Calendar")!!.performClick()
        var cell: View? = null
        settle {
            val calendar = menu.supportFragmentManager.findFragmentByTag("CalendarFragment")?.view
                ?.findViewById<ViewGroup>(R.id.calendarView)
            cell = calendar?.let { layOut(it); todaysCell(it, LocalDate.now().dayOfMonth.toString()) }
            cell != null
        }
        cell!!.performClick()
        var day: Fragment? = null
        settle {
            day = menu.supportFragmentManager.findFragmentByTag("ScheduledEventsPerDayFragmentTag")
            day?.view != null
        }
        // Only the view is awaited; the day's rows may still be loading, so callers settle on
        // their own text.
        return day!!
    }

    private fun post(path: String, json: String, token: String?): String {
        val request = Request.Builder().url(backend.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType()))
        // Adds the bearer header only when a token is given, as for every call after login.
        if (token != null) request.header("Authorization", "Bearer $token")
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    /** The cell of the month shown whose number is [day] and that is not faded (outside the month). */
    private fun todaysCell(root: View, day: String): View? {
        if (root.id == R.id.dayText && (root as TextView).text.toString() == day && root.alpha == 1f) return root.parent as View
        if (root is ViewGroup) for (i in 0 until root.childCount) todaysCell(root.getChildAt(i), day)?.let { return it }
        return null
    }

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    private fun find(root: View, text: String): View? {
        if ((root as? TextView)?.text?.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The semantics nodes of [fragment]'s Compose screen. */
    private fun nodes(fragment: Fragment): List<SemanticsNode> {
        // A depth-first search for the first RootForTest under the fragment's view, the host of
        // its Compose content.
        fun root(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        val owner = root(fragment.requireView()) ?: return emptyList()
        // Measures and lays out Compose first so the semantics match the latest state rather than
        // the last drawn frame.
        owner.measureAndLayoutForTest()
        // Pre-order over the unmerged tree, parents before children, so outer nodes come first in
        // the list.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return all(owner.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Adds EditableText so a text field's content counts too; Text alone carries labels and static
     * text.
     */
    private fun texts(fragment: Fragment): List<String> =
        nodes(fragment).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } +
            nodes(fragment).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    /**
     * True when the node or any descendant at any depth shows [text] exactly.
     */
    private fun holds(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || node.children.any { holds(it, text) }

    private fun click(fragment: Fragment, text: String) {
        // The first clickable node in pre-order whose subtree holds the text, which can be an
        // outer container when several clickable nodes nest.
        val target = nodes(fragment).first { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it, text) }
        target.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [value] into the text field labelled [label]. */
    private fun setText(fragment: Fragment, label: String, value: String) {
        val field = nodes(fragment).first { it.config.getOrNull(SemanticsActions.SetText) != null && holds(it, label) }
        // Unlike click, this drains the looper so the new text is in state before the next step.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits on [done], the main looper's clock going on 20 ms a turn (Compose draws its frames on it). */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        // The condition is checked before the deadline, so one already true costs no wait; the
        // limit is 15 seconds.
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // idleFor moves the looper's clock forward 20 ms each round, so delayed tasks and
            // frame callbacks come due, which a plain idle does not do.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
