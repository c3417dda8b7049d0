package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.messagessettings

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.AppNavigator
import unnamed.ChatSession
import unnamed.FanRepository
import unnamed.SettingsApi
import unnamed.UserSettingsApi

/**
 * Messages settings: the view model shows the messages settings the backend stand-in holds for the
 * signed-in creator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagesSettingsJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theStoredMessagesSettingsAreShown() {
        val api = backend.api(UserSettingsApi::class.java)
        val settings = FanRepository(SettingsApi(api), 0)
        val viewModel = MessagesSettingsViewModel(AppNavigator(ChatSession()), settings, settings)

        viewModel.reload()
        settle { viewModel.viewState.settings != null }
        // The stand-in holds tips on, gross amounts hidden and pop-up notifications on.
        val shown = viewModel.viewState.settings!!
        assertEquals(true, shown.tips)
        assertEquals(false, shown.showGross)
        assertEquals(true, shown.popupNotification)
    }
}
