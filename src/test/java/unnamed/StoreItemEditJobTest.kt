/*
 * Drives the main activity under Robolectric through editing one store audio and one store video,
 * then asks the backend's store listing whether the new title and price were saved. Each test
 * reaches the item's Edit action and then calls editAndSave, which checks what the composer shows,
 * lengthens the title and taps Post. Compose screens are read and driven through their semantics
 * trees: nodes, texts, holds and click walk every node, and settle pumps the main looper until a
 * condition holds. Both @Before methods must finish before the activity is built, so that the app
 * reads the API host property and the stored token.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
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
import stubs.backend.BackendServer
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * A store audio's Edit, from its details' "More options" in the audio store as the settings tab opens it: the
 * composer opens with the audio's title, text, price and audio, and saving sends the edit to the stand-in's store.
 */
@RunWith(RobolectricTestRunner::class)
class StoreItemEditJobTest {

    /**
     * A new server is built and started with each test instance, because JUnit creates one
     * instance per test; tearDown stops it, so no test sees another test's edits.
     */
    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
    private lateinit var token: String

    /** Compose's process-wide main dispatcher may still think a dispatch is queued from an earlier class (see CreatePostScreenJobTest). */
    @Before
    fun freeComposeMainDispatcher() {
        // The dispatcher is process-wide, so its state outlives earlier test classes. Both flags
        // are cleared by reflection, and the names must match the library's private fields or
        // getDeclaredField throws and every test fails in setup.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
        }
    }

    @Before
    fun signIn() {
        // The property is set before any request, so that the app's ApiHost and the call helper
        // both reach this server.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        // Logs in through the server itself and reads response.token from the JSON; call sends no
        // Authorization header here because token is not yet initialized.
        token = com.google.gson.JsonParser.parseString(call("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Written to the default preferences file (package name plus "_preferences") with commit,
        // so the token is on disk before the activity is built.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun aStoreAudiosEditFillsTheComposerAndSavesTheEdit() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller.get() as AppCompatActivity
        // The store fragment is added on top of the main menu's fragments, so top() returns it
        // once its view exists.
        FragmentNavigation.addFragmentSlideRight(activity, AudioStoreFragment(), "AudioStoreHostFragment")
        settle { texts(top(activity)).contains("Morning meditation") }
        click(nodes(top(activity)), "Morning meditation")
        settle { top(activity) is AudioDetailsComposeFragment && texts(top(activity)).contains("More options") }
        click(nodes(top(activity)), "More options")
        var menu: List<SemanticsNode> = emptyList()
        // The options menu opens in its own popup window, not in the fragment's view. Up to 50
        // rounds each run up to 100 looper tasks and reread every non-activity window until a node
        // holds Edit; if none ever does, click throws NoSuchElementException.
        repeat(50) { if (menu.none { holds(it, "Edit") }) { frames(); menu = popupNodes(activity) } }
        click(menu, "Edit")
        frames()

        // For an audio, the composer's fragment tag is CreatePostScreen, and its removal marks the
        // save as done.
        editAndSave(activity, "Morning meditation", "$3.99", ".mp3", "CreatePostScreen")
        // Searches the store for the added word, so the title and price checks below run on the
        // saved item's JSON text.
        val store = call("v2/audios-store", """{"q":"long"}""")
        assertTrue(store, store.contains("\"title\":\"Morning meditation, long\""))
        // The composer showed $3.99, and the listing must hold the same amount as the JSON number
        // 3.99.
        assertTrue(store, store.contains("\"price\":3.99"))
        // Pausing and stopping, then idling the looper, lets lifecycle callbacks run before
        // tearDown stops the server.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aStoreVideosEditFromItsOptionsFillsTheComposerAndSavesTheEdit() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller.get() as AppCompatActivity
        // The tab bar is a classic view hierarchy, so find searches the decor view's TextViews,
        // not semantics.
        settle { find(activity.window.decorView, "Video store") != null }
        var tab = find(activity.window.decorView, "Video store")!!
        // The matching TextView is a label inside the tab, so the loop climbs to the first
        // clickable ancestor; with no such ancestor, the cast fails once the parent is no longer a
        // View.
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        // Evaluated afresh on each use, because the host sits in a child fragment manager and may
        // not exist yet; first throws until it does, and settle turns that into "not yet".
        val store = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is VideoStoreHostFragment } }
        settle { texts(store()).contains("Workout session") }
        click(nodes(store()), "Workout session")
        settle { texts(store()).contains("Edit") }
        click(nodes(store()), "Edit")

        // For a video, the edit screen is tagged EditPostFragmentTag, so that tag's removal marks
        // the save as done.
        editAndSave(activity, "Workout session", "$12.00", ".mp4", "EditPostFragmentTag")
        val saved = call("v2/videos-store", """{"q":"long"}""")
        assertTrue(saved, saved.contains("\"title\":\"Workout session, long\""))
        // $12.00 arrives as the JSON number 12.0, so the check matches that form.
        assertTrue(saved, saved.contains("\"price\":12.0"))
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The composer shows the item's title and text, its price and its file; its title is lengthened and the post saved. */
    private fun editAndSave(activity: AppCompatActivity, title: String, price: String, file: String, tag: String) {
        // Waits until the composer is on top and shows the price, which means the item's data has
        // loaded.
        settle { top(activity) is CreatePostFragment && texts(top(activity)).contains(price) }
        // texts() lists both plain texts and field contents, and exactly two of them must equal
        // the title.
        assertEquals(2, texts(top(activity)).count { it == title })
        assertTrue(texts(top(activity)).contains(price))
        // The item's file is recognised only by its extension, because its full name is not known
        // here.
        assertTrue(texts(top(activity)).any { it.endsWith(file) })
        // setText picks the first editable node whose content equals the title, so only that field
        // gets ", long" added.
        setText(top(activity), title, "$title, long")
        click(nodes(top(activity)), "Post")
        // settle gives up silently after 20 seconds, so a save that never finishes fails at the
        // server checks, not here.
        settle { activity.supportFragmentManager.findFragmentByTag(tag) == null }
    }

    /**
     * A depth-first search that returns the first TextView whose whole text matches, or null.
     */
    private fun find(root: View, text: String): View? {
        if (root is android.widget.TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Every request is a POST with a JSON body. The bearer header is added only once token is set,
     * which lets signIn use this helper before it logs in.
     */
    private fun call(path: String, json: String): String = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl() + path).apply { if (::token.isInitialized) header("Authorization", "Bearer $token") }
            .post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().body!!.string()

    private fun frames() {
        // Runs at most 100 queued tasks one at a time without moving the looper clock, so delayed
        // work stays pending, and a task that keeps reposting itself cannot hang the test.
        repeat(100) { if (!shadowOf(Looper.getMainLooper()).isIdle) shadowOf(Looper.getMainLooper()).runOneTask() }
    }

    /** The semantics nodes of the Compose windows shown over the activity's own (a popup's). */
    @Suppress("UNCHECKED_CAST")
    private fun popupNodes(activity: AppCompatActivity): List<SemanticsNode> {
        // Reads the platform's private list of every window's root view by reflection. Dropping
        // the activity's own decor view leaves only popups and dialogs.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<View>
        return views.filter { it !== activity.window.decorView }.flatMap { nodesIn(it) }
    }

    private fun top(activity: AppCompatActivity): Fragment =
        activity.supportFragmentManager.fragments.last { it.isAdded && it.view != null }

    private fun nodes(fragment: Fragment): List<SemanticsNode> = nodesIn(fragment.requireView())

    private fun nodesIn(view: View): List<SemanticsNode> {
        val root = composeRoot(view) ?: return emptyList()
        // Measuring and laying out first makes the semantics tree match the latest composition
        // before it is read.
        root.measureAndLayoutForTest()
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) { all.add(node); node.children.forEach { walk(it) } }
        // The unmerged tree keeps each Text node apart, and walk lists parents before their
        // children, depth-first.
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun composeRoot(view: View): RootForTest? {
        // Only the first Compose root found depth-first is used, so a view holding two Compose
        // views exposes only the first.
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    /** What the screen shows: its texts and what its fields hold. */
    private fun texts(fragment: Fragment): List<String> = nodes(fragment).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /**
     * True when the node or any descendant has the exact text, so a clickable row counts as
     * holding its child's label.
     */
    private fun holds(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || node.children.any { holds(it, text) }

    private fun click(nodes: List<SemanticsNode>, text: String) {
        // Nodes are in depth-first order, so when a clickable parent and a clickable child both
        // hold the text, the parent is clicked; first throws if none matches.
        nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it, text) }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [value] into the text field that holds [current]. */
    private fun setText(fragment: Fragment, current: String, value: String) {
        // The field is found by its exact current content, not by position.
        val field = nodes(fragment).first { it.config.getOrNull(SemanticsActions.SetText) != null && it.config.getOrNull(SemanticsProperties.EditableText)?.text == current }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        // Idling lets the field's state update before the next read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun settle(done: () -> Boolean) {
        // The deadline is 20 seconds of wall time, and a timeout returns without failing.
        val deadline = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < deadline) {
            // Each round moves the looper clock 20 ms so delayed posts run; runCatching treats an
            // exception thrown by done as false.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(10)
        }
    }
}
