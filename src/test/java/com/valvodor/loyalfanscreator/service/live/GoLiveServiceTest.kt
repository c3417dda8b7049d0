/*
 * Starts GoLiveService with an intent whose session extra names the action and checks the results
 * through the service's shadow. With start, the service runs in the foreground with the
 * ongoing-live notification. With stop, it leaves the foreground and stops itself. A null action
 * makes it stop itself straight away.
 */
package com.valvodor.loyalfanscreator.service.live

import android.app.Notification
import android.content.Intent
import com.valvodor.loyalfanscreator.JobsTestApp
import com.valvodor.loyalfanscreator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = JobsTestApp::class)
class GoLiveServiceTest {

    /**
     * Passing null still puts the key, with a null value, which is the case the second test
     * exercises.
     */
    private fun session(action: String?): Intent =
        Intent(RuntimeEnvironment.getApplication(), GoLiveService::class.java).putExtra(".goLiveSession.key", action)

    @Test
    fun startKeepsTheLiveNotificationInTheForegroundUntilStop() {
        // The first command uses startId 1; the same controller, reused below, sends startId 2, as
        // a second startService call would.
        val controller = Robolectric.buildService(GoLiveService::class.java, session("start")).create().startCommand(0, 1)
        val service = shadowOf(controller.get())

        val title = service.lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TITLE)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.go_live_on_going_text), title.toString())
        assertFalse(service.isStoppedBySelf)

        // withIntent swaps the intent the controller delivers, so the stop command reaches the
        // same service instance that is in the foreground.
        controller.withIntent(session("stop")).startCommand(0, 2)
        assertTrue(service.isForegroundStopped)
        assertTrue(service.isStoppedBySelf)
    }

    @Test
    fun anUnknownActionLeavesAtOnce() {
        val controller = Robolectric.buildService(GoLiveService::class.java, session(null)).create().startCommand(0, 1)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }
}
