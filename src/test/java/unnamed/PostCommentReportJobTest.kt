/*
 * Checks that a comment on an audio post can be reported with a chosen reason, against a local
 * BackendServer. The test first puts data on the server over HTTP through post (upload audio,
 * create the post, find its uid in the timeline, add a comment), then drives MainMenuActivity: a
 * tap on the feed row, a long press on the comment, Report in the options dialog, then the Compose
 * report form. The form has no Android text views to search, so nodes, texts and click read its
 * Compose semantics tree, which composeRoot finds. The result is read from the server's
 * FansEndpoints record rather than from the screen.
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

/**
 * Reporting a comment from an audio post's comments sheet: a long-pressed comment opens its options, whose Report
 * opens the report form (UserReportFragment) with the stand-in's reasons, and Submit sends the picked reason as a
 * report of that comment, which the stand-in records.
 */
@RunWith(RobolectricTestRunner::class)
class PostCommentReportJobTest {
    private lateinit var backend: BackendServer
    /**
     * Stays uninitialized during the login call, and post checks that before it adds an
     * Authorization header.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        token = JsonParser.parseString(post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aCommentIsReportedWithThePickedReason() {
        // The upload's filename becomes the audio field of the post created next.
        val audio = JsonParser.parseString(post("v1/upload/audio", "{}")).asJsonObject["filename"].asString
        post("v1/post/create-post", """{"title":"Voice note","content":"Listen to this","audio":"$audio"}""")
        // The new post's uid is found by its title in the timeline answer.
        val voiceNote = JsonParser.parseString(post("v1/timeline", "{}")).asJsonObject["timeline"].asJsonArray
            .map { it.asJsonObject }.first { it["title"].asString == "Voice note" }["uid"].asString
        // The comment's uid is kept to match it against the report the server records.
        val commentId = JsonParser.parseString(post("v1/comments/add-comment", """{"uid":"$voiceNote","comment":"Rude words"}"""))
            .asJsonObject["comment"].asJsonObject["uid"].asString

        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        // layout returns false while the feed is null, so && never passes a null list to
        // viewShowing, which does not lay anything out itself.
        settle { layout(feed()) && viewShowing(feed()!!, "Voice note") != null }
        viewShowing(feed()!!, "Voice note")!!.performClick()
        var sheet: PostCommentsDialogFragment? = null
        val list = { sheet?.view?.findViewById<RecyclerView>(R.id.commentsList) }
        settle {
            sheet = fragments(menu.supportFragmentManager).filterIsInstance<PostCommentsDialogFragment>().firstOrNull()
            layout(list()) && viewShowing(list()!!, "Rude words") != null
        }
        // Laid out again before its children are read, since the last idle in settle may have
        // changed the list.
        layout(list())
        val row = (0 until list()!!.childCount).map { list()!!.getChildAt(it) }.first { viewShowing(it, "Rude words") != null }
        // The long press goes to the row's commentLayout, not to the row's root view.
        row.findViewById<View>(R.id.commentLayout)!!.performLongClick()
        var options: PostCommentOptionsDialog? = null
        settle {
            // The options dialog is a child of the sheet, so it is looked for in the sheet's
            // childFragmentManager; the wait lasts until its Report view is visible.
            options = sheet!!.childFragmentManager.fragments.filterIsInstance<PostCommentOptionsDialog>().firstOrNull()
            options?.view?.findViewById<View>(R.id.reportComment)?.visibility == View.VISIBLE
        }
        options!!.requireView().findViewById<View>(R.id.reportComment)!!.performClick()

        // Looks the form up by its tag on every call, since it appears only after the Report tap.
        val form = { (sheet!!.childFragmentManager.findFragmentByTag("report.dialog.tab") as UserReportFragment?)?.view }
        // form() is null until the form has a view; the == true turns that into "not ready yet".
        settle { form()?.let { texts(it).contains("Abuse") } == true }
        // Picking Abuse shows its own reasons, so the test waits for Harassment before it taps it.
        click(form()!!, "Abuse")
        settle { texts(form()!!).contains("Harassment") }
        click(form()!!, "Harassment")
        click(form()!!, "Submit")
        // single() requires exactly one FansEndpoints part among the server's parts.
        val reports = backend.parts.filterIsInstance<FansEndpoints>().single().reports
        settle { reports.isNotEmpty() }

        // Exactly one entry is expected, in the server's record format, with the account and the
        // reported commentId.
        assertEquals(listOf("creator@example.com: $commentId, 21, "), reports)
        // The form closed and Compose's queued frames run, so no dispatch stays scheduled for the next test in this JVM.
        (sheet!!.childFragmentManager.findFragmentByTag("report.dialog.tab") as UserReportFragment).dismiss()
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }

    /**
     * Each call builds a new OkHttpClient and blocks until the answer arrives; body!! fails the
     * test if the answer has no body.
     */
    private fun post(path: String, json: String): String =
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + path).apply { if (::token.isInitialized) header("Authorization", "Bearer $token") }
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()

    /**
     * Flattens depth first every fragment and its child fragments, so the sheet's dialogs are
     * reachable.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Returns true once laid out and false for a null list, so it can start a settle condition.
     */
    private fun layout(list: RecyclerView?): Boolean {
        list ?: return false
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return true
    }

    /**
     * No visibility check and a substring match: returns the first TextView in depth-first order
     * whose text contains the given text.
     */
    private fun viewShowing(view: View, text: String): View? {
        if (view is TextView && view.text.toString().contains(text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * measureAndLayoutForTest runs first so the semantics show the latest state; the walk uses the
     * unmerged tree, so every node keeps its own text and click action.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        val root = composeRoot(view) ?: return emptyList()
        root.measureAndLayoutForTest()
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach { walk(it) }
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    /**
     * Returns the first RootForTest found depth first, or null when the view hosts no Compose
     * content.
     */
    private fun composeRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Gathers every Text entry of each node, in the order of the walk.
     */
    private fun texts(view: View): List<String> =
        nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Needs an exact text on the node or a direct child; the walk lists parents before children,
     * so last favours the innermost clickable match; with no match, last throws and the test
     * fails.
     */
    private fun click(view: View, text: String) {
        nodes(view).last { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                (listOf(node) + node.children).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs what the click posted to the main looper before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
