/*
 * Renders the display settings screen from a state object and forwards taps to the display
 * settings view model. onBindingCreated wires the click listeners and hides the system appearance
 * and dark mode views when the support_dark_mode resource is false. bindState then pushes each
 * state onto the views. Switch handlers send the switch's isChecked value to the view model.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.displaysettings.DisplaySettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ViewUtils2.setVisible

@AndroidEntryPoint
internal class DisplaySettingsFragment :
    HiltBaseFragment7<DisplaySettingsBinding, DisplaySettingsState>(
        // The shared function reference is a raw Function1; it always returns this binding.
        @Suppress("UNCHECKED_CAST")
        (DisplaySettingsBindingInflater.instance as (LayoutInflater) -> DisplaySettingsBinding)
    ) {
    override fun bindState(
        binding: DisplaySettingsBinding,
        state: DisplaySettingsState
    ) = with(binding) {
        // The spinner and the switch get opposite visibility from one loading flag, so the
        // switch's checked value stays hidden while loading.
        setVisible(loadingShowTopPercentBadge, state.showTopPercentBadgeInMenuLoading)
        with(switchShowTopPercentBadge) {
            setVisible(this, !state.showTopPercentBadgeInMenuLoading)
            isChecked = state.showTopPercentBadgeInMenu
            // Enablement comes from a separate flag, so a visible switch can still be locked.
            isEnabled = state.showTopPercentBadgeInMenuEnabled
        }
        tvShowTopPercentBadgeDescription.text = state.showTopPercentBadgeInMenuDescription
        setVisible(loadingFollowTheme, state.systemAppearanceLoading)
        with(switchSystemAppearance) {
            setVisible(this, !state.systemAppearanceLoading)
            isChecked = state.systemAppearanceChecked
        }
        setVisible(loadingDarkMode, state.darkModeLoading)
        with(switchDarkMode) {
            setVisible(this, !state.darkModeLoading)
            isChecked = state.darkModeChecked
            isEnabled = state.darkModeOptionEnabled
        }
    }

    override fun onBindingCreated(
        binding: DisplaySettingsBinding,
        savedInstanceState: Bundle?
    ) = with(binding) {
        // Method references receive the clicked View. The switch handlers cast it to SwitchCompat,
        // and the title handler ignores it.
        tvShowTopPercentBadgeTitle.setOnClickListener(::onTopPercentBadgeTitleClicked)
        switchShowTopPercentBadge.setOnClickListener(::onShowTopPercentBadgeClicked)
        switchSystemAppearance.setOnClickListener(::onSystemAppearanceClick)
        switchDarkMode.setOnClickListener(::onDarkModeClick)
        // One resource gates all four views, and bindState never touches them, so without dark
        // mode support they stay hidden.
        setVisible(tvTitleSystemAppearance, resources.getBoolean(R.bool.support_dark_mode))
        setVisible(tvDescriptionSystemAppearance, resources.getBoolean(R.bool.support_dark_mode))
        setVisible(containerSystemAppearance, resources.getBoolean(R.bool.support_dark_mode))
        setVisible(containerDarkMode, resources.getBoolean(R.bool.support_dark_mode))
    }

    /**
     * The view model is scoped to this fragment's own ViewModelStore. The handlers cast viewModel
     * back to DisplaySettingsViewModel, the class requested here.
     */
    override fun createViewModel(): BaseViewModel<DisplaySettingsState> =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(DisplaySettingsViewModel::class)

    private fun onTopPercentBadgeTitleClicked(view: View) {
        (viewModel as DisplaySettingsViewModel).onTopPercentBadgeHelpPressed()
    }

    /**
     * SwitchCompat toggles itself before it calls the click listener, so isChecked already holds
     * the user's new choice.
     */
    private fun onShowTopPercentBadgeClicked(view: View) {
        (viewModel as DisplaySettingsViewModel).onShowTopPercentBadgeChanged((view as SwitchCompat).isChecked)
    }

    private fun onSystemAppearanceClick(view: View) {
        (viewModel as DisplaySettingsViewModel).onUseSystemThemeChanged((view as SwitchCompat).isChecked)
    }

    private fun onDarkModeClick(view: View) {
        (viewModel as DisplaySettingsViewModel).onDarkModeChanged((view as SwitchCompat).isChecked)
    }
}
