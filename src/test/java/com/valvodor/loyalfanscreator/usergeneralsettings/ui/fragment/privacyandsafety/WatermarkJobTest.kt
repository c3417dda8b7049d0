package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety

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
import org.robolectric.RuntimeEnvironment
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
import unnamed.UserDataSource
import unnamed.UserSettingsApi
import unnamed.WatermarkAction
import unnamed.WatermarkMapper

/**
 * Privacy and safety, watermark: the screen's view model shows the watermarks the backend stand-in
 * holds, and a toggle changes them there and on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatermarkJobTest {

    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(ApiHost.PROPERTY)
    }

    @Test
    fun togglingTheVideoWatermarkSavesItAndShowsIt() {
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
        val viewModel = WatermarkViewModel(
            AppNavigator(ChatSession()),
            WatermarkMapper(RuntimeEnvironment.getApplication()),
            FanRepository(SettingsApi(api), 15),
            UserDataSource(api),
        )

        viewModel.reload()
        awaitState { !viewModel.viewState.isLoading }
        // The stand-in starts with the photo watermark on and the video one off.
        assertEquals(true, viewModel.viewState.isDefaultWatermarkEnabled)
        assertEquals(false, viewModel.viewState.isCustomWatermarkEnabled)

        viewModel.onEvent(WatermarkAction.OnCustomWatermarkToggled)
        awaitState { !viewModel.viewState.isCustomWatermarkLoading }
        assertEquals(false, viewModel.viewState.isCustomWatermarkLoading)
        assertEquals(true, viewModel.viewState.isCustomWatermarkEnabled)
        val saved = api.loadWatermark().blockingGet().data
        assertEquals(true, saved.watermarkVideos)
        assertEquals(true, saved.watermarkPhotos)
    }

    /** The calls run on OkHttp's threads; their results reach the main thread. */
    private fun awaitState(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
