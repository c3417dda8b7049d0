package com.valvodor.loyalfanscreator.calendar.ui

import android.os.Bundle
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.model.body.calendar.LoadScheduledEventsBody
import java.util.Calendar
import unnamed.AppNavigator
import unnamed.AudioPlaybackHelper
import unnamed.DateState
import unnamed.NotificationPayloadHelper
import unnamed.ObservableValue
import unnamed.ResponseMappers
import unnamed.ScheduledEventsApi
import unnamed.SubjectUtils

class CalendarViewModel(
    val eventsRepository: NotificationPayloadHelper,
    val dateState: DateState,
    val settingsState: AudioPlaybackHelper,
    val resources: AppNavigator
): BaseLFViewModel() {
    /**
     * Stays -1 until loadScheduledEvents runs; month uses the same sentinel.
     */
    @JvmField
    var year: Int = -1

    @JvmField
    var month: Int = -1

    val mutableState = ObservableValue(0)
    @JvmField
    val state = mutableState

    var filterType: String = "all"

    /**
     * Date and settings emissions both go to onDateChanged, so either source changing triggers the
     * same refresh path.
     */
    override fun restoreState(bundle: Bundle?) {
        collectFlow(
            SubjectUtils.observe(dateState.dateSubject, dateState.dateSubject),
            { onDateChanged() }
        )

        collectFlow(
            SubjectUtils.observe(settingsState.subject, settingsState.subject),
            { onDateChanged() }
        )
    }

    /**
     * Loads scheduled events for the given year and month.
     */
    fun loadScheduledEvents(year: Int, month: Int) {
        // Recorded before the request is sent, so these hold the last requested month even if
        // loading fails.
        this.year = year
        this.month = month

        // Uses the device's default time zone at call time, not one stored with the view model.
        val timeZone = Calendar.getInstance().timeZone.id
        // The cast throws ClassCastException unless the repository's api is a ScheduledEventsApi.
        val loadRequest = (eventsRepository.api as ScheduledEventsApi).loadScheduledEvents(
            LoadScheduledEventsBody(
                year,
                month,
                timeZone,
                "all"
            )
        ).map(ResponseMappers.SCHEDULED_EVENTS)

        subscribeWithResult(loadRequest, ::onLoadConfigSuccess, ::onLoadConfigFailure)
    }

    private fun onLoadConfigSuccess(data: Any?) {
    }

    private fun onLoadConfigFailure(e: Throwable) {
    }

    private fun onDateChanged() {
    }
}
