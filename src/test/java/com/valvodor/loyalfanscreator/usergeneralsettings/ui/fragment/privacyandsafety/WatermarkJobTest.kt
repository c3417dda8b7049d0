/*
 * Checks the watermark view model against a signed-in test backend: reload fills the photo and
 * video watermark flags, the custom-watermark toggle event changes the video one, and the test
 * then asks the backend directly what was saved. FanRepository and UserDataSource are built on the
 * same UserSettingsApi client that the final read uses.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety

import android.app.Application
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
import unnamed.ChatSession
import unnamed.FanRepository
import unnamed.SettingsApi
import unnamed.UserDataSource
import unnamed.UserSettingsApi
import unnamed.WatermarkAction
import unnamed.WatermarkMapper

/**
 * Privacy and safety, watermark: the screen's view model shows the watermarks the backend stand-in
 * holds, and a toggle changes them there and on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatermarkJobTest {

    /**
     * A new backend for each test, since JUnit makes a fresh instance per test method; tearDown
     * stops it afterwards.
     */
    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun togglingTheVideoWatermarkSavesItAndShowsIt() {
        val api = backend.api(UserSettingsApi::class.java)
        val viewModel = WatermarkViewModel(
            AppNavigator(ChatSession()),
            WatermarkMapper(RuntimeEnvironment.getApplication()),
            FanRepository(SettingsApi(api), 15),
            UserDataSource(api),
        )

        viewModel.reload()
        settle { !viewModel.viewState.isLoading }
        // The stand-in starts with the photo watermark on and the video one off.
        assertEquals(true, viewModel.viewState.isDefaultWatermarkEnabled)
        assertEquals(false, viewModel.viewState.isCustomWatermarkEnabled)

        viewModel.onEvent(WatermarkAction.OnCustomWatermarkToggled)
        // Waits on the loading flag alone, so the asserts below check that the flag cleared and
        // the value switched together.
        settle { !viewModel.viewState.isCustomWatermarkLoading }
        assertEquals(false, viewModel.viewState.isCustomWatermarkLoading)
        assertEquals(true, viewModel.viewState.isCustomWatermarkEnabled)
        // blockingGet waits for the API's reply, so these flags come straight from the backend;
        // photos still true shows the toggle changed only the video flag.
        val saved = api.loadWatermark().blockingGet().data
        assertEquals(true, saved.watermarkVideos)
        assertEquals(true, saved.watermarkPhotos)
    }

}
