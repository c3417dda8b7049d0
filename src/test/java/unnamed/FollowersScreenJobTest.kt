/*
 * Signs in a new BackendServer account before each test, points ApiHost.PROPERTY at it and stores
 * the token; stopBackend undoes this. openFollowers drives MainMenuActivity from the Me tab
 * through the media cloud list, a file's actions sheet and "Send in a message" until
 * FollowersFragment shows its fans, and every test starts from that screen. The two socket tests
 * also start a SocketServer, attach it to the backend and set SocketIoFactory.PROPERTY before the
 * activity is built. They then call the fragment's onItemAction directly and wait on
 * isActionChecked. The search test types into the field and advances the looper past its delay.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import com.valvodor.loyalfanscreator.userlib.model.User
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import stubs.socket.SocketServer
import testsupport.SignedInBackend.Companion.settle

/**
 * The followers list as a signed-in creator reaches it: a media cloud file's "Send in a message"
 * lists the stand-in's fans, and a fan's row opens that fan's conversation with the file in its composer; the swipe
 * menu's mute and block go out on the socket and show once the backend confirms them.
 */
@RunWith(RobolectricTestRunner::class)
class FollowersScreenJobTest {
    private lateinit var backend: BackendServer
    /**
     * Kept for the socket tests, whose connection counts and mute and block records are keyed by
     * it.
     */
    private lateinit var token: String
    /**
     * Null until openFollowers builds the activity; stopBackend's ?. calls skip it when unset.
     */
    private var screen: ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        // Set before any activity is built, and cleared in stopBackend.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // The activity stops before the server does, so its shutdown does not reach a closed
        // server.
        screen?.pause()?.stop()
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun aCloudFileSentInAMessageListsTheFansAndOpensTheChosenFansConversation() {
        val followers = openFollowers()
        val list = followers.requireView()
        // The first argument of assertNotNull is the message, so a failure names the fan that is
        // missing.
        listOf("Alice Moreno", "Ben Okafor", "Chloe Tran").forEach { assertNotNull(it, find(list, it)) }

        click(list, "Ben Okafor")
        val activity = followers.requireActivity()
        // The conversation is added to the activity's top-level manager, not to the followers
        // fragment's.
        settle { activity.supportFragmentManager.fragments.any { it is PrivateConversationDetailsFragment } }
        val conversation = activity.supportFragmentManager.fragments.first { it is PrivateConversationDetailsFragment }
        val arguments = conversation.requireArguments()
        assertEquals("f1a7c3e2-0002-4c1e-9a10-000000000002", arguments.getString("cda.userIdBundle.key"))
        assertEquals("ben-okafor", arguments.getString("cda.userSlugBundle.key"))
        // The typed getParcelableArrayList overload is deprecated on newer Android levels; the
        // older call is used and the warning silenced.
        @Suppress("DEPRECATION")
        val files = arguments.getParcelableArrayList<MediaCloudFile>("cda.selectedMediaCloudFiles.key")!!
        // Only the one file picked in openFollowers travels with the fan.
        assertEquals(listOf("studio-tour.mp4"), files.map { it.name })
        // The file reaches the conversation's composer as a media cloud file.
        val composer = (conversation as PrivateConversationDetailsFragment).messageComposerFragment.viewModel as BaseViewModel<MessageComposerViewState>
        settle { composer.viewState.selectedMedias.isNotEmpty() }
        // Compares ids in order, so both the set of files and their order must carry over.
        assertEquals(files.map { it.id }, composer.viewState.selectedMedias.map { it.uploadValue })
        // The list that picked the fan for the files is gone from the back stack.
        settle { activity.supportFragmentManager.fragments.none { it is FollowersFragment } }
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is FollowersFragment })
    }

    @Test
    fun theSwipeMenusMuteGoesOutOnTheSocketAndShowsOnceConfirmed() {
        // Started per test and stopped in finally, even when an assertion fails.
        val socket = SocketServer().start()
        backend.socket = socket
        // Must be set before openFollowers builds the activity; finally clears it so later tests
        // do not inherit it.
        System.setProperty(SocketIoFactory.PROPERTY, socket.origin())
        try {
            val followers = openFollowers()
            // Waits until the socket server counts a connection for this token, so the action is
            // not sent before a connection exists.
            settle { socket.connected(token) > 0 }
            val alice = "f1a7c3e2-0001-4c1e-9a10-000000000001"
            // Recomputed on each call, since the list may be replaced after the confirmation and
            // the fan's index can move. It returns -1 if the fan is absent, and the cast throws
            // for an item that is not a User.
            fun position() = followers.followersAdapter.currentList.indexOfFirst { (it as User).uid == alice }
            // A precondition: the fan starts unmuted, so the later true comes from this action.
            assertFalse(followers.isActionChecked(ChatMenuAction.MUTE, position()))

            // Calls the swipe menu's handler directly instead of performing a swipe gesture.
            followers.onItemAction(ChatMenuAction.MUTE, position())
            settle { followers.isActionChecked(ChatMenuAction.MUTE, position()) }
            assertTrue(followers.isActionChecked(ChatMenuAction.MUTE, position()))
            // The server records mutes under "token/uid"; the value must be exactly "mute".
            assertEquals("mute", socket.mutes["$token/$alice"])
            // Muting must not also mark the fan as blocked.
            assertFalse(followers.isActionChecked(ChatMenuAction.BLOCK, position()))
        } finally {
            System.clearProperty(SocketIoFactory.PROPERTY)
            socket.stop()
        }
    }

    @Test
    fun theSwipeMenusBlockShowsOnceConfirmed() {
        val socket = SocketServer().start()
        backend.socket = socket
        System.setProperty(SocketIoFactory.PROPERTY, socket.origin())
        try {
            val followers = openFollowers()
            settle { socket.connected(token) > 0 }
            val alice = "f1a7c3e2-0001-4c1e-9a10-000000000001"
            fun position() = followers.followersAdapter.currentList.indexOfFirst { (it as User).uid == alice }

            followers.onItemAction(ChatMenuAction.BLOCK, position())
            settle { followers.isActionChecked(ChatMenuAction.BLOCK, position()) }
            // Blocks are recorded under the same "token/uid" key, with the value "block".
            assertEquals("block", socket.blocks["$token/$alice"])
            assertTrue(followers.isActionChecked(ChatMenuAction.BLOCK, position()))
        } finally {
            System.clearProperty(SocketIoFactory.PROPERTY)
            socket.stop()
        }
    }

    @Test
    fun theSearchFieldNarrowsTheFansToTheNamesTyped() {
        val followers = openFollowers()
        // !! fails the test if the screen has no searchInput.
        val input = followers.requireView().findViewById<TextView>(com.valvodor.loyalfanscreator.R.id.searchInput)!!
        // Setting text fires the field's text watchers as typing would.
        input.text = "ben"
        // The field waits 400 ms for more typing before it searches.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
        settle { find(followers.requireView(), "Alice Moreno") == null }
        assertNotNull(find(followers.requireView(), "Ben Okafor"))
        assertNull(find(followers.requireView(), "Alice Moreno"))
        // Exactly one adapter item remains, so the filter dropped every non-matching fan, not only
        // the one checked by name.
        assertEquals(1, followers.followersAdapter.itemCount)
    }

    /** Me tab, "Media cloud", a file's actions sheet, "Send in a message": the followers list with its fans. */
    private fun openFollowers(): FollowersFragment {
        // Stored in screen so stopBackend can shut the activity down.
        screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = screen!!.get() as AppCompatActivity
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "Media cloud") != null }
        click(activity.window.decorView, "Media cloud")
        settle { cloud(activity)?.let { find(it.requireView(), "studio-tour.mp4") } != null }
        // On failure the message lists the activity's fragments for diagnosis.
        val cloud = cloud(activity) ?: throw AssertionError("no cloud: " + activity.supportFragmentManager.fragments)
        // Lists every text the cloud screen shows if the file never appeared within the wait.
        if (find(cloud.requireView(), "studio-tour.mp4") == null) throw AssertionError("cloud shows " + texts(cloud.requireView()))
        // The file's row (the nearest parent with an actions button) opens the file's actions sheet.
        var row = find(cloud.requireView(), "studio-tour.mp4")!!.parent as View
        // Climbs from the file name's parent until an ancestor contains fileActions; with no such
        // ancestor, the cast fails at the top of the tree.
        while (row.findViewById<View>(com.valvodor.loyalfanscreator.R.id.fileActions) == null) row = row.parent as View
        row.findViewById<View>(com.valvodor.loyalfanscreator.R.id.fileActions)!!.performClick()
        // The actions sheet lives in the cloud fragment's child manager and can be clicked only
        // once it has a view.
        settle { cloud.childFragmentManager.fragments.any { it is MediaCloudFileActionsDialogFragment && it.view != null } }
        click(cloud.childFragmentManager.fragments.first { it is MediaCloudFileActionsDialogFragment }.requireView(), "Send in a message")
        var followers: FollowersFragment? = null
        // Records the fragment as it is found; the wait ends once the list shows "Chloe Tran", the
        // last of the three names checked.
        settle {
            followers = activity.supportFragmentManager.fragments.filterIsInstance<FollowersFragment>().firstOrNull()
            followers?.view?.let { list -> find(list, "Chloe Tran") } != null
        }
        return followers!!
    }

    private fun cloud(activity: AppCompatActivity): Fragment? =
        activity.supportFragmentManager.fragments.lastOrNull { it is MediaCloudFragment && it.view != null }

    /** The first shown view under [root] that shows [text] (or has it as its content description). */
    private fun find(root: View, text: String): View? {
        if (!root.isShown) return null
        // Also matches contentDescription, so views that have no text but carry a description can
        // be found.
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun texts(root: View): List<String> =
        if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else listOfNotNull((root as? TextView)?.text?.toString())

    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        // Climbs to the nearest clickable ancestor, because the matched view may not take clicks
        // itself.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
