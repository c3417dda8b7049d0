package com.valvodor.loyalfanscreator.service

import android.app.Application
import android.content.ContentUris
import android.content.Intent
import android.provider.MediaStore
import androidx.core.app.NotificationManagerCompat
import com.valvodor.loyalfanscreator.model.view.download.DownloadMediaData
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.AppDependencies
import unnamed.FileDownloadApi
import unnamed.ListStreams
import unnamed.LoyalFansApi

/**
 * Downloads: the download service fetches a stored original from the backend stand-in by its
 * download token and saves it through MediaStore, then empties its queue and stops.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadMediaContentJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun anAudioOriginalIsSavedToTheMusicCollection() {
        val context = RuntimeEnvironment.getApplication()
        val api = backend.api(LoyalFansApi::class.java)
        val voiceNote = api.listMediaCloudFiles(null, 30, false, null).blockingGet()
            .mediaCloudFiles.first { it.name == "voice-note.mp3" }
        val resolver = shadowOf(context.contentResolver)
        val saved = ByteArrayOutputStream()
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1), saved)

        val intent = Intent(context, DownloadMediaContentService::class.java)
            .putExtra("dmcs.downloadMediaContent.key", DownloadMediaData(voiceNote.id, "audio_original", voiceNote.id))
        val controller = Robolectric.buildService(DownloadMediaContentService::class.java, intent)
        val service = controller.get()
        service.downloadContentInteractor = AppDependencies(context, api, backend.api(FileDownloadApi::class.java))
        service.downloadMediaChangeBehaviour = ListStreams()
        service.notificationManager = NotificationManagerCompat.from(context)
        controller.create().startCommand(0, 1)
        settle { service.downloadQueue.isEmpty() }

        assertEquals(0, service.downloadQueue.size)
        val entry = resolver.insertStatements.single().contentValues
        assertEquals("voice-note.mp3", entry.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("audio/mpeg", entry.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals("voice-note.mp3", saved.toString(Charsets.UTF_8.name()))
    }
}
