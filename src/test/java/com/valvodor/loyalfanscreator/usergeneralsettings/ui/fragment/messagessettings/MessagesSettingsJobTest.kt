package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.messagessettings

import android.app.Application
import android.os.Looper
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendServer
import unnamed.ApiHost
import unnamed.AppNavigator
import unnamed.ChatSession
import unnamed.FanRepository
import unnamed.GsonProvision
import unnamed.SettingsApi
import unnamed.UserSettingsApi

/**
 * Messages settings: the view model shows the messages settings the backend stand-in holds for the
 * signed-in creator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagesSettingsJobTest {

    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(ApiHost.PROPERTY)
    }

    @Test
    fun theStoredMessagesSettingsAreShown() {
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val api = Retrofit.Builder().client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonProvision.provideGson(null)))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .baseUrl(ApiHost.url("https://www.backend.example/api/"))
            .build().create(UserSettingsApi::class.java)
        val settings = FanRepository(SettingsApi(api), 0)
        val viewModel = MessagesSettingsViewModel(AppNavigator(ChatSession()), settings, settings)

        viewModel.reload()
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.viewState.settings == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The stand-in holds tips on, gross amounts hidden and pop-up notifications on.
        val shown = viewModel.viewState.settings!!
        assertEquals(true, shown.tips)
        assertEquals(false, shown.showGross)
        assertEquals(true, shown.popupNotification)
    }
}
