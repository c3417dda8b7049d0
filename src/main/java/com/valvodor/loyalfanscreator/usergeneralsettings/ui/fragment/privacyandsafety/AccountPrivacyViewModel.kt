package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel

import unnamed.AccountPrivacyHandler
import unnamed.AppNavigator
import unnamed.AudioStoreRepository2
import unnamed.FanRepository
import unnamed.PrivacyMapper
import unnamed.PrivacySettingsState

class AccountPrivacyViewModel(
    private val settingsHost: AppNavigator,
    private val navigator: AudioStoreRepository2,
    private val appComponent: FanRepository,
    private val privacyMapper: PrivacyMapper
) : BaseViewModel<PrivacySettingsState>() {

    /**
     * This screen requests through navigator, not appComponent as most other settings screens here
     * do.
     */
    override fun reload() {
        super.reload()
        subscribeWithDefaults(
            navigator.api.service.loadPrivacySettings(),
            AccountPrivacyHandler(this, 0)
        )
    }

    /**
     * Twelve flags that alternate false/true in this order; they hold only until the
     * loadPrivacySettings result is handled.
     */
    override fun createInitialState(): PrivacySettingsState {
        return PrivacySettingsState().apply {
            isPrivate = false
            showOnlineStatus = true
            allowDirectMessages = false
            showLastSeen = true
            allowTagging = false
            allowComments = true
            allowSharing = false
            allowDownloads = true
            hideFromSearch = false
            showReadReceipts = true
            allowMentions = false
            allowStories = true
        }
    }
}
