package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

/**
 * The audio store as the settings tab opens it, in the signed-in main menu of the app itself: the
 * store lists the stand-in's audios, and tapping one opens its details with its price.
 */
@RunWith(RobolectricTestRunner::class)
class AudioStoreScreenJobTest {

    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()

    @Before
    fun signIn() {
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theStoreListsTheAudiosAndOpensOnesDetails() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller.get() as AppCompatActivity
        // As the settings tab's audio store row does (SettingsClickListener, case 16).
        FragmentNavigation.addFragmentSlideRight(activity, AudioStoreFragment(), "AudioStoreHostFragment")
        settle { texts(top(activity)).contains("Bedtime story") }
        assertTrue(texts(top(activity)).containsAll(listOf("Bedtime story", "Morning meditation")))

        click(top(activity), "Morning meditation")
        settle { top(activity) is AudioDetailsComposeFragment && texts(top(activity)).contains("Morning meditation") }
        assertTrue(top(activity) is AudioDetailsComposeFragment)
        assertTrue(texts(top(activity)).contains("Morning meditation"))
        // Stopped, and its last work run, so no Compose work is left queued on the main looper that the next test's reset drops.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun top(activity: AppCompatActivity): Fragment =
        activity.supportFragmentManager.fragments.last { it.isAdded && it.view != null }

    private fun nodes(fragment: Fragment): List<SemanticsNode> {
        val root = composeRoot(fragment.requireView()) ?: return emptyList()
        // Compose lays out a changed tree when it draws, which the host doesn't do: lay it out first, as Compose's test rule does.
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
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun texts(fragment: Fragment): List<String> =
        nodes(fragment).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the first clickable node that holds [text] or has it in a child. */
    private fun click(fragment: Fragment, text: String) {
        val target = nodes(fragment).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                (listOf(node) + node.children).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }
        target.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(10)
        }
    }
}
