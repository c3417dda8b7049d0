/*
 * Runs the create-bundle flow end to end under Robolectric against a BackendServer started on this
 * machine. The test logs in over HTTP and stores the token in the default shared preferences, so
 * MainMenuActivity opens signed in. It then walks the bottom navigation, the Calendar screen and
 * its add sheet to CreateBundleFragment. The Compose form is driven through semantics actions
 * found by walking the Compose root's unmerged semantics tree (nodes, composeRoot, texts, tap),
 * and each device picker is answered from the shadow activity's started-for-result intents (pick).
 * settle polls a condition while idling the main looper, and every UI step waits on it before
 * touching the next view.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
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
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import java.io.File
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
import stubs.backend.ImageStoreEndpoints

/**
 * A new image bundle from the calendar's add sheet ("image store"): the create-bundle screen takes the
 * title, description and price, a thumbnail and images from the device's pickers, previews the images,
 * and Save creates the bundle in the stand-in's image store.
 */
@RunWith(RobolectricTestRunner::class)
class CreateBundleScreenJobTest {
    /**
     * JUnit 4 builds a new instance for each test method, so each test gets its own running server
     * holding this one account.
     */
    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()

    @After
    fun stopBackend() {
        // Cleared before the server stops, so nothing later in this JVM reads a base URL whose
        // server is gone.
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theCalendarsImageStoreButtonCreatesABundle() {
        // Set before the activity is built, so the screens opened below already see this server's
        // base URL.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "v2/auth/login")
            .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string()
        // Reads response.token from the login reply; a reply without that shape throws here,
        // before any screen is built.
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the token is stored before MainMenuActivity is created
        // on the next line.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit().putString(".accessToken.key", token).commit()

        // setup() drives the activity through create, start, post-create, resume and visible in
        // one call.
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        // settle gives up silently after 15 s; in that case the !! on the next lookup is what
        // fails the test.
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.userMenu
        // find only returns a TextView that is shown, so a hidden "Calendar" label elsewhere in
        // the window is skipped.
        settle { find(menu.window.decorView, "Calendar") != null }
        find(menu.window.decorView, "Calendar")!!.performClick()
        var calendar: Fragment? = null
        // The lambda both captures the fragment and reports whether its view exists yet; settle
        // repeats it until both hold.
        settle { calendar = menu.supportFragmentManager.findFragmentByTag("CalendarFragment"); calendar?.view != null }
        calendar!!.requireView().findViewById<View>(R.id.addEventButton)!!.performClick()
        var sheet: ScheduledAddEventDialogFragment? = null
        settle {
            // A fragment of another type under this tag would throw ClassCastException, which
            // settle's runCatching treats as "not yet".
            sheet = calendar!!.childFragmentManager.findFragmentByTag("ScheduledAddEventDialogFragment") as ScheduledAddEventDialogFragment?
            sheet?.view != null
        }
        sheet!!.requireView().findViewById<View>(R.id.imageStoreButton)!!.performClick()
        // The screen is added untagged (its tag names only the back-stack entry).
        val screen = { menu.supportFragmentManager.fragments.filterIsInstance<CreateBundleFragment>().firstOrNull() }
        // "Add images" appearing means the Compose content has been composed, not just the
        // fragment added.
        settle { screen() is CreateBundleFragment && texts(screen()!!.requireView()).contains("Add images") }
        val view = screen()!!.requireView()

        // Text fields come out in depth-first tree order, so indices 0, 1 and 2 rely on title,
        // description and price being composed in that order.
        val fields = nodes(view).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Sunset"))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Golden hour at the beach"))
        fields[2].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("6"))
        // Idling lets the three SetText actions recompose before the next tree walk.
        shadowOf(Looper.getMainLooper()).idle()

        val picture = Uri.fromFile(File.createTempFile("bundle", ".jpg").apply { writeBytes(ByteArray(16) { it.toByte() }) })
        tap(view, "Choose thumbnail")
        pick(menu, picture)
        tap(view, "Add images")
        pick(menu, picture)
        // Both picks are confirmed by their labels; "1 images" is matched as the exact string.
        settle { texts(view).containsAll(listOf("Thumbnail chosen", "1 images")) }

        // The preview shows the picked images one by one; back returns to the form.
        tap(view, "Preview")
        // A lambda, so each call looks the fragment up again and sees it vanish after back.
        val preview = { menu.supportFragmentManager.findFragmentByTag("BundlePreviewFragment") }
        settle { preview() is BundlePreviewFragment && texts(preview()!!.requireView()).contains("1 / 1") }
        assertTrue(texts(preview()!!.requireView()).contains("1 / 1"))
        // Back pops the preview; the form's view captured above is used again for Save.
        menu.onBackPressedDispatcher.onBackPressed()
        settle { preview() == null }

        tap(view, "Save")
        // single() fails if the server holds no ImageStoreEndpoints part or more than one.
        val store = backend.parts.filterIsInstance<ImageStoreEndpoints>().single()
        settle { "Sunset" in store.bundleTitles("creator@example.com") }
        assertTrue("Sunset" in store.bundleTitles("creator@example.com"))
        // The account's two existing bundles come first, then the new one, so the whole list is
        // checked in order.
        assertEquals(listOf("Beach day", "City lights", "Sunset"), store.bundleTitles("creator@example.com"))
        // Pausing and stopping, then idling, runs the work the stop queued before the next test
        // starts.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Answers the picker the screen started with [picked], as the device's picker would. */
    private fun pick(activity: Activity, picked: Uri) {
        // Idling first lets the tap's launch reach the shadow activity's list of started intents.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivityForResult removes the intent from the list; with none started it is
        // null and the next line throws.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        // Delivers RESULT_OK with the picked Uri as data to whichever result callback started that
        // intent.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(picked))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A view holding no Compose root yields an empty list, so callers see no texts rather than an
     * error.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        val root = composeRoot(view) ?: return emptyList()
        // Measuring and laying out first brings the semantics tree up to date with the latest
        // recomposition.
        root.measureAndLayoutForTest()
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach { walk(it) }
        }
        // The unmerged tree keeps each text node separate, so a button's label is a child node of
        // the clickable node.
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    /**
     * Depth-first; only the first Compose root found is used, so a second ComposeView in the same
     * hierarchy is never searched.
     */
    private fun composeRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * A node's Text property is a list of AnnotatedString; all of them are flattened to plain
     * strings.
     */
    private fun texts(view: View): List<String> =
        nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Only a node's own text or a direct child's counts, one level deep; first throws
     * NoSuchElementException when nothing matches.
     */
    private fun tap(view: View, text: String) {
        fun shows(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        nodes(view).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && (shows(node) || node.children.any { shows(it) })
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(root: View, text: String): View? {
        // isShown also checks every ancestor's visibility, so a label in a hidden container is
        // skipped.
        if ((root as? TextView)?.text?.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Never fails on its own: after 15 s of wall time it just returns, and the caller's next
     * lookup or assertion reports the failure.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        // An exception thrown by done counts as false, so lookups that fail while the screen is
        // still building simply retry.
        while (System.currentTimeMillis() < deadline && !runCatching(done).getOrDefault(false)) {
            // Sleeping lets OkHttp and other background threads make progress between idles of the
            // paused main looper.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // One last idle always runs, so work posted by the step that made done true is processed
        // too.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
