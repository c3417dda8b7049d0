/*
 * Signs in against a SignedInBackend whose capabilities report "ngs", then starts MainMenuActivity
 * once so the Me tab's GET me stores the flag in shared preferences. It then starts a second
 * MainMenuActivity, which reads the stored flag, switches it to the timeline tab and lays out the
 * feed list by hand so its tiles are bound. Finally it clicks the two tiles and checks the
 * "extra.is.ngs.enabled" extra on each started intent. find and click walk the view tree by
 * visible text. Each settle call gets the condition that the next step depends on, so the steps
 * run strictly in order.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle

/**
 * Going live from the Feed's tiles, for a creator who streams on NGS (the "ngs" capability, stored from GET me
 * and followed from the app's next start): "Go live" opens the go-live screen on the broadcasting layer, and
 * "Start CamJam", shown only to such a creator, opens it on the WebRTC client, which cam jams need.
 */
@RunWith(RobolectricTestRunner::class)
class FeedGoLiveJobTest {

    /**
     * Built once per test instance; tearDown stops it after the test.
     */
    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun anNgsCreatorsFeedTilesOpenGoLiveOnEitherEngine() {
        // Added before any GET me is served, so the first Me tab's response carries "ngs" as true.
        backend.server.capabilities.addProperty("ngs", true)
        // Read only for its side effect; the value is discarded.
        backend.retrofit
        // Logs in over plain OkHttp, outside the app, only to obtain a token; body!! fails the
        // test if the response has no body.
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // The token sits at response.token in the login JSON; a missing field throws and fails the
        // test.
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Uses the default preferences file name (package name plus "_preferences", mode 0 is
        // private), so the app reads the same store.
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", 0)
        // commit() writes synchronously, so the token is stored before the activity starts and
        // looks for it.
        prefs.edit().putString(".accessToken.key", token).commit()

        // The first start's Me tab stores the capability (GET me).
        val first = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        settle { find(first.window.decorView, "Me") != null }
        click(first.window.decorView, "Me")
        // The flag is written only after GET me answers; waiting on it ensures that the second
        // start finds it.
        settle { prefs.getBoolean(".streamOnNgs.key", false) }

        // A second, fresh start: this one's feed is the one the assertions check.
        val main = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        settle { main.findViewById<View>(R.id.bottom_navigation) != null }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        // A lambda, so each poll looks the list up again; it is null until the timeline tab's view
        // is inflated.
        val feed = { main.findViewById<RecyclerView>(R.id.timelineFeedList) }
        // Each poll measures and lays out the list so its rows are bound into child views, which
        // find can only reach once bound.
        settle { feed()?.let { layOut(it); find(it, "Start CamJam") } != null }

        click(feed()!!, "Go live")
        // nextStartedActivity takes intents off the queue in order, so this read gets the "Go
        // live" intent. The default is false, so the assertion passes only if the extra is present
        // and true.
        assertEquals(true, shadowOf(main).nextStartedActivity.getBooleanExtra("extra.is.ngs.enabled", false))
        click(feed()!!, "Start CamJam")
        val camJam = shadowOf(main).nextStartedActivity
        assertEquals("com.valvodor.loyalfanscreator.ui.activity.live.GoLiveActivity", camJam.component!!.className)
        // The default is true here, so a missing extra fails the assertion instead of passing
        // silently.
        assertEquals(false, camJam.getBooleanExtra("extra.is.ngs.enabled", true))
    }

    private fun layOut(list: RecyclerView) {
        // Exact specs of 1080 by 20000 give a tall box, so the list binds many rows at once rather
        // than a screen's worth.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
    }

    /** The first shown view under [root] that shows [text]. */
    private fun find(root: View, text: String): View? {
        // isShown is false when this view or any ancestor is hidden, so the whole subtree is
        // skipped.
        if (!root.isShown) return null
        if ((root as? TextView)?.text?.toString() == text) return root
        // Depth-first and children in order, so the first match in that order wins.
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        // Climbs to the nearest clickable ancestor, because the matched text view itself may not
        // handle clicks; with none, it clicks the topmost view.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
