/*
 * Signs in against a local BackendServer and opens a fan's conversation in MainMenuActivity under
 * Robolectric. It then opens the tags and release forms picker from the composer's button. The
 * tests check the creators tab, the release forms tab, a ticked creator appearing in the
 * composer's tag list and being removed from it, and release forms loading a second page when
 * scrolled to the end. Rows are read from attached RecyclerView children, so every check lays the
 * views out again with layOut before reading texts. settle idles the whole main looper between
 * polls and once more at the end.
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
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel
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
import stubs.backend.BackendServer

/**
 * The tags and release-forms picker, from the message composer of a conversation with a fan (the creator's
 * tags setting on): it lists the creators to tag and, on its second tab, the release forms, both from the
 * stand-in; a ticked creator counts as picked and comes back to the composer (its tag row there removes it), and the release forms
 * list loads its next page at its end.
 */
@RunWith(RobolectricTestRunner::class)
class ReleaseFormsPickerJobTest {
    private lateinit var backend: BackendServer
    /**
     * Set by openAnnsConversation and stopped in stopBackend; only one activity is open per test.
     */
    private var screen: org.robolectric.android.controller.ActivityController<MainMenuActivity>? = null
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        // The login goes inline because the token is needed both for the app's preferences and for
        // direct requests in the paging test.
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Both values go in one synchronous commit, before any activity is built.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).putBoolean(".notifyFans.key", true).commit()
    }

    @After
    fun stopBackend() {
        screen?.pause()?.stop()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theComposersTagButtonListsCreatorsAndReleaseFormsToPick() {
        val conversation = openAnnsConversation()
        // The binding is nullable, so !! fails here if the composer has no view.
        val button = conversation.messageComposerFragment.binding!!.tagsAndReleaseFormsButton
        // The button can appear only after the conversation loads, so the test waits for VISIBLE
        // before clicking.
        settle { button.visibility == View.VISIBLE }
        button.performClick()
        val activity = conversation.requireActivity()
        var picker: ReleaseFormsPickerFragment? = null
        // The list's own update can land after the empty view shows: wait for the rows.
        settle {
            // The nullable cast turns a missing fragment into null, so the loop keeps polling. A
            // fragment of another type under this tag would throw instead.
            picker = activity.supportFragmentManager.findFragmentByTag("TagsAndReleaseFormsBottomFragment") as ReleaseFormsPickerFragment?
            picker?.binding?.let { layOut(it.root); texts(it.tagCreatorsList).contains("Mia Rivers") } == true
        }
        val binding = picker!!.binding!!
        assertTrue(texts(binding.tagCreatorsList).contains("Leo Stone"))
        // With rows present, the empty state must be hidden.
        assertEquals(View.GONE, binding.noTagCreatorsLayout.visibility)

        // Ticking a creator picks it.
        rowOf(binding.tagCreatorsList, "Mia Rivers").findViewById<CheckBox>(com.valvodor.loyalfanscreator.R.id.isTagCreatorSelectedCheckBox)!!.performClick()
        settle { binding.nrItemsSelected.text.toString() == "1 selected" }
        assertEquals("1 selected", binding.nrItemsSelected.text.toString())

        // The second tab shows the release forms.
        binding.tabLayout.getTabAt(1)!!.select()
        settle { layOut(binding.root); binding.releaseFormsList.visibility == View.VISIBLE && texts(binding.releaseFormsList).contains("Beach shoot with Mia") }
        assertTrue(texts(binding.releaseFormsList).contains("Studio session with Leo"))
        // Switching tabs hides the creators list rather than only covering it.
        assertEquals(View.GONE, binding.tagCreatorsList.visibility)
    }

    @Test
    fun aCreatorTickedInThePickerComesBackToTheComposer() {
        val conversation = openAnnsConversation()
        val composer = conversation.messageComposerFragment
        val binding = openPicker(conversation).binding!!
        rowOf(binding.tagCreatorsList, "Mia Rivers").findViewById<CheckBox>(com.valvodor.loyalfanscreator.R.id.isTagCreatorSelectedCheckBox)!!.performClick()

        // Reads the composer's view state on each call; the cast throws if the state has another
        // type.
        val picked = { (composer.viewModel.viewState as MessageComposerViewState).selectedTagsAndReleaseForms.map { it.name } }
        settle { picked().contains("Mia Rivers") && composer.binding!!.tagsAndReleaseFormsList.visibility == View.VISIBLE }
        assertEquals(listOf("Mia Rivers"), picked())
        assertEquals(View.VISIBLE, composer.binding!!.tagsAndReleaseFormsList.visibility)

        // The composer's tag row shows the creator; its remove button takes the tag off the message.
        val tags = composer.binding!!.tagsAndReleaseFormsList
        // Equality with a one-element list means exactly one TextView sits under the tag list, the
        // creator's name.
        settle { layOut(tags); texts(tags) == listOf("Mia Rivers") }
        assertEquals(listOf("Mia Rivers"), texts(tags))
        rowOf(tags, "Mia Rivers").findViewById<View>(com.valvodor.loyalfanscreator.R.id.removeTagButton)!!.performClick()
        // Removing the only tag must clear the selection and hide the tag list.
        settle { picked().isEmpty() && tags.visibility == View.GONE }
        assertEquals(emptyList<String>(), picked())
        assertEquals(View.GONE, tags.visibility)
    }

    @Test
    fun theReleaseFormsListLoadsItsNextPageAtItsEnd() {
        // 23 forms: the stand-in serves them 20 to a page, newest first, so the two seeded ones come on page 2.
        repeat(21) { i ->
            OkHttpClient().newCall(
                Request.Builder().url(backend.baseUrl() + "v2/posts/person-tags/release-forms/create").header("Authorization", "Bearer $token")
                    .post("""{"refName":"Form ${i + 1}","docType":"passport","docFront":"f.jpg","faceAndDoc":"s.jpg","releaseForm":["r.pdf"]}""".toRequestBody("application/json".toMediaType()))
                    .build()
            ).execute().close()
        }
        val binding = openPicker(openAnnsConversation()).binding!!
        binding.tabLayout.getTabAt(1)!!.select()
        val list = binding.releaseFormsList
        // A first page of 20 that includes Form 21, the last one created, shows that newest-first
        // order holds.
        settle { layOut(binding.root); list.visibility == View.VISIBLE && (list.adapter?.itemCount ?: 0) == 20 && texts(list).contains("Form 21") }
        assertEquals(20, list.adapter!!.itemCount)

        // Scrolled to its last row, the list asks for page 2.
        list.scrollToPosition(19)
        // Reads the adapter's current list rather than attached rows. Any other adapter type
        // yields an empty list, so the wait keeps going.
        val names = { ((list.adapter as? ViewHolderAdapter)?.currentList ?: emptyList<Any>()).map { (it as ReleaseFormModel).name } }
        settle { layOut(binding.root); names().size == 23 }
        // 23 distinct names means page 2 added rows without repeating page 1. Newest first, page 2
        // holds Form 1 and then the two seeded forms.
        assertEquals(23, names().toSet().size)
        assertEquals(listOf("Studio session with Leo", "Beach shoot with Mia"), names().takeLast(2))
    }

    /**
     * The same steps as the first test's opening, for tests that start from an open picker.
     */
    private fun openPicker(conversation: PrivateConversationDetailsFragment): ReleaseFormsPickerFragment {
        val button = conversation.messageComposerFragment.binding!!.tagsAndReleaseFormsButton
        settle { button.visibility == View.VISIBLE }
        button.performClick()
        var picker: ReleaseFormsPickerFragment? = null
        settle {
            picker = conversation.requireActivity().supportFragmentManager.findFragmentByTag("TagsAndReleaseFormsBottomFragment") as ReleaseFormsPickerFragment?
            picker?.binding?.let { layOut(it.root); texts(it.tagCreatorsList).contains("Mia Rivers") } == true
        }
        return picker!!
    }

    private fun openAnnsConversation(): PrivateConversationDetailsFragment {
        screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = screen!!.get() as AppCompatActivity
        var tab: MessagesListFragment? = null
        settle {
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            (tab?.conversationsAdapter?.itemCount ?: 0) >= 3
        }
        val list = tab!!.binding.messagesList
        layOut(list)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Ann Lee") }.performClick()
        var conversation: PrivateConversationDetailsFragment? = null
        settle {
            conversation = activity.supportFragmentManager.fragments.filterIsInstance<PrivateConversationDetailsFragment>().firstOrNull()
            (conversation?.takeIf { it.isAdded && it.view != null }?.messagesAdapter?.itemCount ?: 0) >= 1
        }
        return conversation!!
    }

    private fun rowOf(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }

    private fun layOut(view: View) {
        // Exact 1080 by 1920 specs force a full-screen size on whatever view is passed.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // idle runs every due task on each pass. The extra idle after the loop also runs tasks
            // posted by the final check, even when the condition held at once.
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
