/*
 * Opens the privacy section through the real MainMenuActivity for each test, against a
 * BackendServer holding one account whose token @Before stores in the app's default preferences.
 * openSection walks Me, then General settings, then the privacy row, and returns the activity with
 * the section's row list. Each test taps one row by its index, waits with settle for that screen's
 * fragment to load, changes one setting, and reads it back from the server through stored or
 * blockedCountries. Those reads go through call with the saved token, so the on-screen state and
 * the server's state are both checked.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.menuoptions

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import testsupport.SignedInBackend.Companion.settle
import unnamed.ApiHost

/**
 * The privacy and safety section of the settings menu and its screens: the menu's privacy row lists
 * the section's options; the Watermark and Account privacy rows open their screens with the
 * stand-in's settings, and a switch changes them there; Blocked regions lists the countries and the
 * blocked ones, and unblocking one changes the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacySectionJobTest {
    private lateinit var backend: BackendServer
    /**
     * Kept so stopBackend can pause and stop the activity. It stays null if a test fails before
     * openSection builds it, and the safe calls then skip the lifecycle steps.
     */
    private var mainMenu: ActivityController<MainMenuActivity>? = null
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        // Must follow the ApiHost property: login goes through call's POST branch, which sends no
        // token, and the reply's response.token becomes the bearer token for later reads.
        token = com.google.gson.JsonParser.parseString(call("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the token is stored before any test builds the activity.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // The activity is paused and stopped before the server shuts down and the host property is
        // cleared.
        mainMenu?.pause()?.stop()
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theWatermarkRowOpensItsSettings() {
        val (activity, rows) = openSection()
        val names = (0 until rows.childCount).map { rows.getChildAt(it)!!.findViewById<TextView>(R.id.menuItem)!!.text.toString() }
        // The row indexes used by the tests rely on this order: 0 is Account privacy, 1 Blocked
        // regions, 2 Watermark.
        assertEquals(listOf("Account privacy", "Blocked regions", "Watermark", "Release forms"), names)
        // Index 2 is the Watermark row.
        rows.getChildAt(2)!!.findViewById<View>(R.id.menuItem)!!.performClick()

        val screen = { activity.supportFragmentManager.findFragmentByTag("WatermarkFragment")?.view }
        // Loaded means both conditions hold: the custom switch is visible and the default switch
        // is checked, the server's starting state.
        settle {
            screen()?.findViewById<View>(R.id.customWatermarkSwitch)?.visibility == View.VISIBLE &&
                screen()?.findViewById<SwitchCompat>(R.id.defaultWatermarkSwitch)?.isChecked == true
        }
        val videos = screen()!!.findViewById<SwitchCompat>(R.id.customWatermarkSwitch)!!
        assertTrue(screen()!!.findViewById<SwitchCompat>(R.id.defaultWatermarkSwitch)!!.isChecked)
        assertFalse(videos.isChecked)
        videos.performClick()
        // Waits for the server to report watermark_videos as true and for the switch to show as
        // visible and checked.
        settle { stored("v2/settings/privacy/watermark").get("watermark_videos").asBoolean && videos.visibility == View.VISIBLE && videos.isChecked }
        assertTrue(stored("v2/settings/privacy/watermark").get("watermark_videos").asBoolean)
        assertTrue(videos.isChecked)
    }

    @Test
    fun theAccountPrivacyRowOpensItsSwitches() {
        val (activity, rows) = openSection()
        // Index 0 is Account privacy.
        rows.getChildAt(0)!!.findViewById<View>(R.id.menuItem)!!.performClick()

        val screen = { activity.supportFragmentManager.findFragmentByTag("AccountPrivacyFragment")?.view }
        // The msgReceivedMails switch starts checked once loaded; the checks below tie it to the
        // server's sensitive_content field.
        settle { screen()?.findViewById<SwitchCompat>(R.id.msgReceivedMails)?.isChecked == true }
        val sensitive = screen()!!.findViewById<SwitchCompat>(R.id.msgReceivedMails)!!
        sensitive.performClick()
        // A single tap clears the server flag and unchecks the switch; the wait needs both.
        settle { !stored("v2/settings/privacy").get("sensitive_content").asBoolean && !sensitive.isChecked }
        assertFalse(stored("v2/settings/privacy").get("sensitive_content").asBoolean)
        assertFalse(sensitive.isChecked)
    }

    @Test
    fun theBlockedRegionsRowListsAndUnblocks() {
        val (activity, rows) = openSection()
        // Index 1 is Blocked regions.
        rows.getChildAt(1)!!.findViewById<View>(R.id.menuItem)!!.performClick()

        val screen = { activity.supportFragmentManager.findFragmentByTag("BlockedRegionsFragment")?.view }
        val blocked = { screen()?.findViewById<RecyclerView>(R.id.blockedRegionsList) }
        // Ready when four available countries and one blocked country are attached; each list
        // fills from its own response.
        settle { (screen()?.findViewById<RecyclerView>(R.id.availableRegionsList)?.childCount ?: 0) == 4 && blocked()?.childCount == 1 }
        // The stand-in blocks France.
        assertEquals("France", blocked()!!.getChildAt(0)!!.findViewById<TextView>(R.id.regionName)!!.text.toString())
        // The unblock button sits on the blocked row itself.
        blocked()!!.getChildAt(0)!!.findViewById<View>(R.id.unblockButton)!!.performClick()
        // The server's blocked_entities array must be empty and the on-screen list must have no
        // rows.
        settle { blockedCountries().isEmpty && blocked()!!.childCount == 0 }
        assertTrue(blockedCountries().isEmpty)
        assertEquals(0, blocked()!!.childCount)
    }

    /** Me -> General settings -> Privacy and safety: the section's list, once its rows show. */
    private fun openSection(): Pair<AppCompatActivity, RecyclerView> {
        // Kept in mainMenu so that teardown can stop it.
        mainMenu = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = mainMenu!!.get() as AppCompatActivity
        // Waits for the Me tab to appear before clicking, since click fails at once when nothing
        // shows the text.
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "General settings") != null }
        click(activity.window.decorView, "General settings")
        val fragments = activity.supportFragmentManager
        // The privacy row is reached by id, so the settings fragment's view must exist first.
        settle { fragments.findFragmentByTag("UserGeneralSettingsFragment")?.view != null }
        fragments.findFragmentByTag("UserGeneralSettingsFragment")!!.requireView().findViewById<View>(R.id.privacyMenu)!!.performClick()
        val list = { fragments.findFragmentByTag("SettingsMenuOptionsFragment")?.view?.findViewById<RecyclerView>(R.id.menuOptionsList) }
        // All four rows must be attached before the list is returned, because the tests pick rows
        // by index.
        settle { (list()?.childCount ?: 0) >= 4 }
        return activity to list()!!
    }

    /** The settings the stand-in holds for the creator now under [path]. */
    private fun stored(path: String) = com.google.gson.JsonParser.parseString(call(path, null)).asJsonObject["data"].asJsonObject

    /** The countries the stand-in blocks for the creator now. */
    private fun blockedCountries() = com.google.gson.JsonParser.parseString(call("v2/settings/privacy/blocked-countries", null))
        .asJsonObject.getAsJsonArray("blocked_entities")

    /**
     * With a body it POSTs JSON without a token, as login needs. Without one it makes a GET with
     * the bearer token. use closes the response after the body is read.
     */
    private fun call(path: String, json: String?): String {
        val request = Request.Builder().url(backend.baseUrl() + path)
        if (json != null) request.post(json.toRequestBody("application/json".toMediaType())) else request.header("Authorization", "Bearer $token")
        OkHttpClient().newCall(request.build()).execute().use { return it.body!!.string() }
    }

    /**
     * Depth-first in child index order. A view matches on its TextView text or its content
     * description, and the first match is returned, or null.
     */
    private fun find(root: View, text: String): View? {
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Climbs to the nearest clickable ancestor, or to the topmost view reached if none is
     * clickable. Missing text fails the test.
     */
    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
