/*
 * Holds the in-app notification settings screen. reload fetches the settings from appComponent's
 * service and gives the result to NotificationToggleAction. The state object, of type
 * NotificationSettingsEvent, begins with every setting off and loading.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.notificationsettings

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel

import unnamed.AppNavigator
import unnamed.AudioStoreRepository2
import unnamed.FanRepository
import unnamed.InternalSettingsMapper
import unnamed.NotificationSettingsEvent
import unnamed.NotificationToggleAction

class InternalNotificationSettingsViewModel(
    @JvmField val settingsHost: AppNavigator,
    private val appComponent: FanRepository,
    @JvmField val navigator: AudioStoreRepository2,
    @JvmField val internalSettingsMapper: InternalSettingsMapper
) : BaseViewModel<NotificationSettingsEvent>() {

    override fun reload() {
        super.reload()
        subscribeWithDefaults(
            appComponent.api.service.loadInternalSettings(),
            NotificationToggleAction(this, 0)
        )
    }

    /**
     * Replies, tips, subscribers, reactions, sales and comments, six settings in all, each start
     * disabled with loading true.
     */
    override fun createInitialState(): NotificationSettingsEvent {
        return NotificationSettingsEvent().apply {
            repliesEnabled = false
            repliesLoading = true
            tipsEnabled = false
            tipsLoading = true
            subscribersEnabled = false
            subscribersLoading = true
            reactionsEnabled = false
            reactionsLoading = true
            salesEnabled = false
            salesLoading = true
            commentsEnabled = false
            commentsLoading = true
        }
    }
}
