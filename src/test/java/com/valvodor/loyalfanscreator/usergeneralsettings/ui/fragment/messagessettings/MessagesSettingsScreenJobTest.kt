/*
 * Opens the messages settings screen in a running MainMenuActivity and checks that one switch
 * change reaches a BackendServer holding one account. @Before logs in over HTTP and stores the
 * token in the app's default preferences before the activity starts. The test opens the screen
 * through SettingsMenuActions and waits with settle for the server's starting values. It taps the
 * gross amount switch and checks through stored that the server holds the change while the other
 * field is kept.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.messagessettings

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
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
import stubs.backend.BackendServer
import testsupport.SignedInBackend.Companion.settle
import unnamed.ApiHost
import unnamed.AppNavigator
import unnamed.ChatSession
import unnamed.SettingsMenuActions

/**
 * The messages settings job on its screen: the Messages section's "Messages settings" row shows the
 * stand-in's switches, and a tap on one changes it on the stand-in and on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesSettingsScreenJobTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String

    @Before
    fun signIn() {
        // ApiHost.PROPERTY points the app at this server first. The token is then fetched through
        // call's POST branch, which sends no Authorization header.
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        token = com.google.gson.JsonParser.parseString(call("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the token is stored before the activity is built.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun aSwitchChangesTheStoredSetting() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        settle { false }
        // Navigates straight to the screen without tapping through the menu; the wait below shows
        // the fragment appears in this activity's fragment manager.
        SettingsMenuActions(AppNavigator(ChatSession())).openMessagesSettings()
        val shown = { activity.supportFragmentManager.findFragmentByTag("MessagesSettingsFragment")?.view }
        // A checked tip switch shows the server's settings have loaded, since it starts on there.
        settle { shown()?.findViewById<SwitchCompat>(R.id.tipCorrespondenceSwitch)?.isChecked == true }
        val screen = shown()!!
        val gross = screen.findViewById<SwitchCompat>(R.id.grossTipAmountSwitch)!!
        assertTrue(screen.findViewById<SwitchCompat>(R.id.messagePopupSwitch)!!.isChecked)
        assertFalse(gross.isChecked)

        gross.performClick()
        // The wait is on the server's value, not the switch, so a switch that flips before its
        // request succeeds cannot pass the test.
        settle { stored().get("messages_tips_show_gross").asBoolean }
        assertTrue(stored().get("messages_tips_show_gross").asBoolean)
        // The gross switch is read only after its loading indicator is hidden, when the screen has
        // applied the server's reply.
        settle { screen.findViewById<android.view.View>(R.id.grossTipAmountLoading)!!.visibility != android.view.View.VISIBLE }
        assertTrue(gross.isChecked)
        // messages_tips is still true, so changing the gross field left the other setting
        // untouched.
        assertEquals(true, stored().get("messages_tips").asBoolean)
    }

    /** The settings the stand-in holds for the creator now. */
    private fun stored() = com.google.gson.JsonParser.parseString(call("v2/settings/messages", null)).asJsonObject["settings"].asJsonObject

    /**
     * With a body it POSTs JSON without a token; without one it makes a GET with the bearer token.
     * use closes the response after its body is read.
     */
    private fun call(path: String, json: String?): String {
        val request = Request.Builder().url(backend.baseUrl() + path)
        if (json != null) request.post(json.toRequestBody("application/json".toMediaType())) else request.header("Authorization", "Bearer $token")
        OkHttpClient().newCall(request.build()).execute().use { return it.body!!.string() }
    }
}
