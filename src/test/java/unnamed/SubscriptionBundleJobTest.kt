/*
 * Checks that the Feed tab's "Add bundle" tile opens the bundle dialog and that its Save creates a
 * bundle on a local backend. openDialog builds the main activity, switches to the Feed tab and
 * lays the feed out until the tile's label is found. It then clicks the nearest clickable ancestor
 * of that label and waits for the PriceFragment view. pick fills one dialog field through a
 * DurationPickerBottomSheet. settle, fragments and viewShowing search the fragment tree and views
 * while advancing the main looper. stopBackend stops the activity before the server, so work
 * queued by the teardown still reaches a live backend.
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
import stubs.backend.CreatePostEndpoints
import java.time.Duration

/**
 * A subscription bundle from the Feed tab's "Add bundle" tile (TimelineFragment.openSubscriptionDialog): the
 * bundle dialog (PriceFragment) fills its discount and duration from its picker (DurationPickerBottomSheet),
 * previews the offer, and Save creates the bundle on the backend and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionBundleJobTest {
    /**
     * Created per test in signIn and stopped last in stopBackend.
     */
    private lateinit var backend: BackendServer
    /**
     * Null until openDialog builds the activity, so teardown after an early failure skips the
     * activity and still stops the server.
     */
    private var controller: ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // The activity is stopped first, and idle() runs the main-thread tasks that pause and stop
        // queued, before the property is cleared and the server goes down.
        controller?.pause()?.stop()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aPickedBundleIsCreatedOnTheBackendAndTheDialogCloses() {
        val (menu, dialog) = openDialog()
        // The values are picker indexes: per the asserts below, index 2 of the discount picker
        // reads "10% off" and index 0 of the duration picker reads "3 months".
        pick(menu, dialog.binding.firstChild as View, 2)   // 10% off
        pick(menu, dialog.binding.secondChild as View, 0)  // 3 months
        assertEquals("10% off", (dialog.binding.firstChild as TextView).text.toString())
        assertEquals("3 months", (dialog.binding.secondChild as TextView).text.toString())
        // The preview is checked only after both picks, since it combines duration and price.
        assertTrue((dialog.binding.secondaryView as TextView).text.startsWith("3 months for"))

        (dialog.binding.trailingView as View).performClick()
        // A lambda, so each settle pass re-reads the account's stored bundles. first() throws when
        // no CreatePostEndpoints part exists, and settle's runCatching counts that as not done
        // yet.
        val bundles = { (backend.parts.first { it is CreatePostEndpoints } as CreatePostEndpoints).bundlesOf("creator@example.com") }
        settle { bundles().isNotEmpty() && fragments(menu.supportFragmentManager).none { it is PriceFragment } }

        // The single stored bundle, read as discount then duration: 10 from "10% off" and 3 from
        // "3 months".
        assertEquals(listOf(10, 3), bundles().single().toList())
        assertTrue(fragments(menu.supportFragmentManager).none { it is PriceFragment })
    }

    /** Taps a field, sets its picker to [index] and confirms with its done button. */
    private fun pick(menu: AppCompatActivity, field: View, index: Int) {
        field.performClick()
        // A var captured by the settle lambda, so the sheet found during the wait stays available
        // after it.
        var sheet: DurationPickerBottomSheet? = null
        settle {
            sheet = fragments(menu.supportFragmentManager).filterIsInstance<DurationPickerBottomSheet>().firstOrNull()
            // The wait is for the sheet's view and not only the fragment, because its binding is
            // used right after.
            sheet?.view != null
        }
        // The index is set directly instead of by scrolling; the positive button then applies the
        // selection.
        sheet!!.binding.picker.value = index
        sheet!!.binding.positiveButton.performClick()
        // The old sheet must be gone before returning; otherwise the next pick's firstOrNull could
        // find it again.
        settle { fragments(menu.supportFragmentManager).none { it is DurationPickerBottomSheet } }
    }

    private fun openDialog(): Pair<AppCompatActivity, PriceFragment> {
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().also { controller = it }.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        // Setting selectedItemId selects the Feed tab the same way a tap would.
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        // Each call finds the list again and lays it out at 1080 by 20000 pixels, so rows far down
        // are bound and searchable. It yields null until the list exists.
        val feed = {
            menu.findViewById<RecyclerView>(R.id.timelineFeedList)?.apply {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 20000)
            }
        }
        settle { viewShowing(feed(), "Add bundle") != null }
        var tile = viewShowing(feed(), "Add bundle")!!
        // Climbs from the matched label to the nearest clickable ancestor, and stops at the top of
        // the tree if no ancestor is clickable.
        while (!tile.isClickable && tile.parent is View) tile = tile.parent as View
        tile.performClick()
        var dialog: PriceFragment? = null
        settle {
            dialog = fragments(menu.supportFragmentManager).filterIsInstance<PriceFragment>().firstOrNull()
            dialog?.view != null
        }
        return menu to dialog!!
    }

    /**
     * Depth-first list of every fragment in the manager and in each fragment's child manager, so
     * dialogs and sheets nested under other fragments are found as well.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Returns the first view, depth-first, whose whole text equals text. A null view yields null,
     * so feed() can be passed in before the list exists.
     */
    private fun viewShowing(view: View?, text: String): View? {
        if (view == null) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Polls done until it returns true or 15 s of wall time pass, and returns quietly on timeout,
     * so the caller's next assertion or !! reports the failure. An exception thrown by done counts
     * as false.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // idleFor also moves the looper clock 100 ms ahead, so delayed posts run and not only
            // tasks that are already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // One last idle() runs anything the final round queued.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
