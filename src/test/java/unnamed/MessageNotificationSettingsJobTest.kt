package unnamed

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.SignedInBackend

/**
 * Message push settings: turning the private-message notifications off saves them on the backend
 * stand-in under the device's push token and keeps them on the device; the settings screen's
 * loader then reads them back, the chat-request group untouched.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageNotificationSettingsJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun savedPrivateMessageSwitchesAreKeptOnTheServerAndTheDevice() {
        val shared = RuntimeEnvironment.getApplication().getSharedPreferences("push", Context.MODE_PRIVATE)
        val prefs = NotificationPrefs(shared, AppPrefsCameraHelper(shared, Gson()))
        prefs.setPushToken("device-token-1")
        val repository = NotificationSettingsRepository(backend.api(MessageNotificationSettingsApi::class.java))
        val loader = SwitchingAdapter(repository, 0)
        val before = loader.getAllNotifications()

        // What NotificationSwitchListener's switch 0 sends when turned off (the second option on).
        ApiHolder2(prefs, repository).schedule(NotificationChannelSettings(false, true)).blockingGet()

        val after = loader.getAllNotifications()
        assertFalse(after[0].active)
        assertEquals(true, after[0].soundEnable)
        assertEquals(before[1], after[1])
        assertFalse(shared.getBoolean(".messageNotificationsEnabled.key", true))
        assertEquals("device-token-1", prefs.getPushToken())
    }
}
