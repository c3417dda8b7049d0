/*
 * Drives the story editor's add-on picker under Robolectric, using openEditor, layout, settle and
 * viewShowing from CreateStoryJobTest's companion. Each test signs in against an in-process
 * backend, opens the editor, places the first sticker from the stickers sheet, and taps the add-on
 * button. The first test picks the Workout session video and checks that its id lands on the
 * sticker. The second types a search, checks that the list is replaced, and checks that scrolling
 * the single result loads nothing more. The sheet and the picker are looked up by tag in the
 * editor's child fragment manager on each poll, because they may not exist yet.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import unnamed.CreateStoryJobTest.Companion.layout
import unnamed.CreateStoryJobTest.Companion.openEditor
import unnamed.CreateStoryJobTest.Companion.settle
import unnamed.CreateStoryJobTest.Companion.viewShowing

/**
 * The story editor's add-on button: with a sticker selected it opens the picker of the creator's store videos; the
 * video selected there goes to the sticker and the picker closes. The picker's search shows the store videos whose
 * titles match.
 */
@RunWith(RobolectricTestRunner::class)
class StoryAddOnJobTest {
    /**
     * Created per test in signIn, so each test gets a fresh server with the same store videos.
     */
    private lateinit var backend: BackendServer

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // The token is only stored in preferences, because this class makes no direct server calls
        // after login.
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aStoreVideoPickedForTheSelectedStickerGoesToTheSticker() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = controller.get() as AppCompatActivity
            // binding is read with !!, which holds only while the editor's view exists.
            val editor = openEditor(menu) as StoryStyleFragment
            val overlays = editor.binding!!.storyView.overlayFrameLayout

            editor.requireView().findViewById<View>(R.id.addStickersButton)!!.performClick()
            // Waits for the sheet and its stickers list, which appear only after the fragment
            // transaction runs.
            settle { (editor.childFragmentManager.findFragmentByTag("EmojiStickersBottomSheet") as EmojiStickersBottomSheet?)?.view?.findViewById<RecyclerView>(R.id.stickersRecyclerView) != null }
            val sheet = editor.childFragmentManager.findFragmentByTag("EmojiStickersBottomSheet") as EmojiStickersBottomSheet
            val stickers = sheet.requireView().findViewById<RecyclerView>(R.id.stickersRecyclerView)!!
            // Laying the list out binds its rows; findViewHolderForAdapterPosition returns null
            // for rows not yet bound.
            layout(stickers)
            stickers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // Choosing a sticker adds exactly one overlay and removes the sheet.
            settle { overlays.childCount == 1 && !sheet.isAdded }
            val sticker = overlays.getChildAt(0) as StickerCustomImageView

            editor.requireView().findViewById<View>(R.id.addAddonButton)!!.performClick()
            // Rereads the picker and its list on each call, because neither exists until the
            // dialog is shown.
            val videos = { (editor.childFragmentManager.findFragmentByTag("SelectFromVideoStoreDialogFragment") as SelectFromVideoStoreDialogFragment?)?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
            // The list counts as ready once a laid-out row shows the video's title.
            settle { videos()?.let { layout(it); viewShowing(it, "Workout session") } != null }
            val picker = editor.childFragmentManager.findFragmentByTag("SelectFromVideoStoreDialogFragment") as SelectFromVideoStoreDialogFragment
            val list = videos()!!
            // The first adapter position whose row shows the title; the !! relies on every row
            // being bound after layout.
            val position = (0 until list.adapter!!.itemCount).first { viewShowing(list.findViewHolderForAdapterPosition(it)!!.itemView, "Workout session") != null }
            // The adapter's current list is indexed by the same position as the row, giving that
            // row's VideoStore.
            val video = (list.adapter as AdapterSupertype).currentList[position] as VideoStore
            // The row shows the video's date, relative within this week.
            assertEquals(TimeTextUtils.formatRelativeOrDate(menu, video.createdAt.date),
                list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.videoDate)!!.text.toString())
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.selectVideoButton)!!.performClick()
            // Waits until the sticker holds a video id and the picker has closed.
            settle { sticker.selectedVideoId != null && !picker.isAdded }
            assertEquals(video.id, sticker.selectedVideoId)
        } finally {
            controller.pause().stop()
        }
    }

    @Test
    fun thePickersSearchShowsTheMatchingStoreVideos() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = controller.get() as AppCompatActivity
            val editor = openEditor(menu) as StoryStyleFragment
            editor.requireView().findViewById<View>(R.id.addStickersButton)!!.performClick()
            settle { (editor.childFragmentManager.findFragmentByTag("EmojiStickersBottomSheet") as EmojiStickersBottomSheet?)?.view?.findViewById<RecyclerView>(R.id.stickersRecyclerView) != null }
            val sheet = editor.childFragmentManager.findFragmentByTag("EmojiStickersBottomSheet") as EmojiStickersBottomSheet
            val stickers = sheet.requireView().findViewById<RecyclerView>(R.id.stickersRecyclerView)!!
            layout(stickers)
            stickers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            settle { editor.binding!!.storyView.overlayFrameLayout.childCount == 1 && !sheet.isAdded }

            editor.requireView().findViewById<View>(R.id.addAddonButton)!!.performClick()
            val picker = { editor.childFragmentManager.findFragmentByTag("SelectFromVideoStoreDialogFragment") as SelectFromVideoStoreDialogFragment? }
            // Null until the picker, its view and the list's adapter all exist.
            fun titles() = picker()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.let { adapter ->
                (adapter as AdapterSupertype).currentList.map { (it as VideoStore).title }
            }
            // Before any search, the picker lists the two store videos.
            settle { titles()?.size == 2 }
            assertEquals(2, titles()!!.size)

            // Typing pauses: the store answers the query, and its videos replace the list.
            picker()!!.requireView().findViewById<LFSearchView>(R.id.searchView)!!.setInputText("work")
            settle { titles() == listOf("Workout session") }
            // The one row laid out shows the list's end: its paging listener asks for no further page.
            picker()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.let { layout(it); it.scrollBy(0, 1) }
            // A two-second window: settle returns early if the list changes, and otherwise returns
            // after two seconds.
            val until = System.currentTimeMillis() + 2000
            settle { titles() != listOf("Workout session") || System.currentTimeMillis() > until }
            // The list must still hold only the one matching video.
            assertEquals(listOf("Workout session"), titles())
        } finally {
            controller.pause().stop()
        }
    }
}
