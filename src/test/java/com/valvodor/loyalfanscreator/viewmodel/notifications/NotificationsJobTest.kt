package com.valvodor.loyalfanscreator.viewmodel.notifications

import android.app.Application
import android.os.Looper
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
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
import unnamed.AndroidResourceHelper
import unnamed.ApiHost
import unnamed.ApiRepository
import unnamed.AppRepository
import unnamed.ConfigStore
import unnamed.GsonProvision
import unnamed.LoyalFansApi
import unnamed.MessageApi

/**
 * The notifications job through the list's view model: the list loads the backend stand-in's notifications,
 * and "mark all as read" marks them read there and the refreshed list shows them read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsJobTest {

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
    fun listLoadsAndMarkAllReadShowsTheItemsRead() {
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
        val retrofit = Retrofit.Builder().client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonProvision.provideGson(null)))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .baseUrl(ApiHost.url("https://www.backend.example/api/"))
            .build()
        val api = ApiRepository(retrofit.create(LoyalFansApi::class.java))
        val query = AppRepository(retrofit.create(MessageApi::class.java))
        val viewModel = NotificationsViewModel(
            api, query, api, api, query, ConfigStore(null), AndroidResourceHelper(RuntimeEnvironment.getApplication())
        )

        viewModel.loadNotifications(null)
        settle { viewModel.notifications.value.orEmpty().isNotEmpty() }
        val loaded = viewModel.notifications.value.orEmpty()
        assertTrue(loaded.size >= 2)
        assertTrue(loaded.any { !it.notification.isRead })

        var refreshed = false
        viewModel.refreshEvent.observeForever { refreshed = true }
        viewModel.markAllAsRead()
        settle { refreshed }
        assertEquals(loaded.size, viewModel.notifications.value.orEmpty().size)
        assertTrue(viewModel.notifications.value.orEmpty().all { it.notification.isRead })
    }
}
