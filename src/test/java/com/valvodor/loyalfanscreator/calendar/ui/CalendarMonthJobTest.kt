/*
 * Robolectric test of CalendarViewModel built directly on ScheduledEventsApi. It loads the current
 * month and checks the post and message counts summed over its days. It then deletes one scheduled
 * message through the API, posts CalendarRefreshEvent on the CalendarProvider's session and waits
 * for the reloaded counts. The same CalendarProvider instance goes to the view model and is used
 * to post the event.
 */
package com.valvodor.loyalfanscreator.calendar.ui

import android.app.Application
import com.valvodor.loyalfanscreator.model.body.calendar.DeleteScheduledMessageBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.AppNavigator
import unnamed.AudioPlaybackHelper
import unnamed.CalendarProvider
import unnamed.CalendarRefreshEvent
import unnamed.ChatSession
import unnamed.LoyalFansApi
import unnamed.ScheduledEventsApi
import unnamed.ValueHolder6
import java.time.LocalDate

/**
 * The calendar's month shows how many posts and messages are scheduled on each day, from the
 * backend stand-in; a change posted on the calendar bus loads the month again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarMonthJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theMonthCountsTheScheduledPostsAndMessagesAndReloadsOnAChange() {
        val calendar = CalendarProvider()
        val viewModel = CalendarViewModel(
            ValueHolder6(backend.api(ScheduledEventsApi::class.java)), calendar, AudioPlaybackHelper(),
            AppNavigator(ChatSession()),
        )
        // restoreState(null) runs before loading, as when the screen starts with no saved state.
        viewModel.restoreState(null)
        val today = LocalDate.now()

        viewModel.loadScheduledEvents(today.year, today.monthValue)
        settle { viewModel.mutableState.value != null }
        val month = viewModel.mutableState.value!!.dataEvents
        assertEquals(4, month.sumOf { it.numberOfPosts })
        assertEquals(4, month.sumOf { it.numberOfMessages })

        // blockingGet waits until the backend has removed message 101, so the reload triggered
        // next sees one message fewer.
        backend.api(LoyalFansApi::class.java).deleteScheduledMessage(DeleteScheduledMessageBody("101")).blockingGet()
        calendar.session.onNext(CalendarRefreshEvent)
        // Only the message count drops, from 4 to 3; the post count stays 4.
        settle { viewModel.mutableState.value!!.dataEvents.sumOf { it.numberOfMessages } == 3 }
        assertEquals(3, viewModel.mutableState.value!!.dataEvents.sumOf { it.numberOfMessages })
        assertEquals(4, viewModel.mutableState.value!!.dataEvents.sumOf { it.numberOfPosts })
    }
}
