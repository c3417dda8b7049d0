package com.valvodor.loyalfanscreator.calendar.ui

import com.valvodor.loyalfanscreator.JobsTestApp
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import testsupport.signedInViewModel

/**
 * The calendar of scheduled posts and messages through its view model as the DI root builds it
 * (ServiceFactory case 14): loading this month marks the days of the stand-in's scheduled events.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobsTestApp::class)
class CalendarJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theMonthShowsTheScheduledPostsAndMessages() {
        val viewModel = signedInViewModel(backend, 14) as CalendarViewModel
        val today = LocalDate.now()

        viewModel.loadScheduledEvents(today.year, today.monthValue)
        settle { viewModel.calendarState.value != null }

        val days = viewModel.calendarState.value!!.dataEvents
        assertEquals(4, days.sumOf { it.numberOfPosts })
        assertEquals(4, days.sumOf { it.numberOfMessages })
        assertTrue(days.any { it.eventDay == today && it.numberOfPosts > 0 && it.numberOfMessages > 0 })
    }
}
