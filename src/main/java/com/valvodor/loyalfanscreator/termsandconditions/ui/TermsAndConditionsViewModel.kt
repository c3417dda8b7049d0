package com.valvodor.loyalfanscreator.termsandconditions.ui

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.AndroidResourceHelper
import unnamed.AppNavigator
import unnamed.TermsAndConditionsViewState

class TermsAndConditionsViewModel(
    val resources: AndroidResourceHelper,
    val navigator: AppNavigator
) : BaseViewModel<TermsAndConditionsViewState>() {

    /**
     * The initial state holds three HTML documents read from string resources: EULA, privacy
     * policy, then privacy notice.
     */
    override fun createInitialState() = TermsAndConditionsViewState(
        eulaUrl = resources.context.getString(R.string.eula_html),
        privacyPolicyUrl = resources.context.getString(R.string.privacy_policy_html),
        privacyNoticeUrl = resources.context.getString(R.string.privacy_notice_html)
    )

    /** Shows the document of the chosen tab: 0 the EULA, 1 the privacy policy, 2 the privacy notice. */
    fun notifyTabSelected(index: Int) {
        setState { copy(tabSelected = index) }
    }

    /** The terms are read and accepted: the screen closes. */
    fun notifyTermsAccepted() {
        navigator.goBack()
    }
}
