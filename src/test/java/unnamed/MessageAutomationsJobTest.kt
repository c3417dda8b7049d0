/*
 * Walks the main menu's Me tab through General settings and Messages to the automated messages
 * screen, against a backend started and signed into by signIn. find and click locate views by
 * their visible text or content description. pick drives a field's selection dialog. call reads
 * the backend's automation list, so the test can compare what the screen saved with what the
 * backend stored. The steps run in a fixed order: each save attempt adds one more required input,
 * and every refusal is read from the latest toast.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import testsupport.SignedInBackend.Companion.settle

/**
 * The message automations screen (Me -> General settings -> Messages -> Automated messages): it hosts
 * the message composer; saving without a fan type or without a message is refused with the screen's
 * own message, and a fan type, an action and a written message are saved on the stand-in as an
 * automation, after which the composer is empty.
 */
@RunWith(RobolectricTestRunner::class)
class MessageAutomationsJobTest {
    private lateinit var backend: BackendServer
    /**
     * Assigned by signIn from the login reply; call's GET branch reads it, so GET calls work only
     * after signIn has run.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        // Publishes the backend's base URL under ApiHost.PROPERTY; stopBackend clears it again.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        token = JsonParser.parseString(call("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Mode 0 is MODE_PRIVATE; commit stores the token synchronously, before the test builds
        // the activity.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun anAutomatedMessageIsSavedFromTheComposer() {
        // setup() takes the activity through create, start and resume before any view is searched.
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "General settings") != null }
        click(activity.window.decorView, "General settings")
        val fragments = activity.supportFragmentManager
        // The settings fragment is found by its tag, and its messages entry is found by id rather
        // than by text.
        settle { fragments.findFragmentByTag("UserGeneralSettingsFragment")?.view != null }
        fragments.findFragmentByTag("UserGeneralSettingsFragment")!!.requireView().findViewById<View>(R.id.messagesMenu)!!.performClick()
        settle { find(activity.window.decorView, "Automated messages") != null }
        click(activity.window.decorView, "Automated messages")

        // A lambda so each call looks up the fragment again; it yields null until the automations
        // fragment and its view exist.
        val screen = { fragments.findFragmentByTag("MessageAutomationsFragment")?.view }
        // The fan type field is used only once it reports enabled, which the test takes as the
        // screen being ready.
        settle { screen()?.findViewById<View>(R.id.messagesAutomationsFanType)?.isEnabled == true }
        val root = screen()!!
        val save = root.findViewById<View>(R.id.messagesAutomationsSaveButton)!!
        // The first save has nothing chosen, so the refusal names the fan type.
        save.performClick()
        assertEquals("Select fan type", ShadowToast.getTextOfLatestToast())

        // Position 1 shows "New subscribers" and is stored under rule id "new-subscriber", as the
        // checks at the end assert.
        pick(root.findViewById(R.id.messagesAutomationsFanType)!!, 1)
        settle { root.findViewById<TextView>(R.id.messagesAutomationsFanTypeValue)!!.text.toString() != "Select fan type" }
        assertEquals("New subscribers", root.findViewById<TextView>(R.id.messagesAutomationsFanTypeValue)!!.text.toString())
        // Position 0 shows "Send a message" and is stored as action "send-message".
        pick(root.findViewById(R.id.messagesAutomationsAction)!!, 0)
        settle { root.findViewById<TextView>(R.id.messagesAutomationsActionValue)!!.text.toString() != "Select action" }
        assertEquals("Send a message", root.findViewById<TextView>(R.id.messagesAutomationsActionValue)!!.text.toString())
        // Both choices are now set but no text is typed, so the refusal moves on to the message.
        save.performClick()
        assertEquals("Write the message to send", ShadowToast.getTextOfLatestToast())

        val input = root.findViewById<EditText>(R.id.messageInputInput)!!
        input.setText("Welcome to my page!")
        // The composer takes the typed text into its state off the main thread; the save reads it from there.
        val composer = fragments.findFragmentByTag("MessageAutomationsFragment")!!.childFragmentManager.fragments.filterIsInstance<MessageComposerFragment>().single()
        // The cast reaches viewState, where the save reads the message; the wait ends once that
        // state holds the typed text.
        settle { (composer.viewModel as MessageComposerViewModel).viewState.textMessage == "Welcome to my page!" }
        // The delay is typed as text and comes back from the backend as the number 30.
        root.findViewById<EditText>(R.id.messagesAutomationsDelayInput)!!.setText("30")
        save.performClick()
        settle { ShadowToast.getTextOfLatestToast() == "Automation saved" }
        assertEquals("Automation saved", ShadowToast.getTextOfLatestToast())
        // After a successful save the composer's input is empty again.
        assertEquals("", input.text.toString())
        // The final entry of the backend's list is taken as the automation just saved.
        val saved = JsonParser.parseString(call("v2/messages/automations", null)).asJsonObject.getAsJsonArray("list")
            .map { it.asJsonObject }.last()
        assertEquals("new-subscriber", saved["rule"].asJsonObject["id"].asString)
        assertEquals("send-message", saved["action"].asJsonObject["id"].asString)
        assertEquals(30, saved["delay"].asInt)
        assertEquals("Welcome to my page!", saved["message"].asJsonObject["message"].asString)
    }

    /** Opens a field's selection list and picks the item at [position]. */
    private fun pick(field: View, position: Int) {
        field.performClick()
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicks the dialog's list row directly; the view argument is null and the id equals the
        // position.
        dialog.listView.performItemClick(null, position, position.toLong())
        // Waits for the dialog to close, so the chosen label can be read before the caller checks
        // it.
        settle { !dialog.isShowing }
    }

    /**
     * A non-null json makes a POST without a token, which is how the login runs before token is
     * set. A null json makes a GET that sends the bearer token, for example
     * call("v2/messages/automations", null).
     */
    private fun call(path: String, json: String?): String {
        val request = Request.Builder().url(backend.baseUrl() + path)
        if (json != null) request.post(json.toRequestBody("application/json".toMediaType())) else request.header("Authorization", "Bearer $token")
        // use closes the response once its body has been read; the !! throws if there is no body.
        OkHttpClient().newCall(request.build()).execute().use { return it.body!!.string() }
    }

    /**
     * Searches depth-first in child order and returns the first view whose text or content
     * description equals text exactly; returns null when none matches.
     */
    private fun find(root: View, text: String): View? {
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        // Visible text often sits in a non-clickable child of a clickable row, so the click climbs
        // to the nearest clickable ancestor. If none is clickable, it clicks the topmost View it
        // reaches.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
