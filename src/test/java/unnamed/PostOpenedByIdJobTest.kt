/*
 * Opens post details by id from the video store tab and checks that the fetched post is shown. The
 * video store screen is read and clicked through the Compose semantics tree under the first
 * RootForTest view it finds. Post details is a RecyclerView, read by laying it out and collecting
 * TextView text. The server starts when the class is constructed, which JUnit does for each test;
 * signIn points ApiHost at it and stores a login token before the activity is built. settle comes
 * from the shared SignedInBackend helper.
 */
package unnamed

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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.SignedInBackend.Companion.settle

/**
 * A post opened by its id: the video store tab's video options, "View details", open post details
 * (PostDetailsFragment with the post's id), which fetch the post from the stand-in and show it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class PostOpenedByIdJobTest {
    /**
     * Built with each test instance, so every test gets its own server, which tearDown stops.
     */
    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()

    @Before
    fun signIn() {
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "v2/auth/login")
            .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Mode 0 is Context.MODE_PRIVATE; commit writes the token before the activity starts.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun tearDown() {
        // The property is cleared before the server stops.
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun aVideosViewDetailsOpensItsPost() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller.get() as AppCompatActivity
        settle { find(activity.window.decorView, "Video store") != null }
        var tab = find(activity.window.decorView, "Video store")!!
        // Climbs parent views until one is clickable; the cast throws if it reaches a non-View
        // parent first.
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        val screen = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is VideoStoreHostFragment }.requireView() }
        settle { texts(screen()).contains("Behind the scenes") }
        // Tapping the video opens its options, which include View details.
        click(screen(), "Behind the scenes")
        settle { texts(screen()).contains("View details") }
        click(screen(), "View details")

        var list: RecyclerView? = null
        settle {
            list = fragments(activity.supportFragmentManager).filterIsInstance<PostDetailsFragment>().firstOrNull()
                ?.view?.findViewById(R.id.postDetailsList)
            // The list is looked up afresh on each poll, since the details fragment arrives later.
            rowTexts(list).any { it.contains("Behind the scenes") }
        }
        assertTrue(rowTexts(list).toString(), rowTexts(list).any { it.contains("Behind the scenes") })
        // Stopped inside the test, because this class keeps no controller for teardown.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Collects every TextView under the rows, including hidden ones and empty text.
     */
    private fun rowTexts(list: RecyclerView?): List<String> {
        if (list == null) return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val texts = ArrayList<String>()
        fun collect(view: View) {
            if (view is TextView) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        for (i in 0 until list.childCount) collect(list.getChildAt(i))
        return texts
    }

    private fun find(root: View, text: String): View? {
        // An exact, whole-text match.
        if ((root as? TextView)?.text?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun nodes(view: View): List<SemanticsNode> {
        val root = composeRoot(view) ?: return emptyList()
        // Brings layout and semantics up to date before the tree is walked; the unmerged tree
        // keeps each text on its own node.
        root.measureAndLayoutForTest()
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach { walk(it) }
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun composeRoot(view: View): RootForTest? {
        // The first RootForTest in depth-first order is taken as the Compose root.
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun texts(view: View): List<String> =
        nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(view: View, text: String) {
        // Picks the last node, in depth-first order, that has an OnClick action and shows the text
        // itself or in a direct child, then invokes that action; last throws if no node matches.
        nodes(view).last { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                (listOf(node) + node.children).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
