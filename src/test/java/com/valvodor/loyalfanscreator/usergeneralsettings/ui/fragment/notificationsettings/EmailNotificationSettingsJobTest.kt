package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.notificationsettings

import android.app.Application
import android.os.Looper
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import unnamed.AudioStoreRepository2
import unnamed.ChatSession
import unnamed.EmailNotificationSettingsEvent
import unnamed.EmailSettingsMapper
import unnamed.FanRepository
import unnamed.GsonProvision
import unnamed.SettingsApi
import unnamed.UserSettingsApi

/**
 * The e-mail notification settings job through the screen's view model: the settings load from the
 * backend stand-in, and a switched setting is saved there and shows switched once it is accepted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailNotificationSettingsJobTest {

    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(ApiHost.PROPERTY)
    }

    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun settingsLoadAndASwitchedSettingIsSaved() {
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
        val settingsApi = SettingsApi(
            Retrofit.Builder().client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonProvision.provideGson(null)))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(ApiHost.url("https://www.backend.example/api/"))
                .build().create(UserSettingsApi::class.java)
        )
        val viewModel = EmailNotificationSettingsViewModel(
            AppNavigator(ChatSession()), FanRepository(settingsApi, 0), AudioStoreRepository2(settingsApi, 0),
            EmailSettingsMapper(RuntimeEnvironment.getApplication())
        )

        viewModel.reload()
        settle { !viewModel.viewState.salesSummaryLoading }
        // The stand-in seeds every other setting on: login yes, new messages no, ..., sales summary no.
        assertTrue(viewModel.viewState.loginNotifications)
        assertFalse(viewModel.viewState.salesSummary)

        viewModel.onEvent(EmailNotificationSettingsEvent.OnSalesSummaryChanged(true))
        assertTrue(viewModel.viewState.salesSummaryLoading)
        // The accepted switch is applied off the main thread (BaseViewModel.observeViewState).
        settle { viewModel.viewState.salesSummary && !viewModel.viewState.salesSummaryLoading }
        assertTrue(viewModel.viewState.salesSummary)
        assertFalse(viewModel.viewState.salesSummaryLoading)

        // A fresh load reads the saved value back from the backend.
        viewModel.reload()
        settle { !viewModel.viewState.salesSummaryLoading }
        assertEquals(true, viewModel.viewState.salesSummary)
    }
}
