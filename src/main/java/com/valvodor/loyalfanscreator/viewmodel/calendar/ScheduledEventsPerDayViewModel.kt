/*
 * Loads and shows one day's scheduled events, a page at a time. restoreState starts five streams
 * whose items go to ScheduledEventsPerDayCallback tags 0 to 4. loadEventsForDate resets the list
 * and page, raises loading and requests the day's events. The mapped result goes to callback 6 and
 * a failure to callback 7. onFirstLoad subscribes notificationListener to the event bus topic
 * "notifications", and onStart removes it. addEventForDate opens the add-event sheet on the
 * navigator's activity.
 */
package com.valvodor.loyalfanscreator.viewmodel.calendar

import android.os.Bundle
import java.time.LocalDate
import java.time.LocalTime
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.model.body.calendar.GetScheduledEventsPerDayBody
import com.valvodor.loyalfanscreator.model.view.calendar.DisplayableScheduledEvent
import com.google.gson.Gson
import java.time.LocalDateTime
import java.util.Calendar
import unnamed.AppNavigator
import unnamed.AudioDetailsParams
import unnamed.AudioPlaybackHelper
import unnamed.AudioPurchaseManager
import unnamed.CalendarProvider
import unnamed.ChartRepository
import unnamed.EventBusRegistry
import unnamed.ObservableValue
import unnamed.ResponseMapper5
import unnamed.ScheduledAddEventDialogFragment
import unnamed.ScheduledEventsPerDayCallback
import unnamed.ViewModelEventHandler

class ScheduledEventsPerDayViewModel(
    val calendarApi: ChartRepository,
    val sessionProvider: CalendarProvider,
    val calendarSource: AudioPlaybackHelper,
    val eventBus: EventBusRegistry,
    val notificationSource: AudioPurchaseManager,
    val navigator: AppNavigator,
    val preferences: AudioDetailsParams,
    gson: Gson
) : BaseLFViewModel() {

    val notificationListener = ViewModelEventHandler(gson, this)

    /**
     * Paging state: the filter sent with every request, the last date loaded (null until
     * loadEventsForDate runs) and the page, which starts at 1.
     */
    var filter = "all"
    var selectedDate: LocalDateTime? = null
    var page = 1

    val eventsList = ObservableValue<List<DisplayableScheduledEvent>>(0)
    val eventsListLive = eventsList

    override fun onFirstLoad() {
        eventBus.subscribe("notifications", notificationListener)
    }

    override fun restoreState(bundle: Bundle?) {
        val session = sessionProvider.session
        collectFlow(session, ScheduledEventsPerDayCallback(this, 0))
        collectFlow(calendarSource.subject, ScheduledEventsPerDayCallback(this, 1))
        collectFlow(this.notificationSource.getEventsFlow(), ScheduledEventsPerDayCallback(this, 2))
        collectFlow(this.notificationSource.getEventChangesFlow(), ScheduledEventsPerDayCallback(this, 3))
        collectFlow(preferences.getDeleteEventState(), ScheduledEventsPerDayCallback(this, 4))
    }

    override fun onStart() {
        eventBus.unsubscribe("notifications", notificationListener)
    }

    fun loadEventsForDate(date: LocalDateTime) {
        selectedDate = date
        // Emptying the list and resetting page to 1 before the request means each load, a refresh
        // included, starts empty and asks for the first page.
        eventsList.value = emptyList()
        page = 1
        this.setLoading(true)
        // Body fields: the date, the device's current time-zone id such as "America/New_York", the
        // current filter, page 1 and a page size of 10.
        this.subscribeWithResult(
            calendarApi.api.getScheduledEventsPerDay(
                GetScheduledEventsPerDayBody(
                    date,
                    Calendar.getInstance().timeZone.id,
                    this.filter,
                    this.page,
                    10
                )
            ).map(ResponseMapper5.scheduledEventsPageMapper),
            ScheduledEventsPerDayCallback(this, 6),
            ScheduledEventsPerDayCallback(this, 7)
        )
    }

    /** Pull to refresh: the day shown is loaded again from its first page. */
    fun tryToRefresh(date: LocalDateTime) {
        loadEventsForDate(date)
    }

    /**
     * Opens the sheet that schedules a post or a message on [date], at the next full hour of the
     * day.
     */
    fun addEventForDate(date: LocalDate) {
        val activity = navigator.getActivity() ?: return
        val sheet = ScheduledAddEventDialogFragment()
        sheet.arguments = Bundle().apply {
            // Time of day: at 14:35, adding one hour gives 15:35, which is cut to 15:00 on date.
            // After 23:00, LocalTime wraps, giving 00:00 on the same date.
            putSerializable(".scheduledDate.key", date.atTime(LocalTime.now().plusHours(1).withMinute(0).withSecond(0).withNano(0)))
        }
        sheet.show(activity.supportFragmentManager, "ScheduledAddEventDialogFragment")
    }
}
