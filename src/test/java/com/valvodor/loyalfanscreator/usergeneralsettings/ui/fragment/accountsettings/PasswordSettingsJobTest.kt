/*
 * Exercises the password change. After a real login against a local BackendServer stores the
 * token, the security-password screen is opened through the settings action. A repeat that doesn't
 * match shows the mismatch error, while a matching repeat is sent and shows the success panel with
 * the form hidden. A last direct request that names the original password as the old one must get
 * 422, showing the server now holds the new password. post serves both the login in signIn and
 * that final check.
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
 * The password job: the account security section's Password row opens the form; a repeat that
 * differs from the new password is refused with the form's message, a matching one changes the
 * password on the stand-in and the screen shows that it is done.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordSettingsJobTest {
    private lateinit var backend: BackendServer
    /**
     * Kept from signIn so that the closing request authenticates as the same user as the app.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        // No bearer: the login is the one call made without a token.
        val login = post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}""", null)
        token = com.google.gson.JsonParser.parseString(login.second).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit is synchronous, so the token is stored before the main menu is built.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theNewPasswordIsRepeatedThenSaved() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        // The condition never holds, so settle only runs out its wait, letting the main menu load
        // before the action runs.
        settle { false }
        SettingsMenuActions(AppNavigator(ChatSession())).openPasswordSecurity()
        // Queried again on each call: it stays null until the fragment is added and inflated.
        val shown = { activity.supportFragmentManager.findFragmentByTag("SecurityPasswordSettingsFragment")?.view }
        settle { shown() != null }
        val screen = shown()!!
        screen.findViewById<EditText>(R.id.currentPasswordEditText)!!.setText("secret123")
        screen.findViewById<EditText>(R.id.newPasswordEditText)!!.setText("another-secret")
        // Differs from the new password only in the case of its last letter, so the mismatch error
        // shows only if the comparison is case-sensitive.
        screen.findViewById<EditText>(R.id.confirmNewPasswordEditText)!!.setText("another-secreT")
        settle { screen.findViewById<View>(R.id.updatePasswordButton)!!.isEnabled }
        screen.findViewById<View>(R.id.updatePasswordButton)!!.performClick()
        // Waits for the mismatch message under the repeat field.
        settle { screen.findViewById<View>(R.id.invalidRepeatNewPasswordInput)!!.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.password_mismatch_error_text),
            screen.findViewById<TextView>(R.id.invalidRepeatNewPasswordInput)!!.text.toString())

        // Only the repeat is corrected; the current and new passwords are kept from the first
        // attempt.
        screen.findViewById<EditText>(R.id.confirmNewPasswordEditText)!!.setText("another-secret")
        settle { screen.findViewById<View>(R.id.updatePasswordButton)!!.isEnabled }
        screen.findViewById<View>(R.id.updatePasswordButton)!!.performClick()
        settle { screen.findViewById<View>(R.id.updateSuccessfulContainer)!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.updateSuccessfulContainer)!!.visibility)
        // Once the change succeeds the form is hidden and only the success panel shows.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.editPasswordContainer)!!.visibility)
        // The stand-in holds the new password: the old one no longer passes its check.
        val again = post("v2/settings/account/password",
            """{"old_password":"secret123","password":"third-secret","password_confirmation":"third-secret"}""", token)
        // The bearer token is still accepted; the 422 is the server refusing old_password
        // secret123, which is no longer the current password.
        assertEquals(422, again.first)
    }

    /**
     * Posts json to path on the local server, adding a bearer header only when one is given, and
     * returns the HTTP status with the body text; use closes the response.
     */
    private fun post(path: String, json: String, bearer: String?): Pair<Int, String> {
        val request = Request.Builder().url(backend.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType()))
        if (bearer != null) request.header("Authorization", "Bearer $bearer")
        OkHttpClient().newCall(request.build()).execute().use { return it.code to it.body!!.string() }
    }
}
