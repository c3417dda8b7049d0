/*
 * Drives the main menu under Robolectric against a local BackendServer to check the mass message
 * members flow: leaving one fan out of the whole audience, choosing one fan for a CUSTOM audience,
 * and unchecking a fan from the selected strip. The @Before step logs in over plain HTTP and
 * stores the token in the default preferences, so the activity starts signed in. It also points
 * ApiHost at the backend through a system property, which @After clears. The helpers open the mass
 * message screen, check a named fan on the members screen, then type and send a message and read
 * back what the backend recorded, and every step waits on a condition through settle.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.massmessagelib.model.DisplayableMmFollower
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
import stubs.backend.MassMessageEndpoints
import testsupport.SignedInBackend.Companion.settle

/**
 * Leaving single fans out of a mass message, and choosing them: the members screen lists the audience's
 * fans; a checked fan comes back to the mass message screen, which then sends to the audience less that
 * fan, or (with "Choose fans") to the checked fan only.
 */
@RunWith(RobolectricTestRunner::class)
class MassMessageMembersJobTest {
    /**
     * Started fresh for each test in signIn and stopped in stopBackend; sent() reads the mass
     * messages this server recorded.
     */
    private lateinit var backend: BackendServer

    @Before
    fun signIn() {
        // The one account is registered before start, so the login below succeeds with the same
        // username and password.
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // Set before any activity is built, and cleared in stopBackend so the next test sets its
        // own server's base URL.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        // A plain OkHttp login outside the app; response.token in the returned body is the token
        // the test stores below.
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the token is already stored when a test builds the
        // activity.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // Cleared before the server stops, so no later test reads this server's URL.
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun aFanLeftOutDoesNotGetTheMassMessage() {
        // setup() takes the activity through create, start and resume, so its fragments exist
        // before openMassMessage looks for them.
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller.get()
        val screen = openMassMessage(activity)

        // Everyone is the audience: the button opens its fans to leave some out.
        screen.binding.addUsersButton.performClick()
        // The audience is everyone here, so the members screen opens titled Exclude members.
        val members = pickFans(activity, "Ben Fan")
        // Counted before sending so the recipient count can be checked against it: with 5 fans
        // listed and one left out, 4 recipients are expected.
        val fans = members.followersAdapter.itemCount
        assertEquals("Exclude members", members.binding!!.titleView.text.toString())
        members.binding!!.addMembersButton.performClick()
        // The checked fan comes back to the mass message screen as its only selected follower.
        settle { screen.selectedFollowersAdapter.currentList.size == 1 }
        assertEquals("Ben Fan", (screen.selectedFollowersAdapter.currentList.single() as DisplayableMmFollower).name)

        val message = send(screen, "Not for Ben")
        assertEquals("EVERYONE", message["type"].asString)
        assertEquals(fans - 1, message.getAsJsonArray("recipients").size())
        // The id in exclude_uids must not appear among the recipients.
        assertFalse(message.getAsJsonArray("recipients").any { it.asString == message.getAsJsonArray("exclude_uids")[0].asString })
        // Paused and stopped so the activity is not left resumed; the server itself is stopped in
        // @After.
        controller.pause().stop()
    }

    @Test
    fun onlyTheChosenFanGetsTheMassMessage() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller.get()
        val screen = openMassMessage(activity)
        // Picking Choose fans from the filter list switches the audience to CUSTOM. The wait also
        // needs the add users button shown, because it is clicked next.
        screen.binding.currentFilterLayout.performClick()
        row(screen.binding.filtersList, "Choose fans").performClick()
        settle { screen.binding.addUsersButton.visibility == View.VISIBLE && screen.viewModel.getSelectedFilterId() == "CUSTOM" }

        screen.binding.addUsersButton.performClick()
        val members = pickFans(activity, "Ada Fan")
        // With a CUSTOM audience the same screen is titled Add members instead of Exclude members.
        assertEquals("Add members", members.binding!!.titleView.text.toString())
        members.binding!!.addMembersButton.performClick()
        settle { screen.selectedFollowersAdapter.currentList.size == 1 }

        val message = send(screen, "Just for Ada")
        assertEquals("CUSTOM", message["type"].asString)
        assertEquals(1, message.getAsJsonArray("recipients").size())
        // to_uids holds the chosen fan, and the single recipient must be that same id.
        assertEquals(message.getAsJsonArray("to_uids")[0].asString, message.getAsJsonArray("recipients")[0].asString)
        controller.pause().stop()
    }

    @Test
    fun aChosenFanShowsInTheStripAndItsRemoveUnchecksTheFan() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller.get()
        val screen = openMassMessage(activity)
        screen.binding.addUsersButton.performClick()
        val members = pickFans(activity, "Ben Fan")
        // selectedList is the members screen's own strip of checked fans, expected to show only
        // while at least one fan is checked.
        val strip = members.binding!!.selectedList
        settle { strip.visibility == View.VISIBLE && members.selectedFollowersAdapter.currentList.size == 1 }

        // The remove button is looked up inside the row view that row() matched by the fan's name.
        row(strip, "Ben Fan").findViewById<View>(R.id.removeButton)!!.performClick()
        val model = members.viewModel as com.valvodor.loyalfanscreator.massmessagemembers.ui.fragment.MassMessageMembersViewModel
        // All three must hold together: the strip is hidden, its list is empty, and no row in the
        // fans list is still marked checked.
        settle {
            strip.visibility == View.GONE && members.selectedFollowersAdapter.currentList.isEmpty() &&
                members.followersAdapter.currentList.none { (it as DisplayableMmFollower).checked }
        }
        assertTrue(model.viewState.selectedFollowers.isEmpty() && members.selectedFollowersAdapter.currentList.isEmpty())
        assertEquals(View.GONE, strip.visibility)
        // The row's single CheckBox must be unchecked on screen as well, not only in the adapter's
        // data.
        assertFalse(all(row(members.binding!!.followersList, "Ben Fan")).filterIsInstance<CheckBox>().single().isChecked)
        controller.pause().stop()
    }

    /** Waits for the members screen's fans and checks the named one. */
    private fun pickFans(activity: AppCompatActivity, name: String): MassMessageMembersFragment {
        var members: MassMessageMembersFragment? = null
        // Waits until the members fragment is attached and its adapter holds more than one fan, so
        // a list with one item or none does not count as loaded.
        settle {
            members = activity.supportFragmentManager.fragments.filterIsInstance<MassMessageMembersFragment>().firstOrNull()
            (members?.followersAdapter?.itemCount ?: 0) > 1
        }
        val fan = row(members!!.binding!!.followersList, name)
        // single() fails the test if the row holds no CheckBox or more than one.
        all(fan).filterIsInstance<CheckBox>().single().performClick()
        // The view state's selection is awaited, not the checkbox, so the caller gets a fragment
        // with exactly one selected follower.
        settle { (members!!.viewModel as com.valvodor.loyalfanscreator.massmessagemembers.ui.fragment.MassMessageMembersViewModel).viewState.selectedFollowers.size == 1 }
        return members!!
    }

    /**
     * Types the text into the composer's input, waits for the send button to become enabled, and
     * clicks it. It then returns the message the backend recorded for the account; single() fails
     * if more than one is recorded.
     */
    private fun send(screen: MassMessageFragment, text: String): JsonObject {
        val composer = screen.messageComposerFragment.binding!!
        composer.messageInputInput.setText(text)
        settle { composer.sendMessageButton.isEnabled }
        composer.sendMessageButton.performClick()
        // The backend is read again and again through settle until it has recorded a message.
        settle { sent().isNotEmpty() }
        return sent().single()
    }

    /**
     * Finds the messages list among the child fragments of the activity's top-level fragments and
     * taps its mass messages entry. It returns the MassMessageFragment found by tag once that
     * fragment's filter title shows some text.
     */
    private fun openMassMessage(activity: AppCompatActivity): MassMessageFragment {
        var tab: MessagesListFragment? = null
        settle {
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            tab?.view != null
        }
        (tab!!.binding.massMessages as View).performClick()
        var screen: MassMessageFragment? = null
        settle {
            screen = activity.supportFragmentManager.findFragmentByTag("MassMessageFragment") as MassMessageFragment?
            screen?.view?.findViewById<TextView>(R.id.filterTitle)?.text?.isNotEmpty() == true
        }
        return screen!!
    }

    /**
     * Measures and lays out the list at a fixed 1080 pixels wide and at most 1920 pixels high, so
     * the RecyclerView binds rows without a real window. It then idles the main looper and returns
     * the first child whose subtree holds a TextView with exactly that title. Only rows that fit
     * the laid-out height are searched. On a miss, the AssertionError lists each row's texts and
     * the adapter's current list.
     */
    private fun row(list: RecyclerView, title: String): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { row -> all(row).any { it is TextView && it.text.toString() == title } }
            ?: throw AssertionError("no row shows " + title + ": " + (0 until list.childCount).map { i -> all(list.getChildAt(i)).filterIsInstance<TextView>().map { it.text } } + " items " + (list.adapter as? androidx.recyclerview.widget.ListAdapter<*, *>)?.currentList)
    }

    /**
     * single() expects exactly one MassMessageEndpoints among the backend's parts; the returned
     * list holds the messages that endpoint recorded for the signed-in account.
     */
    private fun sent(): List<JsonObject> =
        backend.parts.filterIsInstance<MassMessageEndpoints>().single().sent("creator@example.com")

    /**
     * Flattens a view and all its descendants depth-first, root first: a row holding a layout with
     * a TextView and a CheckBox gives four views.
     */
    private fun all(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else emptyList()
}
