/*
 * Checks the audio store's default price form. After a login against a local BackendServer stores
 * the token, the test walks the main menu by its labels: Me, then General settings, then the audio
 * store row. It waits until the price field shows the value the server holds. Next it checks that
 * 40 is refused with the range message and a disabled button. Finally it sends 9 and reads it back
 * from the server as 9.0. call talks to the server directly, find searches the view tree by text,
 * and click taps the nearest clickable ancestor of a match.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.audiostoresettings

import android.view.View
import android.view.ViewGroup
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
 * The audio store's settings from the settings menu (Audio store): the screen shows the stand-in's
 * default price; a price out of range is refused with the form's message and can't be sent, a new one
 * is saved on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AudioStoreSettingsJobTest {
    private lateinit var backend: BackendServer
    /**
     * Held so stopBackend can pause and stop the main menu; it stays null if the test fails before
     * building it, hence the safe calls.
     */
    private var mainMenu: ActivityController<MainMenuActivity>? = null
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        // call with a body sends a POST without a token, which is what the login needs.
        token = com.google.gson.JsonParser.parseString(call("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // Ends the main menu's lifecycle before the server is stopped and the property cleared.
        mainMenu?.pause()?.stop()
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theDefaultPriceIsCheckedThenUpdated() {
        mainMenu = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = mainMenu!!.get() as AppCompatActivity
        // Waits until some view shows Me, as text or as content description, before tapping it.
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "General settings") != null }
        click(activity.window.decorView, "General settings")
        val fragments = activity.supportFragmentManager
        settle { fragments.findFragmentByTag("UserGeneralSettingsFragment")?.view != null }
        // The row is clicked by its id, unlike the menu entries, which are found by their labels.
        fragments.findFragmentByTag("UserGeneralSettingsFragment")!!.requireView().findViewById<View>(R.id.audioStoreMenu)!!.performClick()

        // Both lambdas query again on each call, yielding null until the fragment and its view
        // exist.
        val screen = { fragments.findFragmentByTag("AudioStoreSettingsFragment")?.view }
        val price = { screen()?.findViewById<EditText>(R.id.priceAmountEditText) }
        // Compared as text: storedPrice is a Double, so a held price of 5.0 must appear in the
        // field as 5.0 for the wait to end.
        settle { price()?.text?.toString() == storedPrice().toString() }
        assertEquals(storedPrice().toString(), price()!!.text.toString())
        val update = screen()!!.findViewById<View>(R.id.updateAudioPriceButton)!!
        val error = screen()!!.findViewById<TextView>(R.id.priceInputErrorValidationMessageTextView)!!

        // 40 is above the 30.00 limit the message names, so the error shows and the button is
        // disabled; the wait needs both at once.
        price()!!.setText("40")
        settle { error.visibility == View.VISIBLE && !update.isEnabled }
        assertEquals("The price must be between 1.00 and 30.00.", error.text.toString())
        assertFalse(update.isEnabled)

        // 9 lies between 1.00 and 30.00, so the button enables; after the click the server must
        // hold exactly 9.0 and the error must be gone.
        price()!!.setText("9")
        settle { update.isEnabled }
        update.performClick()
        settle { storedPrice() == 9.0 && error.visibility != View.VISIBLE }
        // A delta of 0.0 makes this an exact comparison of the stored Double.
        assertEquals(9.0, storedPrice(), 0.0)
    }

    /** The default audio price the stand-in holds for the creator now. */
    private fun storedPrice() = com.google.gson.JsonParser.parseString(call("v2/settings/audios-store", null)).asJsonObject
        .getAsJsonObject("audio_store_settings")["default_price"].asDouble

    /**
     * With json it sends a POST without a token (the login); without json it sends a GET with the
     * bearer token, so that form needs token set first. It returns the body text, and use closes
     * the response.
     */
    private fun call(path: String, json: String?): String {
        val request = Request.Builder().url(backend.baseUrl() + path)
        if (json != null) request.post(json.toRequestBody("application/json".toMediaType())) else request.header("Authorization", "Bearer $token")
        OkHttpClient().newCall(request.build()).execute().use { return it.body!!.string() }
    }

    /**
     * Searches depth-first, each node before its children and children in index order, and returns
     * the first view whose text or content description equals text exactly.
     */
    private fun find(root: View, text: String): View? {
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(root: View, text: String) {
        // Throws an AssertionError naming the missing label, so the test fails with a readable
        // message.
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        // Climbs from the matched label to the nearest clickable ancestor, such as a plain
        // TextView inside a clickable row. It stops when the parent is no longer a View and clicks
        // whatever it reached.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
