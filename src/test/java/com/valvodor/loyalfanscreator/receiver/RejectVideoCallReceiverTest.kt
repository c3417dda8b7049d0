/*
 * Posts one notification, then sends RejectVideoCallReceiver an END_CALL intent and then a
 * REJECT_CALL intent, each carrying an IncomingVideoCall. The test uses Robolectric shadows to
 * check that END_CALL leaves the notification and stops no service. REJECT_CALL must clear the
 * notification and stop IncomingCallService.
 */
package com.valvodor.loyalfanscreator.receiver

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.valvodor.loyalfanscreator.JobsTestApp
import com.valvodor.loyalfanscreator.service.call.IncomingCallService
import com.valvodor.loyalfanscreator.streaminglib.model.data.IncomingVideoCall
import com.valvodor.loyalfanscreator.streaminglib.model.data.VideoCallUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = JobsTestApp::class)
class RejectVideoCallReceiverTest {

    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Builds an intent with the given action and an IncomingVideoCall under
     * "incoming.video.call.key". Both broadcasts get identical extras, so only the action differs.
     */
    private fun callIntent(action: String) = Intent(action).putExtra(
        "incoming.video.call.key",
        IncomingVideoCall(videoCallToken = "t", user = VideoCallUser(null, "Fan", "p.png", "fan", "fan-1"))
    )

    @Test
    fun rejectRemovesTheRingingCallButEndCallLeavesIt() {
        // The shadow manager records this notification. Only the count of posted notifications is
        // checked, not the 987 id or the channel.
        manager.notify(987, Notification.Builder(app, "calls").setSmallIcon(android.R.drawable.sym_call_incoming).build())
        val receiver = RejectVideoCallReceiver()

        // END_CALL runs first, so the later REJECT_CALL is what must remove the notification. With
        // the order reversed, the END_CALL checks would pass with nothing left to remove.
        receiver.onReceive(app, callIntent("com.loyalfans.action.END_CALL"))
        assertEquals(1, shadowOf(manager).size())
        // nextStoppedService is null when no stopService call has been recorded.
        assertNull(shadowOf(app).nextStoppedService)

        receiver.onReceive(app, callIntent("com.loyalfans.action.REJECT_CALL"))
        assertEquals(0, shadowOf(manager).size())
        // nextStoppedService takes the recorded stop intent, whose component class must be
        // IncomingCallService.
        assertEquals(IncomingCallService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }
}
