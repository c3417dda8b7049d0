/*
 * Robolectric tests of CalendarView that read back what each month shows. Each test builds the
 * view with calendar(), calls setup with a month range and a first day of week, and runs layOut.
 * It then reads the text of every visible week through shownWeeks. The binder writes the day of
 * month, adds "*" for days outside the month and "P" for post events, so the assertions compare
 * plain strings. setup must run before layOut, and addDay and scrollToMonth each need another
 * layOut before cells are read.
 */
package com.valvodor.customcalendar

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valvodor.customcalendar.view.CalendarView
import com.valvodor.loyalfanscreator.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CalendarDay
import unnamed.CalendarMonth2
import unnamed.DayPosition
import unnamed.HostScope
import unnamed.MonthViewHolder

// The library's view needs none of the app's start-up.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarViewTest {

    /** A calendar as a layout builds it, showing each day as "day of month", "*" for in and out days, "P" for posts. */
    private fun calendar(): CalendarView {
        // setup() creates, starts and resumes the activity, so the view has a window to attach to;
        // a fresh activity per call keeps the tests apart.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The day cell layout is the platform's simple_list_item_1, whose root is a TextView,
        // which the binder's cast relies on.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.cv_dayViewResource, "@android:layout/simple_list_item_1")
            .build()
        val view = CalendarView(activity, attrs)
        view.dayBinder = object : HostScope {
            override fun bind(view: View, day: CalendarDay) {
                (view as TextView).text = "${day.date.dayOfMonth}" +
                    (if (day.position == DayPosition.MonthDate) "" else "*") +
                    (if (day.isPostEvent) "P" else "")
            }
        }
        // The 1080 by 1920 params match the sizes layOut measures with, so cells get the same
        // width in every test.
        activity.setContentView(view, ViewGroup.LayoutParams(1080, 1920))
        return view
    }

    /**
     * First runs work already posted to the main looper, then measures and lays out at a fixed
     * size, then idles again for work posted during layout. Without a layout pass,
     * findViewHolderForAdapterPosition finds no holder and the cast in shownWeeks fails.
     */
    private fun CalendarView.layOut() {
        shadowOf(Looper.getMainLooper()).idle()
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the month at an adapter position as rows of day texts. Rows whose container is not
     * VISIBLE are dropped, so a month that needs five weeks yields five lists.
     */
    private fun CalendarView.shownWeeks(position: Int): List<List<String>> {
        val holder = findViewHolderForAdapterPosition(position) as MonthViewHolder
        return holder.weekHolders
            .filter { it.weekContainer.visibility == View.VISIBLE }
            .map { week -> week.dayHolders.map { (it.dayView as TextView).text.toString() } }
    }

    @Test
    fun monthShowsItsWeeksFromTheFirstDayOfWeek() {
        val view = calendar()
        view.setup(YearMonth.of(2024, 2), YearMonth.of(2024, 4), DayOfWeek.MONDAY)
        view.layOut()

        // Three items: one per month from the start month to the end month inclusive.
        assertEquals(3, view.adapter!!.itemCount)
        // February begins on a Thursday, so with Monday first three out days lead. 3 + 29 days =
        // 32 cells, which round up to five weeks of 35 and leave three out days after the month.
        assertEquals(
            listOf(
                listOf("29*", "30*", "31*", "1", "2", "3", "4"),
                listOf("5", "6", "7", "8", "9", "10", "11"),
                listOf("12", "13", "14", "15", "16", "17", "18"),
                listOf("19", "20", "21", "22", "23", "24", "25"),
                listOf("26", "27", "28", "29", "1*", "2*", "3*"),
            ),
            view.shownWeeks(0),
        )
    }

    @Test
    fun sundayFirstMonthNeedsSixWeeksAndEndsOnSaturday() {
        val view = calendar()
        // June 2024 starts on a Saturday: six in-days before it.
        view.setup(YearMonth.of(2024, 6), YearMonth.of(2024, 6), DayOfWeek.SUNDAY)
        view.layOut()

        val weeks = view.shownWeeks(0)
        // Six out days plus 30 days make 36 cells, more than five weeks, so a sixth row shows and
        // pads the last row with six days of the next month.
        assertEquals(6, weeks.size)
        assertEquals(listOf("26*", "27*", "28*", "29*", "30*", "31*", "1"), weeks.first())
        assertEquals(listOf("30", "1*", "2*", "3*", "4*", "5*", "6*"), weeks.last())
    }

    @Test
    fun addedDayShowsItsEventsAndScrollReportsTheMonth() {
        val view = calendar()
        val shown = mutableListOf<YearMonth>()
        // Collects each month the listener reports, in order, so the test can check both the
        // report after the first layout and the one after scrolling.
        view.monthScrollListener = { month: CalendarMonth2 -> shown.add(month.yearMonth) }
        view.setup(YearMonth.of(2024, 2), YearMonth.of(2024, 12), DayOfWeek.MONDAY)
        view.layOut()

        // Adding a day flagged as a post event must rebind its cell; the following layOut lets
        // that happen before the cell is read.
        view.addDay(CalendarDay(LocalDate.of(2024, 2, 14), DayPosition.MonthDate, true, false, false, false, false))
        view.layOut()
        // With Monday first, the 14th is a Wednesday in the third row: week index 2, day index 2.
        assertEquals("14P", view.shownWeeks(0)[2][2])

        view.scrollToMonth(YearMonth.of(2024, 3))
        view.layOut()
        // The first month is reported once it is laid out, and the scroll adds only the target
        // month.
        assertEquals(listOf(YearMonth.of(2024, 2), YearMonth.of(2024, 3)), shown)
    }
}
