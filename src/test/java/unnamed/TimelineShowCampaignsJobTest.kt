/*
 * Checks that the creator's campaigns screen lists every campaign with its text, opened from a
 * signed-in Feed tab. signIn logs in through the post helper, which adds a bearer header only once
 * token is set. The test waits for the feed's "Welcome" text and calls
 * TimelineFragment.openCampaigns directly. It then collects the text of every TextView in the
 * campaigns list until "A free week" appears. This settle differs from the other tests: done is
 * not wrapped in runCatching, and each round runs only tasks already due, without moving the
 * looper clock.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * The creator's campaigns, as a signed-in creator opens them from the Feed tab: the feed's promotion row
 * (TimelineFragment.openCampaigns) pushes TimelineShowCampaignsFragment, which lists the stand-in's campaigns through its view model (each with its
 * discount, duration and message).
 */
@RunWith(RobolectricTestRunner::class)
class TimelineShowCampaignsJobTest {
    /**
     * Created per test in signIn and stopped in stopBackend.
     */
    private lateinit var backend: BackendServer
    /**
     * Kept after login so later calls to post can send it; post checks isInitialized before
     * reading it.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        // token is not yet initialized during this call, so the login request goes out without an
        // Authorization header.
        token = JsonParser.parseString(post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun thePromotionRowListsTheCampaigns() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        // The "Welcome" text shows the feed has loaded, so a TimelineFragment exists for the
        // lookup below.
        settle { texts(feed()).any { it.contains("Welcome") } }
        val timeline = fragments(menu.supportFragmentManager).filterIsInstance<TimelineFragment>().first()

        // The feed's promotion row (shown while a campaign runs) hands its tap to the feed's promo callbacks.
        timeline.openCampaigns()
        var campaigns: TimelineShowCampaignsFragment? = null
        // Reads campaigns, which is null until the wait finds it, so list() yields an empty text
        // list until then.
        val list = { campaigns?.view?.findViewById<RecyclerView>(R.id.campaignsList) }
        settle {
            campaigns = fragments(menu.supportFragmentManager).filterIsInstance<TimelineShowCampaignsFragment>().firstOrNull()
            // List.contains needs an exact match, so "A free week" must be the whole text of one
            // TextView.
            texts(list()).contains("A free week")
        }

        val shown = texts(list())
        // containsAll also compares whole texts, such as "50% off for 30 days". On failure the
        // message prints every text that was collected.
        assertTrue(shown.toString(), shown.containsAll(listOf("50% off for 30 days", "Half price for a month", "100% off for 7 days", "A free week")))
        controller.pause().stop()
    }

    /**
     * POSTs a JSON body to the backend and returns the response body as a string. It adds a bearer
     * Authorization header only after token has been assigned, and body!! throws when the response
     * has no body.
     */
    private fun post(path: String, json: String): String =
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + path).apply { if (::token.isInitialized) header("Authorization", "Bearer $token") }
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun viewShowing(view: View, text: String): View? {
        if (view is TextView && view.text.toString().contains(text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Lays the list out at 1080 by 20000 pixels, then collects the text of every TextView in each
     * row in child order. A null list gives an empty list, so settle conditions stay false.
     */
    private fun texts(list: RecyclerView?): List<String> {
        if (list == null) return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val texts = ArrayList<String>()
        for (i in 0 until list.childCount) collect(list.getChildAt(i), texts)
        return texts
    }

    /**
     * Depth-first: a TextView's text is added, then a ViewGroup's children are visited. TextView
     * subclasses such as buttons count too.
     */
    private fun collect(view: View, into: MutableList<String>) {
        if (view is TextView) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /**
     * Unlike the other tests, an exception from done fails the test at once. idle() runs only
     * tasks already due, without moving the looper clock. A timeout still returns quietly.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
