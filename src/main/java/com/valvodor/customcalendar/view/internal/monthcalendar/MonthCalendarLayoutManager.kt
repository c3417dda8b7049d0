/*
 * Layout manager for month calendars, indexed by YearMonth with CalendarDay days, that follows the
 * view's orientation and keeps the view.
 */
package com.valvodor.customcalendar.view.internal.monthcalendar

import com.valvodor.customcalendar.view.CalendarView
import com.valvodor.customcalendar.view.internal.CalendarLayoutManager

import java.time.YearMonth

import unnamed.CalendarDay

class MonthCalendarLayoutManager(view: CalendarView) : CalendarLayoutManager<YearMonth, CalendarDay>(view, view.orientation) {

    val monthCalendarView: CalendarView = view
}
