/*
 * Opens the two-factor options fragment in the main activity against a real BackendServer and
 * records every path the app asks it for. signIn starts the server with one account, puts the
 * recorder first among its handlers, points ApiHost at the server, logs in over plain HTTP and
 * stores the returned token in the app's default preferences, all before the test builds the
 * activity. stopBackend clears the host property and stops the server.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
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
import unnamed.FragmentNavigation
import unnamed.TwoFaOptionsFragment
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The two-factor section of the settings menu (Account, Security, Two-factor authentication): as it
 * shows its three methods it asks the server for the account's security settings.
 */
@RunWith(RobolectricTestRunner::class)
class TwoFaSettingsCallJobTest {
    private lateinit var backend: BackendServer
    /**
     * Copy-on-write because paths are added from the server's request handling while settle reads
     * the list on the test thread.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        // Inserted at index 0 so it sees each request first; it only records the path and returns
        // null, giving no response of its own.
        backend.parts.add(0, BackendServer.Endpoints { _, path, _, _ -> asked.add(path); null })
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit writes before it returns, so the token is stored before the activity is built.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theTwoFactorSectionAsksForTheSecuritySettings() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        // As the Security section's two-factor row does (SettingsMenuActions.openTwoFaSecurity).
        val section = TwoFaOptionsFragment().apply { arguments = Bundle().apply { putString("SettingsMenuOptionsType.key", "TwoFactorAuth") } }
        FragmentNavigation.addFragmentSlideRight(activity, section, "SettingsMenuOptionsFragment")
        // Waits for both the 2fa request and three list rows; the elvis makes the count 0 while
        // the fragment's view or its list does not exist yet.
        settle { "v2/settings/security/2fa" in asked && (section.view?.findViewById<RecyclerView>(R.id.menuOptionsList)?.childCount ?: 0) == 3 }

        // The message is the whole list of asked paths, so a failure shows what was requested
        // instead.
        assertTrue(asked.toString(), "v2/settings/security/2fa" in asked)
        assertEquals(activity.getString(R.string.two_fa_screen_description), section.requireView().findViewById<TextView>(R.id.menuScreenDescription)!!.text.toString())
    }
}
