package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postrevenue.ui.SalesViewModel
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * An audio clip's sales, as the creator opens them from the clip's details (audio store -> a clip -> More options ->
 * Sales): the sales sheet (SalesFragment on SalesViewModel) lists the stand-in's sales of that clip, each fan with
 * the price and the top contributor's badge.
 */
@RunWith(RobolectricTestRunner::class)
class AudioSalesSheetJobTest {
    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()

    @After
    fun stopBackend() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun aClipsSalesSheetListsItsSales() {
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "v2/auth/login")
            .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit().putString(".accessToken.key", token).commit()
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller.get() as AppCompatActivity
        // As the settings tab's audio store row does (SettingsClickListener, case 16).
        FragmentNavigation.addFragmentSlideRight(activity, AudioStoreFragment(), "AudioStoreHostFragment")
        settle { windowTexts().contains("Morning meditation") }
        tapInWindows("Morning meditation")
        settle { activity.supportFragmentManager.fragments.any { it is AudioDetailsComposeFragment } && windowTexts().contains("More options") }

        // The store underneath has a "More options" of its own: the details screen's is tapped.
        val details = activity.supportFragmentManager.fragments.first { it is AudioDetailsComposeFragment }
        tapInWindows("More options", idle = false, roots = composeRoots(details.requireView()))
        tapInWindows("Sales", idle = false)
        var list: RecyclerView? = null
        settle {
            list = (activity.supportFragmentManager.findFragmentByTag("SalesFragment") as SalesFragment?)?.view?.findViewById(R.id.recyclerView)
            texts(list).contains("Ben Fan")
        }

        val shown = texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("Ada Fan", "Ben Fan", "purchase", "tip", "$3.99", "$2.00")))
        val ada = (0 until list!!.childCount).map { list!!.getChildAt(it) }.first { "Ada Fan" in texts(it) }
        assertTrue(ada.findViewById<View>(R.id.topContributor)!!.visibility == View.VISIBLE)

        // The whole first page shows, so the sheet asks for the next one (empty: the clip has two sales).
        val sales = (activity.supportFragmentManager.findFragmentByTag("SalesFragment") as SalesFragment).viewModel as SalesViewModel
        settle { sales.viewState.page == 2 }
        assertEquals(2, sales.viewState.page)
        assertEquals(2, sales.viewState.items.size)
        controller.pause().stop()
        frames()
    }

    /** The Compose roots of every window shown (the screen, the menu's popup), the latest first. */
    @Suppress("UNCHECKED_CAST")
    private fun windowRoots(): List<RootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<View>
        return views.reversed().flatMap { composeRoots(it) }
    }

    private fun windowNodes(roots: List<RootForTest> = windowRoots()): List<SemanticsNode> =
        roots.flatMap { root ->
            root.measureAndLayoutForTest()
            val all = ArrayList<SemanticsNode>()
            fun walk(node: SemanticsNode) {
                all.add(node)
                node.children.forEach { walk(it) }
            }
            walk(root.semanticsOwner.unmergedRootSemanticsNode)
            all
        }

    private fun composeRoots(view: View): List<RootForTest> =
        if (view is RootForTest) listOf(view) else if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList()

    private fun windowTexts(): List<String> =
        windowNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the first node (latest window first) that has a click action and shows [text]. */
    private fun tapInWindows(text: String, idle: Boolean = true, roots: List<RootForTest> = windowRoots()) {
        fun shows(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        windowNodes(roots).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && (shows(node) || node.children.any { shows(it) })
        }.config[SemanticsActions.OnClick].action!!.invoke()
        if (idle) shadowOf(Looper.getMainLooper()).idle() else frames()
    }

    private fun texts(view: View?): List<String> {
        if (view == null) return emptyList()
        if (view is RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, 4000)
        }
        if (view is TextView) return if (view.isShown || view.parent !is View) listOf(view.text.toString()) else emptyList()
        return if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }

    /** Runs the main looper's tasks a few at a time: the menu's popup stays open above the sheet and asks for a
     * frame on every frame, so idling the looper whole never ends. */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < deadline && !runCatching(done).getOrDefault(false)) {
            Thread.sleep(20)
            frames()
        }
    }

    private fun frames() = repeat(100) { if (!shadowOf(Looper.getMainLooper()).isIdle) shadowOf(Looper.getMainLooper()).runOneTask() }
}
