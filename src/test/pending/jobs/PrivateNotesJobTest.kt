package com.valvodor.loyalfanscreator.viewmodel

import android.app.Application
import androidx.room.Room
import com.valvodor.loyalfanscreator.data.database.LFDatabase
import com.valvodor.loyalfanscreator.model.body.NotesBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.AppNavigator
import unnamed.ChatSession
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

    private val backend = SignedInBackend()
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LFDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    /** The backend calls end on other threads; their results reach the main thread. */
    private fun awaitNote(viewModel: PrivateNotesViewModel, text: String) {
        settle { viewModel.notesListLive.value?.firstOrNull()?.documentNotes == text }
    }

    @Test
    fun theFansNoteIsShownAndAChangedNoteIsSaved() {
        val api = backend.api(LoyalFansApi::class.java)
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
