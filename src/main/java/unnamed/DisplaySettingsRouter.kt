package unnamed

import android.content.Context
import com.valvodor.loyalfanscreator.R

/**
 * Gives the display settings screen its texts (ServiceFactory calls it DisplayPrefs).
 */
class DisplaySettingsRouter(@JvmField val context: Context) {

    /** What the top-percent switch says: why it can't be turned on when the user has no rank. */
    fun topPercentDescription(available: Boolean): String = context.getString(
        if (available) R.string.show_top_percent_badge_description
        else R.string.show_top_percent_badge_disable_description
    )

    fun topPercentHelpTitle(): String = context.getString(R.string.show_top_percent_badge_title)

    fun okText(): String = context.getString(R.string.ok_button)

    companion object {
        /** The app's appearance (light, dark or the system's), read at the app's start. */
        const val APPEARANCE_KEY = "key.state.theme.appearance"
    }
}
