/*
 * Supplies a RecyclerView with one item per month from startMonth to endMonth inclusive.
 * onCreateViewHolder builds each holder's view tree once: an optional header, six rows of seven
 * inflated day views and an optional footer, optionally wrapped in a custom ViewGroup named by the
 * calendar. Binding fetches the month for a position from months and fills the day views week by
 * week, while a partial bind with day payloads rebinds only those days. updateCurrentMonth, first
 * posted when the adapter is attached, tracks the first visible month and calls the calendar's
 * scroll listener when it changes.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.customcalendar.view.CalendarView
import com.valvodor.customcalendar.view.internal.monthcalendar.MonthCalendarLayoutManager
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.util.Objects

class MonthAdapter(
    val calendarView: CalendarView,
    var config: CalendarConfig,
    var startMonth: YearMonth,
    endMonth: YearMonth,
    var firstDayOfWeek: DayOfWeek?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Month last passed to the scroll listener; it is null until then, so the first visible month
     * found is always reported.
     */
    var visibleMonth: CalendarMonth2? = null
    /**
     * Inclusive count: January to March of one year gives a between value of 2, plus 1, for 3
     * items.
     */
    var monthCount: Int = ChronoUnit.MONTHS.between(startMonth, endMonth).toInt() + 1
    /**
     * getItemId, onBindViewHolder and updateCurrentMonth all read months from here by adapter
     * position.
     */
    val months: IntKeyMap = IntKeyMap(SwitchFunction(this, 19))

    init {
        // Stable ids let RecyclerView match items across changes; each id is the hash of the
        // month's YearMonth.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return monthCount
    }

    override fun getItemId(position: Int): Long {
        return (months.get(position) as CalendarMonth2).yearMonth.hashCode().toLong()
    }

    override fun onAttachedToRecyclerView(view: RecyclerView) {
        // Posted rather than run at once, so layout gets a chance to place items before the first
        // visible position is asked for.
        calendarView.post { updateCurrentMonth() }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MonthViewHolder
        val month = months.get(position) as CalendarMonth2
        val footerBinder = viewHolder.footerBinder
        val headerBinder = viewHolder.headerBinder
        // Header and footer containers are created on the first bind.
        val headerView = viewHolder.headerView
        if (headerView != null) {
            var container = viewHolder.headerContainer
            if (container == null) {
                // A header view without a header binder throws here on the first bind, so a header
                // resource needs a binder.
                headerBinder!!
                container = SectionContainer(headerView)
                viewHolder.headerContainer = container
            }
            if (headerBinder != null) {
                headerBinder.bind(container, month)
            }
        }
        // Six week rows always exist, and rows past the month's week count are hidden; a month
        // spanning five weeks shows rows 0 to 4 and hides row 5.
        viewHolder.weekHolders.forEachIndexed { weekIndex, week ->
            val days = month.weeks.getOrNull(weekIndex) ?: emptyList()
            week.weekContainer.visibility = if (days.isEmpty()) View.GONE else View.VISIBLE
            days.forEachIndexed { dayIndex, day ->
                week.dayHolders[dayIndex].bind(day)
            }
        }
        val footerView = viewHolder.footerView
        if (footerView != null) {
            var container = viewHolder.footerContainer
            if (container == null) {
                // Same precondition as the header: a footer view needs a footer binder.
                footerBinder!!
                container = SectionContainer(footerView)
                viewHolder.footerContainer = container
            }
            if (footerBinder != null) {
                footerBinder.bind(container, month)
            }
        }
    }

    /**
     * An empty payload list means a full rebind; otherwise each payload is a CalendarDay and only
     * matching day views are rebound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val viewHolder = holder as MonthViewHolder
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position)
            return
        }
        // Each payload is a single day; only the first holder showing it is rebound.
        payloadLoop@ for (payload in payloads) {
            val day = payload as CalendarDay
            for (week in viewHolder.weekHolders) {
                for (dayViewBinder in week.dayHolders) {
                    // Matching uses equals against the day each binder currently holds, so a day
                    // this holder does not show is ignored.
                    if (day == dayViewBinder.data) {
                        dayViewBinder.bind(day)
                        continue@payloadLoop
                    }
                }
            }
        }
    }

    /**
     * Builds the views once per holder from the calendar's current settings; holders that already
     * exist keep the views they were built with.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val monthMargins = calendarView.monthMargins
        val daySize = calendarView.daySize
        val context = calendarView.context
        val dayViewResource = calendarView.dayViewResource
        val monthHeaderResource = calendarView.monthHeaderResource
        val monthFooterResource = calendarView.monthFooterResource
        val monthViewClass = calendarView.monthViewClass
        // A day binder is required, and creating a holder without one throws.
        val dayBinder = calendarView.dayBinder!!
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        val headerView = if (monthHeaderResource != 0) ViewInflation.inflate(linearLayout, monthHeaderResource).also {
            linearLayout.addView(it)
        } else null
        val dayConfig = DayConfig(daySize, dayViewResource, dayBinder)
        // Six weeks of seven days cover the largest month grid; all the binders share one
        // DayConfig.
        val weeks = ArrayList<Week>(6)
        for (weekIndex in 0 until 6) {
            val days = ArrayList<DayViewBinder>(7)
            for (dayIndex in 0 until 7) {
                days.add(DayViewBinder(dayConfig))
            }
            weeks.add(Week(dayConfig.daySize, days))
        }
        for (week in weeks) {
            val dayHolders = week.dayHolders
            val weekLayout = WeekLayout(Objects.requireNonNull(linearLayout.context))
            week.weekContainer = weekLayout
            val weekDaySize = week.daySize
            // Weight 1 applies only when the parent decides height, so the weeks share it evenly.
            val width = if (weekDaySize.parentDecidesWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            val height = if (weekDaySize.parentDecidesHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            val weight = if (weekDaySize.parentDecidesHeight) 1f else 0f
            weekLayout.layoutParams = LinearLayout.LayoutParams(width, height, weight)
            weekLayout.orientation = LinearLayout.HORIZONTAL
            // With weightSum 7 and each day at weight 1, every day gets one seventh of the row
            // width.
            weekLayout.weightSum = dayHolders.size.toFloat()
            // Only Square sizing passes the day count, 7, to the week layout; every other size
            // passes 0.
            weekLayout.squareDayCount = if (weekDaySize == DaySize.Square) dayHolders.size else 0
            for (dayViewBinder in dayHolders) {
                val config = dayViewBinder.config
                val dayView = ViewInflation.inflate(weekLayout, config.dayViewRes)
                dayViewBinder.dayView = dayView
                val layoutParams = dayView.layoutParams
                val params = if (layoutParams is ViewGroup.MarginLayoutParams) {
                    LinearLayout.LayoutParams(layoutParams)
                } else {
                    LinearLayout.LayoutParams(layoutParams)
                }
                params.weight = 1f
                // Square and Rectangle fill both directions, SeventhWidth fills only the width and
                // keeps the inflated height, and FreeForm keeps the inflated size; weight 1 is set
                // in every case.
                when (config.daySize) {
                    DaySize.Square -> {
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    DaySize.Rectangle -> {
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    DaySize.SeventhWidth -> params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    DaySize.FreeForm -> {}
                }
                dayView.layoutParams = params
                weekLayout.addView(dayView)
            }
            linearLayout.addView(weekLayout)
        }
        val footerView = if (monthFooterResource != 0) {
            ViewInflation.inflate(linearLayout, monthFooterResource).apply {
                linearLayout.addView(this)
            }
        } else null
        val monthView: ViewGroup = if (monthViewClass != null) {
            // An optional custom month container is created by reflection and wraps the layout.
            val result = runCatching {
                // The named class must extend ViewGroup and have a constructor taking a Context;
                // otherwise the failure is logged and the plain layout is used.
                Class.forName(monthViewClass).getDeclaredConstructor(Context::class.java)
                    .newInstance(linearLayout.context) as ViewGroup
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                CalendarLog.shared.log("CalendarView", "failure loading custom class: " + error)
            }
            val customView = result.getOrNull()
            if (customView != null) {
                // Month size and margins go on the outermost view, which is the custom container
                // when there is one.
                MonthViewLayouts.applyMonthSize(daySize, monthMargins, customView)
                customView.addView(linearLayout)
            }
            if (customView != null) customView else {
                MonthViewLayouts.applyMonthSize(daySize, monthMargins, linearLayout)
                linearLayout
            }
        } else {
            MonthViewLayouts.applyMonthSize(daySize, monthMargins, linearLayout)
            linearLayout
        }
        return MonthViewHolder(
            monthView,
            headerView,
            footerView,
            weeks,
            calendarView.monthHeaderBinder,
            calendarView.monthFooterBinder
        )
    }

    /**
     * Does nothing unless this adapter is attached. While the calendar animates, the update waits until item
     * animations finish, and runs at once if none are running. With no item animator, nothing
     * happens on that path.
     */
    fun updateCurrentMonth() {
        // A posted call may run after the calendar has switched to another adapter, and then
        // nothing happens.
        if (calendarView.adapter === this) {
            if (calendarView.isAnimating) {
                val itemAnimator = calendarView.itemAnimator
                if (itemAnimator != null) {
                    // Runs the listener at once when no animation is running, else when they end.
                    itemAnimator.isRunning(ItemAnimatorListener(this))
                    return
                }
            } else {
                val layoutManager = calendarView.layoutManager
                // The layout manager must be a MonthCalendarLayoutManager; -1 means no item is
                // visible yet, and then nothing is updated.
                val firstPosition = (layoutManager as MonthCalendarLayoutManager).findFirstVisibleItemPosition()
                if (firstPosition != -1) {
                    val month = months.get(firstPosition) as CalendarMonth2
                    // Only a change of month updates visibleMonth and calls the listener, so
                    // scrolling within one month reports nothing.
                    if (month != visibleMonth) {
                        visibleMonth = month
                        val monthScrollListener = calendarView.monthScrollListener
                        monthScrollListener?.invoke(month)
                        // With paged scrolling and a wrap-content height, the new month's item is
                        // asked to lay out again so the calendar is measured again for that month.
                        if (calendarView.scrollPaged && calendarView.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            val viewHolder = calendarView.findViewHolderForAdapterPosition(firstPosition)
                            if (viewHolder != null) {
                                viewHolder.itemView.requestLayout()
                            }
                        }
                    }
                }
            }
        }
    }
}
