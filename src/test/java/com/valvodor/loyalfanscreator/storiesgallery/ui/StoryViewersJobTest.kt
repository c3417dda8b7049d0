package com.valvodor.loyalfanscreator.storiesgallery.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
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
import unnamed.StoriesApi
import unnamed.StoriesDataSource
import unnamed.StoriesRepository

/**
 * The story viewers screen's view model loads the viewers of the story it was opened for from the
 * backend stand-in, through the app's StoriesApi.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoryViewersJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun viewersOfTheOpenedStoryAreShown() {
        val api = backend.api(StoriesApi::class.java)
        val session = AppPrefsCameraHelper(
            RuntimeEnvironment.getApplication().getSharedPreferences("test_prefs", Context.MODE_PRIVATE), Gson()
        )
        // The first story of the creator's archive has two viewers in the stand-in's seed.
        val story = api.loadStoriesArchive(LoadStoriesArchiveBody(20, 1)).blockingGet().storiesList.first()

        val viewModel = StoryViewersViewModel(
            StoriesRepository(StoriesDataSource(api, session)),
            SavedStateHandle(mapOf("storyId.key" to story.id))
        )
        viewModel.reload()
        viewModel.loadMore()
        // The call runs on the I/O pool; its result reaches the main thread.
        settle { viewModel.viewState.viewersList.isNotEmpty() }

        assertEquals(listOf("Alex Fan", "Sam Supporter"), viewModel.viewState.viewersList.map { it.userName })
        assertEquals(listOf("alex-fan", "sam-supporter"), viewModel.viewState.viewersList.map { it.userSlug })
    }
}
