package com.valvodor.loyalfanscreator.setpostprivacy.ui

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.ApiResultCombiner
import unnamed.AppLogger
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.PrivacyIconProvider
import unnamed.PrivacyRulesHandler
import unnamed.PrivacyRulesRepository
import unnamed.PrivacyStringProvider
import unnamed.ResponseMapper6
import unnamed.SetPostPrivacyViewState
import unnamed.SingleFromStream
import unnamed.TaskDispatcher

class SetPostPrivacyViewModel(
    val privacyNavigator: PrivacyStringProvider,
    val privacyMapper: ApiResultCombiner,
    val privacyFormatter: PrivacyIconProvider,
    val settingsRepository: AppPrefsCameraHelper,
    val appComponent: TaskDispatcher,
    val postPrivacyUseCase: AppNavigator,
) : BaseViewModel<SetPostPrivacyViewState>() {

    override fun reload() {
        super.reload()
        // The cast throws ClassCastException if privacyMapper.source is any type other than
        // PrivacyRulesRepository. The rules come from the store's current value, not from a new
        // request.
        val rules = (privacyMapper.source as PrivacyRulesRepository).store.current()
        subscribeWithCallbacks(
            SingleFromStream(rules)
                .map(ResponseMapper6.PRIVACY_RULES_MAPPER),
            PrivacyRulesHandler(this, 0),
            AppLogger.instance::w
        )
    }

    override fun createInitialState(): SetPostPrivacyViewState =
        SetPostPrivacyViewState().apply {
            // The list stays empty until the mapped rules from reload reach PrivacyRulesHandler.
            privacyRules = emptyList()
        }
}
