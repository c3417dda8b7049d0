package com.valvodor.loyalfanscreator.viewmodel

import android.app.Application
import androidx.room.Room
import com.valvodor.loyalfanscreator.data.database.LFDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import unnamed.AppNavigator
import unnamed.ChatSession
import unnamed.LoyalFansApi
import unnamed.NotesRepository
import unnamed.PrivateNoteDao
import unnamed.UserSession

/**
 * Private notes: the creator writes a note about a fan, the screen shows the note as saved, and the
 * note is read back for that fan (from the stand-in, and from the app database on the next open).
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

    private fun openNotes() = PrivateNotesViewModel(
        NotesRepository(backend.api(LoyalFansApi::class.java), PrivateNoteDao(db)), AppNavigator(ChatSession()), UserSession()
    )

    @Test
    fun aSavedNoteIsShownAndReadBackForTheFan() {
        val screen = openNotes()
        screen.updateNote("fan-7", "Likes the blue set")
        SignedInBackend.settle { screen.notesListLive.value?.firstOrNull()?.documentNotes == "Likes the blue set" }
        assertEquals(true, screen.savingEventLive.value)
        assertEquals(listOf("Likes the blue set"), screen.notesListLive.value!!.map { it.documentNotes })

        // Opening the notes again shows the stored copy first, then the backend's.
        val again = openNotes()
        var shown = 0
        again.notesListLive.observeForever { shown++ }
        again.saveNote("fan-7")
        SignedInBackend.settle { shown == 2 }
        assertEquals("Likes the blue set", again.notesListLive.value!!.single().documentNotes)
    }
}
