/*
 * Walks the stream settings screen through the main activity by visible text, with a signed-in
 * test backend behind it. The test logs in over HTTP and stores the token, taps Me, General
 * settings and Stream settings, checks the loaded price, types an out-of-range price and then a
 * valid one, saves, goes back and reopens the screen to see the saved price loaded again. find and
 * click locate views by their shown text, so each step depends on those labels.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.streamsettings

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle

/**
 * The stream settings job as a signed-in creator walks it: the Me tab's "General settings", then its
 * "Stream settings" row; the stream price loads from the backend stand-in, a price out of range is
 * refused with the form's message, and a valid one is saved there, as the screen shows when opened again.
 */
@RunWith(RobolectricTestRunner::class)
class StreamSettingsJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun thePriceLoadsAnOutOfRangePriceIsRefusedAndAValidOneIsSaved() {
        backend.retrofit
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit writes before it returns, so the token is in place when the activity is built on
        // the next step.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()

        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "General settings") != null }
        click(activity.window.decorView, "General settings")
        val fragments = activity.supportFragmentManager
        settle { fragments.findFragmentByTag("UserGeneralSettingsFragment")?.view != null }
        val menu = fragments.findFragmentByTag("UserGeneralSettingsFragment")!!.requireView()
        // Lambdas look the fragment up on every call, because reopening the screen gives a new
        // view; price is null while no stream screen is shown.
        val screen = { fragments.findFragmentByTag("StreamSettingsFragment")?.view }
        val price = { screen()?.findViewById<EditText>(R.id.streamInputPrice)?.text?.toString() }
        click(menu, "Stream settings")
        // The stand-in's default stream price.
        settle { price() == "3.99" }
        assertEquals("3.99", price())

        val field = screen()!!.findViewById<EditText>(R.id.streamInputPrice)!!
        val update = screen()!!.findViewById<View>(R.id.updatePriceButton)!!
        val error = screen()!!.findViewById<TextView>(R.id.invalidPriceTextView)!!
        // 45 is above the 30.00 top of the range the message names, so the error shows and Update
        // stays off.
        field.setText("45")
        settle { error.isShown }
        assertEquals("Enter a price from \$1.00 to \$30.00", error.text.toString())
        assertFalse(update.isEnabled)

        field.setText("7.5")
        // 7.5 lies inside 1.00 to 30.00; waiting until Update is on and the error is hidden before
        // clicking avoids tapping a disabled button.
        settle { update.isEnabled && !error.isShown }
        update.performClick()
        // Update off with no progress shown is taken as the save having finished.
        settle { !update.isEnabled && !screen()!!.findViewById<View>(R.id.updatePriceProgress)!!.isShown }

        // Back, and the screen opened again reads the saved price from the backend.
        screen()!!.findViewById<View>(R.id.backButton)!!.performClick()
        // A null screen means the fragment's view is gone after Back; the menu view captured
        // earlier is then used to reopen it.
        settle { screen() == null }
        click(menu, "Stream settings")
        settle { price() == "7.5" }
        assertEquals("7.5", price())
    }

    /** The first shown view under [root] that shows [text]. */
    private fun find(root: View, text: String): View? {
        // Hidden views and all their children are skipped, so a match is always something on
        // screen; the search is depth-first and returns the first match in child order.
        if (!root.isShown) return null
        if ((root as? TextView)?.text?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        // Text usually sits inside a clickable row, so the click goes to the nearest clickable
        // ancestor, or to the topmost view if none is clickable.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
