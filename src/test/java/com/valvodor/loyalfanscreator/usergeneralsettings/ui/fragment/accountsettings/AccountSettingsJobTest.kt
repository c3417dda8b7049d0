/*
 * Drives the account e-mail change under Robolectric. A local BackendServer is started with one
 * account, and a real HTTP login yields a token that is stored where the app reads it. The main
 * menu is then opened through the settings action. The test checks the shown address, enters a
 * value that is no e-mail address to get the form's error, then enters a valid one that the screen
 * must show as current. signIn must finish before the activity is built, because the server
 * address and the token have to be in place first.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.accountsettings

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The account settings job: the settings menu's "Account settings" row opens the screen with the
 * account's e-mail; a new address that is no e-mail address is refused with the form's message, a
 * valid one with the account password goes to the stand-in and the screen shows it.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsJobTest {
    /**
     * Started fresh in signIn and stopped in stopBackend, so each test gets a server holding only
     * the one account.
     */
    private lateinit var backend: BackendServer

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        // Points the app's API host at the local server before any screen is built; it is cleared
        // in stopBackend so later tests don't keep it.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        // Logs in over plain OkHttp rather than through the app, so the screens start already
        // signed in.
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // Expects a body shaped like response.token; any other shape throws here and fails the
        // setup.
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Written to the default preferences file (package name plus _preferences) with commit,
        // which is synchronous, so the token is stored before the main menu is built.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun aNewEmailIsCheckedThenSaved() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        // The condition never holds, so settle only runs out its wait, giving the main menu time
        // to load before the settings action runs.
        settle { false }
        SettingsMenuActions(AppNavigator(ChatSession())).openAccountSettings()
        // Queried again on each call: it yields null until the fragment is added and its view
        // inflated.
        val shown = { activity.supportFragmentManager.findFragmentByTag("AccountSettingsFragment")?.view }
        // Waits until the screen has loaded the address registered in signIn.
        settle { shown()?.findViewById<TextView>(R.id.currentEmailAddress)?.text?.toString() == "creator@example.com" }
        val screen = shown()!!
        assertEquals("creator@example.com", screen.findViewById<TextView>(R.id.currentEmailAddress)!!.text.toString())

        screen.findViewById<View>(R.id.editEmailButton)!!.performClick()
        settle { screen.findViewById<View>(R.id.editEmailContainer)!!.visibility == View.VISIBLE }
        val address = screen.findViewById<EditText>(R.id.emailAddressInput)!!
        // Clearing and then typing a value with no @ gives the form a changed address that must be
        // refused as invalid.
        address.setText("")
        address.setText("new-address")
        screen.findViewById<EditText>(R.id.passwordInput)!!.setText("secret123")
        // Waits for the update button to enable once both fields are filled.
        settle { screen.findViewById<View>(R.id.updateEmailButton)!!.isEnabled }
        screen.findViewById<View>(R.id.updateEmailButton)!!.performClick()
        settle { screen.findViewById<View>(R.id.invalidEmailAddressInput)!!.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.email_invalid_error_text),
            screen.findViewById<TextView>(R.id.invalidEmailAddressInput)!!.text.toString())

        // The password field still holds secret123, so only the address changes on the second try;
        // seeing it as the current address shows the server took it.
        address.setText("renamed@example.com")
        screen.findViewById<View>(R.id.updateEmailButton)!!.performClick()
        settle { screen.findViewById<TextView>(R.id.currentEmailAddress)!!.text.toString() == "renamed@example.com" }
        assertEquals("renamed@example.com", screen.findViewById<TextView>(R.id.currentEmailAddress)!!.text.toString())
    }
}
