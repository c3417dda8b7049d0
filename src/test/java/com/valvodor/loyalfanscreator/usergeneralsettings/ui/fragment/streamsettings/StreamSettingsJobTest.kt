package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.streamsettings

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import unnamed.ChatSession
import unnamed.FanRepository
import unnamed.SettingsApi
import unnamed.SettingsEvent
import unnamed.StreamSettingsRepository
import unnamed.UserSettingsApi

/**
 * The stream settings job through the screen's view model, built as the view-model factory builds it:
 * the stream price loads from the backend stand-in, a price out of range is refused with the form's
 * message, and a valid one is saved there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreamSettingsJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    private fun viewModel(): StreamSettingsViewModel {
        val settingsApi = SettingsApi(backend.api(UserSettingsApi::class.java))
        return StreamSettingsViewModel(
            AppNavigator(ChatSession()), StreamSettingsRepository(), FanRepository(settingsApi, 14),
            AudioStoreRepository2(settingsApi, 27), AndroidResourceHelper(RuntimeEnvironment.getApplication())
        )
    }

    @Test
    fun thePriceLoadsAnOutOfRangePriceIsRefusedAndAValidOneIsSaved() {
        val viewModel = viewModel()
        viewModel.reload()
        settle { !viewModel.viewState.initialLoadingInProgress }
        // The stand-in's default stream price.
        assertEquals(3.99, viewModel.viewState.initialPriceValue!!, 0.001)

        viewModel.onEvent(SettingsEvent.StreamPriceChanged("45"))
        settle { viewModel.viewState.priceInputErrorMessage != null }
        assertEquals("Enter a price from \$1.00 to \$30.00", viewModel.viewState.priceInputErrorMessage)
        assertFalse(viewModel.viewState.updatePriceButtonEnabled)

        viewModel.onEvent(SettingsEvent.StreamPriceChanged("7.5"))
        settle { viewModel.viewState.updatePriceButtonEnabled }
        assertNull(viewModel.viewState.priceInputErrorMessage)
        viewModel.onEvent(SettingsEvent.UpdateStreamPrice)
        settle { !viewModel.viewState.updatePriceInProgress && !viewModel.viewState.updatePriceButtonEnabled }

        // A fresh screen reads the saved price back from the backend.
        val again = viewModel()
        again.reload()
        settle { !again.viewState.initialLoadingInProgress }
        assertEquals(7.5, again.viewState.initialPriceValue!!, 0.001)
        assertTrue(!again.viewState.updatePriceInProgress)
    }
}
