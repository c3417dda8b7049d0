/*
 * Layout manager for week calendars, with LocalDate both as index and as day data.
 */
package com.valvodor.customcalendar.view.internal.weekcalendar

import com.valvodor.customcalendar.view.internal.CalendarLayoutManager

import java.time.LocalDate

class WeekCalendarLayoutManager protected constructor() : CalendarLayoutManager<LocalDate, LocalDate>(null, 0)
