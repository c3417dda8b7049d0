package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.notificationsettings

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel

import unnamed.AppNavigator
import unnamed.AudioStoreRepository2
import unnamed.FanRepository
import unnamed.InternalSettingsMapper
import unnamed.NotificationSettingsEvent
import unnamed.NotificationToggleAction

class InternalNotificationSettingsViewModel(
    private val settingsHost: AppNavigator,
    private val appComponent: FanRepository,
    private val navigator: AudioStoreRepository2,
    private val internalSettingsMapper: InternalSettingsMapper
) : BaseViewModel<NotificationSettingsEvent>() {

    /**
     * Same reload order as the other settings screens: base reload first, then the internal
     * settings request.
     */
    override fun reload() {
        super.reload()
        subscribeWithDefaults(
            appComponent.api.service.loadInternalSettings(),
            NotificationToggleAction(this, 0)
        )
    }

    /**
     * Six alert toggles, each starting false with its Loading flag true, until the
     * loadInternalSettings result reaches NotificationToggleAction.
     */
    override fun createInitialState(): NotificationSettingsEvent {
        return NotificationSettingsEvent().apply {
            loginAlerts = false
            loginAlertsLoading = true
            messageAlerts = false
            messageAlertsLoading = true
            requestAlerts = false
            requestAlertsLoading = true
            salesAlerts = false
            salesAlertsLoading = true
            followerAlerts = false
            followerAlertsLoading = true
            signupAlerts = false
            signupAlertsLoading = true
        }
    }
}
