/*
 * Checks on a plain Robolectric application that NotificationPrefs reads the in-app notification
 * flag of whichever user id is stored in shared preferences. It also checks that
 * AppPrefsCameraHelper's clearPreferences empties that user id but keeps the per-user flag.
 */
package unnamed

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPrefsTest {

    @Test
    fun inAppNotificationSettingFollowsTheLoggedInUserAndLogoutClearsTheUser() {
        val shared = RuntimeEnvironment.getApplication()
            .getSharedPreferences("test_prefs", Context.MODE_PRIVATE)
        // Both objects share one preferences file, so a user id written straight to it is the one
        // NotificationPrefs sees.
        val session = AppPrefsCameraHelper(shared, Gson())
        val prefs = NotificationPrefs(shared, session)
        shared.edit()
            .putString(".loggedInUserUuid.key", "u1")
            .putBoolean(".inAppMessageNotificationsEnabled.key_u1", false)
            .commit()

        assertFalse(prefs.isInAppNotificationsEnabled())
        shared.edit().putString(".loggedInUserUuid.key", "u2").commit()
        // u2 has no stored flag yet reads as enabled, so a missing per-user key counts as true.
        assertTrue(prefs.isInAppNotificationsEnabled())

        session.clearPreferences()
        assertTrue(session.loggedInUserUuid.isEmpty())
        // The per-user notification choice outlives the logout.
        assertTrue(shared.contains(".inAppMessageNotificationsEnabled.key_u1"))
    }
}
