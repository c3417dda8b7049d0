/*
 * Drives the main activity against a local backend server whose login token is stored in the
 * default shared preferences before the activity starts. The test taps "Me" and then "Legal" by
 * searching the decor view for the text or content description. It finds the web view inside the
 * fragment tagged "LegalFragment" and checks the URL that was loaded into it. It then presses back
 * and waits for that tag to leave the fragment manager. Waiting uses the settle imported from the
 * testsupport package.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testsupport.SignedInBackend.Companion.settle

/**
 * The legal screen job, as a signed-in user reaches it: the Me tab's "Legal" icon opens the legal
 * page (its address in a web view, under the screen's top bar), and back closes it again.
 */
@RunWith(RobolectricTestRunner::class)
class LegalScreenJobTest {
    /**
     * Assigned in signIn and stopped in stopBackend, so each test gets its own server.
     */
    private lateinit var backend: BackendServer

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Mode 0 is Context.MODE_PRIVATE, and commit() stores the token before the activity is
        // built.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theMeTabOpensTheLegalPageAndBackClosesIt() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        // The condition never holds, so this waits for as long as the imported settle allows,
        // letting queued startup work run before the first tap.
        settle { false }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "Legal") != null }
        click(activity.window.decorView, "Legal")

        val fragments = activity.supportFragmentManager
        // The condition is met only once the tagged fragment's view contains a WebView somewhere
        // in its tree.
        settle { (fragments.findFragmentByTag("LegalFragment")?.view as ViewGroup?)?.let { webView(it) } != null }
        val page = webView(fragments.findFragmentByTag("LegalFragment")!!.requireView() as ViewGroup)!!
        // The WebView shadow records the last URL passed to loadUrl, so nothing is fetched over
        // the network.
        assertEquals("https://www.contenthub.example/legal", shadowOf(page).lastLoadedUrl)

        // Back goes through the activity's OnBackPressedDispatcher, the same path a system back
        // press would take.
        activity.onBackPressedDispatcher.onBackPressed()
        settle { fragments.findFragmentByTag("LegalFragment") == null }
        assertNull(fragments.findFragmentByTag("LegalFragment"))
    }

    /**
     * Depth-first, returning the first WebView in child order.
     */
    private fun webView(root: View): WebView? {
        if (root is WebView) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) webView(root.getChildAt(i))?.let { return it }
        return null
    }

    /** The first view under [root] that shows [text] (or has it as its content description). */
    private fun find(root: View, text: String): View? {
        // Unlike a shown-only search, this one also matches views that are not shown.
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        // Climbs to the nearest clickable ancestor and clicks that, and throws AssertionError when
        // nothing shows the text.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
