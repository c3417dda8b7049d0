/*
 * Checks the Me tab under Robolectric while signed in: the version line must show its exact text,
 * and each of the three appearance buttons must set AppCompatDelegate's default night mode. The
 * test logs in over plain HTTP against SignedInBackend's server and stores the token in the
 * default preferences before building the activity. find and click walk the decor view by shown
 * text or content description.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle

/**
 * The Me tab as a signed-in creator sees it: the version line shows the manifest's version, and each appearance
 * button sets the appearance its word names.
 */
@RunWith(RobolectricTestRunner::class)
class MeTabJobTest {

    /**
     * Created with the test instance and stopped in tearDown.
     */
    private val backend = SignedInBackend()
    /**
     * Read when the test instance is created, so tearDown can restore the mode that held before
     * the buttons changed it; the default night mode is process-wide and would otherwise carry
     * into later tests.
     */
    private val nightMode = AppCompatDelegate.getDefaultNightMode()

    @After
    fun tearDown() {
        // Each appearance posts the screen's recreation; the looper is not run again, as a recreation over the
        // next one's fails on the host's view roots (the queue is dropped with the test).
        AppCompatDelegate.setDefaultNightMode(nightMode)
        backend.stop()
    }

    @Test
    fun theVersionLineAndTheAppearanceButtonsSayWhatTheyShowAndDo() {
        // The value is not used; the property is only read.
        backend.retrofit
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the token is stored before the activity is built on the
        // next line.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putString(".accessToken.key", JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString).commit()
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get()
        settle { find(menu.window.decorView, "Me") != null }
        click(menu.window.decorView, "Me")
        settle { find(menu.window.decorView, "Dark appearance") != null }

        // find compares whole strings, so the version text must match exactly.
        assertNotNull(find(menu.window.decorView, "Version 1.0 (1)"))
        for ((word, mode) in listOf(
            "Dark appearance" to AppCompatDelegate.MODE_NIGHT_YES,
            "Light appearance" to AppCompatDelegate.MODE_NIGHT_NO,
            "System appearance" to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        )) {
            click(menu.window.decorView, word)
            // The button's word is the assertion message, so a failure names the button that set
            // the wrong mode.
            assertEquals(word, mode, AppCompatDelegate.getDefaultNightMode())
        }
    }

    private fun find(root: View, text: String): View? {
        // A view that is not shown, and everything under it, never matches, so only what is on
        // screen is found.
        if (!root.isShown) return null
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        // Climbs from the matched view to the nearest clickable ancestor, because the matched
        // TextView may be a label inside a clickable row. If no ancestor is clickable, the topmost
        // view reached is clicked.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
