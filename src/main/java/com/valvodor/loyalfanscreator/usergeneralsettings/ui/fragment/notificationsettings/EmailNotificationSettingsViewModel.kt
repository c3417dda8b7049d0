/*
 * Drives the e-mail notification settings screen. reload fetches all seven settings through
 * appComponent and passes them to EmailSettingsHandler. Each toggle event is turned into a setting
 * type, a handler index and a new value. The index first raises that setting's loading flag, and
 * the value is then sent through navigator's service. NotificationToggleHandler receives the same
 * index, so the index order in onEvent and the one in setState must stay in step.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.notificationsettings

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel

import com.valvodor.loyalfanscreator.usersettingslib.model.EmailNotificationSettingType
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateEmailNotificationSettingsBody
import unnamed.AppNavigator
import unnamed.AudioStoreRepository2
import unnamed.EmailNotificationSettingsEvent
import unnamed.EmailNotificationSettingsState
import unnamed.EmailSettingsHandler
import unnamed.EmailSettingsMapper
import unnamed.FanRepository
import unnamed.NotificationToggleHandler

class EmailNotificationSettingsViewModel(
    @JvmField val settingsHost: AppNavigator,
    private val appComponent: FanRepository,
    @JvmField val navigator: AudioStoreRepository2,
    @JvmField val emailSettingsMapper: EmailSettingsMapper
) : BaseViewModel<EmailNotificationSettingsState>() {

    override fun reload() {
        super.reload()
        subscribeWithDefaults(
            appComponent.api.service.loadEmailSettings(),
            EmailSettingsHandler(this, 0)
        )
    }

    /**
     * Each of the seven settings starts off, with its loading flag set, until a handler writes
     * real values.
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

    /**
     * Back leaves the screen. A switched setting starts loading and is sent with its new value;
     * once the backend takes it, NotificationToggleHandler confirms it and flips it in the state.
     */
    fun onEvent(event: EmailNotificationSettingsEvent) {
        // Destructures the Triple built by the branch. Index 0 to 6 follows the branch order, for
        // example OnSalesSummaryChanged(enabled = true) gives (SALES_SUMMARY_EMAIL_NOTIFICATION,
        // 5, true).
        val (type, handlerIndex, enabled) = when (event) {
            is EmailNotificationSettingsEvent.OnBackPressed -> {
                // Back is the only event that sends nothing. The return leaves onEvent before any
                // state change or request.
                settingsHost.goBack()
                return
            }
            is EmailNotificationSettingsEvent.OnNewSignupReferralChanged ->
                Triple(EmailNotificationSettingType.NEW_REFERRAL_EMAIL_NOTIFICATION, 0, event.enabled)
            is EmailNotificationSettingsEvent.OnNewFollowersSummaryChanged ->
                Triple(EmailNotificationSettingType.NEW_FOLLOWERS_NOTIFICATION, 1, event.enabled)
            is EmailNotificationSettingsEvent.OnNewSalesNotificationChanged ->
                Triple(EmailNotificationSettingType.SALES_NOTIFICATION, 2, event.enabled)
            is EmailNotificationSettingsEvent.OnFriendRequestNotificationsChanged ->
                Triple(EmailNotificationSettingType.FRIEND_REQUEST_NOTIFICATION, 3, event.enabled)
            is EmailNotificationSettingsEvent.OnNewMessageNotificationsChanged ->
                Triple(EmailNotificationSettingType.MESSAGE_NOTIFICATIONS, 4, event.enabled)
            is EmailNotificationSettingsEvent.OnSalesSummaryChanged ->
                Triple(EmailNotificationSettingType.SALES_SUMMARY_EMAIL_NOTIFICATION, 5, event.enabled)
            is EmailNotificationSettingsEvent.OnLoginNotificationsChanged ->
                Triple(EmailNotificationSettingType.LOGIN_NOTIFICATION_EMAIL, 6, event.enabled)
        }
        // viewState is read before setState and handed to NotificationToggleHandler with the
        // index.
        val state = viewState
        setState {
            apply {
                // Index 6 (login) falls to else, so any index the when above does not produce
                // would also mark login as loading.
                when (handlerIndex) {
                    0 -> newSignupReferralLoading = true
                    1 -> newFollowersSummaryLoading = true
                    2 -> salesNotificationLoading = true
                    3 -> friendRequestNotificationsLoading = true
                    4 -> newMessageNotificationsLoading = true
                    5 -> salesSummaryLoading = true
                    else -> loginNotificationsLoading = true
                }
            }
        }
        // The body carries type.type and the switch's new value. With the sales-summary example it
        // is (SALES_SUMMARY_EMAIL_NOTIFICATION's type, true).
        subscribeWithDefaults(
            navigator.api.service.updateEmailNotificationSettings(UpdateEmailNotificationSettingsBody(type.type, enabled)),
            NotificationToggleHandler(this, state, handlerIndex)
        )
    }
}
