/*
 * Runs the display settings screen, which mixes one server-held setting with device-held ones. The
 * top-percent badge switch is read and written through theme's service, and applyDisplaySettings
 * copies each answer into state. The appearance choice (system, dark or light) lives in the
 * preferences at fontSize.primary. setAppearance writes that choice, mirrors it into the switches
 * and hands it to dispatcher.apply. createInitialState checks stored top-percent data to decide
 * whether the badge switch can be used at all.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.displaysettings

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.userlib.model.AppearanceType
import com.valvodor.loyalfanscreator.userlib.model.UserTopPercentSettings
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateDisplaySettingsBody
import com.valvodor.loyalfanscreator.usersettingslib.response.DisplaySettingsResponse
import unnamed.AppNavigator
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
     * The top-percent switch shows the server's setting; the appearance switches show what this
     * device stores. Each loading flag clears once its value is known.
     */
    override fun reload() {
        super.reload()

        // The stored appearance is read before the network call, so the appearance switches settle
        // at once while the badge switch still waits.
        val appearance = storedAppearance()
        setState {
            // Following the system disables the dark mode switch; a stored DARK value gives system
            // off, dark on and the dark switch enabled.
            copy(
                systemAppearanceChecked = appearance == AppearanceType.SYSTEM.type,
                systemAppearanceLoading = false,
                darkModeChecked = appearance == AppearanceType.DARK.type,
                darkModeOptionEnabled = appearance != AppearanceType.SYSTEM.type,
                darkModeLoading = false
            )
        }
        // A failed load only clears the loading flag, leaving the badge switch at its last value.
        subscribeWithDefaults(theme.api.service.getDisplaySettings(), ::applyDisplaySettings, {
            setState { copy(showTopPercentBadgeInMenuLoading = false) }
        })
    }


    override fun createInitialState(): DisplaySettingsState {
        // Computed only when the initial state is built; reload does not check it again.
        val topPercentAvailable = hasTopPercent()
        return DisplaySettingsState(
            /* Top Percent */
            showTopPercentBadgeInMenu = false,
            // The loading flags start true and are cleared as reload learns each value.
            showTopPercentBadgeInMenuLoading = true,
            // Without a top percent rank there is no badge to show.
            showTopPercentBadgeInMenuEnabled = topPercentAvailable,
            showTopPercentBadgeInMenuDescription = layout.topPercentDescription(topPercentAvailable),

            /* Styles */
            systemAppearanceChecked = false,
            systemAppearanceLoading = true,

            /* Night Mode  */
            darkModeChecked = false,
            darkModeOptionEnabled = true,
            darkModeLoading = true
        )
    }

    /** Explains the top-percent badge. */
    fun onTopPercentBadgeHelpPressed() {
        // Only an OK label is passed; the second label is empty and no callback is given.
        preferences.showAlertDialog(
            layout.topPercentHelpTitle(),
            viewState.showTopPercentBadgeInMenuDescription,
            layout.okText(),
            "",
            null
        )
    }

    /** Sends the new top-percent setting; the switch shows the server's answer. */
    fun onShowTopPercentBadgeChanged(checked: Boolean) {
        // The switch moves at once and shows loading until the server answers.
        setState { copy(showTopPercentBadgeInMenu = checked, showTopPercentBadgeInMenuLoading = true) }
        subscribeWithDefaults(
            theme.api.service.updateDisplaySettings(UpdateDisplaySettingsBody(checked)),
            ::applyDisplaySettings
        ) {
            // On failure the switch flips to the opposite of the requested value, which is where
            // it stood before the tap.
            setState { copy(showTopPercentBadgeInMenu = !checked, showTopPercentBadgeInMenuLoading = false) }
        }
    }

    /** Following the system's appearance; turned off, the dark mode switch decides. */
    fun onUseSystemThemeChanged(checked: Boolean) {
        setAppearance(
            when {
                checked -> AppearanceType.SYSTEM.type
                // Example: unticking system while dark mode is checked stores DARK; with dark mode
                // unchecked it stores LIGHT.
                viewState.darkModeChecked -> AppearanceType.DARK.type
                else -> AppearanceType.LIGHT.type
            }
        )
    }

    fun onDarkModeChanged(checked: Boolean) {
        setAppearance(if (checked) AppearanceType.DARK.type else AppearanceType.LIGHT.type)
    }

    private fun setAppearance(appearance: String) {
        // The choice is written to preferences before the switches and dispatcher.apply receive
        // it.
        fontSize.primary.edit().putString(DisplaySettingsRouter.APPEARANCE_KEY, appearance).apply()
        setState {
            copy(
                systemAppearanceChecked = appearance == AppearanceType.SYSTEM.type,
                darkModeChecked = appearance == AppearanceType.DARK.type,
                darkModeOptionEnabled = appearance != AppearanceType.SYSTEM.type
            )
        }
        dispatcher.apply(appearance)
    }

    private fun applyDisplaySettings(response: DisplaySettingsResponse) {
        setState {
            copy(
                showTopPercentBadgeInMenu = response.displaySettings.showMenuTopPercent,
                showTopPercentBadgeInMenuLoading = false
            )
        }
    }

    /**
     * SYSTEM is the default when nothing is stored, and the elvis covers a null return as well.
     */
    private fun storedAppearance(): String =
        fontSize.primary.getString(DisplaySettingsRouter.APPEARANCE_KEY, AppearanceType.SYSTEM.type)
            ?: AppearanceType.SYSTEM.type

    private fun hasTopPercent(): Boolean {
        // No stored JSON means no rank; otherwise the JSON is parsed, and only a non-null
        // topPercent counts.
        val json = fontSize.primary.getString(".topPercentSettings.key", null) ?: return false
        return fontSize.secondary.fromJson(json, UserTopPercentSettings::class.java)?.topPercent != null
    }
}
