/*
 * LinearLayoutManager base for calendars that takes its context from a non-null CalendarView and
 * never reverses its layout.
 */
package com.valvodor.customcalendar.view.internal

import androidx.recyclerview.widget.LinearLayoutManager

import com.valvodor.customcalendar.view.CalendarView

abstract class CalendarLayoutManager<IndexData, DayData>(
        val calendarView: CalendarView?,
        orientation: Int

) : LinearLayoutManager(calendarView!!.context, orientation, false)
