package com.valvodor.loyalfanscreator.fans.ui.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.fans.ui.events.GroupFansEvent
import com.valvodor.loyalfanscreator.userlib.model.body.v2.GetUserListsBody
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
import unnamed.FansGroupLabelFormatter
import unnamed.GsonProvision
import unnamed.UserApi

/**
 * Custom groups: a group's fans screen lists the fans the backend stand-in holds in that group,
 * and taking a fan out of the group removes it there and from the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupFansJobTest {

    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(ApiHost.PROPERTY)
    }

    @Test
    fun aGroupsFansAreListedAndOneIsTakenOut() {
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
            .build().create(UserApi::class.java)
        // The stand-in seeds "Top fans" with two fans.
        val group = api.getUserLists(GetUserListsBody(25, 1)).blockingGet().userLists.first()
        val viewModel = GroupFansListViewModel(
            api,
            AppNavigator(ChatSession()),
            SavedStateHandle(mapOf("fansGroupId.key" to group.id, "fansGroupName.key" to group.name, "fansGroupCount.key" to 2)),
            FansGroupLabelFormatter(RuntimeEnvironment.getApplication()),
        )

        awaitState { !viewModel.publicState.value.isLoading }
        val fans = viewModel.publicState.value.fansList
        assertEquals(listOf("Alice Moreno", "Ben Okafor"), fans.map { it.name })

        viewModel.handleEvent(GroupFansEvent.RemoveFan(fans.first().uid))
        awaitState { viewModel.publicState.value.fansList.size == 1 }
        assertEquals(listOf("Ben Okafor"), viewModel.publicState.value.fansList.map { it.name })
        assertEquals(1, api.getUserLists(GetUserListsBody(25, 1)).blockingGet().userLists.first().userCount)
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
