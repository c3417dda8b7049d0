/*
 * Builds VideoStoreViewModel by hand, from repositories over the test backend's VideoStoreApi and
 * PostService plus one private shared preferences file, and drives it through onAction. EmptyValue
 * starts the unfiltered load and ApplySearchAction a filtered one. After each, the test waits
 * until isLoading is false and compares the titles in order.
 */
package com.valvodor.loyalfanscreator.videostore.viewmodel

import android.app.Application
import android.content.Context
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
import unnamed.ApplySearchAction
import unnamed.ChatSession
import unnamed.EmptyValue
import unnamed.FiltersRepository
import unnamed.PostInteractor
import unnamed.PostService
import unnamed.PostsRepository
import unnamed.PreferencesStore2
import unnamed.UserSession
import unnamed.VideoStoreApi
import unnamed.VideoStoreRepository

/**
 * The video store: its view model lists the signed-in creator's videos the backend stand-in holds,
 * newest first, and a search narrows the list to the matching titles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoStoreJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theStoreListsTheVideosAndASearchNarrowsThem() {
        // One preferences instance is shared by AppPrefsCameraHelper and PreferencesStore2.
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("video-store-test", Context.MODE_PRIVATE)
        val viewModel = VideoStoreViewModel(
            VideoStoreRepository(backend.api(VideoStoreApi::class.java), AppPrefsCameraHelper(preferences, Gson())),
            PostInteractor(backend.api(PostService::class.java)), UserSession(), PostsRepository(), FiltersRepository(),
            PreferencesStore2(preferences), AppNavigator(ChatSession()),
        )

        viewModel.onAction(EmptyValue)
        settle { !viewModel.state.value.isLoading }
        // listOf compares order too, so the newest video must come first.
        assertEquals(listOf("Workout session", "Behind the scenes"), viewModel.state.value.videos.map { it.post.title })

        // The lowercase "behind" still matches "Behind the scenes".
        viewModel.onAction(ApplySearchAction("behind"))
        settle { !viewModel.state.value.isLoading }
        assertEquals(listOf("Behind the scenes"), viewModel.state.value.videos.map { it.post.title })
    }
}
