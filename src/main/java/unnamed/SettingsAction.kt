package unnamed

import com.valvodor.loyalfanscreator.usersettingslib.response.AccountSettingsResponse
import io.reactivex.rxjava3.functions.Function

/**
 * kind 10: the account settings fetched on each start of the launcher are kept as JSON in the
 * session preferences.
 */
class SettingsAction(private val preferences: JsonPreferences, private val kind: Int) :
    Function<AccountSettingsResponse, AccountSettingsResponse> {
    override fun apply(settings: AccountSettingsResponse): AccountSettingsResponse {
        when (kind) {
            10 -> preferences.preferences.edit()
                .putString(".accountSettings.key", preferences.gson.toJson(settings))
                .apply()
            else -> throw IllegalArgumentException("SettingsAction kind $kind")
        }
        return settings
    }
}
