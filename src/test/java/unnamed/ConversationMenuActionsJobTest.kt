/*
 * Drives the conversation menu's actions end to end under Robolectric, against a backend server
 * and a socket server started fresh for each test. signIn starts both servers and points the app
 * at them through system properties. It then logs in over HTTP and stores the returned token in
 * the app's default shared preferences, so every activity built afterwards starts signed in. Each
 * test opens the partner's conversation with openAnnsConversation, opens its menu with openMenu
 * and clicks an action. It then waits with settle, which pumps the main looper until the expected
 * view, socket record or backend answer appears. stopBackend disconnects the app's socket client
 * before stopping the activities and the servers.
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
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import dagger.hilt.internal.GeneratedComponentManager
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
import stubs.socket.SocketServer

/**
 * The conversation menu's block, delete, rename and read/unread actions, as a signed-in creator runs
 * them from the conversation screen's info button: Block opens the block dialog for the partner, whose
 * message block goes out on the socket and, once the backend confirms it, turns the action into Unblock;
 * Delete asks first, then deletes the conversation (on the backend too) and closes its screen; Rename
 * opens the rename dialog, whose saved name goes to the backend and shows in the menu and the list;
 * Read/Unread turns the conversation the other way, in the list and on the backend; Statistics opens the
 * partner's statistics, whose rename the menu and the list take; the bar's online dot follows the partner's
 * presence events on the socket.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationMenuActionsJobTest {
    /**
     * Recreated by signIn for every test and stopped by stopBackend; its baseUrl feeds both the
     * app and the direct HTTP checks in call and get.
     */
    private lateinit var backend: BackendServer
    /**
     * Wired into the backend, so the backend can reach the app over it. Tests read what it
     * received (blocks) and push presence events through it with emitTo.
     */
    private lateinit var socket: SocketServer
    /**
     * Bearer token from the login response. call and get reuse it, so their checks see the same
     * account the app uses, and emitTo uses it to address the app's socket.
     */
    private lateinit var token: String
    /**
     * Every activity controller built by openAnnsConversation, kept so stopBackend can pause and
     * stop each one.
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<MainMenuActivity>>()

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // Must be set before openAnnsConversation builds an activity, because the property is read
        // from the process's system properties.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        socket = SocketServer().start()
        // Links the backend to this socket server; the block test relies on the backend's
        // confirmation coming back through it.
        backend.socket = socket
        System.setProperty(SocketIoFactory.PROPERTY, socket.origin())
        // Logs in over plain HTTP instead of through a sign-in screen. execute() blocks, so the
        // token exists before the test body runs.
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // The token sits at response.token in the login JSON; a missing field throws here and
        // fails setup.
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the token is stored before any activity is built.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // Disconnects the app's socket client first, so it does not keep reconnecting to a server
        // that is about to stop.
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        (component.socketEventManagerProvider.get() as SocketManager).disconnect()
        // Pausing and stopping each activity, then idling the looper, lets their teardown
        // callbacks run while both servers are still up.
        screens.forEach { it.pause().stop() }
        shadowOf(Looper.getMainLooper()).idle()
        // System properties are process-wide, so clearing them keeps one test's server addresses
        // from reaching the next test.
        System.clearProperty(SocketIoFactory.PROPERTY)
        System.clearProperty("loyalfans.backend.url")
        socket.stop()
        backend.stop()
    }

    @Test
    fun blockOpensTheBlockDialogAndTheConfirmedBlockShowsUnblock() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val conversation = openAnnsConversation()
        // The block goes out over the socket, so the test waits for the app's connection before it
        // opens the menu.
        settle { (component.socketEventManagerProvider.get() as SocketManager).isConnected() }
        val menu = openMenu(conversation)
        val block = menu.requireView().findViewById<TextView>(R.id.blockButton)!!
        assertEquals("Block", block.text.toString())

        block.performClick()
        var dialog: BlockUserDialog? = null
        // The block dialog is a child of the menu fragment, not the activity, and counts as ready
        // only once its message switch is actually shown.
        settle {
            dialog = menu.childFragmentManager.findFragmentByTag("BlockUserDialogFragment") as BlockUserDialog?
            dialog?.view?.findViewById<View>(R.id.messageSwitch)?.isShown == true
        }
        // Toggling the message switch sends the block. The button's label becomes Unblock only
        // after the backend confirms it, which is why settle waits on the text.
        dialog!!.requireView().findViewById<View>(R.id.messageSwitch)!!.performClick()
        settle { block.text.toString() == "Unblock" }
        // socket.blocks holds what the socket server received; one of its values must be the
        // string block.
        assertTrue(socket.blocks.values.contains("block"))
        assertEquals("Unblock", block.text.toString())
    }

    @Test
    fun deleteAsksFirstThenHidesTheConversationAndClosesIt() {
        val conversation = openAnnsConversation()
        val activity = conversation.requireActivity()
        val menu = openMenu(conversation)

        // Clicking Delete only opens the confirmation; nothing is deleted until its positive
        // button is pressed.
        menu.requireView().findViewById<View>(R.id.deleteButton)!!.performClick()
        var confirm: ConfirmationDialogFragment? = null
        settle {
            // The confirmation dialog is found on the activity's fragment manager, unlike the
            // menu's own dialogs.
            confirm = activity.supportFragmentManager.findFragmentByTag("ConfirmationMessageDialogFragment") as ConfirmationDialogFragment?
            confirm?.view != null
        }
        assertEquals("Delete conversation", confirm!!.requireView().findViewById<TextView>(R.id.titleTextView)!!.text.toString())
        confirm!!.requireView().findViewById<View>(R.id.positiveButton)!!.performClick()
        // The Messages tab is a child fragment of one of the activity's top-level fragments, so
        // the search flattens one level.
        val tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<MessagesListFragment>().first()
        val annShown = { tab.conversationsAdapter.currentList.any { (it as? Conversation)?.partner?.name == "Ann Lee" } }
        val screenOpen = { activity.supportFragmentManager.fragments.any { it is PrivateConversationDetailsFragment || it is ConversationMenuHolder } }
        // Waits for two results together: the row leaves the list, and both the conversation
        // screen and the menu are removed from the activity.
        settle { !annShown() && !screenOpen() }
        assertFalse(annShown())
        assertFalse(screenOpen())
        // The backend deleted it too, so the list's next load does not bring it back.
        val left = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/messages").header("Authorization", "Bearer " + token)
                .post("{}".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // A plain substring check: the partner's name must not appear anywhere in the backend's
        // conversation list body.
        assertFalse(left.contains("Ann Lee"))
    }

    @Test
    fun renameSavesTheNewNameAndShowsItInTheMenuAndTheList() {
        val conversation = openAnnsConversation()
        val tab = conversation.requireActivity().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<MessagesListFragment>().first()
        val menu = openMenu(conversation)

        menu.requireView().findViewById<View>(R.id.renameUserButton)!!.performClick()
        var dialog: RenameUserDialogFragment2? = null
        settle {
            // This rename dialog is a RenameUserDialogFragment2 hosted by the menu, a different
            // class from the one the statistics screen opens.
            dialog = menu.childFragmentManager.findFragmentByTag("RenameUserDialogFragment") as RenameUserDialogFragment2?
            dialog?.view?.findViewById<View>(R.id.saveButton)?.isShown == true
        }
        dialog!!.requireView().findViewById<TextView>(R.id.renameInput)!!.text = "Annie"
        dialog!!.requireView().findViewById<View>(R.id.saveButton)!!.performClick()
        val title = menu.requireView().findViewById<TextView>(R.id.toolbarTitle)!!
        val listed = { tab.conversationsAdapter.currentList.any { (it as? Conversation)?.partner?.name == "Annie" } }
        // The backend keeps the creator's name for the fan (its transactions carry it).
        val saved = { call("v2/funds/transactions-history/list", """{"member_uid":"fan-ann","date_from":"2024-06-01","date_to":"2024-06-02"}""").contains("Annie") }
        // All three must hold in the same pass: the menu's bar, the list row and the backend's
        // transaction history each carry the new name.
        settle { title.text.toString() == "Annie" && listed() && saved() }
        assertEquals("Annie", title.text.toString())
        assertTrue(listed())
        assertTrue(saved())
    }

    @Test
    fun readUnreadTurnsTheConversationEachWayInTheListAndOnTheBackend() {
        val conversation = openAnnsConversation()
        val tab = conversation.requireActivity().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<MessagesListFragment>().first()
        // Gives the read flag of the partner's row, or null when no such row is listed, so a
        // missing row never equals true or false.
        val listedRead = { tab.conversationsAdapter.currentList.firstNotNullOfOrNull { (it as? Conversation)?.takeIf { c -> c.partner.name == "Ann Lee" }?.read } }
        // Reads the read flag from the backend's per-conversation endpoint; asBoolean throws if
        // the field is absent.
        val backendRead = { JsonParser.parseString(get("v1/messages/with/ann-lee")).asJsonObject["read"].asBoolean }
        // Opening the conversation read it on the backend; the list still holds it unread, as loaded.
        settle { backendRead() }
        val menu = openMenu(conversation)
        val action = menu.requireView().findViewById<TextView>(R.id.markAsUnreadButton)!!
        // The list row still has the unread state it was loaded with, so the menu offers Mark as
        // read even though the backend already shows it read.
        assertEquals(false, listedRead())
        assertEquals("Mark as read", action.text.toString())

        // First click: the list row turns read and the label flips to Mark as unread.
        action.performClick()
        settle { listedRead() == true && action.text.toString() == "Mark as unread" }
        assertEquals(true, listedRead())
        // Second click: the row, the backend flag and the label all return to unread together.
        action.performClick()
        settle { listedRead() == false && !backendRead() && action.text.toString() == "Mark as read" }
        assertEquals(false, listedRead())
        assertFalse(backendRead())
        assertEquals("Mark as read", action.text.toString())
    }

    @Test
    fun statisticsOpensThePartnersStatisticsWhoseRenameTheMenuAndTheListTake() {
        val conversation = openAnnsConversation()
        val activity = conversation.requireActivity()
        val tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<MessagesListFragment>().first()
        val menu = openMenu(conversation)

        menu.requireView().findViewById<View>(R.id.statisticsButton)!!.performClick()
        var statistics: UserStatisticsFragment? = null
        settle {
            // The statistics screen is added to the activity, not the menu. It counts as open once
            // its edit-name button is shown.
            statistics = activity.supportFragmentManager.findFragmentByTag("UserStatisticsFragment") as UserStatisticsFragment?
            statistics?.view?.findViewById<View>(R.id.editUsername)?.isShown == true
        }
        statistics!!.requireView().findViewById<View>(R.id.editUsername)!!.performClick()
        var dialog: RenameUserDialogFragment? = null
        settle {
            // Here the rename dialog is a RenameUserDialogFragment hosted by the statistics
            // fragment.
            dialog = statistics!!.childFragmentManager.findFragmentByTag("RenameUserDialogFragment") as RenameUserDialogFragment?
            dialog?.view != null
        }
        dialog!!.requireView().findViewById<TextView>(R.id.renameInput)!!.text = "Annie"
        dialog!!.requireView().findViewById<View>(R.id.saveButton)!!.performClick()
        val title = menu.requireView().findViewById<TextView>(R.id.toolbarTitle)!!
        val listed = { tab.conversationsAdapter.currentList.any { (it as? Conversation)?.partner?.name == "Annie" } }
        // A rename made from statistics must reach the menu that is already open behind it, as
        // well as the list row.
        settle { title.text.toString() == "Annie" && listed() }
        assertEquals("Annie", title.text.toString())
        assertTrue(listed())
    }

    @Test
    fun thePartnersOnlineDotFollowsTheSocketsPresenceEvents() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val conversation = openAnnsConversation()
        settle { (component.socketEventManagerProvider.get() as SocketManager).isConnected() }
        val dot = openMenu(conversation).requireView().findViewById<View>(R.id.onlineStatusImageView)!!
        // Hidden at first: no presence event has arrived for the partner yet.
        assertFalse(dot.isShown)

        // Presence events reach their listeners 5 seconds late (the registry's debounce).
        socket.emitTo(token, "friend-connected", """{"uid":"fan-ann"}""")
        // Each settle pass moves the main looper's clock forward 5 seconds, so the delayed
        // delivery runs within a pass or two instead of taking real time.
        settle { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5)); dot.isShown }
        assertTrue(dot.isShown)
        // The disconnect event must hide the dot again, after the same delay.
        socket.emitTo(token, "friend-disconnected", """{"uid":"fan-ann"}""")
        settle { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5)); !dot.isShown }
        assertFalse(dot.isShown)
    }

    /**
     * POSTs JSON to a backend path with the test's bearer token and returns the raw body text; a
     * missing body throws on !!.
     */
    private fun call(path: String, json: String): String = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl() + path).header("Authorization", "Bearer " + token)
            .post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().body!!.string()

    /**
     * Same as call but a GET with no request body.
     */
    private fun get(path: String): String = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl() + path).header("Authorization", "Bearer " + token).build()
    ).execute().body!!.string()

    /**
     * Clicks the conversation's info button and waits for the fragment tagged
     * ConversationMenuFragment. It counts as open once its bar title starts with the partner's
     * name; startsWith allows extra text after the name.
     */
    private fun openMenu(conversation: PrivateConversationDetailsFragment): ConversationMenuHolder {
        val activity = conversation.requireActivity()
        conversation.binding.conversationInfoButton.performClick()
        var menu: ConversationMenuHolder? = null
        settle {
            menu = activity.supportFragmentManager.findFragmentByTag("ConversationMenuFragment") as ConversationMenuHolder?
            menu?.view?.findViewById<TextView>(R.id.toolbarTitle)?.text?.startsWith("Ann Lee") == true
        }
        return menu!!
    }

    /**
     * Builds a fresh MainMenuActivity with setup(), registers it for teardown and waits until the
     * Messages tab lists at least 3 conversations. It then taps the partner's row and returns the
     * conversation screen once it holds at least one message.
     */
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
        // Measuring and laying out the list at a fixed size makes the RecyclerView create row
        // views to search. The first() call throws if no laid-out row shows the partner's name.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Ann Lee") }.performClick()
        var conversation: PrivateConversationDetailsFragment? = null
        settle {
            // Requiring isAdded and a non-null view keeps the check from reading the adapter of a
            // screen that is still being created.
            conversation = activity.supportFragmentManager.fragments.filterIsInstance<PrivateConversationDetailsFragment>().firstOrNull()
            (conversation?.takeIf { it.isAdded && it.view != null }?.messagesAdapter?.itemCount ?: 0) >= 1
        }
        return conversation!!
    }

    /**
     * Collects the text of every TextView in the subtree, depth-first; EditText and Button count
     * because they extend TextView, and any other view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Checks done, sleeps 20 ms and idles the main looper, for up to 15 seconds. On timeout it
     * returns without failing, so the assertions after it report the failure. The final idle runs
     * any work posted during the last check.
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
