/*
 * Opens the automated messages screen through openAutomations, types into its composer with type,
 * and taps Preview. It then inspects MessageAutomationsPreviewFragment, found by tag in the
 * activity's fragment manager. Each test counts the backend's automations with automations()
 * before acting. The first test expects the count to be unchanged after previewing. The second
 * expects it to grow by one after "Create now" and reads the saved entry back through call. signIn
 * must run first, because call's GET requests send the token it stores, and each test pauses and
 * stops its own controller at the end.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerFragment
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import testsupport.SignedInBackend.Companion.settle

/**
 * The automated message's preview (Me -> General settings -> Messages -> Automated messages -> Preview): the
 * composer's message opens in MessageAutomationsPreviewFragment as one message row, and nothing is saved;
 * its "Create now" closes the preview and saves the message as an active automation on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MessageAutomationsPreviewJobTest {
    private lateinit var backend: BackendServer
    /**
     * Set by signIn; every GET made by call, and so every automations() count, depends on it.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        // Publishes the backend's base URL under ApiHost.PROPERTY; stopBackend clears it.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        token = JsonParser.parseString(call("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Mode 0 is MODE_PRIVATE; commit writes the token synchronously, before either test builds
        // its activity.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    /** Types into the composer, then waits for its state to hold the text (it takes it in off the main thread). */
    private fun type(fragments: FragmentManager, text: String) {
        val screen = fragments.findFragmentByTag("MessageAutomationsFragment")!!
        screen.requireView().findViewById<EditText>(R.id.messageInputInput)!!.setText(text)
        // single throws unless the automations fragment hosts exactly one composer fragment.
        val composer = screen.childFragmentManager.fragments.filterIsInstance<MessageComposerFragment>().single()
        settle { (composer.viewModel as MessageComposerViewModel).viewState.textMessage == text }
    }

    @Test
    fun theComposersMessageIsPreviewed() {
        // The controller is kept so the test can pause and stop the activity itself at the end;
        // stopBackend does not do it.
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller.get() as AppCompatActivity
        val fragments = openAutomations(activity)
        // The count before any action is the baseline that later checks compare against.
        val before = automations()

        val root = fragments.findFragmentByTag("MessageAutomationsFragment")!!.requireView()
        type(fragments, "See you on my page!")
        root.findViewById<View>(R.id.messagesAutomationsPreviewButton)!!.performClick()

        // A lambda so each call looks the fragment up again; it yields null until the preview
        // fragment has a view.
        val preview = { fragments.findFragmentByTag("MessageAutomationsPreviewFragment")?.view }
        // Ready once the typed text appears anywhere inside the preview's view.
        settle { preview()?.let { find(it, "See you on my page!") } != null }
        val list = preview()!!.findViewById<RecyclerView>(R.id.rvMessages)!!
        // The preview lists the composer's message as exactly one row.
        assertEquals(1, list.adapter!!.itemCount)
        assertNotNull(find(list, "See you on my page!"))
        // An unchanged count shows that previewing alone stores nothing.
        assertEquals(before, automations())
        controller.pause().stop()
    }

    @Test
    fun createNowSavesThePreviewedMessage() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller.get() as AppCompatActivity
        val fragments = openAutomations(activity)
        val before = automations()
        val root = fragments.findFragmentByTag("MessageAutomationsFragment")!!.requireView()
        // Fan type is picked only after its field reports enabled, which the test takes as the
        // screen being ready.
        settle { root.findViewById<View>(R.id.messagesAutomationsFanType)!!.isEnabled }
        // Position 0 here is stored under rule id "new-follower", which is asserted below.
        pick(root.findViewById(R.id.messagesAutomationsFanType)!!, 0)
        pick(root.findViewById(R.id.messagesAutomationsAction)!!, 0)
        type(fragments, "Thanks for following!")
        root.findViewById<View>(R.id.messagesAutomationsPreviewButton)!!.performClick()
        val preview = { fragments.findFragmentByTag("MessageAutomationsPreviewFragment")?.view }
        settle { preview()?.let { find(it, "Thanks for following!") } != null }

        preview()!!.findViewById<View>(R.id.btnCreateNow)!!.performClick()
        // Both must hold: the backend gained an automation, and the preview fragment is no longer
        // in the manager.
        settle { automations() > before && fragments.findFragmentByTag("MessageAutomationsPreviewFragment") == null }
        assertNull(fragments.findFragmentByTag("MessageAutomationsPreviewFragment"))
        // The final entry of the backend's list is taken as the automation just created.
        val saved = JsonParser.parseString(call("v2/messages/automations", null)).asJsonObject.getAsJsonArray("list")
            .map { it.asJsonObject }.last()
        // Exactly one entry was added; for example, a baseline of 2 must become 3.
        assertEquals(before + 1, automations())
        assertEquals("new-follower", saved["rule"].asJsonObject["id"].asString)
        assertEquals("Thanks for following!", saved["message"].asJsonObject["message"].asString)
        // An automation created from the preview is stored as active.
        assertTrue(saved["active"].asBoolean)
        controller.pause().stop()
    }

    /**
     * Follows the path Me, General settings, the messages entry (clicked by id), then Automated
     * messages, and returns the activity's support fragment manager. It waits until the composer's
     * input exists inside the automations fragment, which type needs.
     */
    private fun openAutomations(activity: AppCompatActivity): androidx.fragment.app.FragmentManager {
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "General settings") != null }
        click(activity.window.decorView, "General settings")
        val fragments = activity.supportFragmentManager
        settle { fragments.findFragmentByTag("UserGeneralSettingsFragment")?.view != null }
        fragments.findFragmentByTag("UserGeneralSettingsFragment")!!.requireView().findViewById<View>(R.id.messagesMenu)!!.performClick()
        settle { find(activity.window.decorView, "Automated messages") != null }
        click(activity.window.decorView, "Automated messages")
        settle { fragments.findFragmentByTag("MessageAutomationsFragment")?.view?.findViewById<View>(R.id.messageInputInput) != null }
        return fragments
    }

    /** Opens a field's selection list and picks the item at [position]. */
    private fun pick(field: View, position: Int) {
        field.performClick()
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicks the dialog's list row directly, with a null view and an id equal to the position.
        dialog.listView.performItemClick(null, position, position.toLong())
        // Waits for the dialog to close before the caller continues with the next field.
        settle { !dialog.isShowing }
    }

    /**
     * Counts the entries in the "list" array of the backend's GET reply; the request needs the
     * token from signIn.
     */
    private fun automations(): Int =
        JsonParser.parseString(call("v2/messages/automations", null)).asJsonObject.getAsJsonArray("list").size()

    /**
     * A non-null json makes a POST without a token (the login); a null json makes a GET that sends
     * the bearer token, so GET calls must come after signIn.
     */
    private fun call(path: String, json: String?): String {
        val request = Request.Builder().url(backend.baseUrl() + path)
        if (json != null) request.post(json.toRequestBody("application/json".toMediaType())) else request.header("Authorization", "Bearer $token")
        OkHttpClient().newCall(request.build()).execute().use { return it.body!!.string() }
    }

    /**
     * Depth-first search in child order that returns the first view whose text or content
     * description equals text exactly, or null when nothing matches.
     */
    private fun find(root: View, text: String): View? {
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(root: View, text: String) {
        // Climbs from the matched view to its nearest clickable ancestor, because labels often sit
        // inside clickable rows. If none is clickable, it clicks the topmost View it reaches.
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
