/*
 * Drives MainMenuActivity to the add-to-story sheet and checks its source buttons. signIn starts a
 * BackendServer, sets the backend URL property and stores a login token in the default
 * preferences. Each test reaches the sheet through openSheet: openGallery picks the timeline tab
 * and clicks the creator's story chip until StoriesGalleryFragment shows, then page finds the
 * gallery's first page and its add-story tile is clicked. The local settle polls the main looper
 * between steps. Permissions are denied or granted through Robolectric's shadows to check which
 * permission requests, dialogs and started activities follow.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.backend.BackendServer

/**
 * Add to story, as a signed-in creator opens it from a story's "add story" in the stories gallery:
 * the sheet shows its title and the media sources; "Media cloud" opens the media cloud picker, and
 * "Cancel" leaves the sheet; "Camera" and "Gallery" ask for their permissions first.
 */
@RunWith(RobolectricTestRunner::class)
class AddToStoryJobTest {
    private lateinit var backend: BackendServer

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // Set by its literal name, and cleared under the same name in stopBackend.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit stores the token before the activity is built.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aStorysAddStoryOpensTheSheetAndItsMediaCloud() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        // The finally stops the activity even when an assertion fails.
        try {
            val menu = controller.get() as AppCompatActivity
            openSheet(menu)
            val sheet = sheet(menu)!!.requireView()
            assertEquals("Add to story", sheet.findViewById<TextView>(R.id.titleText)!!.text.toString())
            assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.selectionContainer)!!.visibility)
            // A fresh sheet shows the source choices and hides the selected-media area.
            assertEquals(View.GONE, sheet.findViewById<View>(R.id.selectedContainer)!!.visibility)

            // The button with id galleryImageButton opens the media cloud picker.
            sheet.findViewById<View>(R.id.galleryImageButton)!!.performClick()
            settle { menu.supportFragmentManager.fragments.lastOrNull() is MediaCloudFragment }
            val picker = menu.supportFragmentManager.fragments.last()
            assertEquals(MediaCloudFragment::class.java, picker::class.java)
            // The picker is opened for media, not for choosing a cover.
            assertEquals(false, picker.requireArguments().getBoolean("coverSelection.key"))
            menu.onBackPressedDispatcher.onBackPressed()
            // Back removes the picker, leaving the sheet on top again.
            settle { menu.supportFragmentManager.fragments.lastOrNull() !is MediaCloudFragment }

            // collapseButton dismisses the sheet; the wait ends when its tag is no longer found.
            sheet(menu)!!.requireView().findViewById<View>(R.id.collapseButton)!!.performClick()
            settle { sheet(menu) == null }
            assertNull(sheet(menu))
        } finally {
            controller.pause().stop()
        }
    }

    /** "Camera" and "Gallery" ask for their permissions while they are not held, then offer a capture or the device's picker. */
    @Test
    fun theCameraAndTheGalleryAskForTheirPermissionsFirst() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = controller.get() as AppCompatActivity
            openSheet(menu)
            // The button with id galleryVideoButton is the camera source.
            val camera = sheet(menu)!!.requireView().findViewById<View>(R.id.galleryVideoButton)!!

            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
            camera.performClick()
            settle { shadowOf(menu).lastRequestedPermission != null }
            assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(menu).lastRequestedPermission!!.requestedPermissions.toList())
            // With the permission denied, only the request appears; no capture dialog is shown
            // yet.
            assertNull(ShadowAlertDialog.getLatestAlertDialog())

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            camera.performClick()
            // Once the permission is granted, the same click shows the capture dialog.
            settle { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
            assertEquals("Capture", dialog.title.toString())
            assertEquals(listOf("Image", "Video"), dialog.items.map { it.toString() })
            ShadowAlertDialog.getLatestAlertDialog().dismiss()

            // "Gallery" likewise asks for the media permissions first, then opens the device's picker for images and videos.
            val gallery = sheet(menu)!!.requireView().findViewById<View>(R.id.publishButton)!!
            val media = arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(*media)
            gallery.performClick()
            // Waiting for two permissions tells this request apart from the earlier camera
            // request, which lastRequestedPermission still reports until a new one arrives.
            settle { shadowOf(menu).lastRequestedPermission?.requestedPermissions?.size == 2 }
            assertEquals(media.toList(), shadowOf(menu).lastRequestedPermission!!.requestedPermissions.toList())
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*media)
            gallery.performClick()
            // peek leaves the intent in place for nextStartedActivityForResult below.
            settle { shadowOf(menu).peekNextStartedActivityForResult() != null }
            val picker = shadowOf(menu).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
            assertEquals(listOf("image/*", "video/*"), picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())
        } finally {
            controller.pause().stop()
        }
    }

    private fun openSheet(menu: AppCompatActivity) {
        openGallery(menu)
        val gallery = menu.supportFragmentManager.findFragmentByTag("StoriesGalleryFragment")!!
        settle { page(gallery, 0) != null }
        page(gallery, 0)!!.findViewById<View>(R.id.addNewStoryLayout)!!.performClick()
        settle { sheet(menu)?.view != null }
    }

    /**
     * Null while no fragment has this tag; a fragment of another type under the tag throws a
     * ClassCastException.
     */
    private fun sheet(menu: AppCompatActivity) =
        menu.supportFragmentManager.findFragmentByTag("AddToStoryBottomSheetDialog") as AddToStoryDialogFragment?

    private fun openGallery(menu: AppCompatActivity) {
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        // Selecting the timeline item shows the feed list that holds the stories row.
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        settle {
            val list = menu.findViewById<RecyclerView>(R.id.timelineFeedList)
            // The click runs inside the wait so it is retried on each poll while the stories load;
            // once the gallery fragment exists it is no longer repeated.
            if (list != null && menu.supportFragmentManager.findFragmentByTag("StoriesGalleryFragment") == null) storiesChip(list)?.performClick()
            menu.supportFragmentManager.findFragmentByTag("StoriesGalleryFragment")?.view != null
        }
    }

    /** The stories row's chip for the creator's own story (the row holding the "Start campaign" chip), once loaded. */
    private fun storiesChip(list: RecyclerView): View? {
        // A RecyclerView only creates rows when laid out, so it gets a 20000-pixel-high layout,
        // tall enough to bind the stories row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // The campaign chip marks the stories row; null until that row is bound.
        val campaign = viewShowing(list, RuntimeEnvironment.getApplication().getString(R.string.story_start_campaign_title)) ?: return null
        val row = campaign.parent as ViewGroup
        // The first sibling that isn't the campaign chip itself, compared by identity.
        val chip = (0 until row.childCount).map { row.getChildAt(it) }.firstOrNull { it !== campaign } ?: return null
        // Until the stories load, that place holds the create-story tile (which opens add to story itself).
        return chip.takeIf { viewShowing(it, RuntimeEnvironment.getApplication().getString(R.string.story_create_story_title)) == null }
    }

    /**
     * Returns the view of the gallery's page at position, or null while the pager, adapter or page
     * fragment isn't ready.
     */
    private fun page(gallery: Fragment, position: Int): View? {
        val pager = gallery.view?.findViewById<ViewPager2>(R.id.viewPager) ?: return null
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // ViewPager2 creates page fragments only after a layout pass.
        pager.layout(0, 0, 1080, 1920)
        val adapter = pager.adapter ?: return null
        if (position >= adapter.itemCount) return null
        // The tag "f" plus the item id is the tag FragmentStateAdapter gives each page fragment it
        // adds.
        return gallery.childFragmentManager.findFragmentByTag("f" + adapter.getItemId(position))?.view
    }

    /**
     * Like a find by text but only for TextViews and exact matches, returning the first one in
     * depth-first order or null.
     */
    private fun viewShowing(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Polls every 20 ms for up to 15 s and returns quietly if done never holds, so callers rely on
     * a later lookup or assertion to fail.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // One more idle runs tasks posted by the last check, such as those from a click made
        // inside done.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
