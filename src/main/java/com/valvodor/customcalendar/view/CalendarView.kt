package com.valvodor.customcalendar.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.customcalendar.view.internal.monthcalendar.MonthCalendarLayoutManager
import com.valvodor.loyalfanscreator.R
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import unnamed.CalendarConfig
import unnamed.CalendarDay
import unnamed.CalendarLayoutInfo
import unnamed.CalendarMonth2
import unnamed.DaySize
import unnamed.HostScope
import unnamed.MonthAdapter
import unnamed.MonthSectionBinderImpl

/**
 * A month calendar: one item per month from the start month to the end month, each a grid of
 * weeks built from the day layout, with optional header and footer layouts. The layouts, the
 * orientation, paged scrolling and the day size come from the cv_* attributes of the layout.
 */
open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayBinder: HostScope? = null
        set(value) {
            field = value
            invalidateViewHolders()
        }

    var monthHeaderBinder: MonthSectionBinderImpl? = null
        set(value) {
            field = value
            invalidateViewHolders()
        }

    var monthFooterBinder: MonthSectionBinderImpl? = null
        set(value) {
            field = value
            invalidateViewHolders()
        }

    /** Called with the first visible month whenever it changes. */
    var monthScrollListener: ((CalendarMonth2) -> Unit)? = null

    var dayViewResource = 0
    var monthHeaderResource = 0
    var monthFooterResource = 0
    var monthViewClass: String? = null
    var orientation = VERTICAL
    var scrollPaged = false
    var daySize = DaySize.Square
    var monthMargins = CalendarLayoutInfo()

    private var startMonth: YearMonth? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyleAttr, 0).apply {
            try {
                dayViewResource = getResourceId(R.styleable.CalendarView_cv_dayViewResource, dayViewResource)
                monthHeaderResource = getResourceId(R.styleable.CalendarView_cv_monthHeaderResource, monthHeaderResource)
                monthFooterResource = getResourceId(R.styleable.CalendarView_cv_monthFooterResource, monthFooterResource)
                monthViewClass = getString(R.styleable.CalendarView_cv_monthViewClass)
                orientation = getInt(R.styleable.CalendarView_android_orientation, orientation)
                scrollPaged = getBoolean(R.styleable.CalendarView_cv_scrollPaged, scrollPaged)
                daySize = DaySize.values()[getInt(R.styleable.CalendarView_cv_daySize, daySize.ordinal)]
            } finally {
                recycle()
            }
        }
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) {
                    (adapter as? MonthAdapter)?.updateCurrentMonth()
                }
            }

            // A layout that changed the shown items without scrolling, such as scrollToMonth.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dx == 0 && dy == 0) {
                    post { (adapter as? MonthAdapter)?.updateCurrentMonth() }
                }
            }
        })
    }

    /**
     * Shows the months from [startMonth] to [endMonth], both included, with weeks starting on
     * [firstDayOfWeek].
     */
    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        layoutManager = MonthCalendarLayoutManager(this)
        if (scrollPaged && onFlingListener == null) {
            PagerSnapHelper().attachToRecyclerView(this)
        }
        adapter = MonthAdapter(
            this,
            CalendarConfig(dayViewResource, monthHeaderResource, monthFooterResource, monthViewClass),
            startMonth,
            endMonth,
            firstDayOfWeek,
        )
    }

    /** Brings [month] to the start of the calendar; a month outside the range is ignored. */
    fun scrollToMonth(month: YearMonth) {
        val position = monthPosition(month) ?: return
        (layoutManager as MonthCalendarLayoutManager).scrollToPositionWithOffset(position, 0)
    }

    /**
     * Rebinds the cell of [day]'s date with [day], so its event markers show. A day outside the
     * range is ignored.
     */
    fun addDay(day: CalendarDay) {
        val position = monthPosition(YearMonth.from(day.date)) ?: return
        adapter?.notifyItemChanged(position, day)
    }

    private fun monthPosition(month: YearMonth): Int? {
        val start = startMonth ?: return null
        val position = ChronoUnit.MONTHS.between(start, month).toInt()
        return if (position in 0 until (adapter?.itemCount ?: 0)) position else null
    }

    private fun invalidateViewHolders() {
        val current = adapter ?: return
        // Holders are built from the binders, so new binders need new holders.
        recycledViewPool.clear()
        swapAdapter(current, true)
    }
}
