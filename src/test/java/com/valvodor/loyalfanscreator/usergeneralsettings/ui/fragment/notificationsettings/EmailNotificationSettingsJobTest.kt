package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.notificationsettings

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.AppNavigator
import unnamed.AudioStoreRepository2
import unnamed.ChatSession
import unnamed.EmailNotificationSettingsEvent
import unnamed.EmailSettingsMapper
import unnamed.FanRepository
import unnamed.SettingsApi
import unnamed.UserSettingsApi

/**
 * The e-mail notification settings job through the screen's view model: the settings load from the
 * backend stand-in, and a switched setting is saved there and shows switched once it is accepted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailNotificationSettingsJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun settingsLoadAndASwitchedSettingIsSaved() {
        val settingsApi = SettingsApi(backend.api(UserSettingsApi::class.java))
        val viewModel = EmailNotificationSettingsViewModel(
            AppNavigator(ChatSession()), FanRepository(settingsApi, 0), AudioStoreRepository2(settingsApi, 0),
            EmailSettingsMapper(RuntimeEnvironment.getApplication())
        )

        viewModel.reload()
        settle { !viewModel.viewState.salesSummaryLoading }
        // The stand-in seeds every other setting on: login yes, new messages no, ..., sales summary no.
        assertTrue(viewModel.viewState.loginNotifications)
        assertFalse(viewModel.viewState.salesSummary)

        viewModel.onEvent(EmailNotificationSettingsEvent.OnSalesSummaryChanged(true))
        assertTrue(viewModel.viewState.salesSummaryLoading)
        // The accepted switch is applied off the main thread (BaseViewModel.observeViewState).
        settle { viewModel.viewState.salesSummary && !viewModel.viewState.salesSummaryLoading }
        assertTrue(viewModel.viewState.salesSummary)
        assertFalse(viewModel.viewState.salesSummaryLoading)

        // A fresh load reads the saved value back from the backend.
        viewModel.reload()
        settle { !viewModel.viewState.salesSummaryLoading }
        assertEquals(true, viewModel.viewState.salesSummary)
    }
}
