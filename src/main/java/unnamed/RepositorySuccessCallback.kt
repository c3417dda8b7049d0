package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.data.model.response.LoginResponse
import io.reactivex.rxjava3.functions.Consumer

/**
 * What a repository does with a successful answer; kind 5: a login, whose access token is stored
 * where every later request and the next start read it.
 */
class RepositorySuccessCallback(val repository: DataRepository, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            5 -> {
                val token = ((value as ApiResponse<*>).response as LoginResponse?)?.token
                if (!token.isNullOrEmpty()) {
                    repository.tokenProvider.prefs.edit().putString(TokenProvider.ACCESS_TOKEN_KEY, token).apply()
                }
            }
            else -> throw IllegalArgumentException("RepositorySuccessCallback kind $kind")
        }
    }
}
