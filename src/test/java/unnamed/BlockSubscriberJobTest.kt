/*
 * Drives the main menu's messages tab against a local backend to block fans, checking the block
 * dialog's screens and then the backend's record of each block. Every test gets a fresh backend
 * and signed-in session from signIn, opens the dialog through openBlockDialog and acts on its
 * views. It then reads the fan's block status back over HTTP with statuses, while settle pumps the
 * main looper between steps until each expected state appears. The activity is kept in screen so
 * stopBackend can stop it before the backend shuts down.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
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
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer

/**
 * Blocking a subscribed fan from the messages tab's menu: the block dialog warns of the subscription,
 * and its general block asks for the creator's password first; a wrong one is refused on the dialog,
 * the right one blocks the fan on the backend and closes the confirmation. A fan who is not subscribed
 * is blocked without it.
 */
@RunWith(RobolectricTestRunner::class)
class BlockSubscriberJobTest {
    /**
     * Created anew in signIn for every test, so block statuses set by one test never carry into
     * the next.
     */
    private lateinit var backend: BackendServer
    /**
     * The login token, kept to sign the direct status requests made by statuses.
     */
    private lateinit var token: String
    /**
     * Null until openBlockDialog builds the activity; stopBackend stops it only if it was built.
     */
    private var screen: ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // Set to this backend's address for the test; stopBackend clears it again.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // The token sits at response.token in the login reply; a reply without it fails here,
        // before any screen opens.
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the token is stored before the activity is built.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // Pausing and stopping the activity, then idling the looper, runs its queued work while
        // the backend still answers.
        screen?.pause()?.stop()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun aSubscribedFanIsBlockedOnceThePasswordIsConfirmed() {
        val dialog = openBlockDialog("bob-stone")
        val notice = dialog.requireView().findViewById<TextView>(R.id.noticeText)!!
        assertEquals(View.VISIBLE, notice.visibility)
        assertTrue(notice.text.contains("9.99"))

        // The general block asks for the password instead of blocking.
        dialog.requireView().findViewById<View>(R.id.callSwitch)!!.performClick()
        // Looked up afresh on each call, since the confirmation exists only after the switch is
        // tapped and is removed once the block succeeds.
        val confirm = { dialog.childFragmentManager.findFragmentByTag("ConfirmCompleteBlockFragment") as ConfirmBlockDialogFragment? }
        settle { confirm()?.view != null }
        val view = confirm()!!.requireView()
        assertTrue((view.findViewById<TextView>(R.id.confirmBlockTitle)!!).text.contains("Bob Stone"))
        val password = view.findViewById<TextView>(R.id.passwordInput)!!
        val proceed = view.findViewById<View>(R.id.proceedButton)!!
        // With the password field still empty, proceed starts disabled.
        assertEquals(false, proceed.isEnabled)

        // A wrong password is refused: the message shows and the fan stays unblocked.
        password.text = "wrong"
        proceed.performClick()
        settle { view.findViewById<View>(R.id.invalidPasswordTextView)!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.invalidPasswordTextView)!!.visibility)
        // The check matches raw response text, so it depends on the exact spacing of the backend's
        // JSON.
        assertTrue(statuses().contains("\"general\":false"))

        password.text = "secret123"
        proceed.performClick()
        // Success needs both: the confirmation removed from the dialog and the backend's status
        // flipped.
        settle { confirm() == null && statuses().contains("\"general\":true") }
        assertTrue(statuses().contains("\"general\":true"))
        assertEquals(null, confirm())
    }

    @Test
    fun aFanWhoIsNotSubscribedIsBlockedAtOnce() {
        val dialog = openBlockDialog("ann-lee")
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.noticeText)!!.visibility)
        dialog.requireView().findViewById<View>(R.id.callSwitch)!!.performClick()
        settle { statuses("fan-ann").contains("\"general\":true") }
        assertTrue(statuses("fan-ann").contains("\"general\":true"))
        // No confirmation was ever added, so this fan's block went through without a password.
        assertEquals(null, dialog.childFragmentManager.findFragmentByTag("ConfirmCompleteBlockFragment"))
    }

    /** The messages tab's menu opens the block dialog on the fan of [slug], loaded. */
    private fun openBlockDialog(slug: String): BlockUserDialog {
        screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = screen!!.get() as AppCompatActivity
        var tab: MessagesListFragment? = null
        settle {
            // The messages list is a child of one of the activity's top-level fragments, so each
            // of their child managers is searched; three loaded conversations count as ready.
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            (tab?.conversationsAdapter?.itemCount ?: 0) >= 3
        }
        tab!!.onEvent(MenuItemType.BLOCK, slug)
        var dialog: BlockUserDialog? = null
        settle {
            dialog = tab!!.childFragmentManager.findFragmentByTag("BlockUserDialogFragment") as BlockUserDialog?
            // The layout shows its content at first: loaded once the progress has gone.
            dialog?.view?.findViewById<View>(R.id.progressView)?.visibility == View.GONE &&
                dialog?.view?.findViewById<View>(R.id.contentView)?.visibility == View.VISIBLE
        }
        return dialog!!
    }

    /**
     * Fetches the raw JSON of a fan's block status, defaulting to the subscribed fan, with the
     * login token as bearer.
     */
    private fun statuses(fan: String = "fan-bob"): String = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl() + "v1/blocked-users/$fan").header("Authorization", "Bearer $token").build()
    ).execute().body!!.string()

    /**
     * Checks done before each wait, so a condition already met costs no sleep; on timeout it
     * returns quietly and the assertion that follows reports the failure. The closing idle runs
     * work queued by the last check.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
