/*
 * Drives the main activity against a local backend server, walking from the Me tab into the media
 * cloud. There it long-presses a file to select it and starts a post, then invokes the Compose
 * row's OnClick semantics action to open the image gallery sheet. openPickedImagesPreview does
 * that whole walk and returns the sheet once a page fragment has a view. Each test builds the
 * activity into the screen field so tearDown can stop it. A @Before step first resets two private
 * flags on the shared Compose main dispatcher by reflection. Every wait polls through settle,
 * which advances the main looper's clock in 20 ms steps.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFViewPager
import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2
import com.valvodor.loyalfanscreator.service.DownloadMediaContentService
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.ContinuationInterceptor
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
import java.time.Duration

/**
 * The images gallery from create post: an image picked in the media cloud (Me -> Media cloud, long press, create post),
 * its row tapped on the create-post screen (the view model's OpenImagePreviewEvent) opens the translucent media screen, whose
 * gallery sheet (ImageGalleryDialogFragment) pages the image (ImageGalleryFragment); its save button hands the image to
 * the download service, and close takes the sheet away.
 */
@RunWith(RobolectricTestRunner::class)
class ImageGalleryJobTest {

    /**
     * Built when the class is instantiated, and JUnit makes a new instance per test, so each test
     * has its own server.
     */
    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
    /**
     * Null until a test builds the activity. tearDown skips the lifecycle calls in that case.
     */
    private var screen: ActivityController<MainMenuActivity>? = null

    /** As in CreatePostScreenJobTest: a fresh process's Compose main dispatcher, whatever ran before. */
    @Before
    fun freeComposeMainDispatcher() {
        // AndroidUiDispatcher.Main is one dispatcher shared across the JVM. Its
        // ContinuationInterceptor element is that dispatcher.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            // Both private booleans are set to false by reflection. If a field were absent,
            // getDeclaredField would throw NoSuchFieldException before any test here ran.
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
        }
    }

    @Before
    fun signIn() {
        // The property named by ApiHost.PROPERTY carries the server's base URL. It is set before
        // login and cleared in tearDown.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Mode 0 is Context.MODE_PRIVATE, and commit() stores the token synchronously before the
        // activity is built.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun tearDown() {
        screen?.pause()?.stop()
        // Drains work posted during pause and stop while the server is still up.
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun aPickedImagesPreviewPagesItAndSavesIt() {
        // Stored in screen right after setup() so tearDown can stop the activity even if a later
        // step throws.
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().also { screen = it }.get() as AppCompatActivity
        val gallery = openPickedImagesPreview(activity)
        val sheet = gallery.requireView()
        // One image was picked, so the pager adapter holds exactly one page.
        assertEquals(1, sheet.findViewById<LFViewPager>(R.id.galleryViewPager)!!.adapter!!.count)
        // A single image has no page dots.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.tabIndicator)!!.visibility)

        sheet.findViewById<View>(R.id.saveImageButton)!!.performClick()
        // The shadow application records started services, and nextStartedService hands back the
        // oldest one not yet read.
        val download = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(DownloadMediaContentService::class.java.name, download.component!!.className)
        // The started intent carries the picked image as a one-item Parcelable list under this
        // extra key.
        assertEquals(1, download.getParcelableArrayListExtra<android.os.Parcelable>("dmcs.downloadMediaListContent.key")!!.size)

        sheet.findViewById<View>(R.id.closeButton)!!.performClick()
        // settle returns silently on timeout, so the assertion below is what fails the test if the
        // sheet stays added.
        settle { !gallery.isAdded }
        assertTrue(!gallery.isAdded)
    }

    /** Cancelled (back or a tap outside it), the sheet takes its translucent screen with it: the composer is on top again. */
    @Test
    fun aCancelledPreviewLeavesTheComposerOnTop() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().also { screen = it }.get() as AppCompatActivity
        // cancel() takes the dialog's cancel path, the same one back or an outside tap would take.
        openPickedImagesPreview(activity).requireDialog().cancel()
        // The gallery sheet lives in a HiltInjectedFragment's child manager, so the test waits for
        // every such host fragment to leave the activity.
        settle { activity.supportFragmentManager.fragments.none { it is HiltInjectedFragment } }
        assertTrue(activity.supportFragmentManager.fragments.none { it is HiltInjectedFragment })
        assertTrue(activity.supportFragmentManager.fragments.any { it is CreatePostFragment })
    }

    /** A media cloud image picked for a new post, and its row tapped: the gallery sheet, its page shown. */
    private fun openPickedImagesPreview(activity: AppCompatActivity): ImageGalleryDialogFragment {
        // find skips views that are not shown, so this waits until a visible "Me" exists before
        // tapping it.
        settle { find(activity.window.decorView, "Me") != null }
        tap(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "Media cloud") != null }
        tap(activity.window.decorView, "Media cloud")
        // Re-read on every call: the last MediaCloudFragment that already has a view.
        val cloud = { activity.supportFragmentManager.fragments.lastOrNull { it is MediaCloudFragment && it.view != null } }
        settle { cloud()?.let { find(it.requireView(), "sunset.jpg") } != null }
        var file = find(cloud()!!.requireView(), "sunset.jpg")!!
        // Climbs from the label to its nearest long-clickable ancestor, stopping at the root if
        // none is found.
        while (!file.isLongClickable && file.parent is View) file = file.parent as View
        file.performLongClick()
        // The "1 file selected" text confirms the long press put the list into selection with one
        // file.
        settle { find(cloud()!!.requireView(), "1 file selected") != null }
        cloud()!!.requireView().findViewById<View>(R.id.createPostFile)!!.performClick()
        var createPost: CreatePostFragment? = null
        settle {
            createPost = activity.supportFragmentManager.fragments.filterIsInstance<CreatePostFragment>().lastOrNull()
            // ViewModelProvider(it) yields the create-post fragment's own view model, and the wait
            // ends once its UI state lists a selected medium.
            createPost?.let { ViewModelProvider(it)[CreatePostViewModelV2::class.java].uiState.value.selectedMedia.mediaSelected.isNotEmpty() } == true
        }

        // The picked image's row tapped.
        settle { clickable(createPost!!.requireView(), "sunset.jpg") != null }
        // The Compose node's OnClick action is invoked directly rather than through a touch.
        // action!! throws if the node has no action.
        clickable(createPost!!.requireView(), "sunset.jpg")!!.config[SemanticsActions.OnClick].action!!.invoke()
        var gallery: ImageGalleryDialogFragment? = null
        settle {
            // The sheet is searched in the child manager of the last HiltInjectedFragment, and the
            // wait ends only once an ImageGalleryFragment page has a view.
            gallery = activity.supportFragmentManager.fragments.filterIsInstance<HiltInjectedFragment>().lastOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<ImageGalleryDialogFragment>()?.firstOrNull()
            gallery?.childFragmentManager?.fragments.orEmpty().any { it is ImageGalleryFragment && it.view != null }
        }
        return gallery!!
    }

    /** The create-post screen's Compose node that shows [text] and takes a click. */
    private fun clickable(screen: View, text: String): SemanticsNode? {
        // Descends through each first child until a Compose root is reached, then lays it out so
        // its semantics tree is current. A leaf that is not a ViewGroup makes the cast throw.
        var root = screen
        while (root !is RootForTest) root = (root as ViewGroup).getChildAt(0)
        (root as RootForTest).measureAndLayoutForTest()
        // True when the node or any descendant carries the exact text.
        fun holds(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || node.children.any { holds(it) }
        // Pre-order, so it returns the shallowest clickable node whose subtree holds the text,
        // such as a whole row rather than a label inside it.
        fun walk(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it) } ?: node.children.firstNotNullOfOrNull { walk(it) }
        // The unmerged tree keeps each child's text on its own node, which holds reads.
        return walk(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun find(root: View, text: String): View? {
        // Hidden subtrees are skipped entirely, so a view behind the current screen cannot match.
        if (!root.isShown) return null
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun tap(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        // Climbs to the nearest clickable ancestor, since the matched label itself often takes no
        // clicks.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }

    /**
     * Each round advances the main looper 20 ms of its clock before checking. A condition that
     * throws counts as false. After 30 s of wall time it returns without failing.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(10)
        }
    }
}
