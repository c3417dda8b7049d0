package unnamed

import androidx.appcompat.app.AppCompatDelegate
import com.valvodor.loyalfanscreator.userlib.model.AppearanceType

/**
 * Applies an appearance to the running app (ServiceFactory calls it the display profile updater):
 * light, dark, or following the system.
 */
class DisplaySettingsDispatcher {

    fun apply(appearance: String) {
        AppCompatDelegate.setDefaultNightMode(
            when (appearance) {
                AppearanceType.LIGHT.type -> AppCompatDelegate.MODE_NIGHT_NO
                AppearanceType.DARK.type -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
