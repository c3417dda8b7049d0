/*
 * Builds the stories gallery view model by hand over a data source wired to the test backend's
 * StoriesApi, then reloads and starts it and waits until its stories list fills. Each item is cast
 * to StoryItem and mapped from story URL to viewer text. The test then checks the count wording
 * for two viewers, one viewer and none.
 */
package com.valvodor.loyalfanscreator.storiesgallery.ui

import android.app.Application
import android.preference.PreferenceManager
import androidx.lifecycle.SavedStateHandle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.ChatSession
import unnamed.ContextProvider
import unnamed.GsonProvision
import unnamed.HighlightRepositoryHolder
import unnamed.PlayingStoryBehaviour
import unnamed.SharedStateHolder
import unnamed.StoriesApi
import unnamed.StoriesDataSource
import unnamed.StoriesNavigator
import unnamed.StoriesRepository
import unnamed.StoryItem
import unnamed.StoryVolumeBehaviour

/**
 * The stories gallery shows the creator's current stories from the backend stand-in, each with how
 * many fans saw it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoriesGalleryJobTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own backend, which tearDown
     * stops.
     */
    private val backend = SignedInBackend()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theCurrentStoriesAreShownWithTheirViewers() {
        val app = RuntimeEnvironment.getApplication()
        val dataSource = StoriesDataSource(
            backend.api(StoriesApi::class.java),
            AppPrefsCameraHelper(PreferenceManager.getDefaultSharedPreferences(app), GsonProvision.provideGson(null)),
        )
        val repository = StoriesRepository(dataSource)
        // The same repository instance fills two constructor slots, so both read through one data
        // source.
        val viewModel = StoriesGalleryViewModel(
            repository, AppNavigator(ChatSession()), PlayingStoryBehaviour(), ContextProvider(app), StoryVolumeBehaviour(),
            SavedStateHandle(), SharedStateHolder(), HighlightRepositoryHolder(dataSource), repository, StoriesNavigator(),
        )
        viewModel.reload()

        viewModel.onStart()
        // Waits only until the list is non-empty; the lookups below then need all three URLs to be
        // present.
        settle { viewModel.viewState.storiesList.isNotEmpty() }

        // The cast throws if any entry is not a StoryItem, and associate keeps the last entry if
        // two share a URL.
        val shown = viewModel.viewState.storiesList.map { it as StoryItem }.associate { it.storyUrl to it.totalViewersText }
        // The whole map is the failure message, so a mismatch reports every URL and text that was
        // shown.
        assertEquals(shown.toString(), "2 viewers", shown["https://media.example/stories/beach.jpg"])
        assertEquals("1 viewer", shown["https://media.example/stories/studio.mp4"])
        assertEquals("No viewers yet", shown["https://media.example/stories/sunset.jpg"])
    }
}
