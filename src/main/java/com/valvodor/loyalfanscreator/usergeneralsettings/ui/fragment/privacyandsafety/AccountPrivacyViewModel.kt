/*
 * Backs the account privacy screen. The first state shows six settings as off and loading. reload
 * then fetches the privacy settings through navigator's service, not through appComponent, and
 * passes the result to AccountPrivacyHandler.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel

import unnamed.AccountPrivacyHandler
import unnamed.AppNavigator
import unnamed.AudioStoreRepository2
import unnamed.FanRepository
import unnamed.PrivacyMapper
import unnamed.PrivacySettingsState

class AccountPrivacyViewModel(
    @JvmField val settingsHost: AppNavigator,
    private val navigator: AudioStoreRepository2,
    @JvmField val appComponent: FanRepository,
    @JvmField val privacyMapper: PrivacyMapper
) : BaseViewModel<PrivacySettingsState>() {

    /**
     * The base reload runs before the new request is subscribed.
     */
    override fun reload() {
        super.reload()
        subscribeWithDefaults(
            navigator.api.service.loadPrivacySettings(),
            AccountPrivacyHandler(this, 0)
        )
    }

    /**
     * The six settings start off and loading; they hold only until the loadPrivacySettings result
     * is handled.
     */
    override fun createInitialState(): PrivacySettingsState {
        return PrivacySettingsState(
            allowSensitiveContent = false,
            isAllowSensitiveContentLoading = true,
            userMention = false,
            isUserMentionLoading = true,
            hideFollowersTotal = false,
            isHideFollowersTotalLoading = true,
            allowFriendRequests = false,
            isAllowFriendRequestsLoading = true,
            allowCreatorsInteraction = false,
            isAllowCreatorsInteractionLoading = true,
            onlyPayingSubscribersComments = false,
            isOnlyPayingSubscribersCommentsLoading = true
        )
    }
}
