/*
 * Opens a fan's conversation in MainMenuActivity under Robolectric against a local BackendServer.
 * It taps a fan's message, goes through the popup and the options dialog to the report form, picks
 * a reason and a sub-reason, and submits. The result is checked in the server's FansEndpoints
 * record and on the form. The popup and options dialog are plain Views and are searched with
 * viewTexts and clickText. The report form is Compose, so it is read and clicked through its
 * semantics tree with nodes, texts, clickable, enabled and click. Before each test, two private
 * flags of Compose's main dispatcher are reset by reflection.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import stubs.backend.BackendServer
import stubs.backend.FansEndpoints
import testsupport.SignedInBackend.Companion.settle
import kotlin.coroutines.ContinuationInterceptor

/**
 * Reporting a fan's message: in a conversation, a tap on a fan's message opens its options, whose Report opens the
 * report form (UserReportFragment) with the stand-in's reasons; a reason with sub-reasons lists them, and
 * Submit sends the picked one as a report of that message, which the stand-in records.
 */
@RunWith(RobolectricTestRunner::class)
class ReportMessageJobTest {
    private lateinit var backend: BackendServer
    /**
     * Holds every opened activity so stopBackend can pause and stop each one.
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<MainMenuActivity>>()

    /** As CreatePostScreenJobTest: Compose's main dispatcher may still believe a dispatch of an earlier class scheduled. */
    @Before
    fun freeComposeMainDispatcher() {
        // The Main context's interceptor is the dispatcher object whose flags are reset below.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            // Private fields are reached by reflection; if either name is missing,
            // getDeclaredField throws and every test in the class fails.
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
        }
    }

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // The token stays local: it is only stored in preferences, and no direct API call in this
        // class needs it.
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        screens.forEach { it.pause().stop() }
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aFansMessageIsReportedWithThePickedReason() {
        val conversation = openAnnsConversation()
        val messages = conversation.binding.messagesRecyclerView
        // Raw ints act as UNSPECIFIED measure specs; the layout attaches the rows searched next.
        messages.measure(1080, 1920)
        messages.layout(0, 0, 1080, 1920)
        val row = (0 until messages.childCount).map { messages.getChildAt(it) }.first { viewTexts(it).contains("Loved the new set!") }
        // Items without a message are skipped; the id from this item appears in the expected
        // report string.
        val fanMessage = conversation.messagesAdapter.currentList.mapNotNull { it.message }.first { it.message == "Loved the new set!" }
        // A tap on a fan's row shows the options popup; its actions button opens the message's options.
        row.performClick()
        // Robolectric's shadow application tracks the most recently shown PopupWindow.
        settle { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
            .findViewById<View>(R.id.messageActionsButtonTop)!!.performClick()
        // The options dialog is added to the conversation's child fragment manager, not the
        // activity's.
        settle { conversation.childFragmentManager.fragments.any { it is MoreOptionsDialogFragment && it.view != null } }
        val messageId = fanMessage.messageId
        val options = conversation.childFragmentManager.fragments.filterIsInstance<MoreOptionsDialogFragment>().single()
        // The options dialog is a View hierarchy, so clickText is used here and the Compose click
        // is used for the form.
        clickText(options.requireView(), "Report")

        // A lookup rather than a view, so each call finds the form fragment's current view; it is
        // null until the fragment exists.
        val form = { (conversation.childFragmentManager.findFragmentByTag("report.dialog.tab") as UserReportFragment?)?.view }
        settle { form()?.let { texts(it).contains("Abuse") } == true }
        // Picking this reason makes its sub-reasons appear, which the next wait checks.
        click(form()!!, "Abuse")
        settle { texts(form()!!).contains("Harassment") }
        click(form()!!, "Harassment")
        // Submit becomes enabled only once a sub-reason is chosen.
        settle { enabled(form()!!, "Submit") }
        click(form()!!, "Submit")
        // single throws unless the server has exactly one FansEndpoints part.
        val reports = backend.parts.filterIsInstance<FansEndpoints>().single().reports
        settle { reports.isNotEmpty() && texts(form()!!).contains("Thank you, your report was sent.") }

        // The record is compared as one whole string, including the message id read from the
        // adapter.
        assertEquals(listOf("creator@example.com: fan-ann, 21, , message $messageId"), reports)
        assertTrue(texts(form()!!).contains("Thank you, your report was sent."))
    }

    private fun openAnnsConversation(): PrivateConversationDetailsFragment {
        val screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        screens += screen
        val activity = screen.get() as AppCompatActivity
        var tab: MessagesListFragment? = null
        settle {
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            (tab?.conversationsAdapter?.itemCount ?: 0) >= 3
        }
        val list = tab!!.binding.messagesList
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { viewTexts(it).contains("Ann Lee") }.performClick()
        var conversation: PrivateConversationDetailsFragment? = null
        settle {
            conversation = activity.supportFragmentManager.fragments.filterIsInstance<PrivateConversationDetailsFragment>().firstOrNull()
            (conversation?.takeIf { it.isAdded && it.view != null }?.messagesAdapter?.itemCount ?: 0) >= 1
        }
        return conversation!!
    }

    private fun clickText(view: View, text: String): Boolean {
        if (view is TextView && view.text.toString() == text) {
            var v: View? = view
            // Climbs to the nearest ancestor with a click listener; v!! throws if none has one.
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            v!!.performClick()
            return true
        }
        // any stops at the first match, so at most one view is clicked.
        return view is ViewGroup && (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
    }

    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(view: View): List<SemanticsNode> {
        val root = composeRoot(view) ?: return emptyList()
        // Measuring and laying out first keeps the semantics tree current with the latest
        // composition.
        root.measureAndLayoutForTest()
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach { walk(it) }
        }
        // The unmerged tree keeps each text on its own node, so clickable also looks at a node's
        // children.
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun composeRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        // Returns the first Compose root in depth-first order; a view tree without one yields no
        // nodes.
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun texts(view: View): List<String> =
        nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The clickable node that holds [text] or has it in a child. */
    private fun clickable(view: View, text: String) = nodes(view).last { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            (listOf(node) + node.children).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    }

    /**
     * The Disabled property is present only on disabled nodes, so its absence means enabled.
     */
    private fun enabled(view: View, text: String) = clickable(view, text).config.getOrNull(SemanticsProperties.Disabled) == null

    private fun click(view: View, text: String) {
        // Invokes the node's click action directly, without a touch event; action!! throws if the
        // action has no lambda.
        clickable(view, text).config[SemanticsActions.OnClick].action!!.invoke()
    }
}
