/*
 * Checks that the per-day events screen loads a day's events page by page as the list is scrolled,
 * and that its forward footer moves to the next day. Setup is the same as in the other calendar
 * test: sign in against a local BackendServer, store the token in the app's preferences, and drive
 * the main activity to the day's screen. The paging test schedules extra messages over HTTP, asks
 * the server for the day's total, then scrolls to the end twice. After each scroll it waits for
 * the adapter count and the view model's page number to advance. Here settle treats an exception
 * from its condition as "not done yet".
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * A day of the calendar with more events than a page (ten): scrolled to its end (PagingScrollListener kind 16),
 * the day's events screen asks for the next page and adds it, page after page, until the list shows them all.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduledEventsPagingJobTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        // The token is not initialized yet, so post sends this request without an Authorization
        // header.
        val login = post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}""")
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theDaysListLoadsItsNextPagesAtItsEnd() {
        // Twelve mass messages scheduled tonight, after the stand-in's own events of today: three pages.
        for (i in 1..12) {
            // The minute is 10 plus i, so note 1 is at 21:11 and note 12 at 21:22, each at its own
            // time.
            post("v2/messages/mass-message/bundle",
                """{"message":"Scheduled note $i","type":"EVERYONE","scheduled_at":"${LocalDate.now()} 21:${10 + i}:00"}""")
        }
        // A limit of 100 fetches the whole day in one response; only pagination.total is read, and
        // the list must reach that count.
        val total = JsonParser.parseString(post("v2/scheduled-events/list", """{"eventDay":"${LocalDate.now()} 00:00:00","type":"all","page":1,"limit":100}"""))
            .asJsonObject["pagination"].asJsonObject["total"].asInt
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val day = openToday(controller.get())
            val list = day.requireView().findViewById<RecyclerView>(R.id.listView)!!
            // After the first page: 10 rows, and page 2 is the next one to request.
            settle { list.adapter!!.itemCount == 10 && day.viewModel.page == 2 }

            // Scrolling to the last item is what makes the screen request the next page.
            scrollToEnd(day, list)
            settle { list.adapter!!.itemCount == 20 && day.viewModel.page == 3 }
            scrollToEnd(day, list)
            // The third page holds only what is left, so the count ends at total rather than 30;
            // with 25 events, for example, it adds 5.
            settle { list.adapter!!.itemCount == total }

            assertEquals(total, list.adapter!!.itemCount)
            // After the last page the view model's page reads -1 instead of 4.
            assertEquals(-1, day.viewModel.page)
            // Each of the day's events once, the last scheduled note (the stand-in's message 116) at the end.
            val ids = day.viewModel.eventsList.value!!.map { it.id }
            // distinct catches a page that was added twice.
            assertEquals(total, ids.distinct().size)
            assertEquals("116", ids.last())
        } finally {
            controller.pause().stop()
        }
    }

    @Test
    fun forwardShowsTheNextDaysDate() {
        // A day of this month other than today, so that forward is enabled.
        val shown = LocalDate.now().withDayOfMonth(if (LocalDate.now().dayOfMonth == 1) 2 else 1)
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val day = openToday(controller.get(), shown.dayOfMonth)
            // The caption is read right after the click with no settle, so it must change
            // synchronously.
            day.binding.footerView.performClick()
            // The pattern uses full weekday and month names and a two-digit day, so day 2 shows as
            // "02".
            assertEquals(DateTimeFormatter.ofPattern("EEEE, MMMM dd, yyyy").format(shown.plusDays(1)), day.binding.caption.text.toString())
        } finally {
            controller.pause().stop()
        }
    }

    /** Me tab, "Calendar", then today's cell (or that of another day of the month): the day's events screen, once its view is there. */
    private fun openToday(menu: AppCompatActivity, dayOfMonth: Int = LocalDate.now().dayOfMonth): ScheduledEventsFragment {
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.userMenu
        settle { find(menu.window.decorView, "Calendar") != null }
        find(menu.window.decorView, "Calendar")!!.performClick()
        var cell: View? = null
        settle {
            val calendar = menu.supportFragmentManager.findFragmentByTag("CalendarFragment")?.view
                ?.findViewById<ViewGroup>(R.id.calendarView)
            cell = calendar?.let { layOut(it); todaysCell(it, dayOfMonth.toString()) }
            cell != null
        }
        cell!!.performClick()
        settle { menu.supportFragmentManager.findFragmentByTag("ScheduledEventsPerDayFragmentTag")?.view != null }
        // Cast to ScheduledEventsFragment so the tests can reach its viewModel and binding.
        return menu.supportFragmentManager.findFragmentByTag("ScheduledEventsPerDayFragmentTag") as ScheduledEventsFragment
    }

    private fun post(path: String, json: String): String {
        val request = Request.Builder().url(backend.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType()))
        // The isInitialized check lets the login call in signIn go out without a header.
        if (::token.isInitialized) request.header("Authorization", "Bearer $token")
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    private fun scrollToEnd(day: ScheduledEventsFragment, list: RecyclerView) {
        // The scroll takes effect on the next layout, which layOut forces; idling then runs any
        // page load posted to the main looper.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        layOut(day.requireView())
        shadowOf(Looper.getMainLooper()).idle()
    }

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

    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        // The condition can touch adapter!! or viewModel before they exist; runCatching counts a
        // throw as not done, and the loop tries again.
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
