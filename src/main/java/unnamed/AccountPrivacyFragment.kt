/*
 * Builds a privacy settings screen whose layout comes from AccountPrivacyBinding and whose state
 * comes from the view model handed to the base class. onBindingCreated runs once per binding: it
 * attaches one PrivacyClickListener to each of seven controls and hides the NSFW and sort options
 * when the arguments ask for creator options only. bindState redraws six switches from
 * PrivacySettingsState. For each switch, its loading flag picks whether the switch or its progress
 * bar is visible.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.AccountPrivacyViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The account's privacy settings: each switch sends its setting at once and shows a progress bar
 * while it is saved.
 */
@AndroidEntryPoint
class AccountPrivacyFragment :
    HiltBaseFragment7<AccountPrivacyBinding, PrivacySettingsState>(AccountPrivacyBinding::inflate) {

    /**
     * ViewModelProvider returns the instance this fragment's store already holds, so the click
     * listeners and the base class reach one view model.
     */
    override fun createViewModel(): BaseViewModel<PrivacySettingsState> = privacyViewModel

    /**
     * Has no backing field, so each read builds a new ViewModelProvider from this fragment's
     * store, default factory and creation extras.
     */
    val privacyViewModel: AccountPrivacyViewModel
        get() = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(AccountPrivacyViewModel::class.java)

    override fun onBindingCreated(binding: AccountPrivacyBinding, savedInstanceState: Bundle?) {
        val layout = binding
        // A missing arguments bundle or a missing key both give false, which keeps every option
        // visible.
        val showOnlyCreatorsOptions =
            arguments?.getBoolean("showOnlyCreatorsOptions.key") ?: false

        with(layout) {
            // Each listener gets this fragment and its own index from 0 to 6; the index is what
            // tells the listeners apart, so moving an index to another control changes which
            // setting that control acts on.
            marketingEmailsButton.setOnClickListener(PrivacyClickListener(this@AccountPrivacyFragment, 0))
            msgReceivedMails.setOnClickListener(PrivacyClickListener(this@AccountPrivacyFragment, 1))
            irsOptOut.setOnClickListener(PrivacyClickListener(this@AccountPrivacyFragment, 2))
            kycOptOut.setOnClickListener(PrivacyClickListener(this@AccountPrivacyFragment, 3))
            forceAppSync.setOnClickListener(PrivacyClickListener(this@AccountPrivacyFragment, 4))
            clearIgnoreList.setOnClickListener(PrivacyClickListener(this@AccountPrivacyFragment, 5))
            sameDoNotSell.setOnClickListener(PrivacyClickListener(this@AccountPrivacyFragment, 6))

            // Runs only when the flag is true: the NSFW title, both NSFW choices and all four sort
            // choices are then hidden.
            layout.nsfwContentTitle.setVisible(!showOnlyCreatorsOptions)
            layout.displayNsfw.setVisible(!showOnlyCreatorsOptions)
            layout.excludeNsfw.setVisible(!showOnlyCreatorsOptions)
            layout.sortByCreators.setVisible(!showOnlyCreatorsOptions)
            layout.sortByPopular.setVisible(!showOnlyCreatorsOptions)
            layout.sortByAlphabet.setVisible(!showOnlyCreatorsOptions)
            layout.sortByRecommended.setVisible(!showOnlyCreatorsOptions)
        }
    }

    /**
     * Each of the six switches follows one pattern: while its loading flag is true the progress
     * bar is shown and the switch is hidden. For example, isUserMentionLoading = true shows
     * showOnIrsOptOutProgressBar and hides irsOptOut.
     */
    override fun bindState(binding: AccountPrivacyBinding, state: PrivacySettingsState) {
        val layout = binding
        val accountPrivacyState = state
        with(layout) {
            showOnCreatorsMessagesEmailsProgressBar.setVisible(accountPrivacyState.isAllowSensitiveContentLoading)
            msgReceivedMails.setVisible(!accountPrivacyState.isAllowSensitiveContentLoading)
            // The checked value is set even while the switch is hidden, so it already shows the
            // saved value when the progress bar goes away.
            msgReceivedMails.isChecked = accountPrivacyState.allowSensitiveContent

            showOnIrsOptOutProgressBar.setVisible(accountPrivacyState.isUserMentionLoading)
            irsOptOut.setVisible(!accountPrivacyState.isUserMentionLoading)
            irsOptOut.isChecked = accountPrivacyState.userMention

            showOnKycOptOutProgressBar.setVisible(accountPrivacyState.isHideFollowersTotalLoading)
            kycOptOut.setVisible(!accountPrivacyState.isHideFollowersTotalLoading)
            kycOptOut.isChecked = accountPrivacyState.hideFollowersTotal

            showOnForceAppSyncProgressBar.setVisible(accountPrivacyState.isAllowFriendRequestsLoading)
            forceAppSync.setVisible(!accountPrivacyState.isAllowFriendRequestsLoading)
            forceAppSync.isChecked = accountPrivacyState.allowFriendRequests

            clearIgnoreListProgressBar.setVisible(accountPrivacyState.isAllowCreatorsInteractionLoading)
            clearIgnoreList.setVisible(!accountPrivacyState.isAllowCreatorsInteractionLoading)
            clearIgnoreList.isChecked = accountPrivacyState.allowCreatorsInteraction

            showOnSameDoNotSellProgressBar.setVisible(accountPrivacyState.isOnlyPayingSubscribersCommentsLoading)
            sameDoNotSell.setVisible(!accountPrivacyState.isOnlyPayingSubscribersCommentsLoading)
            sameDoNotSell.isChecked = accountPrivacyState.onlyPayingSubscribersComments
        }
    }
}
