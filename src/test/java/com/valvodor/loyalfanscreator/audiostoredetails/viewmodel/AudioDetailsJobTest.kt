/*
 * Robolectric test of AudioDetailsComposeViewModel, built by hand from SignedInBackend's APIs and
 * a preferences file. It opens an audio by the slug in the SavedStateHandle, loads it, checks
 * title, price and slug, then toggles the post-now confirmation. Loading is asynchronous and is
 * read after settle. The Buy and Close actions change uiState at once and are asserted without
 * waiting.
 */
package com.valvodor.loyalfanscreator.audiostoredetails.viewmodel

import android.app.Application
import android.content.Context
import android.media.AudioManager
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
import unnamed.ActionBuy
import unnamed.ActionClose
import unnamed.ApiServiceHolder
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.AudioDetailsParams
import unnamed.AudioPlaybackHelper
import unnamed.AudioPlayerManager
import unnamed.AudioPurchaseManager
import unnamed.AudioStoreFetcher
import unnamed.AudioStoreRepository
import unnamed.ChatSession
import unnamed.EventBusRegistry
import unnamed.EventHub
import unnamed.LoyalFansApi
import unnamed.MessageApi
import unnamed.NotificationPayloadHelper
import unnamed.PairHolder
import unnamed.PostApiHelper
import unnamed.PostService
import unnamed.ScheduledEventsApi
import unnamed.ScheduledPostRepository
import unnamed.ValueHolder6

/**
 * An audio's details: opened by its slug, the view model shows the audio the backend stand-in holds,
 * and the post-now confirmation opens and closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioDetailsJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theDetailsShowTheStoredAudio() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = context.getSharedPreferences("audio-details-test", Context.MODE_PRIVATE)
        val services = ApiServiceHolder(
            backend.api(LoyalFansApi::class.java), backend.api(PostService::class.java), backend.api(MessageApi::class.java),
        )
        // One AppPrefsCameraHelper goes to both the repository and the view model, so both see the
        // same stored session.
        val session = AppPrefsCameraHelper(preferences, Gson())
        // The slug under "audioSlug.key" selects which audio loadAudio fetches; the state's slug
        // is checked against it later.
        val viewModel = AudioDetailsComposeViewModel(
            SavedStateHandle(mapOf("audioSlug.key" to "bedtime-story")), AudioStoreFetcher(services, 1),
            AudioStoreRepository(services, session), PostApiHelper(services, 0), PostApiHelper(services, 1),
            ScheduledPostRepository(ValueHolder6(backend.api(ScheduledEventsApi::class.java)), 1), NotificationPayloadHelper(null),
            AppNavigator(ChatSession()), PairHolder(), AudioPlaybackHelper(), AudioPurchaseManager(),
            AudioDetailsParams(EventHub(), 0),
            AudioPlayerManager(context, context.getSystemService(Context.AUDIO_SERVICE) as AudioManager),
            session, EventBusRegistry(), Gson(),
        )

        viewModel.loadAudio()
        settle { !viewModel.uiState.value.isLoading }
        val state = viewModel.uiState.value
        // A null errorMessage shows the load succeeded before the fields are compared.
        assertEquals(null, state.errorMessage)
        assertEquals("Bedtime story", state.title)
        // Zero delta: the price must arrive exactly as 5.49.
        assertEquals(5.49, state.price, 0.0)
        assertEquals("bedtime-story", state.slug)

        // No settle here, because ActionBuy and ActionClose update uiState synchronously.
        viewModel.handleAction(ActionBuy)
        assertEquals(true, viewModel.uiState.value.showPostNowConfirmation)
        viewModel.handleAction(ActionClose)
        assertEquals(false, viewModel.uiState.value.showPostNowConfirmation)
    }
}
