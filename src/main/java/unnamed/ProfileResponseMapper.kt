package unnamed

import com.valvodor.loyalfanscreator.usersettingslib.response.UserProfileResponse
import io.reactivex.rxjava3.functions.Function

/**
 * kind 29: the counters of a fetched profile go to the session preferences, under the key the
 * settings screens read them from.
 */
class ProfileResponseMapper(private val preferences: JsonPreferences, private val kind: Int) :
    Function<UserProfileResponse, UserProfileResponse> {
    override fun apply(profile: UserProfileResponse): UserProfileResponse {
        when (kind) {
            29 -> preferences.preferences.edit()
                .putString(".loggedInUserCounters.key", preferences.gson.toJson(profile.counters))
                .apply()
            else -> throw IllegalArgumentException("ProfileResponseMapper kind $kind")
        }
        return profile
    }
}
