package com.valvodor.loyalfanscreator.viewmodel.calendar

import com.valvodor.loyalfanscreator.JobsTestApp
import com.valvodor.loyalfanscreator.model.body.calendar.GetScheduledEventsPerDayBody
import java.time.LocalDate
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import testsupport.signedInViewModel
import unnamed.CalendarRefreshEvent
import unnamed.LoyalFansApi

/**
 * A scheduled message is sent at once from its details screen's view model, as the DI root builds it
 * (ServiceFactory case 97): it leaves the stand-in's calendar and the calendar is told to load again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobsTestApp::class)
class ScheduledMessageSendNowJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    private fun messagesOfToday(api: LoyalFansApi) = api.getScheduledEventsPerDay(
        GetScheduledEventsPerDayBody(LocalDate.now().atStartOfDay(), TimeZone.getDefault().id, "message", 1, 10)
    ).blockingGet().eventsData.map { it.id }

    @Test
    fun aMessageSentNowLeavesTheCalendar() {
        val viewModel = signedInViewModel(backend, 97) as ScheduledMessageDetailsViewModel
        val api = backend.api(LoyalFansApi::class.java)
        assertTrue(messagesOfToday(api).contains("101"))
        val refreshes = viewModel.sessionProvider.session.test()

        viewModel.sendNow("101")
        settle { refreshes.values().isNotEmpty() }

        refreshes.assertValue(CalendarRefreshEvent)
        assertFalse(messagesOfToday(api).contains("101"))
    }
}
