/*
 * Tests the campaign form reached from the Feed tab's "Start campaign" tile, driving its binding
 * views directly instead of Compose semantics. signIn starts the server, points
 * "loyalfans.backend.url" at it, logs in through post and stores the token; stopBackend stops any
 * activity kept in controller before clearing the property and stopping the server. openForm
 * builds MainMenuActivity and finds the tile and the form. pick opens a row's
 * CampaignOffersDialog, sets it by index and confirms. fragments walks every nested fragment
 * manager, so dialogs shown from child managers are found. Results are checked by posting to the
 * campaigns endpoint with the stored bearer token, which post adds only after signIn has set it.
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import java.time.Duration

/**
 * Creating a campaign, as a signed-in creator starts one from the Feed tab's "Start campaign" tile
 * (TimelineFragment's menu action): CreateCampaignFragment's rows open their pickers (CampaignOffersDialog), the
 * picked offers, expiration and discount enable "Start campaign", and a free discount asks for its days free first;
 * the started campaign is on the backend, and the form closes.
 */
@RunWith(RobolectricTestRunner::class)
class CreateCampaignJobTest {
    /**
     * lateinit because it is created in signIn, which runs before each test.
     */
    private lateinit var backend: BackendServer
    private lateinit var token: String
    /**
     * Stays null when a test never opens the form, so teardown skips the controller.
     */
    private var controller: ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        // A new server for each test, holding one account.
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        // token is not yet initialized here, so post sends the login request without an
        // Authorization header.
        token = JsonParser.parseString(post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the token is stored before openForm builds the
        // activity.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // Only when openForm ran; idling afterwards runs the work the stop queued.
        controller?.pause()?.stop()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aPickedCampaignStartsOnTheBackendAndTheFormCloses() {
        val (menu, form) = openForm()
        val start = form.binding.startCampaignButton
        // With nothing picked the start button is disabled.
        assertFalse(start.isEnabled)

        // The picker index maps straight to the count here: index 5 reads "5 offers", index 7
        // reads "7 days".
        pick(menu, form.binding.footerView, 5)   // 5 offers
        assertEquals("5 offers", (form.binding.listView as TextView).text.toString())
        pick(menu, form.binding.image, 7)        // 7 days to take it
        assertEquals("7 days", (form.binding.extra as TextView).text.toString())
        // A free discount (the picker's first row) needs its days free before the campaign can start.
        pick(menu, form.binding.icon, 0)
        // Index 0 of the discount picker is the free discount.
        assertEquals("Free", form.binding.caption.text.toString())
        assertFalse(start.isEnabled)
        // Index 13 reads as 14 days, one more than the index, and fills the last required row.
        pick(menu, form.binding.contentView, 13) // 14 days free
        assertEquals("14 days", form.binding.subtitle.text.toString())
        assertTrue(start.isEnabled)
        (form.binding.actionView as TextView).text = "Two free weeks"

        // The message typed on the previous line is what identifies the campaign on the backend
        // below.
        start.performClick()
        // Searches nested fragment managers too, since the form may sit under another fragment.
        settle { fragments(menu.supportFragmentManager).none { it is CreateCampaignFragment } }

        assertTrue(fragments(menu.supportFragmentManager).none { it is CreateCampaignFragment })
        // The list endpoint is a POST with an empty JSON body; single fails if no campaign or
        // several carry the typed message.
        val campaign = JsonParser.parseString(post("v2/subscriptions-campaigns", "{}")).asJsonObject["subscription_campaigns"]
            .asJsonArray.map { it.asJsonObject }.single { it["message"].asString == "Two free weeks" }
        // The free discount is stored as 100 percent, then the 14 days free, 7 days to take it and
        // 5 offers.
        assertEquals(listOf(100, 14, 7, 5), listOf("discount_percent", "duration", "expiration", "number_of_offers").map { campaign[it].asInt })
    }

    @Test
    fun theCancelButtonClosesTheFormWithoutACampaign() {
        val (menu, form) = openForm()
        // Raw response body taken before cancelling; an equal body afterwards shows no campaign
        // was added.
        val before = post("v2/subscriptions-campaigns", "{}")
        // In this layout the binding's title view is the cancel control.
        form.binding.title.performClick()
        settle { fragments(menu.supportFragmentManager).none { it is CreateCampaignFragment } }
        assertNull(fragments(menu.supportFragmentManager).firstOrNull { it is CreateCampaignFragment })
        assertEquals(before, post("v2/subscriptions-campaigns", "{}"))
    }

    /** Taps a form row, sets its picker to [index] and confirms with its done button. */
    private fun pick(menu: AppCompatActivity, row: View, index: Int) {
        // The row's click shows the dialog, which settle then waits for to have a view.
        row.performClick()
        var dialog: CampaignOffersDialog? = null
        settle {
            dialog = fragments(menu.supportFragmentManager).filterIsInstance<CampaignOffersDialog>().firstOrNull()
            dialog?.view != null
        }
        // Sets the picker's value directly, without scrolling, before confirming.
        dialog!!.binding.picker.value = index
        dialog!!.binding.positiveButton.performClick()
        // Waits until the dialog is gone, so the next pick cannot find the previous dialog.
        settle { fragments(menu.supportFragmentManager).none { it is CampaignOffersDialog } }
    }

    private fun openForm(): Pair<AppCompatActivity, CreateCampaignFragment> {
        // The controller is kept so teardown can pause and stop this activity.
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().also { controller = it }.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        // Returns null until the list exists; otherwise it is measured at an exact 1080 by 20000
        // px and laid out, so the RecyclerView creates rows as far down as the tile.
        val feed = {
            menu.findViewById<RecyclerView>(R.id.timelineFeedList)?.apply {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 20000)
            }
        }
        // viewShowing accepts null, so this keeps polling until the list has been inflated.
        settle { viewShowing(feed(), "Start campaign") != null }
        var tile = viewShowing(feed(), "Start campaign")!!
        // Climbs from the label to its first clickable ancestor, stopping at the view tree's root.
        while (!tile.isClickable && tile.parent is View) tile = tile.parent as View
        tile.performClick()
        var form: CreateCampaignFragment? = null
        settle {
            form = fragments(menu.supportFragmentManager).filterIsInstance<CreateCampaignFragment>().firstOrNull()
            form?.view != null
        }
        return menu to form!!
    }

    /**
     * Every call POSTs JSON; the bearer header is added only once token is initialized, and a
     * missing body throws.
     */
    private fun post(path: String, json: String): String =
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + path).apply { if (::token.isInitialized) header("Authorization", "Bearer $token") }
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()

    /**
     * Depth-first, each fragment before its own children, so dialogs in child managers are
     * included.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Unlike the other lookups it does not check visibility, so a hidden view with the text also
     * matches.
     */
    private fun viewShowing(view: View?, text: String): View? {
        if (view == null) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Checks done first, so it returns at once when the condition already holds; after 15 s of
     * wall time it returns without failing.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Each round advances the paused looper's clock by 100 ms, so delayed posts such as
            // dialog dismissals run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
