package testsupport

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.JobsTestApp
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import unnamed.AppComponent
import unnamed.DispatchAdapter
import unnamed.ParentComponent
import unnamed.ServiceFactory
import unnamed.ServiceProvider
import unnamed.TokenProvider

/**
 * A view model as the app's DI root builds it (ServiceFactory case [index]) in the JobsTestApp's
 * component, with the creator of [backend] signed in: the app's own clients then call the stand-in.
 */
fun signedInViewModel(backend: SignedInBackend, index: Int, arguments: SavedStateHandle = SavedStateHandle()): Any {
    backend.retrofit // points the app at the stand-in
    val login = OkHttpClient().newCall(
        Request.Builder().url(backend.server.baseUrl() + "v2/auth/login")
            .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
            .build()
    ).execute().body!!.string()
    val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
    val component = (RuntimeEnvironment.getApplication() as JobsTestApp).generatedComponent() as AppComponent
    (component.preferencesProvider.get() as SharedPreferences).edit().putString(TokenProvider.ACCESS_TOKEN_KEY, token).commit()
    val provider = ServiceProvider(component, ParentComponent(component, null), DispatchAdapter(25), arguments)
    return ServiceFactory(component, provider, index).get()
}
