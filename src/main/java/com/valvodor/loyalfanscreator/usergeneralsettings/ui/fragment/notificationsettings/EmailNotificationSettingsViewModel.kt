package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.notificationsettings

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel

import unnamed.AppNavigator
import unnamed.AudioStoreRepository2
import unnamed.EmailNotificationSettingsState
import unnamed.EmailSettingsHandler
import unnamed.EmailSettingsMapper
import unnamed.FanRepository

class EmailNotificationSettingsViewModel(
    private val settingsHost: AppNavigator,
    private val appComponent: FanRepository,
    private val navigator: AudioStoreRepository2,
    private val emailSettingsMapper: EmailSettingsMapper
) : BaseViewModel<EmailNotificationSettingsState>() {

    /**
     * Base reload runs before the request; the response goes to EmailSettingsHandler, which
     * receives this view model.
     */
    override fun reload() {
        super.reload()
        subscribeWithDefaults(
            appComponent.api.service.loadEmailSettings(),
            EmailSettingsHandler(this, 0)
        )
    }

    /**
     * Every toggle starts false with its matching Loading flag true, so all seven rows begin in a
     * loading state, not as a real "off".
     */
    override fun createInitialState(): EmailNotificationSettingsState {
        return EmailNotificationSettingsState().apply {
            loginNotifications = false
            loginNotificationsLoading = true
            newMessageNotifications = false
            newMessageNotificationsLoading = true
            friendRequestNotifications = false
            friendRequestNotificationsLoading = true
            salesSummary = false
            salesSummaryLoading = true
            salesNotification = false
            salesNotificationLoading = true
            newFollowersSummary = false
            newFollowersSummaryLoading = true
            newSignupReferral = false
            newSignupReferralLoading = true
        }
    }
}
