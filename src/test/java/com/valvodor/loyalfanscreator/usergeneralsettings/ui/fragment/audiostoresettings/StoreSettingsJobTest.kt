/*
 * Drives the audio and video store settings view models against a signed-in SignedInBackend,
 * reading and writing through the same UserSettingsApi that SettingsApi wraps for the view models'
 * repositories. The audio half seeds the download flag with a direct API call and checks that
 * reload shows it. It then checks that the download action changes it in view state and on the
 * server, and that the price action sends nothing while the price text is empty. The video half
 * checks its own stored settings, then toggles download and sets a price by editing view state
 * before the click. Each asynchronous step is awaited with settle on the matching loading flag
 * before anything is asserted.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.audiostoresettings

import android.app.Application
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.general.VideoStoreSettingsViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.body.AudioStoreAllowDownloadBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.AndroidResourceHelper
import unnamed.AppNavigator
import unnamed.AudioStoreRepository2
import unnamed.AudioStoreSettingsRouter
import unnamed.ChatSession
import unnamed.FanRepository
import unnamed.SettingsApi
import unnamed.UpdateAudioPriceAction
import unnamed.UpdateDefaultDownloadOptionAction
import unnamed.UpdatePriceTextAction
import unnamed.UserDataSource
import unnamed.UserSettingsApi
import unnamed.VideoStoreClickAction
import unnamed.VideoStoreNavigator

/**
 * Store settings: the audio and video store settings screens' view models show the settings the
 * backend stand-in holds for the signed-in creator, and their actions change them there; an empty
 * audio price is not sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreSettingsJobTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own backend, which
     * tearDown stops.
     */
    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theStoreSettingsScreensShowTheSavedSettings() {
        // Direct blockingGet calls on this api read the same account the view models write to, so
        // the checks below see the server's state and not only the view state.
        val api = backend.api(UserSettingsApi::class.java)
        val settings = SettingsApi(api)
        val context = RuntimeEnvironment.getApplication()
        // The creator allowed the original download of the store's audios earlier.
        api.updateAudioStoreAllowDownload(AudioStoreAllowDownloadBody(true)).blockingGet()
        // The download flag is seeded before construction and reload, so the first load already
        // finds download allowed.
        val audioSettings = AudioStoreSettingsViewModel(
            FanRepository(settings, 17), AudioStoreSettingsRouter(context), AudioStoreRepository2(settings, 13),
            AppNavigator(ChatSession()), AppNavigator(ChatSession()), AudioStoreRepository2(settings, 14),
            AndroidResourceHelper(context),
        )

        audioSettings.reload()
        // Checked before settle, so this holds only if reload raises the flag synchronously,
        // before its request completes.
        assertEquals(true, audioSettings.viewState.initialLoadingInProgress)
        // The wait is on the loading flag clearing, not on the value, so the assertions that
        // follow never read a default left over from before the load.
        settle { !audioSettings.viewState.initialLoadingInProgress }
        assertEquals(false, audioSettings.viewState.defaultDownloadOptionLoading)
        assertEquals(true, audioSettings.viewState.defaultDownloadOption)

        audioSettings.handleAction(UpdateDefaultDownloadOptionAction(false))
        settle { !audioSettings.viewState.defaultDownloadOptionLoading }
        assertEquals(false, audioSettings.viewState.defaultDownloadOption)
        // Reading the server back confirms that the action reached the backend, not just the view
        // state.
        assertEquals(false, api.getAudiosStoreInfo().blockingGet().settings.allowAudioStoreOriginalDownload)

        // An emptied price field disables the button, and the price action sends nothing.
        audioSettings.handleAction(UpdatePriceTextAction(""))
        // Empty text gives a disabled button.
        assertEquals(false, audioSettings.viewState.updatePriceButtonEnabled)
        audioSettings.handleAction(UpdateAudioPriceAction)
        // The price action just ran, but the in-progress flag is still false, so no request was
        // started for the empty price.
        assertEquals(false, audioSettings.viewState.updatePriceInProgress)
        audioSettings.handleAction(UpdatePriceTextAction("12"))
        // With "12" the button enables, and the next action sends it; the server then reports
        // 12.0, compared with zero tolerance.
        assertEquals(true, audioSettings.viewState.updatePriceButtonEnabled)
        audioSettings.handleAction(UpdateAudioPriceAction)
        settle { !audioSettings.viewState.updatePriceInProgress }
        assertEquals(12.0, api.getAudiosStoreInfo().blockingGet().settings.defaultPrice, 0.0)

        // Both UserDataSource arguments wrap the one api, so the video view model reads and writes
        // the same account as the audio checks above.
        val videoSettings = VideoStoreSettingsViewModel(
            AppNavigator(ChatSession()), VideoStoreNavigator(), AudioStoreRepository2(settings, 15),
            UserDataSource(api), UserDataSource(api), FanRepository(settings, 29), AndroidResourceHelper(context),
        )
        videoSettings.reload()
        settle { !videoSettings.viewState.initialLoadingInProgress }
        // The video store keeps its own settings: download not allowed, the stand-in's default price.
        assertEquals(false, videoSettings.viewState.defaultDownloadOption)
        // 4.99 is the price the server reports before any video price has been sent.
        assertEquals(4.99, videoSettings.viewState.defaultVideoPrice!!, 0.0)

        // The click moves the flag from false to true, as the assertion after settle shows.
        videoSettings.handleAction(VideoStoreClickAction.OnAutoDownloadClicked)
        settle { !videoSettings.viewState.defaultDownloadOptionLoading }
        assertEquals(true, videoSettings.viewState.defaultDownloadOption)
        // The price field's text reaches the state as the screen types it.
        videoSettings.updateState { it.defaultVideoPriceInput = 8.0 }
        // The click sends what defaultVideoPriceInput holds, which is why it is set first. The
        // reads below check that both the toggled download flag and 8.0 reached the server.
        videoSettings.handleAction(VideoStoreClickAction.OnUpdateDefaultPriceClicked)
        settle { !videoSettings.viewState.updatePriceInProgress }
        val video = api.getVideosStoreInfo().blockingGet().settings
        assertEquals(true, video.allowVideoStoreOriginalDownload)
        assertEquals(8.0, video.defaultPrice, 0.0)
    }
}
