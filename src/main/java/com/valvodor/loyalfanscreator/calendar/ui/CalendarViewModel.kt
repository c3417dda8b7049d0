/*
 * Loads one month's scheduled events and publishes them through an observable value. restoreState
 * subscribes to two external streams, and any emission from either reloads the month last asked
 * for. loadScheduledEvents records that month and builds a request with the device time zone and
 * the current filter. It then sends the mapped result into mutableState, or the error to the
 * logger.
 */
package com.valvodor.loyalfanscreator.calendar.ui

import android.os.Bundle
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.model.body.calendar.LoadScheduledEventsBody
import java.util.Calendar
import unnamed.AppNavigator
import unnamed.AppLogger
import unnamed.AudioPlaybackHelper
import unnamed.CalendarProvider
import unnamed.DisplayableScheduledEvents
import unnamed.ObservableValue
import unnamed.ResponseMappers
import unnamed.ValueHolder6

class CalendarViewModel(
    val eventsRepository: ValueHolder6,
    val dateState: CalendarProvider,
    val settingsState: AudioPlaybackHelper,
    val navigator: AppNavigator
): BaseLFViewModel() {
    /**
     * Stays -1 until loadScheduledEvents first runs, and onDateChanged uses that sentinel to skip
     * reloads.
     */
    @JvmField
    var year: Int = -1

    @JvmField
    var month: Int = -1

    /**
     * calendarState points to this same object, so every value set here reaches observers of
     * calendarState.
     */
    val mutableState = ObservableValue<DisplayableScheduledEvents>(0)
    @JvmField
    val calendarState = mutableState

    /**
     * Sent as eventType with each load, so a change takes effect only on the next load.
     */
    var filterType: String = "all"

    override fun restoreState(bundle: Bundle?) {
        collectFlow(dateState.session) { onDateChanged() }

        collectFlow(settingsState.subject) { onDateChanged() }
    }

    /**
     * Loads scheduled events for the given year and month.
     */
    fun loadScheduledEvents(year: Int, month: Int) {
        // Stored before the request so that a later date or settings emission reloads this same
        // month.
        this.year = year
        this.month = month

        // The time zone ID is the device's current one, read at every call rather than cached.
        val timeZone = Calendar.getInstance().timeZone.id
        val loadRequest = eventsRepository.value.loadScheduledEvents(
            LoadScheduledEventsBody(
                month = month,
                year = year,
                timezone = timeZone,
                eventType = filterType
            )
        ).map(ResponseMappers.SCHEDULED_EVENTS)

        subscribeWithResult(loadRequest, ::onLoadConfigSuccess, ::onLoadConfigFailure)
    }

    private fun onLoadConfigSuccess(data: DisplayableScheduledEvents) {
        mutableState.value = data
    }

    /**
     * Failures are only logged, and mutableState keeps whatever value it held before.
     */
    private fun onLoadConfigFailure(e: Throwable) {
        AppLogger.instance.error(e)
    }

    /** Loads the month shown again; nothing is loaded before a month was asked for. */
    private fun onDateChanged() {
        if (year != -1 && month != -1) {
            loadScheduledEvents(year, month)
        }
    }
}
