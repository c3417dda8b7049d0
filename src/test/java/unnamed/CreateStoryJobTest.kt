/*
 * Robolectric tests drive MainMenuActivity through creating a story, against a BackendServer
 * started for each test with one registered account. signIn logs in over HTTP and writes the token
 * into the default shared preferences, so the activity starts signed in; a system property points
 * the app at that server. Each test reaches the editor through the companion helpers: openSheet,
 * then openEditor or the camera path, then editorOpened. Each test then posts and checks that
 * stories() grew by one and that the editor was removed. Every wait goes through settle, which
 * advances the main looper until a condition holds or 15 seconds pass.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.content.DialogInterface
import android.os.Looper
import java.io.File
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.MediaStorageEndpoints

/**
 * Creating a story, as a signed-in creator does it from the stories gallery's "add story": the media
 * cloud's image opens the story editor; a text is added and coloured, undone and redone; cancel asks
 * to discard; posting renders the story, uploads it and creates it on the stand-in, and the editor
 * closes. A media cloud video (with its chosen cover) and gif go the same way.
 */
@RunWith(RobolectricTestRunner::class)
class CreateStoryJobTest {
    /**
     * The backend is built anew before each test, so stories() counts start from that server's own
     * data.
     */
    private lateinit var backend: BackendServer
    /**
     * Stays uninitialized until the login reply is parsed, so post sends the login request without
     * an Authorization header.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // The app reads this property to reach the backend, and stopBackend clears it again.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}""")
        // The login reply carries the token at response.token.
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // "<package>_preferences" is the file that the default SharedPreferences use. commit
        // writes synchronously, so the token is stored before any activity is built.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aMediaCloudImageBecomesAStoryWithAText() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = controller.get() as AppCompatActivity
            val storiesBefore = stories()
            val editor = openEditor(menu)
            val view = editor.requireView()
            // The text tools are read through the editor's binding, so the fragment must be a
            // StoryStyleFragment.
            val storyView = (editor as StoryStyleFragment).binding!!.storyView

            // Add text: the text tools show, and the new text takes what is typed and a colour.
            view.findViewById<View>(R.id.addTextButton)!!.performClick()
            // Adding text is asynchronous; the new text view becomes the selection once it exists.
            settle { storyView.selectedView is CustomTextView }
            val text = storyView.selectedView as CustomTextView
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.textColorRecyclerView)!!.visibility)
            (text.binding.view as EditText).setText("Hello fans")
            val colors = view.findViewById<RecyclerView>(R.id.textColorRecyclerView)!!
            // Laying out by hand makes the list bind its rows, so the holder at position 2 exists
            // to be clicked.
            layout(colors)
            // Position 2 maps to text_color_3, as the next assertion shows.
            colors.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            assertEquals(color(R.color.text_color_3), text.internalTextColor)

            // Undo takes the colour back, redo applies it again.
            val undo = view.findViewById<View>(R.id.undoButton)!!
            settle { undo.isEnabled }
            undo.performClick()
            settle { text.internalTextColor != color(R.color.text_color_3) }
            // Undo goes back to text_color_12, the colour the new text had before the click.
            assertEquals(color(R.color.text_color_12), text.internalTextColor)
            val redo = view.findViewById<View>(R.id.forwardButton)!!
            settle { redo.isEnabled }
            redo.performClick()
            settle { text.internalTextColor == color(R.color.text_color_3) }
            assertEquals(color(R.color.text_color_3), text.internalTextColor)
            view.findViewById<View>(R.id.doneButton)!!.performClick()
            // Done closes the text tools, and the bottom buttons reappear.
            settle { view.findViewById<View>(R.id.bottomButtonsLayout)!!.visibility == View.VISIBLE }

            // Cancel asks to discard the story; its own cancel keeps the editor.
            view.findViewById<View>(R.id.cancelButton)!!.performClick()
            // The discard prompt is shown asynchronously; the latest dialog is taken as that
            // prompt.
            settle { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("Your story will be lost if you leave now.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            // The negative button dismisses only the prompt and leaves the editor in place.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            // Runs the work posted by the dismissal before isAdded is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(editor.isAdded)

            // Post: the story is rendered, uploaded and created, and the editor closes.
            view.findViewById<View>(R.id.createStoryButton)!!.performClick()
            // settle returns silently after 15 seconds, so the assertions that follow are what
            // fail on a timeout.
            settle { stories() > storiesBefore && !editor.isAdded }
            assertEquals(storiesBefore + 1, stories())
            assertFalse(editor.isAdded)
        } finally {
            controller.pause().stop()
        }
    }

    @Test
    fun aMediaCloudVideoBecomesAStoryWithItsChosenCover() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = controller.get() as AppCompatActivity
            val storiesBefore = stories()
            // The sheet offers the encoded video's covers, the first one chosen; another is picked.
            val editor = openEditor(menu, "studio-tour.mp4") { fragment ->
                val sheet = fragment.requireView()
                val covers = sheet.findViewById<RecyclerView>(R.id.coversList)!!
                // Both conditions are needed: the container becomes visible and the covers arrive
                // separately, and exactly 2 covers are expected.
                settle { sheet.findViewById<View>(R.id.coverSelectionContainer)!!.visibility == View.VISIBLE && covers.adapter!!.itemCount == 2 }
                layout(covers)
                // Position 1 is the second cover, whose URL ends in "-2.jpg".
                covers.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
                settle { (fragment.viewModel.viewState as AddToStoryDialogViewState).selectedMedia!!.coverUrl!!.endsWith("-2.jpg") }
                // Confirms the selection; editorOpened then checks that the sheet has gone.
                sheet.findViewById<View>(R.id.scheduleButton)!!.performClick()
            }
            assertEquals("video", (editor as StoryStyleFragment).arguments!!.getString(".MediaType.key"))
            // For a video, the editor's media argument is the chosen cover URL, not the video
            // itself.
            assertTrue(editor.arguments!!.getString(".StoryMedia.key")!!.endsWith("-2.jpg"))

            editor.requireView().findViewById<View>(R.id.createStoryButton)!!.performClick()
            settle { stories() > storiesBefore && !editor.isAdded }
            assertEquals(storiesBefore + 1, stories())
            // "list" is an array of arrays. The last entry of its first inner array is taken as
            // the story just created.
            val story = JsonParser.parseString(post("v2/stories", "{}")).asJsonObject["list"].asJsonArray[0].asJsonArray.last().asJsonObject
            assertEquals("video", story["type"].asString)
            assertFalse(editor.isAdded)
        } finally {
            controller.pause().stop()
        }
    }

    @Test
    fun aMediaCloudGifBecomesAStory() {
        // A gif the creator keeps in the media cloud: the sheet has it encoded, and the editor opens on it.
        post("v2/fs/upload", """{"file":"https://media.example.com/party.gif","name":"party.gif"}""")
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val storiesBefore = stories()
            val editor = openEditor(controller.get() as AppCompatActivity, "party.gif")
            assertEquals("gif", editor.arguments!!.getString(".MediaType.key"))
            // For a gif, the editor receives the file's own URL as its media.
            assertEquals("https://media.example.com/party.gif", editor.arguments!!.getString(".StoryMedia.key"))

            editor.requireView().findViewById<View>(R.id.createStoryButton)!!.performClick()
            settle { stories() > storiesBefore && !editor.isAdded }
            assertEquals(storiesBefore + 1, stories())
            assertFalse(editor.isAdded)
        } finally {
            controller.pause().stop()
        }
    }

    /** A photo taken with the camera: the sheet closes, the editor opens on the photo, and its post creates the story. */
    @Test
    fun aCameraPhotoBecomesAStory() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = controller.get() as AppCompatActivity
            val storiesBefore = stories()
            val sheet = openSheet(menu)
            // Granting the permission up front lets the click go straight on without a permission
            // request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            // This button opens a chooser; its first item starts the image capture.
            sheet.requireView().findViewById<View>(R.id.galleryVideoButton)!!.performClick()
            settle { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
            // Waits until the capture intent has been started for a result.
            settle { shadowOf(menu).peekNextStartedActivityForResult() != null }
            val capture = shadowOf(menu).nextStartedActivityForResult.intent
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
            // The camera app writes its photo into the file the capture names.
            val photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
            // Plays the camera app's part: a 40×40 JPEG is written to the file path that
            // EXTRA_OUTPUT names.
            File(photo.path!!).outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // The photo is already in that file, so the result Intent needs no extras.
            shadowOf(menu).receiveResult(capture, Activity.RESULT_OK, Intent())

            val editor = editorOpened(menu)
            assertEquals("image", editor.arguments!!.getString(".MediaType.key"))
            // The editor's media is the capture's output URI itself.
            assertEquals(photo.toString(), editor.arguments!!.getString(".StoryMedia.key"))
            editor.requireView().findViewById<View>(R.id.createStoryButton)!!.performClick()
            settle { stories() > storiesBefore && !editor.isAdded }
            assertEquals(storiesBefore + 1, stories())
            assertFalse(editor.isAdded)
        } finally {
            // Pausing and stopping in finally winds the activity down even when an assertion
            // fails.
            controller.pause().stop()
        }
    }

    /**
     * Resolves a colour resource to the ARGB int that internalTextColor is compared with.
     */
    private fun color(res: Int) = RuntimeEnvironment.getApplication().getColor(res)

    /** The creator's current stories on the stand-in. */
    private fun stories(): Int =
        JsonParser.parseString(post("v2/stories", "{}")).asJsonObject["list"].asJsonArray.sumOf { it.asJsonArray.size() }

    private fun post(path: String, body: String): String {
        val request = Request.Builder().url(backend.baseUrl() + path).post(body.toRequestBody("application/json".toMediaType()))
        if (this::token.isInitialized) request.header("Authorization", "Bearer $token")
        // A new client is made for each call; the body text is returned whatever the HTTP status.
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    companion object {
        /**
         * Opens the story editor: the stories gallery's "add story", the sheet's media cloud, its
         * [file] ("sunset.jpg", an image, unless told), then [onSheet] on the sheet while it shows.
         */
        fun openEditor(menu: AppCompatActivity, file: String = "sunset.jpg", onSheet: (AddToStoryDialogFragment) -> Unit = {}): Fragment {
            // The image button opens the media cloud picker.
            openSheet(menu).requireView().findViewById<View>(R.id.galleryImageButton)!!.performClick()
            // The picker is laid out 4000 px tall so that enough rows bind, and the wait lasts
            // until a TextView shows exactly the file name.
            settle { (menu.supportFragmentManager.fragments.lastOrNull() as? MediaCloudFragment)?.view?.let { layout(it, 4000); viewShowing(it, file) } != null }
            val picker = menu.supportFragmentManager.fragments.last().requireView()
            var row = viewShowing(picker, file)!!
            // The name label itself is not clickable, so the code climbs to the nearest clickable
            // ancestor, the row.
            while (!row.isClickable) row = row.parent as View
            row.performClick()
            // The select button becomes enabled only once a file is selected.
            settle { picker.findViewById<View>(R.id.selectFileButton)!!.isEnabled }
            picker.findViewById<View>(R.id.selectFileButton)!!.performClick()
            // The picker is gone once the selection has been handed back to the sheet.
            settle { menu.supportFragmentManager.fragments.none { it is MediaCloudFragment } }
            (menu.supportFragmentManager.findFragmentByTag("AddToStoryBottomSheetDialog") as AddToStoryDialogFragment?)?.let(onSheet)
            return editorOpened(menu)
        }

        /** The story editor once it shows, the add-to-story sheet gone. */
        fun editorOpened(menu: AppCompatActivity): Fragment {
            settle { menu.supportFragmentManager.findFragmentByTag("CreateStoryFragment")?.view != null }
            // The sheet must be gone once the editor shows.
            assertNull(menu.supportFragmentManager.findFragmentByTag("AddToStoryBottomSheetDialog"))
            return menu.supportFragmentManager.findFragmentByTag("CreateStoryFragment")!!
        }

        /** The add-to-story sheet, from the stories gallery's "add story" (the Me tab first stores the upload settings). */
        fun openSheet(menu: AppCompatActivity): Fragment {
            // The bottom navigation appears only after the activity's first screen has loaded.
            settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
            // The Me tab stores the creator's upload settings, which the story's upload needs.
            val prefs = menu.getSharedPreferences(menu.packageName + "_preferences", Context.MODE_PRIVATE)
            menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.userMenu
            // Waits until the stored adtConfiguration JSON, "{}" when absent, mentions the storage
            // bucket.
            settle { prefs.getString(".adtConfiguration.key", "{}")!!.contains(MediaStorageEndpoints.BUCKET) }
            menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
            settle {
                val list = menu.findViewById<RecyclerView>(R.id.timelineFeedList)
                // The click is repeated on each poll until the gallery exists, because the feed
                // and its chip may load after the first try.
                if (list != null && menu.supportFragmentManager.findFragmentByTag("StoriesGalleryFragment") == null) storiesChip(list)?.performClick()
                menu.supportFragmentManager.findFragmentByTag("StoriesGalleryFragment")?.view != null
            }
            val gallery = menu.supportFragmentManager.findFragmentByTag("StoriesGalleryFragment")!!
            // Page 0 is created asynchronously by the pager.
            settle { page(gallery, 0) != null }
            page(gallery, 0)!!.findViewById<View>(R.id.addNewStoryLayout)!!.performClick()
            settle { menu.supportFragmentManager.findFragmentByTag("AddToStoryBottomSheetDialog")?.view != null }
            return menu.supportFragmentManager.findFragmentByTag("AddToStoryBottomSheetDialog")!!
        }

        /** The stories row's chip for the creator's own story (the row holding the "Start campaign" chip), once loaded. */
        private fun storiesChip(list: RecyclerView): View? {
            // A 20000 px height binds many feed rows, so the stories row is found without
            // scrolling.
            layout(list, 20000)
            val campaign = viewShowing(list, RuntimeEnvironment.getApplication().getString(R.string.story_start_campaign_title)) ?: return null
            val row = campaign.parent as ViewGroup
            // The chip is the first child of the campaign chip's row that is not the campaign chip
            // itself.
            val chip = (0 until row.childCount).map { row.getChildAt(it) }.firstOrNull { it !== campaign } ?: return null
            // A chip that still shows the create-story title is rejected, and null makes the
            // caller try again.
            return chip.takeIf { viewShowing(it, RuntimeEnvironment.getApplication().getString(R.string.story_create_story_title)) == null }
        }

        private fun page(gallery: Fragment, position: Int): View? {
            val pager = gallery.view?.findViewById<ViewPager2>(R.id.viewPager) ?: return null
            layout(pager)
            val adapter = pager.adapter ?: return null
            if (position >= adapter.itemCount) return null
            // FragmentStateAdapter tags each page fragment "f" plus its item id, so a page not yet
            // created yields null.
            return gallery.childFragmentManager.findFragmentByTag("f" + adapter.getItemId(position))?.view
        }

        /**
         * Measures exactly 1080 px wide and the given height, then lays the view out at the
         * origin.
         */
        fun layout(view: View, height: Int = 1920) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, height)
        }

        /**
         * Depth-first search in child order; the first TextView whose text equals the given text
         * exactly is returned.
         */
        fun viewShowing(view: View, text: String): View? {
            if (view is TextView && view.text.toString() == text) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
            return null
        }

        /**
         * Polls until done() is true or 15 seconds of wall-clock time pass, returning silently on
         * timeout; the caller's assertions then report the failure.
         */
        fun settle(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 15000
            // The main looper's clock moves with the wait, so delayed steps (the editor's post) run.
            while (!done() && System.currentTimeMillis() < deadline) {
                // Real sleep gives background threads time to finish, while idleFor advances the
                // looper's clock by the same 20 ms.
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            }
            // A final idle runs any main-thread work still queued once the condition holds.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
