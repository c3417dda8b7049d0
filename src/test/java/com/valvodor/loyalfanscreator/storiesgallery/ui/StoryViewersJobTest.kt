/*
 * Reads the creator's archive straight from the API to find the beach story's id. It then opens
 * the viewers view model with that id in its saved state and loads the list. The assertion fixes
 * both the viewer names and their order.
 */
package com.valvodor.loyalfanscreator.storiesgallery.ui

import android.app.Application
import android.preference.PreferenceManager
import androidx.lifecycle.SavedStateHandle
import com.valvodor.loyalfanscreator.storieslib.model.LoadStoriesArchiveBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.AppPrefsCameraHelper
import unnamed.GsonProvision
import unnamed.StoriesApi
import unnamed.StoriesDataSource
import unnamed.StoriesRepository

/** A story's viewers list shows who saw it, with their reactions, from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoryViewersJobTest {

    /**
     * A new instance and backend for each test; tearDown stops the server.
     */
    private val backend = SignedInBackend()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theViewersOfAStoryAreListed() {
        val api = backend.api(StoriesApi::class.java)
        // blockingGet waits for the HTTP call to finish, and first throws if no story's resource
        // ends with beach.jpg.
        val beach = api.loadStoriesArchive(LoadStoriesArchiveBody(20, 1)).blockingGet().storiesList
            .first { it.resource.endsWith("beach.jpg") }
        val app = RuntimeEnvironment.getApplication()
        val dataSource = StoriesDataSource(
            api, AppPrefsCameraHelper(PreferenceManager.getDefaultSharedPreferences(app), GsonProvision.provideGson(null))
        )
        val viewModel = StoryViewersViewModel(StoriesRepository(dataSource), SavedStateHandle(mapOf("storyId.key" to beach.id)))
        viewModel.reload()

        // reload alone is not what the test waits on; the list is filled after loadMore, which
        // settle then polls for.
        viewModel.loadMore()
        settle { viewModel.viewState.viewersList.isNotEmpty() }

        // Comparing lists also fixes the order: the test fails if the two names come back swapped.
        assertEquals(listOf("Alex Fan", "Sam Supporter"), viewModel.viewState.viewersList.map { it.userName })
    }
}
