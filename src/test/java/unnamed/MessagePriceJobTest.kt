/*
 * Tests one fan's message prices through the full UI and the backend's HTTP pricing list.
 * openPrices builds a MainMenuActivity, opens the fan's conversation from the messages tab and
 * clicks its price row. It then waits until MessagePriceFragment is bound and its view state
 * carries the conversation. The save test reads the stored prices back through call, while the
 * ceiling tests check the error text and the Save button right after typing. This file has its own
 * settle, a polling loop with a 15 second limit.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * One fan's message prices, as a signed-in creator reaches them: the price row of a conversation opens
 * the price screen with the prices the fan pays; turning individual prices on, typing them and saving
 * gives the fan prices of their own on the backend. A price above the ceiling is refused on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class MessagePriceJobTest {
    private lateinit var backend: BackendServer
    /**
     * lateinit because signIn assigns it from the login reply, which itself goes through call.
     */
    private lateinit var token: String
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<MainMenuActivity>>()

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        // Runs before token is assigned, so call sends an empty Bearer value for this request.
        val login = call("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}""")
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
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
    fun individualPricesSavedOnTheScreenReachTheBackend() {
        val screen = openPrices("Cleo Park")
        val binding = screen.binding!!
        assertFalse(binding.priceSwitch.isChecked)
        // With the switch off, the screen shows the price Cleo pays now, 1.0.
        assertEquals("1.0", ((binding.textGlobalPrice.priceText) as TextView).text.toString())

        // Switches individual prices on. Audio is then marked free, which the backend later
        // reports as 0.0, and the four other rows get 2.5.
        binding.priceSwitch.performClick()
        (binding.audioRow.freeCheckBox as android.widget.CheckBox).performClick()
        listOf(binding.textRow, binding.imageRow, binding.videoRow, binding.gifRow).forEach { (it.priceInput as TextView).text = "2.5" }
        settle { binding.saveButton.isEnabled }
        binding.saveButton.performClick()

        // A lambda, so each poll posts a fresh request and sees the latest saved state.
        val list = { call("v2/settings/message-pricing/individual/list", "{}") }
        // Polls until Cleo's slug is in the list, since the save may reach the server after the
        // click returns.
        settle { list().contains("cleo-park") }
        val cleo = JsonParser.parseString(list()).asJsonObject["individual_prices"].asJsonArray
            .map { it.asJsonObject }.single { it["user"].asJsonObject["slug"].asString == "cleo-park" }
        // A delta of 0.0 demands exact equality, which holds here because 2.5 and 0.0 are exact in
        // binary floating point.
        assertEquals(2.5, cleo["message_text_price"].asDouble, 0.0)
        assertEquals(0.0, cleo["message_audio_price"].asDouble, 0.0)
    }

    @Test
    fun aPriceAboveTheCeilingIsRefused() {
        val binding = openPrices("Bob Stone").binding!!
        assertTrue(binding.priceSwitch.isChecked)
        assertEquals("1.5", (binding.textRow.priceInput as TextView).text.toString())
        // Waiting for Save to turn on first means the later disabled state comes from the bad
        // price, not from loading.
        settle { binding.saveButton.isEnabled }

        (binding.textRow.priceInput as TextView).text = "1000.01"

        // Checked at once, without settle, so the error and the disabled Save must follow directly
        // from the text change.
        assertEquals(View.VISIBLE, binding.textRow.errorText.visibility)
        assertFalse(binding.saveButton.isEnabled)
    }

    @Test
    fun aValidPriceInAnotherRowLeavesSaveOffWhileTheCeilingErrorShows() {
        val binding = openPrices("Bob Stone").binding!!
        settle { binding.saveButton.isEnabled }
        (binding.textRow.priceInput as TextView).text = "1000.01"

        (binding.imageRow.priceInput as TextView).text = "3"

        assertEquals(View.VISIBLE, binding.textRow.errorText.visibility)
        assertFalse(binding.saveButton.isEnabled)
    }

    private fun openPrices(fan: String): MessagePriceFragment {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        screens += controller
        val activity = controller.get() as AppCompatActivity
        var tab: MessagesListFragment? = null
        settle {
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            (tab?.conversationsAdapter?.itemCount ?: 0) >= 3
        }
        val list = tab!!.binding.messagesList
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(fan) }.performClick()
        var conversation: PrivateConversationDetailsFragment? = null
        settle {
            conversation = activity.supportFragmentManager.fragments.filterIsInstance<PrivateConversationDetailsFragment>().firstOrNull()
            (conversation?.takeIf { it.view != null }?.messagesAdapter?.itemCount ?: 0) >= 1
        }
        conversation!!.binding.pricesLayout.performClick()
        var prices: MessagePriceFragment? = null
        settle {
            prices = activity.supportFragmentManager.fragments.filterIsInstance<MessagePriceFragment>().firstOrNull()
            // The cast throws ClassCastException if viewState is another type; a null conversation
            // means the fan's data has not loaded yet.
            prices?.binding?.userInfo != null && prices!!.viewModel.viewState.let { (it as MessagePriceViewState).conversation != null }
        }
        return prices!!
    }

    private fun call(path: String, json: String): String = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl() + path).header("Authorization", "Bearer ${if (::token.isInitialized) token else ""}")
            .post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().body!!.string()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun settle(done: () -> Boolean) {
        // On timeout the loop just ends without failing, so the caller's next !! or assertion is
        // what reports it.
        val deadline = System.currentTimeMillis() + 15000
        // done is checked before each sleep, so a condition that is already true costs no wait.
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A final idle runs work queued by the last check or still pending at the deadline.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
