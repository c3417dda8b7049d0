/*
 * Drives the conversation screen end to end under Robolectric against a locally started backend
 * server. Sign-in gets a token over HTTP and stores it in shared preferences before any activity
 * is built. Each test then opens the main menu, taps a conversation in the messages list, and taps
 * one message row. The row's popup leads to the more-options dialog, whose labels are read back by
 * walking its view tree. The call test then follows Reply into the composer's view model and its
 * reply preview. Built activities are kept so teardown can stop them before the backend and the
 * URL property go away.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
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
import testsupport.SignedInBackend.Companion.settle

/**
 * A call row's tap in a conversation: Cleo's missed video call shows the options popup, whose actions
 * button opens the call's options (reply only); Reply puts the call into the composer's reply preview, and
 * the preview's Discard reply drops it. A tip's row (Bob's) offers the tip's options the same way
 * (ActionClickListener kind 9, as the tips, discount, bundles and story rows take kinds 4 to 7).
 */
@RunWith(RobolectricTestRunner::class)
class CallRowOptionsJobTest {
    private lateinit var backend: BackendServer
    /**
     * Every activity the test builds is recorded here so that teardown can pause and stop each one
     * before the server shuts down.
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<MainMenuActivity>>()

    @Before
    fun signIn() {
        // One account is registered and the server started, and its base URL is published as a
        // system property. This has to happen before any activity is built, and teardown clears
        // the property again.
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        // Logs in with a blocking OkHttp call. The token is read from response.token in the JSON
        // body, and a missing body throws at the !!.
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the token is already in the default preferences file
        // when the test builds an activity.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // Activities are paused and stopped first. The main looper is then drained so that
        // callbacks queued by that shutdown run while the backend still answers.
        screens.forEach { it.pause().stop() }
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aMissedCallsTapOffersReplyAndRepliesToTheCall() {
        val conversation = openConversation("Cleo Park")
        val messages = conversation.binding.messagesRecyclerView
        // Under Robolectric the RecyclerView has no window, so it is measured and laid out at
        // 1080x1920 to create the child rows scanned next.
        messages.measure(1080, 1920)
        messages.layout(0, 0, 1080, 1920)
        // Takes the first laid-out row whose text tree contains the label. first() throws
        // NoSuchElementException if no child holds it.
        val row = (0 until messages.childCount).map { messages.getChildAt(it) }.first { viewTexts(it).contains("Missed video call") }
        row.performClick()
        // The popup has no fragment to find, so it is read as the application shadow's latest
        // PopupWindow once that window reports it is showing.
        settle { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        // Call rows take no reactions: the popup shows the actions button alone.
        assertEquals(View.GONE, popup.findViewById<View>(R.id.messageReactionsButtonTop)!!.visibility)
        popup.findViewById<View>(R.id.messageActionsButtonTop)!!.performClick()
        // The options dialog is a child fragment of the conversation. Waiting for its view ensures
        // the labels exist before they are collected.
        settle { conversation.childFragmentManager.fragments.any { it is MoreOptionsDialogFragment && it.view != null } }
        val options = conversation.childFragmentManager.fragments.filterIsInstance<MoreOptionsDialogFragment>().single()
        val offered = viewTexts(options.requireView()).filter { it.isNotBlank() }
        // The offered list is passed as the failure message, so a wrong set of options shows up in
        // the report. Blank texts are filtered out first.
        assertTrue(offered.toString(), "Reply" in offered && "Report" !in offered && "Delete" !in offered)
        clickText(options.requireView(), "Reply")
        // Idling the main looper lets the work posted by the Reply click reach the composer.
        shadowOf(Looper.getMainLooper()).idle()

        val composer = conversation.messageComposerFragment
        // The composer's view model is cast to reach its viewState, where selectedMessageToReply
        // holds the chosen message.
        val composerModel = composer.viewModel as MessageComposerViewModel
        settle { composerModel.viewState.selectedMessageToReply != null }
        val reply = composerModel.viewState.selectedMessageToReply
        // The reply target must be that exact call message, and it must be flagged as a missed
        // call.
        assertEquals("m-call-fan-cleo", reply?.messageId)
        assertTrue(reply!!.isMissedCall)
        settle { composer.binding?.parentMessageToReplyViewLayout?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, composer.binding!!.parentMessageToReplyViewLayout.visibility)

        // Discard reply drops it, and the preview hides.
        composer.binding!!.discardReply.performClick()
        settle { composer.binding?.parentMessageToReplyViewLayout?.visibility == View.GONE }
        // Discarding clears selectedMessageToReply in the view model, and also hides the preview
        // layout.
        assertEquals(null, composerModel.viewState.selectedMessageToReply)
        assertEquals(View.GONE, composer.binding!!.parentMessageToReplyViewLayout.visibility)
    }

    @Test
    fun aTipsTapOffersItsOptions() {
        val conversation = openConversation("Bob Stone")
        val messages = conversation.binding.messagesRecyclerView
        messages.measure(1080, 1920)
        messages.layout(0, 0, 1080, 1920)
        // Uses the same layout step as the call test, but finds the tip row by its amount label.
        val row = (0 until messages.childCount).map { messages.getChildAt(it) }.first { viewTexts(it).contains("Tipped $10.00") }
        row.performClick()
        settle { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        // Only the actions button is tapped here; the reactions button's visibility is not checked
        // for tips.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
            .findViewById<View>(R.id.messageActionsButtonTop)!!.performClick()
        settle { conversation.childFragmentManager.fragments.any { it is MoreOptionsDialogFragment && it.view != null } }
        val offered = viewTexts(conversation.childFragmentManager.fragments.filterIsInstance<MoreOptionsDialogFragment>().single().requireView())
        // Unlike the call row, the tip row must offer all three of Reply, Report and Delete.
        assertTrue(offered.toString(), offered.containsAll(listOf("Reply", "Report", "Delete")))
        // The conversation's selectedMessage records which row opened the dialog.
        assertEquals("m-tip-fan-bob", conversation.selectedMessage?.messageId)
    }

    /**
     * Waits for at least three conversations, then taps the named one. It returns only once the
     * detail fragment is added, has a view, and holds at least two messages.
     */
    private fun openConversation(name: String): PrivateConversationDetailsFragment {
        val screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        screens += screen
        val activity = screen.get() as AppCompatActivity
        var tab: MessagesListFragment? = null
        settle {
            // The messages list lives one level down, in a top-level fragment's child fragment
            // manager, so all child fragments are flattened before searching.
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            (tab?.conversationsAdapter?.itemCount ?: 0) >= 3
        }
        val list = tab!!.binding.messagesList
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { viewTexts(it).contains(name) }.performClick()
        var conversation: PrivateConversationDetailsFragment? = null
        settle {
            conversation = activity.supportFragmentManager.fragments.filterIsInstance<PrivateConversationDetailsFragment>().firstOrNull()
            (conversation?.takeIf { it.isAdded && it.view != null }?.messagesAdapter?.itemCount ?: 0) >= 2
        }
        return conversation!!
    }

    /**
     * Searches depth first for a TextView whose text equals the label. The click then walks up the
     * parents to the first view with a click listener, because the listener may sit on a parent
     * row. It returns whether a match was found. If a match has no clickable ancestor, it throws
     * at !!.
     */
    private fun clickText(view: View, text: String): Boolean {
        if (view is TextView && view.text.toString() == text) {
            var v: View? = view
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            v!!.performClick()
            return true
        }
        return view is ViewGroup && (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
    }

    /**
     * Collects TextView texts depth first, in child order. Other leaf views add nothing, so an
     * empty ViewGroup yields an empty list.
     */
    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
