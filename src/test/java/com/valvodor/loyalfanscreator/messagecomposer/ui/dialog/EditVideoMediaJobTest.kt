/*
 * Builds EditVideoMediaViewModel under Robolectric from a saved-state handle that holds the
 * selected video and a message id, then reloads it. A coroutine records every MediaEditUpdate that
 * FileStore emits on fileEvents. The same lock action is then run twice on the current view state,
 * and the test checks the recorded updates in order and that the message id reached the view
 * state.
 */
package com.valvodor.loyalfanscreator.messagecomposer.ui.dialog

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedVideoMediaModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AndroidResourceHelper
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.AudioFileUploader
import unnamed.ChatSession
import unnamed.EditVideoMediaAction
import unnamed.FileStore
import unnamed.MediaComposerContext
import unnamed.MediaEditUpdate
import unnamed.MediaProcessorHolder
import unnamed.MediaUploader
import unnamed.ViewModelProviderImpl

/** The video editor of a message's media: locking the video reaches the composer with the medium's fields. */
@RunWith(RobolectricTestRunner::class)
class EditVideoMediaJobTest {

    @Test
    fun lockingTheVideoHandsTheLockedMediumToTheComposer() {
        val app = RuntimeEnvironment.getApplication()
        // One AppPrefsCameraHelper instance fills two constructor slots of ViewModelProviderImpl
        // below.
        val prefs = AppPrefsCameraHelper(app.getSharedPreferences("edit-video", 0), Gson())
        val store = FileStore()
        // isLocked starts false and allowDownload true, which is why the first expected update is
        // locked and the last field of both updates stays true.
        val video = SelectedVideoMediaModel(id = 7, uri = Uri.parse("file:///clip.mp4"), isLocked = false,
            allowDownload = true, coverUrl = "http://127.0.0.1/cover.jpg", uploadCoverType = "MC", uploadCoverValue = "f-1")
        val viewModel = EditVideoMediaViewModel(
            SavedStateHandle(mapOf("videoSelectedMedia.key" to video, "messageId.key" to "m-1")),
            AppNavigator(ChatSession()), MediaUploader(),
            ViewModelProviderImpl(prefs, AndroidResourceHelper(), app.contentResolver, prefs),
            AudioFileUploader(null), MediaProcessorHolder(Any(), 1), store, MediaComposerContext(app))
        // Called before the collector below subscribes.
        viewModel.reload()
        val sent = mutableListOf<MediaEditUpdate>()
        // Dispatchers.Unconfined runs the launched body at once on the calling thread up to its
        // first suspension. The subscription therefore exists before the first action, and each
        // emission is added to sent before invoke returns.
        val composer = CoroutineScope(Dispatchers.Unconfined)
        composer.launch { store.fileEvents.collect { sent.add(it) } }

        // The lock switch of the editor (kind 1 runs on the current state).
        EditVideoMediaAction(viewModel, 1).invoke(viewModel.viewState)
        // This is a second identical action, not a repeat by mistake: the expected list shows the
        // lock field going true and then false, so each action toggles the lock.
        EditVideoMediaAction(viewModel, 1).invoke(viewModel.viewState)
        // Cancelling ends the collecting coroutine so it does not outlive the test. Items already
        // in sent stay there.
        composer.cancel()

        // Both updates carry id 7 and the video's cover fields unchanged. Only the fifth value
        // differs between them, true after the first toggle and false after the second.
        assertEquals(listOf(
            MediaEditUpdate(7, "http://127.0.0.1/cover.jpg", "MC", "f-1", true, true),
            MediaEditUpdate(7, "http://127.0.0.1/cover.jpg", "MC", "f-1", false, true)), sent)
        assertEquals("m-1", viewModel.viewState.messageId)
    }
}
