package com.valvodor.loyalfanscreator.storiesgallery.ui

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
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
import unnamed.AppPrefsCameraHelper
import unnamed.ChatSession
import unnamed.ContextProvider
import unnamed.GsonProvision
import unnamed.HighlightRepositoryHolder
import unnamed.PlayingStoryBehaviour
import unnamed.SharedStateHolder
import unnamed.StoriesApi
import unnamed.StoriesDataSource
import unnamed.StoriesNavigator
import unnamed.StoriesRepository
import unnamed.StoryItem
import unnamed.StoryVolumeBehaviour

/**
 * The stories gallery shows the creator's current stories from the backend stand-in, each with the
 * count of its viewers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoriesGalleryJobTest {

    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(ApiHost.PROPERTY)
    }

    @Test
    fun storiesAreShownWithTheirViewerCounts() {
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
            .build().create(StoriesApi::class.java)
        val app = RuntimeEnvironment.getApplication()
        val source = StoriesDataSource(api, AppPrefsCameraHelper(app.getSharedPreferences("test_prefs", Context.MODE_PRIVATE), Gson()))

        val viewModel = StoriesGalleryViewModel(
            StoriesRepository(source), AppNavigator(ChatSession()), PlayingStoryBehaviour(), ContextProvider(app),
            StoryVolumeBehaviour(), SavedStateHandle(), SharedStateHolder(), HighlightRepositoryHolder(source),
            StoriesRepository(source), StoriesNavigator()
        )
        viewModel.reload()
        viewModel.onStart()
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.viewState.storiesList.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val stories = viewModel.viewState.storiesList.map { it as StoryItem }
        assertEquals(listOf("image", "video", "image"), stories.map { it.storyType })
        assertEquals(listOf("2 viewers", "1 viewer", "No viewers yet"), stories.map { it.totalViewersText })
        assertEquals(listOf("Alex Fan", "Sam Supporter"), stories[0].viewers!!.map { it.userName })
    }
}
