/*
 * Checks the post labels sheet, ViewPostLabelsFragment, reached from a post's details on the Feed
 * tab, against a local BackendServer with a signed-in account. openSheet drives the navigation and
 * waits for the sheet's list, and row reads a label row's bound item to tell which labels are
 * ticked. The single test ticks a label, searches, creates a label and closes the sheet, checking
 * each change on screen and at the server through labelCount and post.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlabels.databinding.DialogLabelsBinding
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
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import java.time.Duration

/**
 * The labels sheet, as a signed-in creator reaches it: the Feed tab, a post's details, its row's labels, which open
 * ViewPostLabelsFragment with the post's labels ticked. Ticking another label files the post under it at the
 * stand-in; the sheet's new-label button creates a label there and lists it.
 */
@RunWith(RobolectricTestRunner::class)
class PostLabelsSheetJobTest {
    /**
     * Fresh per test, so the post's labels start the same each run.
     */
    private lateinit var backend: BackendServer
    /**
     * Used by post for every call after login; unset during the login call itself.
     */
    private lateinit var token: String
    /**
     * Kept so stopBackend can stop the activity; null if setup failed first.
     */
    private var controller: ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // Published before the activity exists and cleared in stopBackend.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        token = JsonParser.parseString(post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Committed synchronously to the default preferences file so the activity finds the token
        // at start.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // Lifecycle and pending looper work finish before the server stops.
        controller?.pause()?.stop()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aPostIsFiledUnderAPickedLabelAndANewLabelIsListed() {
        val sheet = openSheet()
        // "Studio day" is already filed under Behind the scenes, so that row opens ticked.
        val studio = row(sheet, "Behind the scenes")
        assertTrue(studio.boundItem.isLabelSelected)
        assertFalse(row(sheet, "Announcements").boundItem.isLabelSelected)

        // Tapping the row files the post under Announcements, raising its server count from 1 to
        // 2.
        row(sheet, "Announcements").itemView.performClick()
        settle { labelCount("Announcements") == 2 && row(sheet, "Announcements").boundItem.isLabelSelected }
        assertEquals(2, labelCount("Announcements"))
        assertTrue(row(sheet, "Announcements").boundItem.isLabelSelected)
        // Listing posts by timeline_label_id "2" must include Studio day.
        assertTrue(post("v1/timeline", """{"timeline_label_id":"2"}""").contains("Studio day"))

        // The search icon shows the search bar in the header's place; typing narrows the labels.
        sheet.binding().searchLabels.performClick()
        assertEquals(View.VISIBLE, sheet.binding().searchLabelLayout.visibility)
        assertEquals(View.GONE, sheet.binding().headerLayout.visibility)
        // input finds the EditText inside the search view.
        input(sheet.binding().searchView)!!.setText("announ")
        settle { !texts(sheet.binding().labelsList).contains("Behind the scenes") }
        // Keeps texts ending in "s" that don't mention "post", dropping count lines, so a lone
        // "Announcements" shows the search worked.
        assertEquals(listOf("Announcements"), texts(sheet.binding().labelsList).filter { it.endsWith("s") && !it.contains("post") })
        // Clearing the search brings the full list back.
        input(sheet.binding().searchView)!!.setText("")
        settle { texts(sheet.binding().labelsList).contains("Behind the scenes") }

        // The new-label button opens the create dialog as a child of the sheet.
        sheet.binding().addNewLabelButton.performClick()
        var dialog: CreateNewPostLabelDialogFragment? = null
        settle {
            dialog = sheet.childFragmentManager.fragments.filterIsInstance<CreateNewPostLabelDialogFragment>().firstOrNull()
            dialog?.view != null
        }
        dialog!!.binding.labelNameValue.setText("Travel")
        dialog!!.binding.saveLabelButton.performClick()
        settle { texts(sheet.binding().labelsList).contains("Travel") }
        assertTrue(texts(sheet.binding().labelsList).contains("Travel"))
        // The new label starts with no posts, though it was created from a post's sheet.
        assertEquals(0, labelCount("Travel"))

        // Done must dismiss the sheet.
        sheet.binding().doneButton.performClick()
        settle { !sheet.isAdded }
        assertFalse(sheet.isAdded)
    }

    /** Signed in, the Feed tab, "Studio day"'s details, then its row's labels; returns the sheet once its labels have come. */
    private fun openSheet(): ViewPostLabelsFragment {
        // The controller is kept so stopBackend can stop the activity.
        val screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup().also { controller = it }
        val menu = screen.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { texts(feed()).contains("Studio day") }
        // Clicked directly on the text view, without climbing to a clickable ancestor.
        viewShowing(feed()!!, "Studio day")!!.performClick()
        val details = { fragments(menu.supportFragmentManager).filterIsInstance<PostDetailsFragment>().firstOrNull() }
        // texts is called for its layout pass, so the first adapter position has a holder before
        // findViewHolderForAdapterPosition reads it.
        val row = { details()?.view?.findViewById<RecyclerView>(R.id.postDetailsList)?.also { texts(it) }?.findViewHolderForAdapterPosition(0) }
        // Waits until position 0 holds the post itself, a PostViewHolder.
        settle { row() is PostViewHolder }
        // The row's labels area opens the sheet.
        row()!!.itemView.findViewById<View>(R.id.labelsLayout)!!.performClick()
        var sheet: ViewPostLabelsFragment? = null
        settle {
            sheet = fragments(menu.supportFragmentManager).filterIsInstance<ViewPostLabelsFragment>().firstOrNull()
            // The sheet counts as ready once its list shows Announcements.
            texts(sheet?.binding?.labelsList).contains("Announcements")
        }
        return sheet!!
    }

    /**
     * The non-null assertion throws once the sheet's view binding is gone.
     */
    private fun ViewPostLabelsFragment.binding(): DialogLabelsBinding = binding!!

    /**
     * texts lays out the list first so every row has a holder; first throws when no row has that
     * name, which settle treats as not yet.
     */
    private fun row(sheet: ViewPostLabelsFragment, name: String): PostLabelViewHolder {
        val list = sheet.binding().labelsList
        texts(list)
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<PostLabelViewHolder>()
            .first { it.boundItem.labelName == name }
    }

    private fun input(view: View): android.widget.EditText? {
        if (view is android.widget.EditText) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) input(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * The named label's post_count from the server; first throws if the label is missing.
     */
    private fun labelCount(name: String): Int =
        JsonParser.parseString(post("v2/timeline/label/list", "{}")).asJsonObject["labels"].asJsonArray.map { it.asJsonObject }
            .first { it["name"].asString == name }["post_count"].asInt

    /**
     * Synchronous POST with a new client, bearer header only once token is set; body!! throws if
     * the reply has no body.
     */
    private fun post(path: String, json: String): String =
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + path).apply { if (::token.isInitialized) header("Authorization", "Bearer $token") }
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()

    /**
     * Depth-first: each fragment comes before those in its own child manager.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * First TextView, depth-first, whose whole text equals text.
     */
    private fun viewShowing(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * An exact 1080 by 20000 pixel layout binds every row that fits, then visible texts are read
     * row by row; null gives an empty list.
     */
    private fun texts(list: RecyclerView?): List<String> {
        if (list == null) return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val texts = ArrayList<String>()
        for (i in 0 until list.childCount) collect(list.getChildAt(i), texts)
        return texts
    }

    /**
     * Skips hidden and empty TextViews and everything inside a hidden group.
     */
    private fun collect(view: View, into: MutableList<String>) {
        if (view is TextView && view.visibility == View.VISIBLE && view.text.isNotEmpty()) into += view.text.toString()
        if (view is ViewGroup && view.visibility == View.VISIBLE) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /**
     * Polls done for up to 15000 ms of wall time, a throw counting as false, sleeping 20 ms and
     * advancing the main looper 100 ms per round; it returns quietly on timeout, so the next
     * assertion reports the failure.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
