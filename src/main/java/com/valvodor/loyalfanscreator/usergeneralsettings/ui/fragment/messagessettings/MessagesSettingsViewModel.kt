package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.messagessettings

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel

import unnamed.AppNavigator
import unnamed.FanRepository
import unnamed.MessagesSettingsHandler
import unnamed.MessagesSettingsState

class MessagesSettingsViewModel(
    private val settingsHost: AppNavigator,
    private val appComponent: FanRepository,
    private val preferences: FanRepository
) : BaseViewModel<MessagesSettingsState>() {

    /**
     * Runs the base reload first, then requests the stored message settings and hands the result
     * to MessagesSettingsHandler.
     */
    override fun reload() {
        super.reload()
        subscribeWithDefaults(
            appComponent.api.service.loadMessagesSettings(),
            MessagesSettingsHandler(this, 0)
        )
    }

    /**
     * Values shown until the first loadMessagesSettings result is handled.
     */
    override fun createInitialState(): MessagesSettingsState {
        return MessagesSettingsState().apply {
            allowMessages = false
            showReadReceipts = true
            allowMassMessages = false
            showTypingIndicator = true
            allowPaidMessages = false
            hideOnlineStatus = true
        }
    }
}
