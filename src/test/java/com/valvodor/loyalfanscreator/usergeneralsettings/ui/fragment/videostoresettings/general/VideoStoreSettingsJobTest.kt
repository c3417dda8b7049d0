/*
 * Drives the main menu activity through Robolectric against a locally started BackendServer, opens
 * the video store's general settings screen, and checks its price field and update button. signIn
 * registers one account, sends a login request over OkHttp and writes the returned token into the
 * app's default shared preferences. It also sets the API host property, so the activity starts
 * signed in and talks to that server. The test moves through the screens by visible text and
 * fragment tags, waiting with settle after each asynchronous step. It reads the saved price back
 * from the server over HTTP to compare it with the field.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.general

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
import org.junit.Assert.assertFalse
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
 * The video store's general settings from the settings menu (Video store -> General): the screen
 * shows the stand-in's default price; an emptied price can't be sent, a new one is saved on the
 * stand-in, and one the stand-in refuses shows its message under the field.
 */
@RunWith(RobolectricTestRunner::class)
class VideoStoreSettingsJobTest {
    /**
     * A new server is started in signIn and stopped in stopBackend, so every test gets its own
     * server with one account.
     */
    private lateinit var backend: BackendServer
    /**
     * Stays null until the test builds the activity; stopBackend pauses and stops it only if it
     * was built.
     */
    private var mainMenu: ActivityController<MainMenuActivity>? = null
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        // Must be set before the activity is built so the app's API calls reach this server; it is
        // cleared after the test so later tests don't inherit it.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        // The login goes through call with a JSON body, so it is a POST with no Authorization
        // header; the token sits at response.token in the reply.
        token = com.google.gson.JsonParser.parseString(call("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the token is stored before the activity reads it;
        // packageName + "_preferences" is the file Android uses for default shared preferences.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // The activity is stopped before the server shuts down, so its screens stop calling a
        // server that is gone.
        mainMenu?.pause()?.stop()
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theDefaultPriceIsShownAndUpdated() {
        mainMenu = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = mainMenu!!.get() as AppCompatActivity
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "General settings") != null }
        click(activity.window.decorView, "General settings")
        val fragments = activity.supportFragmentManager
        settle { fragments.findFragmentByTag("UserGeneralSettingsFragment")?.view != null }
        fragments.findFragmentByTag("UserGeneralSettingsFragment")!!.requireView().findViewById<View>(R.id.videoStoreMenu)!!.performClick()
        // A lambda, so each call looks the fragment up again; it may not exist yet when first
        // asked.
        val rows = { fragments.findFragmentByTag("SettingsMenuOptionsFragment")?.view?.findViewById<RecyclerView>(R.id.menuOptionsList) }
        // Waits for at least two rows; the first row is then clicked as the general settings
        // entry.
        settle { (rows()?.childCount ?: 0) >= 2 }
        rows()!!.getChildAt(0)!!.findViewById<View>(R.id.menuItem)!!.performClick()

        val screen = { fragments.findFragmentByTag("VideoStoreSettingsFragment")?.view }
        val price = { screen()?.findViewById<EditText>(R.id.priceInput) }
        // The field is filled asynchronously. The expected text is the Double's toString, so a
        // stored 10 must appear as "10.0".
        settle { price()?.text?.toString() == storedPrice().toString() }
        assertEquals(storedPrice().toString(), price()!!.text.toString())
        val update = screen()!!.findViewById<View>(R.id.updatePriceButton)!!

        // An empty price must disable the update button before anything is sent.
        price()!!.setText("")
        settle { !update.isEnabled }
        assertFalse(update.isEnabled)

        price()!!.setText("12")
        settle { update.isEnabled }
        update.performClick()
        // Both conditions are awaited: the server holds 12.0 and the button has gone disabled
        // again after the save.
        settle { storedPrice() == 12.0 && !update.isEnabled }
        assertEquals(12.0, storedPrice(), 0.0)
        assertFalse(update.isEnabled)

        // 40 is above the upper bound in the server's error message, so the save is refused. The
        // message shows under the field and the stored price stays 12.0.
        price()!!.setText("40")
        settle { update.isEnabled }
        update.performClick()
        val error = screen()!!.findViewById<TextView>(R.id.priceInputError)!!
        settle { error.visibility == View.VISIBLE }
        assertEquals("The default price must be between 1 and 30.", error.text.toString())
        assertEquals(12.0, storedPrice(), 0.0)
    }

    /** The default video price the stand-in holds for the creator now. */
    private fun storedPrice() = com.google.gson.JsonParser.parseString(call("v2/settings/videos-store", null)).asJsonObject
        .getAsJsonObject("video_store_settings")["default_price"].asDouble

    /**
     * Returns the response body as text, closing the response through use. With JSON the request
     * is a POST without a token (used for login); without JSON it is a GET carrying the bearer
     * token.
     */
    private fun call(path: String, json: String?): String {
        val request = Request.Builder().url(backend.baseUrl() + path)
        if (json != null) request.post(json.toRequestBody("application/json".toMediaType())) else request.header("Authorization", "Bearer $token")
        OkHttpClient().newCall(request.build()).execute().use { return it.body!!.string() }
    }

    /**
     * Depth-first, pre-order search. It returns the first view whose text or content description
     * equals text exactly, or null if no view matches.
     */
    private fun find(root: View, text: String): View? {
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Labels inside tabs and rows are often not clickable themselves, so this walks up to the
     * nearest clickable ancestor. If no ancestor is clickable, it clicks the topmost view reached.
     * A missing label fails the test with that text.
     */
    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
