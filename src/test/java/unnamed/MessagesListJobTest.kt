/*
 * Exercises the conversations list under Robolectric against a BackendServer that the app reaches
 * through the loyalfans.backend.url property. signIn logs in over HTTP and stores the token in the
 * default preferences, so MainMenuActivity opens signed in. Each test then builds the activity and
 * polls with settle until MessagesListFragment, nested in a parent fragment's child manager, has
 * its conversations. Actions go through the fragment's own entry points, or through dialogs looked
 * up by tag and driven directly. Results are read from the adapter's current list, and some are
 * checked again on the backend over HTTP. The two socket tests start their own SocketServer, link
 * it to the backend and clear it in finally.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import com.valvodor.loyalfanscreator.R
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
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
import stubs.socket.SocketServer

/**
 * The messages tab, as a signed-in creator opens the app: the main menu shows its default tab, the
 * conversations list, with the stand-in's conversations (newest first); the search field narrows it
 * to the matching conversation; a row's swipe menu marks it read, and its delete, once confirmed,
 * takes it out of the list. The tab's more-actions menu opens the message settings, and the filter
 * sheet narrows the list to the unread conversations; its "mark all as read" marks them read on the
 * backend and in the list; the swipe menu's rename gives a fan the creator's own name, and its mute
 * goes out on the socket and shows once the backend confirms it.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesListJobTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // Set before any activity is built, because the app takes its backend URL from this
        // property.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // The token sits at response.token in the login reply.
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the token is stored before the activity starts.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    /**
     * Activities are not stopped here; only the property is cleared and the backend stopped.
     */
    @After
    fun stopBackend() {
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun theDefaultTabListsTheConversationsAndSearchesThem() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        var screen: MessagesListFragment? = null
        // The list fragment is a child of a top-level fragment, so each top-level fragment's child
        // manager is searched.
        settle {
            screen = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            (screen?.conversationsAdapter?.itemCount ?: 0) >= 3
        }
        val fragment = screen!!
        val names = fragment.conversationsAdapter.currentList.map { it.partner.name }
        // The order is the one the list shows, with the newest conversation first.
        assertEquals(listOf("Ann Lee", "Bob Stone", "Cleo Park"), names)
        val list = fragment.binding.messagesList
        // Laying the list out makes the RecyclerView bind rows, so childCount > 0 shows that rows
        // were drawn and not only counted.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        assertTrue(list.childCount > 0)

        fragment.onSearchInputChanged("bob")
        settle { fragment.conversationsAdapter.currentList.map { it.partner.name } == listOf("Bob Stone") }
        assertEquals(listOf("Bob Stone"), fragment.conversationsAdapter.currentList.map { it.partner.name })
        // Clearing the search brings back all three conversations. The wait has no assertion, so a
        // timeout shows up only in the later steps.
        fragment.onSearchInputChanged("")
        settle { fragment.conversationsAdapter.itemCount == 3 }

        // Ann's conversation is unread: its swipe menu offers "mark as read".
        assertFalse(fragment.conversationsAdapter.currentList[0].read)
        // Index 0 is Ann, as the order asserted above shows. Idling lets the options dialog commit
        // into the fragment's child manager.
        fragment.onSwipeMenuClicked(SwipeAction.CONV_MENU_OPTIONS, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val menu = fragment.childFragmentManager.findFragmentByTag("conversation.options.dialog.tag") as MoreOptionsDialogFragment
        // Calls the dialog's handler directly instead of tapping a menu row.
        menu.onOptionSelected(MenuItemType.MARK_AS_READ)
        // Looks Ann up by partnerSlug, not by index, so a reorder after the change cannot point
        // the check at another row.
        settle { fragment.conversationsAdapter.currentList.first { it.partnerSlug == "ann-lee" }.read }
        assertTrue(fragment.conversationsAdapter.currentList.first { it.partnerSlug == "ann-lee" }.read)

        // Deletion takes the slug. Its confirmation dialog is added to the activity's fragment
        // manager, unlike the menus, which live in the list fragment's child manager.
        fragment.onEvent(MenuItemType.DELETE_CONVERSATION, "cleo-park")
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = activity.supportFragmentManager.findFragmentByTag("ConfirmationMessageDialogFragment")!!
        confirm.requireView().findViewById<View>(R.id.positiveButton)!!.performClick()
        // Confirming takes the list from three conversations to two.
        settle { fragment.conversationsAdapter.itemCount == 2 }
        assertEquals(listOf("Ann Lee", "Bob Stone"), fragment.conversationsAdapter.currentList.map { it.partner.name })
    }

    @Test
    fun theMoreActionsMenuOpensTheMessageSettings() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        var screen: MessagesListFragment? = null
        settle {
            screen = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            screen?.view != null
        }
        val fragment = screen!!
        fragment.binding.moreActionsButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tab-wide menu has its own tag, separate from the per-conversation options dialog.
        val menu = fragment.childFragmentManager.findFragmentByTag("messages.actions.dialog.tag") as MoreOptionsDialogFragment
        menu.onOptionSelected(MenuItemType.MESSAGE_SETTINGS)
        // A lambda so that every call looks the settings fragment up again; it appears only after
        // the option is handled.
        val settings = { activity.supportFragmentManager.findFragmentByTag("MessagesSettingsFragment")?.view }
        // The stand-in's settings have the tips switch on and the gross amount off.
        settle { settings()?.findViewById<SwitchCompat>(R.id.tipCorrespondenceSwitch)?.isChecked == true }
        assertTrue(settings()!!.findViewById<SwitchCompat>(R.id.tipCorrespondenceSwitch)!!.isChecked)
        assertFalse(settings()!!.findViewById<SwitchCompat>(R.id.grossTipAmountSwitch)!!.isChecked)
    }

    @Test
    fun theFilterSheetNarrowsTheListToUnreadConversations() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        var screen: MessagesListFragment? = null
        settle {
            screen = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            (screen?.conversationsAdapter?.itemCount ?: 0) >= 3
        }
        val fragment = screen!!
        // The filter button sits inside the search view.
        fragment.binding.searchView.findViewById<View>(R.id.filterButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = fragment.childFragmentManager.findFragmentByTag("ConversationFiltersDialogFragment") as ConversationFiltersDialogFragment
        // "All" is selected when the sheet opens.
        assertTrue(sheet.binding.filterAll.isChecked)
        sheet.binding.filterUnread.performClick()
        // Picking "Unread" only selects it; the list changes after apply.
        sheet.binding.applyButton.performClick()
        // Only Ann's conversation is unread on the stand-in.
        settle { fragment.conversationsAdapter.currentList.map { it.partner.name } == listOf("Ann Lee") }
        assertEquals(listOf("Ann Lee"), fragment.conversationsAdapter.currentList.map { it.partner.name })
        // The chosen filter is also kept in the fragment's ViewModel.
        assertEquals(SubscriberFilter.UNREAD, fragment.getViewModel().filter)
    }

    @Test
    fun theMoreActionsMenuMarksEveryConversationRead() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        var screen: MessagesListFragment? = null
        settle {
            screen = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            (screen?.conversationsAdapter?.itemCount ?: 0) >= 3
        }
        val fragment = screen!!
        // Needs at least one unread conversation first, so the all-read check below cannot pass
        // trivially.
        assertTrue(fragment.conversationsAdapter.currentList.any { !it.read })
        fragment.binding.moreActionsButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = fragment.childFragmentManager.findFragmentByTag("messages.actions.dialog.tag") as MoreOptionsDialogFragment
        menu.onOptionSelected(MenuItemType.MARK_ALL_CONV_AS_READ)
        settle { fragment.conversationsAdapter.currentList.all { it.read } }
        assertTrue(fragment.conversationsAdapter.currentList.all { it.read })
        // The stand-in has no unread conversation left.
        val unread = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/messages").header("Authorization", "Bearer " + token)
                .post("""{"unseen":true}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // A query for unseen conversations on the backend must return an empty array.
        assertEquals(0, JsonParser.parseString(unread).asJsonObject["conversations"].asJsonArray.size())
    }

    @Test
    fun theSwipeMenuRenamesAFan() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        var screen: MessagesListFragment? = null
        settle {
            screen = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            (screen?.conversationsAdapter?.itemCount ?: 0) >= 3
        }
        val fragment = screen!!
        // Renaming is started with the fan's slug, and the dialog opens in the fragment's child
        // manager.
        fragment.onEvent(MenuItemType.RENAME_USER, "bob-stone")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.findFragmentByTag("RenameUserDialogFragment")!!
        val input = dialog.requireView().findViewById<android.widget.EditText>(R.id.renameInput)!!
        // The input starts with the fan's current name.
        assertEquals("Bob Stone", input.text.toString())
        input.setText("Bobby")
        dialog.requireView().findViewById<View>(R.id.saveButton)!!.performClick()
        settle { fragment.conversationsAdapter.currentList.any { it.partner.name == "Bobby" } }
        // The renamed fan keeps its place as the second of three conversations.
        assertEquals(listOf("Ann Lee", "Bobby", "Cleo Park"), fragment.conversationsAdapter.currentList.map { it.partner.name })
        // The stand-in keeps the creator's name for the fan (its transactions show it).
        val history = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/funds/transactions-history/list").header("Authorization", "Bearer " + token)
                .post("""{"member_uid":"fan-bob","date_from":"2024-06-01","date_to":"2024-06-30"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // The backend's transaction history for fan-bob now carries the new name.
        assertTrue(history.contains("Bobby"))
    }

    @Test
    fun theSwipeMenuMutesAConversationOverTheSocket() {
        // This test's own socket server is linked to the backend, and its origin is set before the
        // activity is built.
        val socket = SocketServer().start()
        backend.socket = socket
        System.setProperty(SocketIoFactory.PROPERTY, socket.origin())
        try {
            val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
            var screen: MessagesListFragment? = null
            // Also waits for a socket connection under the token, so the mute is sent over a live
            // connection.
            settle {
                screen = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<MessagesListFragment>().firstOrNull()
                (screen?.conversationsAdapter?.itemCount ?: 0) >= 3 && socket.connected(token) > 0
            }
            val fragment = screen!!
            assertFalse(fragment.conversationsAdapter.currentList.first { it.partnerSlug == "cleo-park" }.mute)
            // The list uses the slug "cleo-park", while the socket server records the mute under
            // the uid "fan-cleo".
            fragment.onEvent(MenuItemType.MUTE, "cleo-park")
            settle { fragment.conversationsAdapter.currentList.first { it.partnerSlug == "cleo-park" }.mute }
            assertTrue(fragment.conversationsAdapter.currentList.first { it.partnerSlug == "cleo-park" }.mute)
            // socket.mutes is keyed by token and fan uid, so for this login the key is the token
            // followed by "/fan-cleo".
            assertEquals("mute", socket.mutes["$token/fan-cleo"])
        } finally {
            System.clearProperty(SocketIoFactory.PROPERTY)
            socket.stop()
        }
    }

    @Test
    fun aNewMessageOverTheSocketLeavesTheVideoCallSwitchAsItWas() {
        val socket = SocketServer().start()
        backend.socket = socket
        System.setProperty(SocketIoFactory.PROPERTY, socket.origin())
        try {
            val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
            var screen: MessagesListFragment? = null
            settle {
                screen = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<MessagesListFragment>().firstOrNull()
                (screen?.conversationsAdapter?.itemCount ?: 0) >= 3 && socket.connected(token) > 0
            }
            val fragment = screen!!
            // The switch starts off, which gives the final check a known value.
            assertFalse(fragment.binding.allowVideoCallSwitch.isChecked)
            // The message goes out through the backend over HTTP. Nothing in the test refreshes
            // the list afterwards; it only waits for lastMessage to change.
            OkHttpClient().newCall(
                Request.Builder().url(backend.baseUrl() + "v2/messages/send-message").header("Authorization", "Bearer " + token)
                    .post("""{"to_uid":"fan-cleo","message":"Hello Cleo"}""".toRequestBody("application/json".toMediaType()))
                    .build()
            ).execute().close()
            settle { fragment.conversationsAdapter.currentList.first { it.partnerSlug == "cleo-park" }.lastMessage == "Hello Cleo" }
            assertEquals("Hello Cleo", fragment.conversationsAdapter.currentList.first { it.partnerSlug == "cleo-park" }.lastMessage)
            // The switch must still be off after the list has taken in the new message.
            assertFalse(fragment.binding.allowVideoCallSwitch.isChecked)
        } finally {
            System.clearProperty(SocketIoFactory.PROPERTY)
            socket.stop()
        }
    }

    /**
     * Checks done before each sleep, so it returns at once when the condition already holds.
     * Unlike the group-tabs test's settle, an exception thrown by done is not caught here. After
     * success or the 15-second timeout it idles once more; a timeout never fails by itself.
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
