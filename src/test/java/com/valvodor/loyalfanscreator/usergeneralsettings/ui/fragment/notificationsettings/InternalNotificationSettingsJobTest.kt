package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.notificationsettings

import android.app.Application
import org.junit.After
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
import unnamed.FanRepository
import unnamed.InternalSettingsMapper
import unnamed.NotificationToggleAction
import unnamed.SettingsApi
import unnamed.UserSettingsApi

/**
 * The in-app notification settings job through the screen's view model and the switch action its
 * screen runs: the settings load from the backend stand-in, and a switched setting is saved there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InternalNotificationSettingsJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    private fun viewModel(): InternalNotificationSettingsViewModel {
        val settingsApi = SettingsApi(backend.api(UserSettingsApi::class.java))
        return InternalNotificationSettingsViewModel(
            AppNavigator(ChatSession()), FanRepository(settingsApi, 12), AudioStoreRepository2(settingsApi, 17),
            InternalSettingsMapper(RuntimeEnvironment.getApplication())
        )
    }

    @Test
    fun settingsLoadAndTheTipsSwitchIsSaved() {
        val viewModel = viewModel()
        viewModel.reload()
        settle { !viewModel.viewState.tipsLoading }
        // The stand-in seeds replies, subscribers and comments on, tips, reactions and sales off.
        assertTrue(viewModel.viewState.repliesEnabled)
        assertFalse(viewModel.viewState.tipsEnabled)

        // The screen's tips switch (NotificationClickListener index 2).
        NotificationToggleAction(viewModel, 2).invoke(viewModel.viewState)
        settle { viewModel.viewState.tipsEnabled && !viewModel.viewState.tipsLoading }
        assertTrue(viewModel.viewState.tipsEnabled)

        val again = viewModel()
        again.reload()
        settle { !again.viewState.tipsLoading }
        assertTrue(again.viewState.tipsEnabled)
        assertTrue(again.viewState.repliesEnabled)
    }
}
