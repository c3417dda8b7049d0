package unnamed

import android.content.Context
import com.valvodor.loyalfanscreator.R

/**
 * Gives the account privacy screen its texts (ServiceFactory calls it PrivacySettingsStore).
 */
class PrivacyMapper(@JvmField val context: Context) {

    /** Shown after a privacy setting was sent. */
    fun message(): String = context.getString(R.string.privacy_settings_changed_text)
}
