/*
 * Opens the calendar from the signed-in main menu against a local backend and checks its month
 * grid, month arrows and add-event sheet. Each test builds MainMenuActivity and reaches the
 * calendar with openCalendar. It then finds fragments by their tags and views by id, pumping the
 * main looper with settle until the expected state shows, and a finally block stops the activity
 * even when an assertion fails. The grid is laid out by hand with layOut before todaysCell
 * searches it, and the date picker is driven through pick and done on its own views.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
 * The calendar, as a signed-in creator opens it: the Me tab's "Calendar" button shows this month,
 * and today's cell carries the post and message markers of the stand-in's events scheduled today;
 * its add button's "timeline post" opens the post editor scheduled at the sheet's date; the sheet's
 * date opens a picker that takes only times later than an hour from now.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarScreenJobTest {
    private lateinit var backend: BackendServer

    @Before
    fun signIn() {
        // A fresh backend per test; the property is set to its address until stopBackend clears
        // it.
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // The token sits at response.token in the login reply.
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the token is stored before any activity is built.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theMeTabsCalendarMarksTodaysScheduledPostsAndMessages() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        // try/finally so a failed assertion still pauses and stops the activity.
        try {
            val menu = openCalendar(controller.get() as AppCompatActivity)

            // Compared as unpadded text, so on the 7th the cell sought is "7".
            val today = LocalDate.now().dayOfMonth.toString()
            var cell: View? = null
            settle {
                val calendar = menu.supportFragmentManager.findFragmentByTag("CalendarFragment")?.view
                    ?.findViewById<ViewGroup>(R.id.calendarView)
                // The grid is laid out again on every pass so cells bound after new data arrive
                // are present before the search.
                cell = calendar?.let { layOut(it); todaysCell(it, today) }
                // The post marker is the one awaited; the message marker is then expected to be
                // shown already.
                cell?.findViewById<View>(R.id.postDot)?.visibility == View.VISIBLE
            }
            assertNotNull("today's cell", cell)
            assertEquals(View.VISIBLE, cell!!.findViewById<View>(R.id.postDot)!!.visibility)
            assertEquals(View.VISIBLE, cell!!.findViewById<View>(R.id.messageDot)!!.visibility)

            // The messages filter leaves only the message marker.
            val screen = menu.supportFragmentManager.findFragmentByTag("CalendarFragment")!!.requireView()
            val grid = screen.findViewById<ViewGroup>(R.id.calendarView)!!
            screen.findViewById<View>(R.id.messagesTypeButton)!!.performClick()
            // The post marker must turn INVISIBLE, not GONE, while the message marker stays
            // visible.
            settle {
                layOut(grid)
                val filtered = todaysCell(grid, today)
                filtered?.findViewById<View>(R.id.postDot)?.visibility == View.INVISIBLE &&
                    filtered.findViewById<View>(R.id.messageDot)?.visibility == View.VISIBLE
            }
            // Found again after filtering rather than reusing the earlier reference, since the
            // grid may have rebound its cells.
            cell = todaysCell(grid, today)
            assertEquals(View.INVISIBLE, cell!!.findViewById<View>(R.id.postDot)!!.visibility)
            assertEquals(View.VISIBLE, cell!!.findViewById<View>(R.id.messageDot)!!.visibility)
        } finally {
            controller.pause().stop()
        }
    }

    @Test
    fun theNextMonthArrowShowsThatMonthAndLetsTheUserGoBack() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = openCalendar(controller.get() as AppCompatActivity)
            var screen: View? = null
            settle {
                screen = menu.supportFragmentManager.findFragmentByTag("CalendarFragment")?.view
                screen != null
            }
            val title = screen!!.findViewById<TextView>(R.id.monthTextView)!!
            val prev = screen!!.findViewById<View>(R.id.prevMonth)!!
            // On the current month the back arrow is disabled; one step forward enables it and one
            // step back disables it again.
            assertFalse(prev.isEnabled)
            screen!!.findViewById<View>(R.id.nextMonth)!!.performClick()
            // A single idle is enough here for the title and arrows to update, with no waiting
            // loop.
            shadowOf(Looper.getMainLooper()).idle()
            // The expected title comes from MonthFormatter, so the check follows its format and
            // locale rather than a fixed string.
            assertEquals(MonthFormatter.format(YearMonth.now().plusMonths(1)), title.text.toString())
            assertTrue(prev.isEnabled)
            prev.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(MonthFormatter.format(YearMonth.now()), title.text.toString())
            assertFalse(prev.isEnabled)
        } finally {
            controller.pause().stop()
        }
    }

    @Test
    fun theAddSheetsTimelinePostOpensTheEditorScheduledAtItsDate() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = openCalendar(controller.get() as AppCompatActivity)
            var calendar: Fragment? = null
            settle {
                calendar = menu.supportFragmentManager.findFragmentByTag("CalendarFragment")
                calendar?.view != null
            }
            calendar!!.requireView().findViewById<View>(R.id.addEventButton)!!.performClick()
            var sheet: ScheduledAddEventDialogFragment? = null
            settle {
                // The sheet is a child of the calendar fragment, not of the activity.
                sheet = calendar!!.childFragmentManager.findFragmentByTag("ScheduledAddEventDialogFragment") as ScheduledAddEventDialogFragment?
                sheet?.view != null
            }
            // Read before the tap, as the date the editor must be scheduled at.
            val date = sheet!!.scheduledDate
            sheet!!.requireView().findViewById<View>(R.id.timelinePostButton)!!.performClick()

            var editor: Fragment? = null
            settle {
                editor = menu.supportFragmentManager.findFragmentByTag("ScheduledPostFragmentTag")
                // Also waits for the sheet's dialog to close after the tap.
                editor?.view != null && sheet!!.dialog?.isShowing != true
            }
            assertTrue(editor is CreatePostFragment)
            // Reads the model held in the editor fragment's own ViewModelStore.
            val post = ViewModelProvider(editor!!)[CreatePostViewModelV2::class.java]
            // The editor's scheduledDate is awaited before its date part is compared with the
            // sheet's.
            settle { post.uiState.value.scheduledDate != null }
            assertEquals(date, post.uiState.value.scheduledDate?.date)
            assertFalse(sheet!!.dialog?.isShowing == true)
        } finally {
            controller.pause().stop()
        }
    }

    @Test
    fun theAddSheetsPickerSetsALaterDateAndRefusesOneWithinTheHour() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = openCalendar(controller.get() as AppCompatActivity)
            var calendar: Fragment? = null
            settle {
                calendar = menu.supportFragmentManager.findFragmentByTag("CalendarFragment")
                calendar?.view != null
            }
            calendar!!.requireView().findViewById<View>(R.id.addEventButton)!!.performClick()
            var sheet: ScheduledAddEventDialogFragment? = null
            settle {
                sheet = calendar!!.childFragmentManager.findFragmentByTag("ScheduledAddEventDialogFragment") as ScheduledAddEventDialogFragment?
                sheet?.view != null
            }
            val first = sheet!!.scheduledDate
            // Looked up on each call: the picker is a child of the sheet and disappears once it
            // closes.
            val picker = { sheet!!.childFragmentManager.fragments.filterIsInstance<DateTimePickerDialog>().firstOrNull() }

            // Within the hour: refused, the sheet keeps its date.
            sheet!!.requireView().findViewById<View>(R.id.scheduledDateLayout)!!.performClick()
            settle { picker()?.view != null }
            // Ten minutes ahead, inside the hour the sheet refuses.
            val soon = LocalDateTime.now().plusMinutes(10)
            pick(picker()!!.requireView(), soon)
            done(picker()!!.requireView()).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // A refused pick leaves the sheet's date as it was and keeps the picker open, so the
            // test dismisses the picker itself and waits for it to go.
            assertEquals(first, sheet!!.scheduledDate)
            picker()!!.dismiss()
            settle { picker() == null }

            // Tomorrow at 10:00: taken, and shown on the sheet.
            sheet!!.requireView().findViewById<View>(R.id.scheduledDateLayout)!!.performClick()
            settle { picker()?.view != null }
            // Tomorrow at 10:00 is at least ten hours away whatever the current time, so it clears
            // the one-hour limit.
            val tomorrow = LocalDate.now().plusDays(1).atTime(10, 0)
            pick(picker()!!.requireView(), tomorrow)
            done(picker()!!.requireView()).performClick()
            // Accepting closes the picker, which is what this wait detects.
            settle { picker() == null }
            assertEquals(tomorrow, sheet!!.scheduledDate)
            // Only the first 14 characters are compared: two day digits, a space, a three-letter
            // month, a space, four year digits and " / " make 2+1+3+1+4+3 = 14, leaving the time
            // after them unchecked.
            assertEquals(
                tomorrow.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy / ")),
                (sheet!!.requireView().findViewById<TextView>(R.id.scheduleDate)!!.text.toString()).substring(0, 14)
            )
        } finally {
            controller.pause().stop()
        }
    }

    private fun pick(root: View, time: LocalDateTime) {
        // DatePicker months run from 0, so java.time's 1 to 12 month is lowered by one.
        first<DatePicker>(root)!!.updateDate(time.year, time.monthValue - 1, time.dayOfMonth)
        first<TimePicker>(root)!!.apply { hour = time.hour; minute = time.minute }
    }

    /** The picker's done button. */
    private fun done(root: View): View = root.findViewById(R.id.doneButton)!!

    /**
     * The first view of type T in preorder, starting with root itself, or null if none.
     */
    private inline fun <reified T : View> first(root: View): T? = all(root).filterIsInstance<T>().firstOrNull()

    /**
     * Root followed by every descendant in depth-first preorder.
     */
    private fun all(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else emptyList()

    /**
     * Waits for the bottom navigation, selects its userMenu item, then clicks the first shown view
     * whose text is exactly "Calendar"; returns the same activity.
     */
    private fun openCalendar(menu: AppCompatActivity): AppCompatActivity {
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.userMenu
        settle { find(menu.window.decorView, "Calendar") != null }
        find(menu.window.decorView, "Calendar")!!.performClick()
        return menu
    }

    /** The cell of the month shown whose number is [day] and that is not faded (outside the month). */
    private fun todaysCell(root: View, day: String): View? {
        // Requiring alpha of exactly 1 skips faded days of a neighbouring month that share the
        // number; the cell returned is the parent, which holds the marker dots.
        if (root.id == R.id.dayText && (root as TextView).text.toString() == day && root.alpha == 1f) return root.parent as View
        if (root is ViewGroup) for (i in 0 until root.childCount) todaysCell(root.getChildAt(i), day)?.let { return it }
        return null
    }

    private fun layOut(view: View) {
        // Forces a measure and layout at a fixed 1080 by 1920 size so the grid creates and places
        // its cells before they are searched.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    private fun find(root: View, text: String): View? {
        // isShown skips texts inside hidden views, so only a visible match is returned, the first
        // in depth-first order.
        if ((root as? TextView)?.text?.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Checks done before each wait and returns quietly on timeout, leaving the failure to the
     * following assertion; the closing idle runs work queued by the last check.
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
