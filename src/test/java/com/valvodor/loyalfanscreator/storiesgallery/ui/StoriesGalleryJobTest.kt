package com.valvodor.loyalfanscreator.storiesgallery.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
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
 * The stories gallery shows the creator's current stories from the backend stand-in, each with the
 * count of its viewers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoriesGalleryJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun storiesAreShownWithTheirViewerCounts() {
        val api = backend.api(StoriesApi::class.java)
        val app = RuntimeEnvironment.getApplication()
        val source = StoriesDataSource(api, AppPrefsCameraHelper(app.getSharedPreferences("test_prefs", Context.MODE_PRIVATE), Gson()))

        val viewModel = StoriesGalleryViewModel(
            StoriesRepository(source), AppNavigator(ChatSession()), PlayingStoryBehaviour(), ContextProvider(app),
            StoryVolumeBehaviour(), SavedStateHandle(), SharedStateHolder(), HighlightRepositoryHolder(source),
            StoriesRepository(source), StoriesNavigator()
        )
        viewModel.reload()
        viewModel.onStart()
        settle { viewModel.viewState.storiesList.isNotEmpty() }

        val stories = viewModel.viewState.storiesList.map { it as StoryItem }
        assertEquals(listOf("image", "video", "image"), stories.map { it.storyType })
        assertEquals(listOf("2 viewers", "1 viewer", "No viewers yet"), stories.map { it.totalViewersText })
        assertEquals(listOf("Alex Fan", "Sam Supporter"), stories[0].viewers!!.map { it.userName })
    }
}
