/*
 * Feeds a data-only new_message RemoteMessage straight into the app's messaging service. It then
 * inspects the result through the shadow NotificationManager, finding the notification by the id
 * that the helper stored for the sender. The single action's PendingIntent is unwrapped to its
 * saved broadcast intent, which is delivered by hand to the dismiss receiver. After that, the
 * helper's id map must be empty.
 */
package com.valvodor.loyalfanscreator.service

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.valvodor.loyalfanscreator.JobsTestApp
import com.valvodor.loyalfanscreator.receiver.DismissMessageNotificationReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.NotificationUtilsImpl

/**
 * A new-message push handed to the app's Firebase messaging service, as Firebase hands it: the
 * sender's message notification shows (with the group summary) and carries a dismiss action, and
 * dismissing it makes the app forget it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobsTestApp::class)
class PushMessageNotificationJobTest {

    @Test
    fun aNewMessagePushShowsItsNotificationWithADismissAction() {
        val app = RuntimeEnvironment.getApplication()
        // setupService creates the service, so onMessageReceived can be called on it directly,
        // with no Firebase runtime involved.
        val service = Robolectric.setupService(LFFirebaseMessagingService::class.java)
        val push = RemoteMessage.Builder("creator@fcm.example").setData(
            mapOf("type" to "new_message", "from_user_id" to "fan-1", "from_user_name" to "Ada Fan", "message" to "Hi there")
        ).build()

        service.onMessageReceived(push)

        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val helper = (service.notificationUtils as NotificationUtilsImpl).notificationHelper
        // getValue throws if no id was stored for fan-1, which fails the test before any
        // notification lookup.
        val id = helper.notificationIds.getValue("fan-1")
        val shown = manager.getNotification(id)
        assertNotNull(shown)
        assertNotNull(manager.getNotification(986))
        // single() also asserts that the notification carries exactly one action.
        val dismiss = shown.actions.single().actionIntent
        // Robolectric records the intent a PendingIntent wraps; savedIntent exposes it so its
        // target component can be checked.
        val broadcast = shadowOf(dismiss).savedIntent
        assertEquals(DismissMessageNotificationReceiver::class.java.name, broadcast.component!!.className)

        // The broadcast is not delivered on its own here, so the receiver is called directly with
        // the intent the action would send.
        DismissMessageNotificationReceiver().onReceive(app, broadcast)
        assertEquals(emptyMap<String, Int>(), helper.notificationIds)
    }
}
