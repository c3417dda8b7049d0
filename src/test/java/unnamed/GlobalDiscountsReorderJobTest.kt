/*
 * Before each test, signs in against a BackendServer, stores the token for the app and saves two
 * GROUP price rules through the backend's API, so the global list holds four discounts. The test
 * walks MainMenuActivity from the Me tab through general settings, the video store and discounts
 * to GlobalDiscountsFragment, and checks the four names in order. It then drives the list's
 * ItemTouchHelper callback by hand to drag the fourth row over the third. It waits until the
 * backend's stored order and the shown order both equal the swapped list. call sends every HTTP
 * request of the setup and the checks, adding the bearer token unless told otherwise.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import testsupport.SignedInBackend.Companion.settle

/**
 * Reordering the global discounts (Me -> General settings -> Video store -> Discounts -> Global
 * discounts): a group discount dragged onto another group discount's place takes that place, with
 * the highest priority going to the top row; the stand-in keeps the new order and the list shows it.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalDiscountsReorderJobTest {
    private lateinit var backend: BackendServer
    /**
     * Read by call for its Authorization header; it is assigned only once the login answers.
     */
    private lateinit var token: String
    private var controller: ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        // signedIn is false because no token exists yet; reading the lateinit token here would
        // throw.
        token = JsonParser.parseString(call("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}""", false))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
        // Two group discounts besides the seeded followers and subscribers ones.
        call("v2/video-price-rules/save", """{"type":"GROUP","group_uid":"a","discount_percent":5}""")
        call("v2/video-price-rules/save", """{"type":"GROUP","group_uid":"b","discount_percent":7}""")
    }

    @After
    fun stop() {
        // The activity shuts down and the looper drains before the server stops, so posted work
        // still reaches a live server.
        controller?.pause()?.stop()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun aGroupDiscountDraggedAboveAnotherKeepsItsNewPlace() {
        controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller!!.get() as AppCompatActivity
        val root = activity.window.decorView
        settle { find(root, "Me") != null }
        click(root, "Me")
        settle { find(root, "General settings") != null }
        click(root, "General settings")
        val fragments = activity.supportFragmentManager
        settle { fragments.findFragmentByTag("UserGeneralSettingsFragment")?.view != null }
        // The video store entry is clicked by its id rather than by its text.
        fragments.findFragmentByTag("UserGeneralSettingsFragment")!!.requireView().findViewById<View>(R.id.videoStoreMenu)!!.performClick()
        settle { find(root, "Discounts") != null }
        click(root, "Discounts")
        settle { find(root, "Global discounts") != null }
        click(root, "Global discounts")
        // A lambda, so each use looks the list up again; !! throws inside settle, which counts
        // that as not yet done.
        val list = { fragments.findFragmentByTag("GlobalDiscountsFragment")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!! }
        // Four items: the two seeded discounts and the two saved in signIn.
        settle { fragments.findFragmentByTag("GlobalDiscountsFragment")?.view != null && list().adapter?.itemCount == 4 }
        assertEquals(listOf("Followers", "Subscribers", "Group a", "Group b"), shown(list()))

        // Index 3 ("Group b") is dragged over index 2 ("Group a"), so the expected order becomes
        // Followers, Subscribers, Group b, Group a.
        drag(list(), 3, 2)
        // Both orders must match, so a reorder shown only on screen but never stored does not
        // pass.
        settle { storedOrder() == listOf("Followers", "Subscribers", "Group b", "Group a") && shown(list()) == storedOrder() }
        assertEquals(listOf("Followers", "Subscribers", "Group b", "Group a"), storedOrder())
        assertEquals(storedOrder(), shown(list()))
    }

    /**
     * What the list's drag gesture does with the screen's touch callback: the row at [from] is picked
     * up, moved over the row at [to], and let go.
     */
    private fun drag(list: RecyclerView, from: Int, to: Int) {
        // Raw ints as measure specs carry zero mode bits, which is UNSPECIFIED. The layout then
        // gives the list a 1080 by 4000 box, so all rows are bound for
        // findViewHolderForAdapterPosition.
        list.measure(1080, 4000); list.layout(0, 0, 1080, 4000)
        var helper: ItemTouchHelper? = null
        // An attached ItemTouchHelper is also one of the list's item decorations; the loop keeps
        // the last one it finds, and !! below fails if there is none.
        for (i in 0 until list.itemDecorationCount) helper = list.getItemDecorationAt(i) as? ItemTouchHelper ?: helper
        // Reads ItemTouchHelper's private mCallback field by reflection, so the test depends on
        // that internal field name.
        val field = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
        val callback = field.get(helper!!) as ItemTouchHelper.Callback
        val source = list.findViewHolderForAdapterPosition(from)!!
        val target = list.findViewHolderForAdapterPosition(to)!!
        // Calls the callback in the order a real drag would: pick up the row, make one move,
        // release to idle, then clearView.
        callback.onSelectedChanged(source, ItemTouchHelper.ACTION_STATE_DRAG)
        // One onMove call swaps adjacent rows; a longer drag would need one call per step.
        callback.onMove(list, source, target)
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE)
        callback.clearView(list, source)
    }

    private fun shown(list: RecyclerView): List<String> {
        list.measure(1080, 4000); list.layout(0, 0, 1080, 4000)
        // !! fails the test if a bound row has no groupName.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.groupName)!!.text.toString() }
    }

    /** The global discounts' names in the order the stand-in lists them now. */
    private fun storedOrder() = JsonParser.parseString(call("v2/video-price-rules/list/general", "{}")).asJsonObject
        .getAsJsonArray("data").map { it.asJsonObject["foreign"].asJsonObject["name"].asString }

    private fun call(path: String, json: String?, signedIn: Boolean = true): String {
        val request = Request.Builder().url(backend.baseUrl() + path)
        // A null json sends a GET; otherwise the request is a POST with a JSON body.
        if (json != null) request.post(json.toRequestBody("application/json".toMediaType()))
        if (signedIn) request.header("Authorization", "Bearer $token")
        // use closes the response even though the body is returned from inside the block.
        OkHttpClient().newCall(request.build()).execute().use { return it.body!!.string() }
    }

    private fun find(root: View, text: String): View? {
        if (!root.isShown) return null
        // Also matches contentDescription, so views without text can be found.
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        // Climbs to the nearest clickable ancestor; with none, it clicks the topmost view.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
