/*
 * Two tests sign in against a local BackendServer with the release forms preference switched on,
 * then attach a release form to a post through the picker fragment tagged
 * "TagsAndReleaseFormsBottomFragment". The first test reaches the picker from a feed row's long
 * tap, the second from the options button on a post's details row. Both then share
 * tickBeachShootAndSave, which switches to the picker's second tab, ticks one form and presses
 * Done. Each test then waits for the picker to be removed and reads the server's v1/timeline reply
 * to check that the form's refName was stored. settle treats a condition that throws as not yet
 * met, so lookups may throw while views are still being built.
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
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * A feed post's tags and release forms, for a creator whose account has release forms: a post's options
 * (a long tap) -> "Tags and release forms" opens the picker for that post; a ticked release form and Done
 * save it on the stand-in, the picker closes and the feed's post carries the form; the post's details' options
 * open the same picker for the post.
 */
@RunWith(RobolectricTestRunner::class)
class PostTagsAndReleaseFormsJobTest {
    /**
     * One server per test, started in signIn and stopped in stopBackend.
     */
    private lateinit var backend: BackendServer
    /**
     * Kept so both tests can read v1/timeline from the server with a bearer token.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // The backend URL goes under ApiHost.PROPERTY before the activity is built; stopBackend
        // clears it.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Stores the release forms flag as true alongside the token. commit writes both
        // synchronously, before the activity starts.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).putBoolean(".releaseForms.key", true).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun aReleaseFormTickedForAPostIsSavedOnThePost() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        // try/finally stops the activity even when an assertion fails.
        try {
            val menu = controller.get() as AppCompatActivity
            settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
            menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
            val list = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
            // The feed is laid out before each search so that its rows are bound children for
            // rowOf to scan.
            settle { list()?.let { layOut(it); rowOf(it, "Studio day") } != null }
            // The long tap goes to the whole row that rowOf returns, and it opens the post's
            // options dialog.
            rowOf(list()!!, "Studio day")!!.performLongClick()
            // Searches only top-level fragments and their direct children, and takes the first
            // TimelineFragment among them.
            val timeline = menu.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<TimelineFragment>().first()
            var options: MoreOptionsDialogFragment? = null
            settle {
                // The options dialog is a child of the timeline fragment. The wait ends once its
                // view shows the tags entry.
                options = timeline.childFragmentManager.fragments.filterIsInstance<MoreOptionsDialogFragment>().firstOrNull()
                options?.view?.let { find(it, "Tags and release forms") } != null
            }
            // The matched text view may not take clicks itself, so the click goes to its nearest
            // clickable ancestor.
            clickable(find(options!!.requireView(), "Tags and release forms")!!).performClick()

            tickBeachShootAndSave(menu)

            // Reads the view model's copy of the post on every call. Each tag is cast to
            // AddonsReleaseForm, so a tag of any other kind throws: inside settle this counts as
            // not done, and at the assertion it ends the test with an error.
            val tagged = {
                (timeline.getViewModel() as TimelineViewModel).getFeedItems().first { it.timeline?.title == "Studio day" }
                    .timeline!!.tagsReleaseForms.orEmpty().map { (it as AddonsTagReleaseForm.AddonsReleaseForm).refName }
            }
            // Both conditions must hold: the picker has left the activity's fragment manager, and
            // the feed's post carries a form.
            settle { menu.supportFragmentManager.findFragmentByTag("TagsAndReleaseFormsBottomFragment") == null && tagged().isNotEmpty() }
            assertNull(menu.supportFragmentManager.findFragmentByTag("TagsAndReleaseFormsBottomFragment"))
            assertEquals(listOf("Beach shoot with Mia"), tagged())
            // Reads the feed straight from the server, so the check covers what was stored and not
            // only the app's copy.
            val feed = OkHttpClient().newCall(
                Request.Builder().url(backend.baseUrl() + "v1/timeline").header("Authorization", "Bearer $token")
                    .post("{}".toRequestBody("application/json".toMediaType())).build()
            ).execute().body!!.string()
            // The reply is searched as raw JSON text for the form's refName field. The whole body
            // serves as the failure message.
            assertTrue(feed, feed.contains("\"refName\":\"Beach shoot with Mia\""))
        } finally {
            controller.pause().stop()
        }
    }

    @Test
    fun aPostsDetailsOpenThePickerForThePost() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = controller.get() as AppCompatActivity
            settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
            menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
            val list = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
            settle { list()?.let { layOut(it); rowOf(it, "Welcome") } != null }
            // find returns the text view that holds the title, and the click goes to that view
            // rather than to the whole row.
            find(rowOf(list()!!, "Welcome")!!, "Welcome")!!.performClick()
            var details: PostDetailsFragment? = null
            // Lays the details list out on every call so that position 0 has a bound holder. The
            // lambda yields null while the details view does not exist.
            val row = { details?.view?.findViewById<RecyclerView>(R.id.postDetailsList)?.also { layOut(it) }?.findViewHolderForAdapterPosition(0) }
            settle {
                // Here the details fragment is looked for among top-level fragments only.
                details = menu.supportFragmentManager.fragments.filterIsInstance<PostDetailsFragment>().firstOrNull()
                row() is PostViewHolder
            }
            // The postMoreActions button on the post's own row opens the options dialog for this
            // post.
            row()!!.itemView.findViewById<View>(R.id.postMoreActions)!!.performClick()
            // The dialog is found by its tag in the details fragment's child manager. details!!
            // relies on the wait above having set it.
            val options = { details!!.childFragmentManager.findFragmentByTag("timeline.post.actions.dialog.tag")?.view }
            settle { options()?.let { find(it, "Tags and release forms") } != null }
            clickable(find(options()!!, "Tags and release forms")!!).performClick()

            tickBeachShootAndSave(menu)
            // Only the picker's removal is awaited here; the stored form is checked on the server
            // below.
            settle { menu.supportFragmentManager.findFragmentByTag("TagsAndReleaseFormsBottomFragment") == null }
            assertNull(menu.supportFragmentManager.findFragmentByTag("TagsAndReleaseFormsBottomFragment"))
            val feed = OkHttpClient().newCall(
                Request.Builder().url(backend.baseUrl() + "v1/timeline").header("Authorization", "Bearer $token")
                    .post("{}".toRequestBody("application/json".toMediaType())).build()
            ).execute().body!!.string()
            assertTrue(feed, feed.contains("\"refName\":\"Beach shoot with Mia\""))
        } finally {
            controller.pause().stop()
        }
    }

    /** On the picker, once it shows: the release forms tab, "Beach shoot with Mia" ticked, Done. */
    private fun tickBeachShootAndSave(menu: AppCompatActivity) {
        // The picker is found by its tag. The cast throws if another fragment type holds that tag,
        // which settle treats as not found.
        var picker: ReleaseFormsPickerFragment? = null
        settle {
            picker = menu.supportFragmentManager.findFragmentByTag("TagsAndReleaseFormsBottomFragment") as ReleaseFormsPickerFragment?
            picker?.binding?.let { layOut(it.root); it.tagCreatorsList.childCount > 0 } == true
        }
        // The wait above ends once the first tab's tagCreatorsList has rows, which is taken as the
        // picker being ready. binding!! relies on that.
        val binding = picker!!.binding!!
        // Tabs count from 0, so index 1 is the second tab, which holds the release forms list.
        binding.tabLayout.getTabAt(1)!!.select()
        settle { layOut(binding.root); rowOf(binding.releaseFormsList, "Beach shoot with Mia") != null }
        // Ticks the form through the checkbox in its row, not by tapping the row.
        rowOf(binding.releaseFormsList, "Beach shoot with Mia")!!.findViewById<CheckBox>(R.id.isReleaseFormSelectedCheckBox)!!.performClick()
        // Done is pressed only after the counter reads "1 selected".
        settle { binding.nrItemsSelected.text.toString() == "1 selected" }
        binding.doneButton.performClick()
    }

    /**
     * Returns the list's direct child whose subtree contains the text, which is the whole row, or
     * null. Only rows that are currently laid out are children.
     */
    private fun rowOf(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { find(it, text) != null }

    private fun find(view: View, text: String): View? {
        // Substring match that returns the first hit in depth-first order, with no visibility
        // check.
        if (view is TextView && view.text.toString().contains(text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun clickable(view: View): View {
        var target = view
        // Walks up through the parents until a clickable view is found. If none is clickable, the
        // topmost View reached is returned.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        return target
    }

    private fun layOut(view: View) {
        // A fixed, exact 1080 by 20000 pixel measure, so lists lay out their rows for that whole
        // height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 20000)
    }

    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        // runCatching turns an exception from done into false, so a lookup on a view or fragment
        // that does not exist yet just means keep waiting, for up to 15 seconds.
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A last idle runs anything the final check posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
