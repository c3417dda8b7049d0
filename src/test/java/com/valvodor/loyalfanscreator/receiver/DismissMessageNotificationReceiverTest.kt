/*
 * Seeds the notification helper reached through the application's Hilt component with two chats,
 * ids 5 and 6, each with an active notification. DismissMessageNotificationReceiver then receives
 * a dismiss intent for id 5 and an intent with no id. Only the entries for id 6 may remain in both
 * maps.
 */
package com.valvodor.loyalfanscreator.receiver

import android.content.Intent
import com.valvodor.loyalfanscreator.JobsTestApp
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AppComponent
import unnamed.NotificationUtilsImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = JobsTestApp::class)
class DismissMessageNotificationReceiverTest {

    @Test
    fun dismissForgetsOnlyTheNotificationOfThatId() {
        val app = RuntimeEnvironment.getApplication()
        // Casts the generated component for this application to AppComponent so the test can reach
        // the notification helper directly and seed its maps.
        val component = BroadcastReceiverComponentManager.generatedComponent(app) as AppComponent
        val helper = (component.sessionCache.get() as NotificationUtilsImpl).notificationHelper
        // notificationIds maps a chat key to a notification id, and activeNotifications is keyed
        // by that id. The seeded values tie the keys together as 5 and 6.
        helper.notificationIds["chat-a"] = 5
        helper.notificationIds["chat-b"] = 6
        helper.activeNotifications[5] = "a"
        helper.activeNotifications[6] = "b"

        val receiver = DismissMessageNotificationReceiver()
        // The extra 5 names the notification of chat-a. Both its id entry and its active
        // notification must go.
        receiver.onReceive(app, Intent().putExtra(".dismissNotificationId.key", 5))
        // Without the extra nothing is forgotten.
        receiver.onReceive(app, Intent())

        // The chat-b entry must survive both broadcasts, so the removal matched by id and the
        // intent without an extra removed nothing.
        assertEquals(mapOf("chat-b" to 6), helper.notificationIds)
        assertEquals(setOf(6), helper.activeNotifications.keys)
    }
}
