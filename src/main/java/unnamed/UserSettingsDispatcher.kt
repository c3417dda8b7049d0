package unnamed

import androidx.appcompat.app.AppCompatActivity

/**
 * Where the rows of the general settings menu lead (GeneralSettingsClickListener), shared through
 * the component (ServiceFactory calls it UserSettingsEvents): back, a store's or another section's
 * settings, the profile, or the activity that hosts the settings screens.
 */
class UserSettingsDispatcher {

    private val navigator = AppNavigator(ChatSession())

    fun goBack() = navigator.goBack()

    /** A store's settings are the menu section of the same key ("VideoStore"). */
    fun openStore(store: String) = navigator.openSettingsOptions(store)

    /** The activity the settings screens are added to; null while none is shown. */
    fun getHostActivity(): AppCompatActivity? = navigator.activity

    /** Opens a section of the settings menu by its key ("Account", "PrivacyAndSafety", "Messages" ...). */
    fun navigateTo(section: String) = navigator.openSettingsOptions(section)

    /** The profile row: the profile's own settings, the edit-profile screen. */
    fun openDefaultSection() = navigator.openEditProfile()
}
