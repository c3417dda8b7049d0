package com.valvodor.loyalfanscreator.viewmodel

import android.app.Application
import android.os.Looper
import androidx.room.Room
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.data.database.LFDatabase
import com.valvodor.loyalfanscreator.model.body.NotesBody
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
import unnamed.GsonProvision
import unnamed.LoyalFansApi
import unnamed.NotesRepository
import unnamed.PrivateNoteDao
import unnamed.UserSession

/**
 * The private notes screen's view model shows the creator's note about a fan from the backend
 * stand-in (kept in the app database too), and a changed note is saved there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivateNotesJobTest {

    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LFDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() {
        db.close()
        backend.stop()
        System.clearProperty(ApiHost.PROPERTY)
    }

    /** The backend calls end on other threads; their results reach the main thread. */
    private fun awaitNote(viewModel: PrivateNotesViewModel, text: String) {
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.notesListLive.value?.firstOrNull()?.documentNotes != text && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theFansNoteIsShownAndAChangedNoteIsSaved() {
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
            .build().create(LoyalFansApi::class.java)
        api.savePrivateNotes(NotesBody("fan-1", "Likes cats")).blockingFirst()
        val viewModel = PrivateNotesViewModel(
            NotesRepository(api, PrivateNoteDao(db)), AppNavigator(ChatSession()), UserSession()
        )

        viewModel.saveNote("fan-1")
        awaitNote(viewModel, "Likes cats")
        assertEquals("Likes cats", viewModel.notesListLive.value!![0].documentNotes)
        assertEquals("Likes cats", PrivateNoteDao(db).getNote("fan-1")!!.content)

        viewModel.updateNote("fan-1", "Likes cats and dogs")
        awaitNote(viewModel, "Likes cats and dogs")
        assertEquals(true, viewModel.savingEventLive.value)
        assertEquals("Likes cats and dogs", viewModel.notesListLive.value!![0].documentNotes)
        assertEquals(
            "Likes cats and dogs",
            api.getPrivateNotes(NotesBody("fan-1")).blockingFirst().privateNotes!!.privateNotes
        )
    }
}
