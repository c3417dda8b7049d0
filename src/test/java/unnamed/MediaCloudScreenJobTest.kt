/*
 * Drives the media cloud screens of the main menu under Robolectric against a local BackendServer:
 * listing, selecting, deleting, renaming, new folders, moving into a folder, file details with
 * their history, search, filters, uploads and the denied-permission path. @Before logs in over
 * plain HTTP and stores the token, so the activity starts signed in; @After stops the activity,
 * the upload executor and the server. Each test reaches the cloud through the Me tab, acts through
 * find, click and longClick on shown text, and checks results both on screen and by listing the
 * backend's root folder over HTTP with the saved token. The upload tests install a test
 * WorkManager whose worker factory comes from the app's component and whose executor is the
 * uploads thread.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.testing.WorkManagerTestInitHelper
import com.valvodor.loyalfanscreator.LoyalfansApp
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.utils.worker.UploadOnMediaCloudWorker
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.io.File
import testsupport.SignedInBackend.Companion.settle

/**
 * The media cloud as a signed-in user reaches it: the Me tab's "Media cloud" row lists the stand-in's
 * root folder, a folder opens on its own files, and a selected file is deleted after the confirmation,
 * on the stand-in and in the list; the move sheet moves a selected file into a folder, and the filters
 * sheet reloads the list with the chosen types; a file uploaded again is held once and its row says where it is.
 */
@RunWith(RobolectricTestRunner::class)
class MediaCloudScreenJobTest {
    private lateinit var backend: BackendServer
    /**
     * Kept for backendCount and backendLists, which call the backend directly with it as a bearer
     * token.
     */
    private lateinit var token: String
    /**
     * Held so stopBackend can pause and stop whichever activity a test built; it stays null if a
     * test fails before building one.
     */
    private var screen: org.robolectric.android.controller.ActivityController<MainMenuActivity>? = null
    /**
     * A single thread that runs WorkManager's jobs in the upload tests; shutdownNow in stopBackend
     * interrupts any upload still running.
     */
    private val uploads = Executors.newSingleThreadExecutor()

    @Before
    fun signIn() {
        // The one account is registered before the server starts and matches the login below.
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        // Set before any activity is built so the app is pointed at this server; stopBackend
        // clears it.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the token is in place before a test builds the activity.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // The null-checked calls cover a test that failed before it built an activity.
        screen?.pause()?.stop()
        uploads.shutdownNow()
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theMeTabOpensTheCloudAFolderAndDeletesASelectedFile() {
        // setup() takes the activity through create, start and resume before the Me tab is looked
        // for.
        screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = screen!!.get() as AppCompatActivity
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "Media cloud") != null }
        click(activity.window.decorView, "Media cloud")
        // top() gives the MediaCloudFragment with a view that was added last, so the wait ends
        // once the root's listing shows a known file.
        settle { top(activity)?.let { find(it.requireView(), "sunset.jpg") } != null }
        val root = top(activity)!!
        // The root lists folders as well as files.
        assertNotNull(find(root.requireView(), "Photo shoots"))
        assertNotNull(find(root.requireView(), "Videos"))

        // A file selected by a long press is deleted once the confirmation is accepted.
        longClick(root.requireView(), "sunset.jpg")
        // A long press starts selection mode, whose bar counts the selected files.
        settle { find(root.requireView(), "1 file selected") != null }
        click(root.requireView(), "Delete")
        val fragments = activity.supportFragmentManager
        // The confirmation is found by tag in the activity's fragment manager, not among the cloud
        // fragment's children.
        settle { fragments.findFragmentByTag("delete.files.confirmation.dialog.tag")?.view != null }
        click(fragments.findFragmentByTag("delete.files.confirmation.dialog.tag")!!.requireView(), "Delete")
        // Waits for both the list and the backend, so the assertions below see the deletion on
        // each side.
        settle { find(root.requireView(), "sunset.jpg") == null && !backendLists("sunset.jpg") }
        assertNull(find(root.requireView(), "sunset.jpg"))
        assertEquals(false, backendLists("sunset.jpg"))

        // A file's actions sheet deletes it too, after the confirmation.
        (find(root.requireView(), "studio-tour.mp4")!!.parent as View).findViewById<View>(com.valvodor.loyalfanscreator.R.id.fileActions)!!.performClick()
        // The actions sheet is a child of the cloud fragment, unlike the confirmation dialog.
        settle { fragmentsOf(root).any { it is MediaCloudFileActionsDialogFragment && it.view != null } }
        click(fragmentsOf(root).first { it is MediaCloudFileActionsDialogFragment }.requireView(), "Delete")
        settle { fragments.findFragmentByTag("delete.files.confirmation.dialog.tag")?.view != null }
        click(fragments.findFragmentByTag("delete.files.confirmation.dialog.tag")!!.requireView(), "Delete")
        settle { find(root.requireView(), "studio-tour.mp4") == null && !backendLists("studio-tour.mp4") }
        assertEquals(false, backendLists("studio-tour.mp4"))

        // The sheet's Rename renames a folder, on the stand-in and in the list.
        (find(root.requireView(), "Videos")!!.parent as View).findViewById<View>(com.valvodor.loyalfanscreator.R.id.fileActions)!!.performClick()
        settle { fragmentsOf(root).any { it is MediaCloudFileActionsDialogFragment && it.view != null } }
        click(fragmentsOf(root).first { it is MediaCloudFileActionsDialogFragment }.requireView(), "Rename")
        settle { fragmentsOf(root).any { it is RenameFileDialog && it.view != null } }
        val rename = fragmentsOf(root).first { it is RenameFileDialog }.requireView()
        (rename.findViewById<View>(com.valvodor.loyalfanscreator.R.id.nameFileInput) as TextView).text = "Clips"
        click(rename, "Rename")
        // Waits for the new name both on screen and in the backend's listing. Afterwards,
        // backendLists must no longer find the old name quoted anywhere in that listing.
        settle { find(root.requireView(), "Clips") != null && backendLists("Clips") }
        assertNotNull(find(root.requireView(), "Clips"))
        assertEquals(false, backendLists("Videos"))

        // A new folder, named in the new-folder dialog, is created on the stand-in and listed.
        click(root.requireView(), "New folder")
        // The new-folder dialog is attached as a child of the cloud fragment.
        settle { fragmentsOf(root).any { it is MediaCloudFolderNameDialog && it.view != null } }
        val dialog = fragmentsOf(root).first { it is MediaCloudFolderNameDialog }.requireView()
        // A folder without a name is refused: Create stays off until a name is typed.
        assertEquals(false, dialog.findViewById<View>(com.valvodor.loyalfanscreator.R.id.createFolderButton)!!.isEnabled)
        (dialog.findViewById<View>(com.valvodor.loyalfanscreator.R.id.folderNameInput) as TextView).text = "Trips"
        assertEquals(true, dialog.findViewById<View>(com.valvodor.loyalfanscreator.R.id.createFolderButton)!!.isEnabled)
        click(dialog, "Create")
        settle { find(root.requireView(), "Trips") != null && backendLists("Trips") }
        assertNotNull(find(root.requireView(), "Trips"))
        assertEquals(true, backendLists("Trips"))

        // A folder opens on its own files.
        click(root.requireView(), "Photo shoots")
        // Opening a folder adds another MediaCloudFragment, so top() stops returning the root; the
        // folder's listing holds beach.jpg.
        settle { top(activity) !== root && find(top(activity)!!.requireView(), "beach.jpg") != null }
        assertNotNull(find(top(activity)!!.requireView(), "beach.jpg"))
        // The renamed folder sits in the root, so it must not show inside this folder.
        assertNull(find(top(activity)!!.requireView(), "Clips"))
    }

    @Test
    fun aSelectedFileMovesIntoTheFolderPickedInTheMoveSheet() {
        screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = screen!!.get() as AppCompatActivity
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "Media cloud") != null }
        click(activity.window.decorView, "Media cloud")
        settle { top(activity)?.let { find(it.requireView(), "sunset.jpg") } != null }
        val root = top(activity)!!

        // The selection bar's Move opens the sheet on the root's folders; a folder opens on its own (none).
        longClick(root.requireView(), "sunset.jpg")
        settle { find(root.requireView(), "1 file selected") != null }
        click(root.requireView(), "Move")
        // The move sheet is an ErrorDialogFragment child of the cloud fragment. It counts as open
        // once its view lists the root's folders.
        settle { fragmentsOf(root).any { it is ErrorDialogFragment && it.view?.let { v -> find(v, "Videos") } != null } }
        // The sheet's close button closes it; Move opens it again.
        val closed = fragmentsOf(root).first { it is ErrorDialogFragment } as ErrorDialogFragment
        click(closed.requireView(), "Cancel")
        settle { closed.dialog?.isShowing != true }
        assertEquals(false, closed.dialog?.isShowing == true)
        // Opening the sheet ended the selection: the file is selected again.
        longClick(root.requireView(), "sunset.jpg")
        settle { find(root.requireView(), "1 file selected") != null }
        click(root.requireView(), "Move")
        // The reopened sheet is a new instance, so the closed one is excluded by identity.
        settle { fragmentsOf(root).any { it !== closed && it is ErrorDialogFragment && it.view?.let { v -> find(v, "Videos") } != null } }
        val sheet = fragmentsOf(root).first { it !== closed && it is ErrorDialogFragment } as ErrorDialogFragment
        // The new-folder form's back arrow closes the form; opened again, it creates a folder where
        // the sheet is, and lists it.
        click(sheet.requireView(), "New folder")
        // createNewFolderLayout is the sheet's inline form: New folder shows it and the back
        // button hides it again.
        val form = sheet.requireView().findViewById<View>(com.valvodor.loyalfanscreator.R.id.createNewFolderLayout)!!
        assertEquals(View.VISIBLE, form.visibility)
        sheet.requireView().findViewById<View>(com.valvodor.loyalfanscreator.R.id.backButton)!!.performClick()
        assertEquals(View.GONE, form.visibility)
        click(sheet.requireView(), "New folder")
        (sheet.requireView().findViewById<View>(com.valvodor.loyalfanscreator.R.id.newFolderNameInput) as TextView).text = "Archive"
        click(sheet.requireView(), "Create")
        // The new folder shows in the sheet's own list and, by the check below, in the backend's
        // root listing.
        settle { find(sheet.requireView(), "Archive") != null }
        assertEquals(true, backendLists("Archive"))
        click(sheet.requireView(), "Photo shoots")
        // Entering the folder replaces the sheet's list with that folder's contents, which hold no
        // Videos folder.
        settle { find(sheet.requireView(), "Videos") == null }
        assertNull(find(sheet.requireView(), "Videos"))

        // Move puts the file in that folder: the sheet closes and the root no longer lists it.
        click(sheet.requireView(), "Move")
        settle { sheet.dialog?.isShowing != true && find(root.requireView(), "sunset.jpg") == null }
        assertEquals(false, sheet.dialog?.isShowing == true)
        assertNull(find(root.requireView(), "sunset.jpg"))
        assertEquals(false, backendLists("sunset.jpg"))
        // The moved file must now be listed inside that folder.
        click(root.requireView(), "Photo shoots")
        settle { top(activity) !== root && find(top(activity)!!.requireView(), "sunset.jpg") != null }
        assertNotNull(find(top(activity)!!.requireView(), "sunset.jpg"))
    }

    @Test
    fun aFileOpensOnItsDetailsWithItsHistoryAndIsDeletedThere() {
        screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = screen!!.get() as AppCompatActivity
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "Media cloud") != null }
        click(activity.window.decorView, "Media cloud")
        settle { top(activity)?.let { find(it.requireView(), "sunset.jpg") } != null }
        val root = top(activity)!!

        // A tap opens the file's details: its name and its history, newest first.
        click(root.requireView(), "sunset.jpg")
        val fragments = activity.supportFragmentManager
        // A lambda, so each call looks the details fragment up again; it gives null once the
        // fragment is gone.
        val details = { fragments.findFragmentByTag("MediaCloudFileDetailsFragment")?.view }
        // The wait ends once the history shows an Uploaded entry, which means the events have
        // loaded.
        settle { details()?.let { find(it, "Uploaded") } != null }
        val view = details()!!
        assertNotNull(find(view, "sunset.jpg"))
        val history = view.findViewById<androidx.recyclerview.widget.RecyclerView>(com.valvodor.loyalfanscreator.R.id.eventsList)!!
        // Two events for this file; the rename, as the newer one, is expected first.
        assertEquals(2, history.adapter!!.itemCount)
        // getChildAt(0) is the first laid-out row of the history list.
        assertEquals("Renamed from IMG_0042.jpg to sunset.jpg", ((history.getChildAt(0) as ViewGroup)
            .findViewById<TextView>(com.valvodor.loyalfanscreator.R.id.eventText))!!.text.toString())

        // Delete asks first; confirmed, the file is gone from the stand-in and the cloud's list, and the screen closes.
        click(view, "Delete file")
        settle { fragments.findFragmentByTag("delete.file.confirmation.dialog.tag")?.view != null }
        click(fragments.findFragmentByTag("delete.file.confirmation.dialog.tag")!!.requireView(), "Delete")
        // Waits until the details screen is closed and the file is gone from both the backend and
        // the root list.
        settle { details() == null && !backendLists("sunset.jpg") && find(root.requireView(), "sunset.jpg") == null }
        assertNull(details())
        assertEquals(false, backendLists("sunset.jpg"))
        assertNull(find(root.requireView(), "sunset.jpg"))
    }

    @Test
    fun aMessageInAFilesHistoryOpensThatConversation() {
        screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = screen!!.get() as AppCompatActivity
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "Media cloud") != null }
        click(activity.window.decorView, "Media cloud")
        settle { top(activity)?.let { find(it.requireView(), "studio-tour.mp4") } != null }
        click(top(activity)!!.requireView(), "studio-tour.mp4")
        val fragments = activity.supportFragmentManager
        val details = { fragments.findFragmentByTag("MediaCloudFileDetailsFragment")?.view }
        // Waits for the history's View message action on the video's details.
        settle { details()?.let { find(it, "View message") } != null }
        assertNotNull(find(details()!!, "Sent to Ann Lee @ann-lee for Free"))

        click(details()!!, "View message")
        settle { fragments.findFragmentByTag("ConversationDetailsFragment") != null }
        val conversation = fragments.findFragmentByTag("ConversationDetailsFragment")!!
        // The conversation's arguments must carry both the slug and the user id of the fan the
        // history entry names.
        assertEquals("ann-lee", conversation.arguments!!.getString("cda.userSlugBundle.key"))
        assertEquals("fan-ann", conversation.arguments!!.getString("cda.userIdBundle.key"))
    }

    @Test
    fun aPostInAFilesHistoryOpensThatPostAsTheBackendHasIt() {
        screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = screen!!.get() as AppCompatActivity
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "Media cloud") != null }
        click(activity.window.decorView, "Media cloud")
        // The voice note is the root's last row.
        settle { top(activity)?.let { find(it.requireView(), "sunset.jpg") } != null }
        val list = top(activity)!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.valvodor.loyalfanscreator.R.id.mediaCloudList)!!
        // Scrolling to the last position makes the RecyclerView bind that row; rows that are not
        // laid out are not in the view tree, so find could not see it before.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle { find(top(activity)!!.requireView(), "voice-note.mp3") != null }
        click(top(activity)!!.requireView(), "voice-note.mp3")
        val fragments = activity.supportFragmentManager
        val details = { fragments.findFragmentByTag("MediaCloudFileDetailsFragment")?.view }
        settle { details()?.let { find(it, "View post") } != null }

        // The row's post is loaded from the stand-in (owned by the signed-in creator, not the history's copy) and opened.
        click(details()!!, "View post")
        settle { fragments.findFragmentByTag("PostDetailsFragmentTag")?.view != null }
        // The post handed to the details screen is read back from its arguments under that key;
        // BundleCompat takes the class so the read works across API levels.
        val post = androidx.core.os.BundleCompat.getParcelable(fragments.findFragmentByTag("PostDetailsFragmentTag")!!.requireArguments(),
            ".timelinePost.key", com.valvodor.loyalfanscreator.postlib.model.PostModel::class.java)!!
        assertEquals("A voice note", post.title)
        assertEquals(backend.accountOf("creator@example.com").uid, post.owner.uid)
        // The details screen's loading overlay must be hidden again once the post is loaded and
        // opened.
        assertEquals(View.GONE, details()!!.findViewById<View>(com.valvodor.loyalfanscreator.R.id.loadingContainer)!!.visibility)
    }

    @Test
    fun theSearchButtonOpensTheSearchThatFindsAFileInAFolder() {
        screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = screen!!.get() as AppCompatActivity
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "Media cloud") != null }
        click(activity.window.decorView, "Media cloud")
        settle { top(activity)?.let { find(it.requireView(), "sunset.jpg") } != null }
        // Cast to MediaCloudFragment to reach its binding.
        val root = top(activity) as MediaCloudFragment

        // The search opens over the folder's title; a typed name finds the file inside a folder.
        click(root.requireView(), "Search files")
        assertEquals(View.VISIBLE, root.binding.mediaCloudSearchView.visibility)
        assertEquals(View.GONE, root.binding.folderNameTextView.visibility)
        root.binding.mediaCloudSearchView.findViewById<TextView>(com.valvodor.loyalfanscreator.R.id.searchInput)!!.text = "beach"
        // Advances the main looper's clock by 500 ms, so any work the typed text posted with a
        // delay up to that long gets to run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        settle { find(root.requireView(), "beach.jpg") != null }
        assertNotNull(find(root.requireView(), "beach.jpg"))
        // The root's own file must not be among the results.
        assertNull(find(root.requireView(), "sunset.jpg"))

        // The search's close icon empties and hides it; the folder's title and whole list come back.
        root.binding.mediaCloudSearchView.findViewById<View>(com.valvodor.loyalfanscreator.R.id.clearSearch)!!.performClick()
        assertEquals(View.GONE, root.binding.mediaCloudSearchView.visibility)
        assertEquals(View.VISIBLE, root.binding.folderNameTextView.visibility)
        // The full list comes back after clearing, so sunset.jpg is awaited rather than checked at
        // once.
        settle { find(root.requireView(), "sunset.jpg") != null }
        assertNotNull(find(root.requireView(), "sunset.jpg"))
    }

    @Test
    fun theFiltersSheetReloadsTheCloudWithTheChosenTypes() {
        screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = screen!!.get() as AppCompatActivity
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "Media cloud") != null }
        click(activity.window.decorView, "Media cloud")
        settle { top(activity)?.let { find(it.requireView(), "sunset.jpg") } != null }
        val root = top(activity)!!

        // Only videos, newest first: the list keeps its folders and shows the one video.
        click(root.requireView(), "Filters")
        settle { fragmentsOf(root).any { it is MediaCloudFiltersDialogFragment && it.view != null } }
        val sheet = fragmentsOf(root).first { it is MediaCloudFiltersDialogFragment } as MediaCloudFiltersDialogFragment
        // The choices are set on the sheet's controls directly; only Apply sends them.
        sheet.binding.filterVideo.isChecked = true
        sheet.binding.sortCreatedAt.isChecked = true
        sheet.binding.directionDescending.isChecked = true
        sheet.binding.applyButton.performClick()
        // The image dropping out of the list marks the filtered reload as done.
        settle { find(root.requireView(), "sunset.jpg") == null }
        assertNull(find(root.requireView(), "sunset.jpg"))
        assertNull(find(root.requireView(), "voice-note.mp3"))
        assertNotNull(find(root.requireView(), "studio-tour.mp4"))
        assertNotNull(find(root.requireView(), "Photo shoots"))
        // Apply also closes the sheet.
        assertEquals(false, sheet.dialog?.isShowing == true)
    }

    @Test
    fun aFilePickedWithUploadIsStoredInTheCloudAndListed() {
        screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = screen!!.get() as AppCompatActivity
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "Media cloud") != null }
        click(activity.window.decorView, "Media cloud")
        settle { top(activity)?.let { find(it.requireView(), "sunset.jpg") } != null }
        val root = top(activity) as MediaCloudFragment
        // The item count before the upload; exactly one more row is expected afterwards.
        val before = root.fileAdapter.itemCount
        // WorkManager as CustomWorkManagerInitializer configures it, for this test's app (its instance
        // outlives an earlier test's app otherwise).
        val component = (RuntimeEnvironment.getApplication() as LoyalfansApp).generatedComponent() as AppComponent
        // Maps the worker's class name to the factory the app's component provides; provideFactory
        // builds the WorkManager worker factory from that map.
        val factories = mapOf(UploadOnMediaCloudWorker::class.java.name to component.uploadOnMediaCloudWorkerFactory)
        // The map is cast to the value type provideFactory takes.
        @Suppress("UNCHECKED_CAST")
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(), Configuration.Builder()
            .setWorkerFactory(WorkerFactoryModule_ProvideFactoryFactory.provideFactory(factories as Map<String, javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>>>))
            .setExecutor(uploads).build())

        // Upload asks for the media permissions, then opens the system's document picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"
        )
        // The permissions are already granted, so Upload goes straight to the picker.
        click(root.requireView(), "Upload")
        // Takes the picker intent that Upload started for a result, so a result can be fed back
        // for it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // A file written to the activity's cache directory is returned as the picked document.
        val picked = File(activity.cacheDir, "holiday.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, 0, 1, 2)) }
        // Delivers RESULT_OK with the file's Uri in place of the picker's answer.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        // The worker runs on the uploads thread, so the new row is awaited.
        settle { root.fileAdapter.itemCount == before + 1 }
        assertEquals(before + 1, root.fileAdapter.itemCount)
        // The backend's root listing must grow by one as well.
        assertEquals(true, backendCount() == before + 1)
    }

    /** Upload with the media permissions denied explains why they are needed; its Settings button opens the app's settings. */
    @Test
    fun uploadWithoutTheMediaPermissionsOffersTheAppsSettings() {
        screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = screen!!.get() as AppCompatActivity
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "Media cloud") != null }
        click(activity.window.decorView, "Media cloud")
        settle { top(activity)?.let { find(it.requireView(), "sunset.jpg") } != null }
        val root = top(activity) as MediaCloudFragment

        click(root.requireView(), "Upload")
        // No permissions are granted in this test, so Upload requests them; the request is read
        // back from the activity's shadow.
        val request = shadowOf(activity).lastRequestedPermission
        // Answers every requested permission with -1, which is PackageManager.PERMISSION_DENIED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })
        var dialog: ConfirmationDialogFragment? = null
        settle {
            // The explanation dialog is looked for in the cloud fragment's parent manager.
            dialog = root.parentFragmentManager.fragments.filterIsInstance<ConfirmationDialogFragment>().firstOrNull()
            dialog?.view != null
        }
        // The button is matched by the app's string resource rather than a literal.
        click(dialog!!.requireView(), activity.getString(R.string.settings_text))
        val settings = shadowOf(activity).nextStartedActivity
        // The settings intent must open this app's details page through a package: Uri.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:" + activity.packageName, settings.data.toString())
    }

    @Test
    fun aFileUploadedAgainShowsWhereTheCloudHoldsItAndTakesYouThere() {
        screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = screen!!.get() as AppCompatActivity
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "Media cloud") != null }
        click(activity.window.decorView, "Media cloud")
        settle { top(activity)?.let { find(it.requireView(), "sunset.jpg") } != null }
        val root = top(activity) as MediaCloudFragment
        val component = (RuntimeEnvironment.getApplication() as LoyalfansApp).generatedComponent() as AppComponent
        val factories = mapOf(UploadOnMediaCloudWorker::class.java.name to component.uploadOnMediaCloudWorkerFactory)
        @Suppress("UNCHECKED_CAST")
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(), Configuration.Builder()
            .setWorkerFactory(WorkerFactoryModule_ProvideFactoryFactory.provideFactory(factories as Map<String, javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>>>))
            .setExecutor(uploads).build())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"
        )
        // Every upload below picks this same file, so all of them carry identical content.
        val picked = File(activity.cacheDir, "holiday.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, 0, 7, 7)) }
        // Clicks Upload on the given fragment and answers its picker with the file above. The
        // permissions were granted first, so no prompt comes in between.
        val upload = { fragment: Fragment ->
            click(fragment.requireView(), "Upload")
            val picker = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        }
        val before = root.fileAdapter.itemCount
        upload(root)
        settle { root.fileAdapter.itemCount == before + 1 }
        // The first upload is new, so the list of existing copies stays hidden.
        assertEquals(View.GONE, root.binding.filesExistList.visibility)

        // The same file again: the cloud keeps one copy and the screen says where it is; the remove icon drops the row.
        upload(root)
        // The second upload of identical content shows one row in filesExistList instead of adding
        // a file.
        settle { root.binding.filesExistList.visibility == View.VISIBLE && root.binding.filesExistList.childCount == 1 }
        val row = root.binding.filesExistList.getChildAt(0)
        // The row names the root as where the held copy is.
        assertEquals("Root", row.findViewById<TextView>(com.valvodor.loyalfanscreator.R.id.fileLocation)!!.text.toString())
        // The backend still holds only the one copy.
        assertEquals(before + 1, backendCount())
        row.findViewById<View>(com.valvodor.loyalfanscreator.R.id.removeMessage)!!.performClick()
        settle { root.binding.filesExistList.visibility == View.GONE }
        assertEquals(View.GONE, root.binding.filesExistList.visibility)

        // Uploaded again from inside a folder, the row's "Take me there" goes back to the root, where the file is.
        click(root.requireView(), "Photo shoots")
        settle { top(activity) !== root && find(top(activity)!!.requireView(), "beach.jpg") != null }
        val folder = top(activity) as MediaCloudFragment
        val inFolder = folder.fileAdapter.itemCount
        upload(folder)
        settle { folder.binding.filesExistList.visibility == View.VISIBLE && find(folder.binding.filesExistList, "Take me there") != null }
        // Uploaded again from inside the folder, the file is not added there either.
        assertEquals(inFolder, folder.fileAdapter.itemCount)
        click(folder.binding.filesExistList, "Take me there")
        // Take me there returns to the very root fragment instance, compared by identity.
        settle { top(activity) === root }
        assertEquals(root, top(activity))
    }

    /** How many items the stand-in's root folder holds. */
    private fun backendCount(): Int {
        // Lists up to 50 items of folder 0, the root, directly from the backend with the saved
        // token, and counts the items array; anything past that limit is not counted.
        val body = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/fs/list?folder_uid=0&limit=50")
                .header("Authorization", "Bearer $token").build()
        ).execute().body!!.string()
        return com.google.gson.JsonParser.parseString(body).asJsonObject["items"].asJsonArray.size()
    }

    /**
     * The cloud fragment's child fragments, where its sheets and dialogs are attached.
     */
    private fun fragmentsOf(fragment: Fragment): List<Fragment> = fragment.childFragmentManager.fragments

    /** Whether the stand-in's root folder still holds a file of this name. */
    private fun backendLists(name: String): Boolean {
        // Fetches the same first 50 root items and looks for the name as a quoted string anywhere
        // in the raw JSON. Any field whose value is exactly that name counts, not only a file's
        // name.
        val body = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/fs/list?folder_uid=0&limit=50")
                .header("Authorization", "Bearer $token").build()
        ).execute().body!!.string()
        return body.contains("\"$name\"")
    }

    /**
     * The MediaCloudFragment with a view that was added last to the activity's manager; null
     * before the cloud opens.
     */
    private fun top(activity: AppCompatActivity): Fragment? =
        activity.supportFragmentManager.fragments.lastOrNull { it is MediaCloudFragment && it.view != null }

    /** The first shown view under [root] that shows [text] (or has it as its content description). */
    private fun find(root: View, text: String): View? {
        // A view that is not shown, and everything under it, never matches.
        if (!root.isShown) return null
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        // Climbs to the nearest clickable ancestor, because the matched TextView may be a label
        // inside a clickable row; if none is clickable, the topmost view reached is clicked.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }

    private fun longClick(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        // Climbs from the matched view to the nearest long-clickable ancestor, and long-clicks the
        // topmost view reached if none is.
        while (!target.isLongClickable && target.parent is View) target = target.parent as View
        target.performLongClick()
    }
}
