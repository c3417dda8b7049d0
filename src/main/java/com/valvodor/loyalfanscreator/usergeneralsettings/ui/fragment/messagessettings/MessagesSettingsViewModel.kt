/*
 * Loads the messaging settings on reload and sends single-setting updates through the same
 * appComponent service. Both the load and each update hand their response to a
 * MessagesSettingsHandler built with identical arguments, so a fresh load and an update answer
 * reach the screen state the same way.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.messagessettings

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.body.MessagesSettingsBody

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
     * super.reload() runs first, and then the request goes out.
     */
    override fun reload() {
        super.reload()
        subscribeWithDefaults(
            appComponent.api.service.loadMessagesSettings(),
            MessagesSettingsHandler(this, 0)
        )
    }

    /**
     * Sends one setting of the screen (target is its key, such as "messages_tips") and shows the
     * settings the backend answers with.
     */
    fun updateSetting(target: String, value: Boolean) {
        subscribeWithDefaults(
            appComponent.api.service.updateMessagingSettingInfo(MessagesSettingsBody(value, target)),
            MessagesSettingsHandler(this, 0)
        )
    }

    /**
     * Sets the defaults shown before any response is handled: allowMessages, allowMassMessages and
     * allowPaidMessages are off, and read receipts, typing indicator and hideOnlineStatus are on.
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
