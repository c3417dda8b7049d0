/*
 * Walks the real app from MainMenuActivity to the display settings screen, against a BackendServer
 * that holds one account. A login token is placed in the app's default shared preferences before
 * the activity starts. The test clicks by visible text through find and click and waits with
 * settle on fragment tags and view state. It checks the badge switch against the server's stored
 * display settings, fetched by stored through call. The appearance switches are checked through
 * AppCompatDelegate's process-wide night mode, which stopBackend resets so later tests start from
 * following the system.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.displaysettings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import testsupport.SignedInBackend.Companion.settle
import unnamed.ApiHost

/**
 * The display job from the settings menu: its Display row opens the screen; the top-percent badge
 * switch changes the setting on the stand-in, and the appearance switches set the app's night mode.
 */
@RunWith(RobolectricTestRunner::class)
class DisplaySettingsJobTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String

    @Before
    fun signIn() {
        // Runs before any activity is built. ApiHost.PROPERTY points the app at this server, and
        // the token comes from the login route through call's POST branch, which sends no
        // Authorization header.
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        token = com.google.gson.JsonParser.parseString(call("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the token is already in the default preferences file
        // when the activity is built.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // The default night mode is static and outlives the activity, so it is reset here;
        // otherwise MODE_NIGHT_YES would carry into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theBadgeSettingIsSavedAndDarkModeApplied() {
        // setup() takes the activity through create, start and resume before the test looks at its
        // views.
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        settle { false }
        click(activity.window.decorView, "Me")
        // The Me tab stores the signed-in account (GET me), with the creator's top-percent rank.
        val prefs = activity.getSharedPreferences(activity.packageName + "_preferences", 0)
        // Waits for both the menu entry and the stored top-percent key, so the display screen is
        // opened only after the account load has finished.
        settle { find(activity.window.decorView, "General settings") != null && prefs.contains(".topPercentSettings.key") }
        click(activity.window.decorView, "General settings")
        val fragments = activity.supportFragmentManager
        settle { fragments.findFragmentByTag("UserGeneralSettingsFragment")?.view != null }
        // The Display row is reached by its id inside the settings fragment's view, not by text.
        fragments.findFragmentByTag("UserGeneralSettingsFragment")!!.requireView().findViewById<View>(R.id.displayMenu)!!.performClick()

        val shown = { fragments.findFragmentByTag("DisplaySettingsFragment")?.view }
        // The badge switch becoming visible is the sign that the screen has loaded its settings.
        settle { shown()?.findViewById<View>(R.id.switchShowTopPercentBadge)?.visibility == View.VISIBLE }
        val screen = shown()!!
        val badge = screen.findViewById<SwitchCompat>(R.id.switchShowTopPercentBadge)!!
        assertTrue(badge.isEnabled)
        badge.performClick()
        // Waits until the server reports the flag and the switch is visible, so the checks below
        // read the settled state.
        settle { stored().get("show_menu_top_percent").asBoolean && badge.visibility == View.VISIBLE }
        assertTrue(stored().get("show_menu_top_percent").asBoolean)
        assertTrue(badge.isChecked)

        // Stop following the device, then choose dark.
        screen.findViewById<SwitchCompat>(R.id.switchSystemAppearance)!!.performClick()
        // Dark mode is clicked only once it is enabled, which the wait shows happens after the
        // system appearance switch is turned off.
        val dark = screen.findViewById<SwitchCompat>(R.id.switchDarkMode)!!
        settle { dark.isEnabled }
        dark.performClick()
        // Night mode is applied asynchronously from the click, so the wait is on the global
        // AppCompatDelegate value itself.
        settle { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    /** The display settings the stand-in holds for the creator now. */
    private fun stored() = com.google.gson.JsonParser.parseString(call("v2/settings/display", null)).asJsonObject["displaySettings"].asJsonObject

    /**
     * With a body it POSTs JSON and sends no token, as login needs. Without a body it makes a GET,
     * the builder's default, carrying the bearer token. use closes the response once the body
     * string is read.
     */
    private fun call(path: String, json: String?): String {
        val request = Request.Builder().url(backend.baseUrl() + path)
        if (json != null) request.post(json.toRequestBody("application/json".toMediaType())) else request.header("Authorization", "Bearer $token")
        OkHttpClient().newCall(request.build()).execute().use { return it.body!!.string() }
    }

    /**
     * Depth-first in child index order. A view matches on its TextView text or its content
     * description, the first match in that order is returned, and null means nothing matched.
     */
    private fun find(root: View, text: String): View? {
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Climbs from the matched view to its nearest clickable ancestor. If none is clickable, the
     * click lands on the topmost view reached. Text that nothing shows fails the test with an
     * AssertionError.
     */
    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
