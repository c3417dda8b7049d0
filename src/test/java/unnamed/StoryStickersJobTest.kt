/*
 * Checks the story editor's stickers sheet end to end inside the main menu activity, against a
 * local backend server. signIn registers an account, logs in over HTTP and stores the returned
 * token in the app's default shared preferences before any activity is built. stopBackend clears
 * the backend URL property and stops the server. The test opens the sheet twice through openSheet,
 * first to pick a sticker and then to pick an emoji. After each pick it waits until the overlay
 * frame gains a child and the sheet has detached. The layout, openEditor, settle and viewShowing
 * helpers come from CreateStoryJobTest's companion.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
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
import stubs.backend.BackendServer
import unnamed.CreateStoryJobTest.Companion.layout
import unnamed.CreateStoryJobTest.Companion.openEditor
import unnamed.CreateStoryJobTest.Companion.settle
import unnamed.CreateStoryJobTest.Companion.viewShowing

/**
 * The story editor's stickers sheet: its stickers button opens the sheet on its stickers tab; a
 * sticker picked there is added to the story and the sheet closes; on the emojis tab an emoji
 * picked is added the same way.
 */
@RunWith(RobolectricTestRunner::class)
class StoryStickersJobTest {
    private lateinit var backend: BackendServer

    @Before
    fun signIn() {
        // The account must be registered before start(), and baseUrl() is used only after start
        // for both the property and the login request.
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        // The login runs over a plain OkHttp call outside the app, so the test starts from a real
        // token; body!! fails setup if the response carries no body.
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // Reads response.token from the login JSON; a missing field throws here, before any UI is
        // built.
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // packageName + "_preferences" is the file Android's PreferenceManager uses for default
        // preferences, and commit() writes synchronously, so the token is on disk before the
        // activity starts.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aStickerAndAnEmojiFromTheSheetAreAddedToTheStory() {
        // setup() takes the activity through create, start and resume in one call.
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        // The finally block pauses and stops the activity even when an assertion fails.
        try {
            val menu = controller.get() as AppCompatActivity
            val editor = openEditor(menu) as StoryStyleFragment
            // Every picked sticker or emoji becomes a child of this frame, so childCount is the
            // running number of items added: 1 after the sticker, 2 after the emoji.
            val overlays = editor.binding!!.storyView.overlayFrameLayout

            val sheet = openSheet(editor)
            val stickers = sheet.requireView().findViewById<RecyclerView>(R.id.stickersRecyclerView)!!
            // A freshly opened sheet shows its stickers tab, marked by the stickers button being
            // selected.
            assertTrue(sheet.requireView().findViewById<View>(R.id.stickersButton)!!.isSelected)
            // The list is laid out first because findViewHolderForAdapterPosition returns null for
            // rows that are not bound.
            layout(stickers)
            assertEquals(4, stickers.adapter!!.itemCount)
            stickers.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            // Waits for both effects of the pick: one overlay added and the sheet no longer
            // attached.
            settle { overlays.childCount == 1 && !sheet.isAdded }
            val sticker = overlays.getChildAt(0) as StickerCustomImageView
            // Position 1 of the four stickers is the star drawable.
            assertEquals(R.drawable.sticker_star, sticker.sticker!!.imageRes)

            // The first sheet has closed, so a second openSheet call has to produce a newly shown
            // sheet.
            val emojiSheet = openSheet(editor)
            emojiSheet.requireView().findViewById<View>(R.id.emojisButton)!!.performClick()
            // The emojis list may exist only after the tab switch, so it is looked up, laid out
            // and searched inside settle, where a null list simply keeps the wait going.
            settle { emojiSheet.requireView().findViewById<RecyclerView>(R.id.emojisRecyclerView)?.let { layout(it); viewShowing(it, "\uD83D\uDE02") } != null }
            val emojis = emojiSheet.requireView().findViewById<RecyclerView>(R.id.emojisRecyclerView)!!
            viewShowing(emojis, "\uD83D\uDE02")!!.performClick()
            settle { overlays.childCount == 2 && !emojiSheet.isAdded }
            // The emoji lands at index 1, after the sticker at index 0.
            assertTrue(overlays.getChildAt(1) is EmojiStickerView)
        } finally {
            controller.pause().stop()
        }
    }

    /**
     * Taps the editor's add-stickers button and waits until the child fragment tagged
     * "EmojiStickersBottomSheet" exists and has inflated its stickers list. The nullable cast lets
     * the check return false while the fragment is still missing. Both lookups use
     * editor.childFragmentManager, so the sheet must be shown as a child of the editor.
     */
    private fun openSheet(editor: StoryStyleFragment): EmojiStickersBottomSheet {
        editor.requireView().findViewById<View>(R.id.addStickersButton)!!.performClick()
        settle { (editor.childFragmentManager.findFragmentByTag("EmojiStickersBottomSheet") as EmojiStickersBottomSheet?)?.view?.findViewById<RecyclerView>(R.id.stickersRecyclerView) != null }
        return editor.childFragmentManager.findFragmentByTag("EmojiStickersBottomSheet") as EmojiStickersBottomSheet
    }
}
