/*
 * Refreshes the bearer token when OkHttp reports an authentication challenge, then retries the
 * failed request with the new token. authenticate serialises refreshes on a lock shared by all
 * instances. buildRefreshRequest makes the refresh call, and refreshAccessToken runs it, saves the
 * returned token and broadcasts either a token-refreshed or a logout intent locally.
 */
package unnamed

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.Authenticator
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator constructor(
    val tokenProvider: TokenProvider,
    val appInfo: AppInfo,
) : Authenticator {

    companion object {
        val lock = Any()
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // Read before taking the lock so that, inside it, a changed token shows another thread
        // already refreshed while this one waited, and only the retry is needed.
        val currentToken = tokenProvider.getAccessToken()
        synchronized(lock) {
            // Try refresh
            if (tokenProvider.getAccessToken() == currentToken) {
                val request = buildRefreshRequest(currentToken)
                if (refreshAccessToken(request)) {
                    appInfo.apply {
                        Intent("trigger.loyal.fans.refresh.access.token.intent").apply {
                            LocalBroadcastManager
                                .getInstance(context)
                                .sendBroadcast(this)
                        }
                    }
                } else {
                    // Returning null tells OkHttp to give up and hand the unauthorized response
                    // back to the caller.
                    return null
                }
            }
            return response.request.newBuilder()
                .apply {
                    // header replaces any existing Authorization value rather than adding a second
                    // one.
                    header("Authorization", "Bearer ${tokenProvider.getAccessToken()}")
                }.build()
        }
    }

    fun buildRefreshRequest(oldTokenUsed: String): Request {
        val formParamsBuilder = FormBody.Builder()
        formParamsBuilder.add("email", "test@email.com")
        return Request.Builder().apply {
            url(ApiHost.url("https://www.service.example/api/v1/auth/refresh-token"))
            addHeader("Content-Type", "application/json")
            addHeader("Accept", "application/json")
            addHeader("User-Agent", tokenProvider.getUserAgent())
            addHeader("Origin", "https://www.service.example")
            addHeader("Authorization", "Bearer $oldTokenUsed")
            method("POST", formParamsBuilder.build())
        }.build()
    }

    fun refreshAccessToken(
        request: Request
    ): Boolean {
        // A fresh client without this authenticator, so a rejected refresh cannot re-enter
        // authenticate.
        val client = OkHttpClient.Builder().apply {
            connectTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)
        }.build()

        // Synchronous call on the OkHttp thread; network errors propagate as exceptions out of
        // authenticate, and a null body throws.
        val response = client.newCall(request)
            .execute()
        val body = response.body!!.string()

        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
        val apiResponse = gson.fromJson(body, ApiResponse::class.java)
        if (apiResponse.success) {
            (apiResponse.newToken as String?)?.let {
                // A success without a newToken stores nothing, yet still returns true.
                tokenProvider.prefs
                    .edit()
                    .putString(".accessToken.key", it)
                    .apply()
            }
        } else {
            appInfo.apply {
                Intent("trigger.loyal.fans.user.logout.intent").apply {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(this)
                }
            }
        }
        return apiResponse.success
    }
}
