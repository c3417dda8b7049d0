/*
 * Signs in against a local BackendServer before each test and stores the returned token in the
 * app's default shared preferences. Each test then builds MainMenuActivity under Robolectric,
 * selects the user menu tab and waits for its UserSettingsFragment to have a view. One test turns
 * the debug-log handler on and then off, checking both the log file the view model names and the
 * stored preference. The other taps a button and checks that a share chooser starts only once
 * across a pause and resume.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import com.valvodor.loyalfanscreator.usersettings.ui.UserSettingsViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testsupport.SignedInBackend.Companion.settle

/**
 * The Me tab's debug log: its switch (the listener the screen creates as CheckedChangeHandler kind
 * 11) plants a file tree, so what the app logs lands in the log file the screen sends, until the
 * switch is turned off.
 */
@RunWith(RobolectricTestRunner::class)
class DebugLogJobTest {
    /**
     * Assigned in the Before method, so every test gets its own started server, which the After
     * method stops.
     */
    private lateinit var backend: BackendServer

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        // Points ApiHost.PROPERTY at this server's base URL before any screen is built;
        // stopBackend clears it so the value does not carry into later tests.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        // A plain OkHttp login call; the !! throws at once if the response has no body.
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // The token sits at response.token in the login reply.
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // packageName + "_preferences" with mode 0 is the app's default private preferences file;
        // commit writes it synchronously, so the token is stored before the activity starts.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theSwitchWritesTheAppsLogToTheFileUntilItIsTurnedOff() {
        // setup() runs the activity through create, start and resume.
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        // Selecting the item switches the bottom navigation the way a tap would.
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.userMenu
        var me: UserSettingsFragment? = null
        // The fragment can sit in any nested fragment manager, so the whole tree is searched until
        // the fragment is found and has a view.
        settle {
            me = fragments(menu.supportFragmentManager).filterIsInstance<UserSettingsFragment>().firstOrNull()
            me?.view != null
        }
        val viewModel = me!!.viewModel as UserSettingsViewModel
        // The file the screen writes to and shares; both checks below read it.
        val file = viewModel.storageLocation.logTarget
        // The handler is called directly with a null button, so no switch view needs to be found
        // or toggled.
        val switch = CheckedChangeHandler(me!!, 11)

        switch.onCheckedChanged(null, true)
        AppLogger.instance.info("debug log on")
        // The logged line may reach the file later, so the test waits until it appears before
        // asserting its exact form.
        settle { file.readText().contains("debug log on") }
        assertTrue(file.readText().contains("I/LoyalFans: debug log on"))
        assertTrue(viewModel.prefsHelper.primary.getBoolean(".debugLogsEnabled.key", false))

        switch.onCheckedChanged(null, false)
        AppLogger.instance.info("debug log off")
        // The absence of a line cannot be polled for, so a fixed pause gives any pending write
        // time to land.
        Thread.sleep(200)
        assertFalse(file.readText().contains("debug log off"))
        // The default is true here, so this passes only if the key is stored as false.
        assertFalse(viewModel.prefsHelper.primary.getBoolean(".debugLogsEnabled.key", true))
    }

    @Test
    fun theSendButtonSharesTheLogFileOnce() {
        // The controller is kept so that the screen can be paused and resumed later.
        val screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = screen.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.userMenu
        var me: UserSettingsFragment? = null
        settle {
            me = fragments(menu.supportFragmentManager).filterIsInstance<UserSettingsFragment>().firstOrNull()
            me?.view != null
        }
        // The shadow application records every activity start; nextStartedActivity removes and
        // returns the oldest one.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        me!!.binding!!.blockButton.performClick()
        // The first recorded start must be a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, app.nextStartedActivity?.action)
        // The share sheet pauses the screen; back on it, the file is not offered again.
        screen.pause().resume()
        // Runs the work that the resume posted before the queue is checked again.
        shadowOf(Looper.getMainLooper()).idle()
        // Null means the resume started nothing more after the chooser was taken from the queue.
        assertNull(app.nextStartedActivity)
    }

    /**
     * Walks the fragment tree depth first, listing each fragment before its children.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
