package unnamed

import com.valvodor.loyalfanscreator.usersettingslib.response.UserProfileResponse
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref

/**
 * The launcher's user refresh: the fetched profile replaces the cached one, in the preferences and
 * in the holder the launcher shares with its callbacks.
 */
class UserRefreshMapper(
    private val userCache: UserCache,
    private val cachedUser: Ref.ObjectRef<Any?>,
) : Function<UserProfileResponse, UserProfileResponse> {
    override fun apply(profile: UserProfileResponse): UserProfileResponse {
        userCache.write(profile)
        cachedUser.element = profile
        return profile
    }
}
