package unnamed

import com.valvodor.loyalfanscreator.usersettingslib.response.UserProfileResponse

/**
 * The signed-in user's profile as last fetched, kept as JSON in the app's preferences so the
 * launcher has it before the network answers.
 */
class UserCache(private val store: JsonPreferences) {

    fun read(): UserProfileResponse? {
        val json = store.preferences.getString(KEY, null) ?: return null
        return try {
            store.gson.fromJson(json, UserProfileResponse::class.java)
        } catch (e: RuntimeException) {
            null
        }
    }

    fun write(profile: UserProfileResponse) {
        store.preferences.edit().putString(KEY, store.gson.toJson(profile)).apply()
    }

    companion object {
        const val KEY = ".loggedInUserProfile.key"
    }
}
