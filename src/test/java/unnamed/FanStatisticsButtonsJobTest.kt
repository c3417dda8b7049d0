/*
 * Opens a fan's UserStatisticsFragment from an avatar in the messages tab of a signed-in
 * MainMenuActivity. It then checks the rename, show conversation, block and delete buttons against
 * a local BackendServer. signIn logs in over HTTP, stores the token and sets ApiHost.PROPERTY, and
 * stopBackend stops the screen and the server. Each test first calls openStatistics, then taps one
 * button and waits with settle for the dialog or screen it opens. It checks the outcome in the
 * fragment's view model or by querying the server with get and statuses.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import com.valvodor.loyalfanscreator.viewmodel.ConversationDetailsViewModel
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
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import testsupport.SignedInBackend.Companion.settle

/**
 * A fan's statistics buttons, from the messages tab's avatar: rename names the fan on the backend,
 * show conversation opens the conversation with the fan, block opens the block dialog on the fan,
 * delete removes the fan once confirmed and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class FanStatisticsButtonsJobTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String
    /**
     * This holds the controller from the latest openStatistics call, and stopBackend pauses and
     * stops it.
     */
    private var screen: ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        screen?.pause()?.stop()
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun renameNamesTheFan() {
        // Row 1 is the fan whose uid is fan-bob, shown as "Bob Stone". Row 0 is fan-ann.
        val statistics = openStatistics(1)
        statistics.requireView().findViewById<View>(R.id.editUsername)!!.performClick()
        var dialog: RenameUserDialogFragment? = null
        settle {
            // The rename dialog lives in the statistics fragment's child manager under this tag.
            dialog = statistics.childFragmentManager.findFragmentByTag("RenameUserDialogFragment") as RenameUserDialogFragment?
            dialog?.view != null
        }
        val view = dialog!!.requireView()
        // The input starts out filled with the fan's current name.
        assertEquals("Bob Stone", view.findViewById<EditText>(R.id.renameInput)!!.text.toString())
        view.findViewById<EditText>(R.id.renameInput)!!.setText("Bobby")
        view.findViewById<View>(R.id.saveButton)!!.performClick()

        // The rename counts as done once the view model holds the new name. The uid must stay the
        // same.
        settle { statistics.viewModel.selectedUser.name == "Bobby" }
        assertEquals("Bobby", statistics.viewModel.selectedUser.name)
        assertEquals("fan-bob", statistics.viewModel.selectedUser.uid)
    }

    @Test
    fun showConversationOpensTheConversationWithTheFan() {
        val statistics = openStatistics(0)
        val activity = statistics.requireActivity()
        statistics.requireView().findViewById<View>(R.id.showConversation)!!.performClick()
        var conversation: PrivateConversationDetailsFragment? = null
        settle {
            // Waits until the conversation fragment has a view and its view model has loaded a
            // conversation. The as? cast yields null for any other view model type.
            conversation = activity.supportFragmentManager.fragments.filterIsInstance<PrivateConversationDetailsFragment>().firstOrNull()
            (conversation?.takeIf { it.view != null }?.viewModel as? ConversationDetailsViewModel)?.getConversation() != null
        }
        assertEquals("fan-ann", conversation!!.userId)
        // The partner slug comes from the loaded conversation, which proves it is the conversation
        // with Ann.
        assertEquals("ann-lee", conversation!!.viewModel.getConversation()!!.partner.slug)
    }

    @Test
    fun blockOpensTheBlockDialogOnTheFan() {
        val statistics = openStatistics(0)
        statistics.requireView().findViewById<View>(R.id.blockUser)!!.performClick()
        var dialog: BlockUserDialog? = null
        settle {
            dialog = statistics.childFragmentManager.findFragmentByTag("BlockUserDialogFragment") as BlockUserDialog?
            dialog?.view?.findViewById<View>(R.id.contentView)?.visibility == View.VISIBLE
        }
        // Ann is no subscriber: the general block is taken at once.
        dialog!!.requireView().findViewById<View>(R.id.callSwitch)!!.performClick()
        // statuses returns the raw JSON of fan-ann's block record, and the test waits for the
        // general flag to read true there.
        settle { statuses().contains("\"general\":true") }
        assertTrue(statuses().contains("\"general\":true"))
    }

    @Test
    fun deleteRemovesTheFanOnceConfirmed() {
        val statistics = openStatistics(1)
        val activity = statistics.requireActivity()
        statistics.requireView().findViewById<View>(R.id.deleteUser)!!.performClick()
        var confirm: ConfirmationDialogFragment? = null
        settle {
            confirm = statistics.childFragmentManager.findFragmentByTag("delete.user.confirmation.tag") as ConfirmationDialogFragment?
            confirm?.view != null
        }
        // The positive button confirms the deletion.
        confirm!!.requireView().findViewById<View>(R.id.positiveButton)!!.performClick()

        // The statistics screen closes once it is no longer found under its tag in the activity.
        settle { activity.supportFragmentManager.findFragmentByTag("UserStatisticsFragment") == null }
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("UserStatisticsFragment"))
        // After the deletion the server answers 404 for fan-bob's stats.
        assertEquals(404, get("v1/friends/fan-bob/stats"))
    }

    /** The statistics of the fan in the messages tab's row at [position], loaded. */
    private fun openStatistics(position: Int): UserStatisticsFragment {
        // Each call builds a new activity, and only the latest controller is kept for stopBackend.
        screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = screen!!.get() as AppCompatActivity
        var messages: MessagesListFragment? = null
        settle {
            messages = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            (messages?.conversationsAdapter?.itemCount ?: 0) >= 3
        }
        val list = messages!!.binding.messagesList
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        (list.findViewHolderForAdapterPosition(position) as ConversationViewHolder).binding.userImageLayout.performClick()
        var statistics: UserStatisticsFragment? = null
        settle {
            statistics = activity.supportFragmentManager.findFragmentByTag("UserStatisticsFragment") as UserStatisticsFragment?
            statistics?.view?.findViewById<RecyclerView>(R.id.transactionsList)?.adapter?.itemCount == 2
        }
        return statistics!!
    }

    /**
     * Only the HTTP status code is returned, and the body is not read.
     */
    private fun get(path: String): Int = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl() + path).header("Authorization", "Bearer $token").build()
    ).execute().code

    /**
     * Returns fan-ann's block record from the server as raw text.
     */
    private fun statuses(): String = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl() + "v1/blocked-users/fan-ann").header("Authorization", "Bearer $token").build()
    ).execute().body!!.string()
}
