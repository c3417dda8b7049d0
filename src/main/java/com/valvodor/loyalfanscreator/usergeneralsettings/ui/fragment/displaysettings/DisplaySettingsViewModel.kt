package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.displaysettings

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.AppNavigator
import unnamed.AppPreferencesStore
import unnamed.AppPrefsCameraHelper
import unnamed.DispatchWrapper
import unnamed.DisplaySettingsDispatcher
import unnamed.DisplaySettingsRouter
import unnamed.DisplaySettingsState
import unnamed.FanRepository
import unnamed.LayoutProvider

class DisplaySettingsViewModel(
    private val theme: FanRepository,
    private val fontSize: AppPrefsCameraHelper,
    private val preferences: AppNavigator,
    val navigator: DispatchWrapper,
    private val layout: DisplaySettingsRouter,
    private val dispatcher: DisplaySettingsDispatcher,
    private val resources: LayoutProvider
) : BaseViewModel<DisplaySettingsState>() {


    /**
     * Each preferences emission handled here clears the three loading flags, while the checked
     * values keep what createInitialState set.
     */
    override fun reload() {
        super.reload()

        (fontSize.preferencesStore as AppPreferencesStore).source.getAppPreferences()
            .map { fontSize.toUserPreferences(it) }
            .subscribeWithDefaults {
                action(it) {
                    stateData.update { state ->
                        state.showTopPercentBadgeInMenuLoading = false
                        state.darkModeLoading = false
                        state.systemAppearanceLoading = false
                    }
                }
            }

    }


    override fun createInitialState(): DisplaySettingsState {
        return DisplaySettingsState().apply {

            /* Top Percent */
            showTopPercentBadgeInMenu = false
            // The three loading flags start true and are cleared together by the first preferences
            // emission in reload.
            showTopPercentBadgeInMenuLoading = true
            // Both enabled flags start true, and nothing in this class changes them.
            showTopPercentBadgeInMenuEnabled = true
            showTopPercentBadgeInMenuDescription = ""


            /* Styles */
            systemAppearanceChecked = false
            systemAppearanceLoading = true


            /* Night Mode  */
            darkModeChecked = false
            darkModeOptionEnabled = true
            darkModeLoading = true
        }
    }
}
