/*
 * Loads the privacy rules shown when setting a post's privacy. reload reads the signed-in user's
 * rules from the user store, maps them, and hands the result to PrivacyRulesHandler, and any error
 * is only logged.
 */
package com.valvodor.loyalfanscreator.setpostprivacy.ui

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.AndroidResourceHelper
import unnamed.AppLogger
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.PrivacyIconProvider
import unnamed.ConversationMenuRepositories
import unnamed.PrivacyRulesHandler
import unnamed.ResponseMapper6
import unnamed.SetPostPrivacyViewState
import unnamed.TaskDispatcher

class SetPostPrivacyViewModel(
    val privacyNavigator: AndroidResourceHelper,
    val privacyMapper: TaskDispatcher,
    val privacyFormatter: PrivacyIconProvider,
    val settingsRepository: AppPrefsCameraHelper,
    val appComponent: TaskDispatcher,
    val postPrivacyUseCase: AppNavigator,
) : BaseViewModel<SetPostPrivacyViewState>() {

    override fun reload() {
        super.reload()
        // The cast throws ClassCastException if privacyMapper.value is any type other than
        // ConversationMenuRepositories. The rules come from the stored signed-in user, not from a
        // new request.
        val rules = (privacyMapper.value as ConversationMenuRepositories).userStore.getObserver()
        // firstOrError takes just the first value the store emits, so later changes reach the
        // screen only on the next reload; a store that completes without a value ends in an error
        // that is logged.
        subscribeWithCallbacks(
            rules.firstOrError()
                .map(ResponseMapper6.PRIVACY_RULES_MAPPER),
            PrivacyRulesHandler(this, 0),
            { AppLogger.w(it) }
        )
    }

    /**
     * The rules list starts empty, so nothing is listed before the load from reload answers.
     */
    override fun createInitialState(): SetPostPrivacyViewState =
        SetPostPrivacyViewState().apply {
            privacyRules = emptyList()
        }
}
