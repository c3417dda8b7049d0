/*
 * Drives the messages tab's group tabs under Robolectric against a BackendServer. Each test first
 * puts fans into the "Top fans" group over HTTP, then opens MainMenuActivity until the list shows
 * three conversations and the group tabs are drawn. A tab is tapped by finding the Compose
 * semantics node that carries both a click action and the tab's text, then invoking that action.
 * Results are read from the conversations adapter's current list and polled with the local settle.
 * Every activity opened is kept in screens, so stopBackend can pause and stop it before the
 * backend goes down.
 */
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
import com.google.gson.JsonParser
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
import stubs.backend.BackendServer

/**
 * The messages tab's group tabs, as a signed-in creator uses them: "All" and the creator's fan
 * groups show above the conversations; a tap on a group lists only the conversations of its members,
 * and "All" lists every conversation again. A group chosen while searching narrows the search to it.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesGroupTabsJobTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String
    /**
     * openMessagesTab adds each activity it builds, so stopBackend tears down every activity a
     * test opened.
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<MainMenuActivity>>()

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        // post sends no Authorization header here, because token is not yet initialized.
        token = JsonParser.parseString(post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // Every activity is paused and stopped, and the main looper idled, before the backend
        // stops.
        screens.forEach { it.pause().stop() }
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aGroupTabListsItsMembersConversations() {
        addToTopFans("fan-ann")
        val tab = openMessagesTab()
        // The "All" tab comes first, followed by the creator's groups in the order listed.
        assertEquals(listOf("All", "Top fans", "VIP"), tabTexts(tab))

        clickTab(tab, "Top fans")
        settle { shown(tab) == listOf("Ann Lee") }
        assertEquals(listOf("Ann Lee"), shown(tab))

        clickTab(tab, "All")
        settle { shown(tab).size == 3 }
        assertEquals(3, shown(tab).size)
    }

    @Test
    fun aRefreshOnAGroupTabFetchesThatGroupAgain() {
        addToTopFans("fan-ann")
        val tab = openMessagesTab()
        clickTab(tab, "Top fans")
        settle { shown(tab) == listOf("Ann Lee") }

        // Ann is already in the group. Adding Bob after the tab has loaded only shows up if
        // refreshFeed fetches the chosen group again, which grows the list from 1 to 2. The names
        // are sorted because their order is not under test.
        addToTopFans("fan-bob")
        tab.refreshFeed()
        settle { shown(tab).size == 2 }
        assertEquals(listOf("Ann Lee", "Bob Stone"), shown(tab).sorted())
    }

    @Test
    fun aGroupChosenDuringASearchNarrowsItsResults() {
        addToTopFans("fan-ann", "fan-bob")
        val tab = openMessagesTab()
        // "o" matches "Bob Stone" and "Cleo Park" but not "Ann Lee", so two of the three
        // conversations stay.
        tab.onSearchInputChanged("o")
        settle { shown(tab) == listOf("Bob Stone", "Cleo Park") }
        assertEquals(listOf("Bob Stone", "Cleo Park"), shown(tab))

        // Ann and Bob are both in "Top fans", and only Bob matches "o", so the group narrows the
        // two search results to one.
        clickTab(tab, "Top fans")
        settle { shown(tab) == listOf("Bob Stone") }
        assertEquals(listOf("Bob Stone"), shown(tab))
    }

    /**
     * Finds the group's numeric id by its name, then adds the uids in one call. For example,
     * ("fan-ann", "fan-bob") becomes the array ["fan-ann","fan-bob"]. first throws if no group is
     * named "Top fans".
     */
    private fun addToTopFans(vararg uids: String) {
        val groups = JsonParser.parseString(post("v2/user-lists", """{"limit":100,"page":1}""")).asJsonObject.getAsJsonArray("user_lists")
        val top = groups.map { it.asJsonObject }.first { it["name"].asString == "Top fans" }["id"].asInt
        post("v2/user-lists/users/add", """{"user_list_id":$top,"user_uids":[${uids.joinToString(",") { "\"$it\"" }}]}""")
    }

    private fun openMessagesTab(): MessagesListFragment {
        val screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        screens += screen
        val activity = screen.get() as AppCompatActivity
        var tab: MessagesListFragment? = null
        settle {
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            // The wait ends only when the view exists, three conversations are listed and the "Top
            // fans" tab is drawn. If settle times out, the !! below throws.
            tab?.view != null && shown(tab!!).size == 3 && tabTexts(tab!!).contains("Top fans")
        }
        return tab!!
    }

    /**
     * Partner names in the adapter's current order.
     */
    private fun shown(tab: MessagesListFragment): List<String> = tab.conversationsAdapter.currentList.map { it.partner.name }

    private fun nodes(tab: MessagesListFragment): List<SemanticsNode> {
        // Returns no nodes while the Compose view has no root yet, so callers inside settle simply
        // see nothing.
        val root = composeRoot(tab.binding.groupsListComposeView) ?: return emptyList()
        // Measures and lays out the Compose root first, so the semantics tree matches the current
        // state.
        root.measureAndLayoutForTest()
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach { walk(it) }
        }
        // Walks the unmerged tree in pre-order. A node therefore matches in clickTab only when it
        // carries the click action and the text itself.
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun composeRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        // Depth-first search that returns the first RootForTest found.
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Nodes with no Text property add nothing to the result.
     */
    private fun tabTexts(tab: MessagesListFragment): List<String> =
        nodes(tab).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun clickTab(tab: MessagesListFragment, text: String) {
        val target = nodes(tab).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        // Invokes the click action directly instead of sending touch input. The !! throws if the
        // action has no lambda.
        target.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun post(path: String, json: String): String {
        val request = Request.Builder().url(backend.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType()))
        // The token is added once initialized, so the login call itself goes out without it.
        if (this::token.isInitialized) request.header("Authorization", "Bearer $token")
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    /**
     * Polls every 20 ms for up to 15 seconds and idles the main looper each time so posted work
     * runs. On timeout it returns without failing, so the assertion after each call does the
     * failing.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            // runCatching counts an exception from the check as false, for example a null view
            // before the screen is ready.
            if (runCatching(done).getOrDefault(false)) return
        }
    }
}
