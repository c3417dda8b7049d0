/*
 * Opens the story picker for a highlight over the test backend's archive and checks the first page
 * and paging. The first test expects three archive stories with their cover URLs, none selected
 * and loading finished. The second adds twenty stories, so the first load holds 20, and refresh()
 * brings in the rest. After that, all 23 distinct ids are listed and nextPageIndex is -1.
 */
package com.valvodor.loyalfanscreator.storieshighlights.ui

import android.app.Application
import android.preference.PreferenceManager
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.AppPrefsCameraHelper
import unnamed.CreateStoryApi
import unnamed.GsonProvision
import unnamed.HighlightRepositoryHolder
import unnamed.StoriesApi
import unnamed.StoriesDataSource

/**
 * Picking stories for a highlight lists every story of the creator's archive from the backend
 * stand-in (a video by its poster), none of them selected yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectStoriesForHighlightJobTest {

    /**
     * A new instance and backend for each test, so stories created in one test don't carry into
     * the other; tearDown stops the server.
     */
    private val backend = SignedInBackend()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theArchiveStoriesAreListedToPickFrom() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = AppPrefsCameraHelper(PreferenceManager.getDefaultSharedPreferences(app), GsonProvision.provideGson(null))
        val viewModel = SelectStoriesForHighlightViewModel(
            HighlightRepositoryHolder(StoriesDataSource(backend.api(StoriesApi::class.java), prefs))
        )
        viewModel.reload()

        // The list fills only after loadMore, which settle then waits on.
        viewModel.loadMore()
        settle { viewModel.viewState.highlightsList.isNotEmpty() }

        val stories = viewModel.viewState.highlightsList
        assertEquals(3, stories.size)
        // Both sides are sorted, so the check doesn't depend on the order the stories arrive in.
        assertEquals(
            listOf("https://media.example/stories/beach.jpg", "https://media.example/stories/studio.jpg",
                "https://media.example/stories/sunset.jpg").sorted(),
            stories.map { it.highlightCoverUrl }.sorted()
        )
        // No story is preselected here, unlike the edit-highlight screen.
        assertFalse(stories.any { it.isSelected })
        // Loading must also have finished, not just the list filled.
        assertFalse(viewModel.viewState.isLoading)
    }

    @Test
    fun theNextArchivePageIsAddedWhenTheListAsksForMore() {
        // Twenty more stories make the archive two pages of 20 (23 stories).
        val create = backend.api(CreateStoryApi::class.java)
        // Each create is awaited with blockingGet, so all twenty exist before loading starts: 3 +
        // 20 = 23 stories.
        repeat(20) { create.createStory(CreateStoryBody("story$it.jpg", "image")).blockingGet() }
        val app = RuntimeEnvironment.getApplication()
        val prefs = AppPrefsCameraHelper(PreferenceManager.getDefaultSharedPreferences(app), GsonProvision.provideGson(null))
        val viewModel = SelectStoriesForHighlightViewModel(
            HighlightRepositoryHolder(StoriesDataSource(backend.api(StoriesApi::class.java), prefs))
        )
        viewModel.reload()
        viewModel.loadMore()
        settle { viewModel.viewState.highlightsList.isNotEmpty() }
        // Exactly 20 on the first page, which leaves 3 for the next one.
        assertEquals(20, viewModel.viewState.highlightsList.size)

        // The end of the list asks for more (ShimmerListFragment's loadMore calls refresh).
        viewModel.refresh()
        // Any growth past 20 ends the wait; the next line then requires exactly 23.
        settle { viewModel.viewState.highlightsList.size > 20 }
        // Counting distinct ids catches a page appended twice: 20 + 3 gives 23, while a repeated
        // first page would still give only 20 distinct ids.
        assertEquals(23, viewModel.viewState.highlightsList.map { it.id }.distinct().size)
        // The test expects -1 once the second and last page has loaded.
        assertEquals(-1, viewModel.viewState.nextPageIndex)
    }
}
