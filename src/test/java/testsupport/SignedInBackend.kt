package testsupport

import android.os.Looper
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendServer
import unnamed.ApiHost
import unnamed.GsonProvision

/**
 * The job tests' common setup: the backend stand-in with one creator account, the app's base URL
 * pointed at it, that creator signed in, and Retrofit built as the app builds it (its Gson, RxJava 3).
 */
class SignedInBackend {

    val server: BackendServer = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()

    val retrofit: Retrofit by lazy {
        System.setProperty(ApiHost.PROPERTY, server.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        Retrofit.Builder().client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonProvision.provideGson(null)))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .baseUrl(ApiHost.url("https://www.backend.example/api/"))
            .build()
    }

    fun <T> api(type: Class<T>): T = retrofit.create(type)

    fun stop() {
        server.stop()
        System.clearProperty(ApiHost.PROPERTY)
    }

    companion object {
        /** Runs the main looper until [done] holds (calls finish on the I/O pool), for 5 s at most. */
        fun settle(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 15000
            while (!done() && System.currentTimeMillis() < deadline) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }
}
