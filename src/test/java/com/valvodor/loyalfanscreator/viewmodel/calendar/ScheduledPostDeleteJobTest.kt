/*
 * Deletes a scheduled post through ScheduledPostDetailsViewModel and checks all three results. The
 * view model is built by hand: repositories over the test backend's API, a CalendarProvider whose
 * session is observed, and plain instances for the other dependencies. The test takes the id of a
 * post listed for today, calls deleteScheduledPost, and waits for deleteEventLive to hold a value.
 * It then checks the message the backend returned, queries today's posts again to confirm the id
 * is gone, and checks that the calendar session emitted exactly one CalendarRefreshEvent.
 */
package com.valvodor.loyalfanscreator.viewmodel.calendar

import android.app.Application
import android.preference.PreferenceManager
import com.valvodor.loyalfanscreator.model.body.calendar.GetScheduledEventsPerDayBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.AudioDetailsParams
import unnamed.AudioPurchaseManager
import unnamed.CalendarProvider
import unnamed.CalendarRefreshEvent
import unnamed.ChartRepository
import unnamed.ChatSession
import unnamed.EventHub
import unnamed.GsonProvision
import unnamed.LoyalFansApi
import unnamed.PostLikeRepository
import unnamed.PostService
import unnamed.VideoStoreApi2
import java.time.LocalDate
import java.util.TimeZone

/**
 * A scheduled post is deleted from its details screen's view model: the stand-in no longer lists it,
 * the screen gets the backend's message, and the calendar is told to load again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduledPostDeleteJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Lists the ids of today's "post" events, counted from local midnight in the device's default
     * time zone. It reads only page 1, at 10 per page.
     */
    private fun postsOfToday(api: LoyalFansApi) = api.getScheduledEventsPerDay(
        GetScheduledEventsPerDayBody(LocalDate.now().atStartOfDay(), TimeZone.getDefault().id, "post", 1, 10)
    ).blockingGet().eventsData.map { it.id }

    @Test
    fun aDeletedScheduledPostLeavesTheCalendar() {
        val api = backend.api(LoyalFansApi::class.java)
        // first() throws if the backend lists no post for today, and the test fails there.
        val postId = postsOfToday(api).first()
        val calendar = CalendarProvider()
        // The observer subscribes before the delete, so an event sent while the delete runs is
        // recorded.
        val refreshes = calendar.session.test()
        val app = RuntimeEnvironment.getApplication()
        val viewModel = ScheduledPostDetailsViewModel(
            ChartRepository(api), VideoStoreApi2(api), PostLikeRepository(backend.api(PostService::class.java)),
            calendar, AudioDetailsParams(EventHub(), 0), AudioPurchaseManager(), AppNavigator(ChatSession()),
            AppPrefsCameraHelper(PreferenceManager.getDefaultSharedPreferences(app), GsonProvision.provideGson(null)),
        )

        viewModel.deleteScheduledPost(postId)
        // The assertions below need the delete's response, which arrives once deleteEventLive
        // holds a value.
        settle { viewModel.deleteEventLive.value != null }

        assertEquals("The scheduled post was deleted.", viewModel.deleteEventLive.value!!.message)
        // Asks the backend again rather than trusting the view model, so the removal is checked
        // where it was made.
        assertFalse(postsOfToday(api).contains(postId))
        // assertValue holds only if the session emitted exactly this one event.
        refreshes.assertValue(CalendarRefreshEvent)
    }
}
