/*
 * Drives MediaCloudViewModel against the test backend: it lists the root folder, selects files and
 * deletes them. The viewModel helper builds the view model with its repositories and a preferences
 * store and calls restoreState(null) before any load. The names helper reads the file names from
 * the mediaCloud value. The first test checks that a delete removes the file from the shown list
 * at once and from the backend later. The second appends a folder's page with the same callbacks
 * the screen's scroll listener uses, then checks that a delete removes only what was selected
 * before the append.
 */
package com.valvodor.loyalfanscreator.viewmodel.mediacloud

import android.app.Application
import android.content.Context
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableMediaCloud
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.ApiRepository
import unnamed.AppRepository
import unnamed.LoyalFansApi
import unnamed.MediaCloudCallback
import unnamed.MediaCloudRequest
import unnamed.MediaUploader
import unnamed.MessageApi
import unnamed.NotificationPayloadHelper
import unnamed.PreferencesStore2
import unnamed.StreamHolder
import unnamed.VideoStoreApi2

/**
 * Media cloud: the screen's view model lists the root folder the backend stand-in holds, and
 * deleting a selected file removes it there and from the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaCloudJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    /**
     * Gives null until mediaCloud holds a DisplayableMediaCloud, so settle can wait on it.
     */
    private fun names(viewModel: MediaCloudViewModel) =
        (viewModel.mediaCloud.value as DisplayableMediaCloud?)?.mediaCloudList?.map { it.file.name }

    private fun viewModel(api: LoyalFansApi): MediaCloudViewModel {
        // One store over a private preferences file named "media-cloud"; it is passed for both
        // preference parameters.
        val preferences = PreferencesStore2(
            RuntimeEnvironment.getApplication().getSharedPreferences("media-cloud", Context.MODE_PRIVATE)
        )
        val viewModel = MediaCloudViewModel(
            ApiRepository(api), AppRepository(backend.api(MessageApi::class.java)), MediaUploader(), StreamHolder(),
            unnamed.Config(), NotificationPayloadHelper(null, 2), VideoStoreApi2(api), ApiRepository(api),
            ApiRepository(api), StreamHolder(), preferences, preferences,
        )
        viewModel.restoreState(null)
        return viewModel
    }

    @Test
    fun deletingASelectedFileRemovesItFromTheCloudAndTheList() {
        val api = backend.api(LoyalFansApi::class.java)
        val viewModel = viewModel(api)

        // An empty path loads the root folder.
        viewModel.loadMediaCloud("", null)
        settle { names(viewModel) != null }
        // Sorted by name: the two seeded folders and three files of the root.
        assertEquals(listOf("Photo shoots", "studio-tour.mp4", "sunset.jpg", "Videos", "voice-note.mp3").sortedBy { it.lowercase() },
            names(viewModel)!!.sortedBy { it.lowercase() })

        val sunset = (viewModel.mediaCloud.value as DisplayableMediaCloud).mediaCloudList.first { it.file.name == "sunset.jpg" }
        viewModel.toggleFileSelection(sunset.file, true)
        viewModel.deleteFiles(null)
        // The list drops to four at once, before the backend has confirmed the delete; the check
        // below waits for the backend side.
        assertEquals(4, names(viewModel)!!.size)
        settle { api.listMediaCloudFiles(null, 30, false, null).blockingGet().mediaCloudFiles.none { it.name == "sunset.jpg" } }

        // Five root entries minus the deleted one leaves four on the backend as well.
        val left = api.listMediaCloudFiles(null, 30, false, null).blockingGet().mediaCloudFiles.map { it.name }
        assertEquals(4, left.size)
        assertEquals(false, "sunset.jpg" in left)
        assertEquals(false, "sunset.jpg" in names(viewModel)!!)
    }

    @Test
    fun filesOfAnAppendedPageArriveUnselectedAndADeleteLeavesThem() {
        val viewModel = viewModel(backend.api(LoyalFansApi::class.java))
        viewModel.loadMediaCloud("", null)
        settle { names(viewModel) != null }
        val root = (viewModel.mediaCloud.value as DisplayableMediaCloud).mediaCloudList
        // Only sunset.jpg is selected before the next page arrives.
        viewModel.toggleFileSelection(root.first { it.file.name == "sunset.jpg" }.file, true)

        // The next page as the list's scroll listener appends it: here the file of "Photo shoots".
        val shoots = root.first { it.file.name == "Photo shoots" }.file.id
        // Runs the folder's fetch through the view model's own subscribeWithResult, so its result
        // goes to mediaCloud the way a scrolled page would.
        viewModel.subscribeWithResult(
            viewModel.mediaCloudRepository.fetchVideos(
                MediaCloudRequest(null, "name", "asc", 8, null, shoots, null, null, null, null, null)
            ),
            MediaCloudCallback(viewModel, 7),
            MediaCloudCallback(viewModel, 8)
        )
        settle { "beach.jpg" in names(viewModel)!! }
        viewModel.deleteFiles(null)
        // beach.jpg came in after the selection, so the delete leaves it, while sunset.jpg,
        // selected earlier, is gone.
        assertEquals(true, "beach.jpg" in names(viewModel)!!)
        assertEquals(false, "sunset.jpg" in names(viewModel)!!)
    }
}
