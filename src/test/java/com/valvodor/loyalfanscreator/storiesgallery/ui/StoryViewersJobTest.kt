package com.valvodor.loyalfanscreator.storiesgallery.ui

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.storieslib.model.LoadStoriesArchiveBody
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
import unnamed.AppPrefsCameraHelper
import unnamed.GsonProvision
import unnamed.StoriesApi
import unnamed.StoriesDataSource
import unnamed.StoriesRepository

/**
 * The story viewers screen's view model loads the viewers of the story it was opened for from the
 * backend stand-in, through the app's StoriesApi.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoryViewersJobTest {

    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(ApiHost.PROPERTY)
    }

    @Test
    fun viewersOfTheOpenedStoryAreShown() {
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
        val session = AppPrefsCameraHelper(
            RuntimeEnvironment.getApplication().getSharedPreferences("test_prefs", Context.MODE_PRIVATE), Gson()
        )
        // The first story of the creator's archive has two viewers in the stand-in's seed.
        val story = api.loadStoriesArchive(LoadStoriesArchiveBody(20, 1)).blockingGet().storiesList.first()

        val viewModel = StoryViewersViewModel(
            StoriesRepository(StoriesDataSource(api, session)),
            SavedStateHandle(mapOf("storyId.key" to story.id))
        )
        viewModel.reload()
        viewModel.loadMore()
        // The call runs on the I/O pool; its result reaches the main thread.
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.viewState.viewersList.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("Alex Fan", "Sam Supporter"), viewModel.viewState.viewersList.map { it.userName })
        assertEquals(listOf("alex-fan", "sam-supporter"), viewModel.viewState.viewersList.map { it.userSlug })
    }
}
