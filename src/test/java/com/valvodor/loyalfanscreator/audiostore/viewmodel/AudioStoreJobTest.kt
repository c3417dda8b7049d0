/*
 * Robolectric tests of AudioStoreComposeViewModel, wired by hand against SignedInBackend's APIs.
 * The first test loads the list and narrows it with a search; the second starts a track and checks
 * that a search stops it. Each test builds ApiServiceHolder from three backend APIs, a repository
 * over a preferences file, and an AudioPlayerManager on the platform AudioManager. State is read
 * only after settle sees its condition, because loading runs asynchronously.
 */
package com.valvodor.loyalfanscreator.audiostore.viewmodel

import android.app.Application
import android.content.Context
import android.media.AudioManager
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.ApiServiceHolder
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.ApplySearch
import unnamed.AudioPlayerManager
import unnamed.AudioStoreRepository
import unnamed.ChatSession
import unnamed.Dispatcher
import unnamed.LoyalFansApi
import unnamed.MessageApi
import unnamed.PlayTrack
import unnamed.PostService
import unnamed.PreferencesStore2

/**
 * The audio store: its view model lists the signed-in creator's audios the backend stand-in holds,
 * newest first, and a search narrows the list to the matching titles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioStoreJobTest {

    /**
     * A new backend per test instance; tearDown stops it after each test.
     */
    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theStoreListsTheAudiosAndASearchNarrowsThem() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = context.getSharedPreferences("audio-store-test", Context.MODE_PRIVATE)
        val services = ApiServiceHolder(
            backend.api(LoyalFansApi::class.java), backend.api(PostService::class.java), backend.api(MessageApi::class.java),
        )
        val viewModel = AudioStoreComposeViewModel(
            Dispatcher(16, null, null), AudioStoreRepository(services, AppPrefsCameraHelper(preferences, Gson())),
            PreferencesStore2(preferences), AppNavigator(ChatSession()),
            AudioPlayerManager(context, context.getSystemService(Context.AUDIO_SERVICE) as AudioManager),
        )

        // playAudio starts the first load here; the list is read only after isLoading turns false.
        viewModel.playAudio("")
        settle { !viewModel.state.value.isLoading }
        assertEquals(listOf("Bedtime story", "Morning meditation"), viewModel.state.value.audioItems.map { it.title })

        // The lower-case query still matches "Morning meditation", so the search ignores case, as
        // the expected list shows.
        viewModel.onAction(ApplySearch("morning"))
        settle { !viewModel.state.value.isLoading }
        assertEquals(listOf("Morning meditation"), viewModel.state.value.audioItems.map { it.title })
    }

    @Test
    fun aSearchStopsTheTrackThatPlays() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = context.getSharedPreferences("audio-store-test", Context.MODE_PRIVATE)
        val services = ApiServiceHolder(
            backend.api(LoyalFansApi::class.java), backend.api(PostService::class.java), backend.api(MessageApi::class.java),
        )
        // Kept in a variable so the test can ask the player itself, not only the state, whether
        // the track still plays.
        val player = AudioPlayerManager(context, context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        val viewModel = AudioStoreComposeViewModel(
            Dispatcher(16, null, null), AudioStoreRepository(services, AppPrefsCameraHelper(preferences, Gson())),
            PreferencesStore2(preferences), AppNavigator(ChatSession()), player,
        )
        viewModel.playAudio("")
        settle { !viewModel.state.value.isLoading }
        val track = viewModel.state.value.audioItems.first()
        val url = track.audioUrl!!
        // Robolectric's shadow player needs media info registered for a data source before it can
        // prepare it: here a duration of 125000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(125000, 0))
        viewModel.onAction(PlayTrack(track.id, url, track.duration))
        // Waits until the state reports playback, so the search below acts on a track that is
        // playing.
        settle { viewModel.state.value.isAudioPlaying }

        viewModel.onAction(ApplySearch("morning"))
        settle { !viewModel.state.value.isLoading }
        // Both the player and the state must report stopped once the search has finished loading.
        assertFalse(player.isPlaying(url))
        assertFalse(viewModel.state.value.isAudioPlaying)
    }
}
