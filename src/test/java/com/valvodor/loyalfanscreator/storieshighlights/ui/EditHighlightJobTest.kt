/*
 * Loads the archive from the API, picks the beach story and builds a highlight model that holds
 * only that story. It passes the highlight's id, cover URL, title and stories to
 * EditHighlightViewModel through a SavedStateHandle, as screen arguments would. After reload, the
 * test checks three things: every archive story is listed, only the beach story is selected, and
 * the cover list selects that same story, whose resource was given as the cover URL.
 */
package com.valvodor.loyalfanscreator.storieshighlights.ui

import android.app.Application
import android.preference.PreferenceManager
import androidx.lifecycle.SavedStateHandle
import com.valvodor.loyalfanscreator.storieslib.model.LoadStoriesArchiveBody
import com.valvodor.loyalfanscreator.storieslib.model.StoryItemModel
import com.valvodor.loyalfanscreator.storieslib.model.StoryViewersItemModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.AllowAudioDownloadState
import unnamed.AppPrefsCameraHelper
import unnamed.GsonProvision
import unnamed.HighlightRepositoryHolder
import unnamed.SharedStateHolder
import unnamed.StoriesApi
import unnamed.StoriesDataSource
import unnamed.StoriesRepository

/**
 * Editing a highlight lists the creator's archive from the backend stand-in with the highlight's
 * own stories already selected, and the highlight's story as its current cover.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditHighlightJobTest {

    /**
     * A new instance and backend for each test; tearDown stops the server.
     */
    private val backend = SignedInBackend()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theHighlightsStoriesShowSelectedInTheArchive() {
        val api = backend.api(StoriesApi::class.java)
        // Fetched up front, so its size and the beach story's id can be compared with what the
        // view model lists.
        val archive = api.loadStoriesArchive(LoadStoriesArchiveBody(20, 1)).blockingGet().storiesList
        // first throws if no story's resource ends with beach.jpg, which fails the test early.
        val beach = archive.first { it.resource.endsWith("beach.jpg") }
        // Only the id and resource come from the archive; the other values are fixed, with no
        // viewers and the title Trips.
        val inHighlight = StoryItemModel(
            beach.id, "image", beach.resource, null, null, null, StoryViewersItemModel(0, emptyList()),
            "Trips", null, null, emptyList(),
        )
        val app = RuntimeEnvironment.getApplication()
        val dataSource = StoriesDataSource(
            api, AppPrefsCameraHelper(PreferenceManager.getDefaultSharedPreferences(app), GsonProvision.provideGson(null))
        )
        // The stories list goes into the handle as is, alongside the id, cover URL and title under
        // their .key names.
        val arguments = SavedStateHandle(
            mapOf(
                "highlightId.key" to "highlight-1",
                "highlightCoverUrl.key" to beach.resource,
                "highlightTitle.key" to "Trips",
                "highlightStories.key" to listOf(inHighlight),
            )
        )
        val viewModel = EditHighlightViewModel(
            HighlightRepositoryHolder(dataSource), arguments, StoriesRepository(dataSource), SharedStateHolder(),
            AllowAudioDownloadState(),
        )

        viewModel.reload()
        // Polls only until the list is non-empty; the size check below then needs the whole
        // archive listed.
        settle { viewModel.viewState.highlightsList.isNotEmpty() }

        val listed = viewModel.viewState.highlightsList
        // Matching the archive size means the highlight's story is marked in place rather than
        // added a second time; a duplicate would make this one longer.
        assertEquals(archive.size, listed.size)
        // Exactly one selected id, the beach story's; any other selected story would lengthen this
        // list.
        assertEquals(listOf(beach.id), listed.filter { it.isSelected }.map { it.id })
        // The covers are checked separately, so selection must be set in both lists.
        assertEquals(listOf(beach.id), viewModel.viewState.highlightCoversList.filter { it.isSelected }.map { it.id })
    }
}
