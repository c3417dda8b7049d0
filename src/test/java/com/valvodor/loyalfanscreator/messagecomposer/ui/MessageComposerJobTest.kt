package com.valvodor.loyalfanscreator.messagecomposer.ui

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.data.database.LFDatabase
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import unnamed.AndroidResourceHelper
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.AudioFileUploader
import unnamed.BundleMediaMapper
import unnamed.ChatSession
import unnamed.DispatchWrapper2
import unnamed.ErrorReporter4
import unnamed.ExecutionContext
import unnamed.FileStore
import unnamed.FlowWrapper
import unnamed.GsonProvision
import unnamed.LoyalFansApi
import unnamed.MediaCloudEncodeApi
import unnamed.MediaCloudRepository
import unnamed.MediaComposerContext
import unnamed.MediaProcessorHolder
import unnamed.MediaServerApi
import unnamed.MediaUploader
import unnamed.MessageApi
import unnamed.MessageStore
import unnamed.PostService
import unnamed.ProcessApi
import unnamed.ReactionsHelper
import unnamed.ResourceProvider3
import unnamed.SettingsStore
import unnamed.SourceHolder2
import unnamed.TaggedMedia
import unnamed.TaskDispatcher
import unnamed.TypedHolder
import unnamed.VideoProcessorHolder
import unnamed.ViewModelProviderImpl
import io.reactivex.rxjava3.core.Observable
import java.time.LocalDateTime

/**
 * Media for a message: files picked in the media cloud for the composer join the message's media
 * (already on the server, so the message may be sent with them alone); removing the last one
 * leaves nothing to send.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageComposerJobTest {

    private val backend = SignedInBackend()
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LFDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    @Test
    fun mediaCloudFilesJoinTheMessageAndTheLastRemovedLeavesNothingToSend() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("composer", Context.MODE_PRIVATE)
        val gson = GsonProvision.provideGson(null)
        val session = AppPrefsCameraHelper(prefs, gson)
        val bundles = BundleMediaMapper(backend.api(MessageApi::class.java))
        val processing = ProcessApi(backend.api(MediaServerApi::class.java))
        val picked = MediaUploader()
        val composer = MessageComposerViewModel(
            TypedHolder(0), ExecutionContext(),
            ViewModelProviderImpl(session, AndroidResourceHelper(app), app.contentResolver, session), picked,
            AudioFileUploader(db.messageRepository()), MediaProcessorHolder(processing, 1), MediaProcessorHolder(processing, 0),
            VideoProcessorHolder(processing, 3), VideoProcessorHolder(processing, 0), VideoProcessorHolder(processing, 1),
            ResourceProvider3(app), DispatchWrapper2(bundles, null), TaskDispatcher(null as Any?, 0), FileStore(),
            MediaCloudRepository(backend.api(MediaCloudEncodeApi::class.java)), FlowWrapper(Observable.never<Any>(), 2),
            SourceHolder2(bundles, 0), ReactionsHelper(prefs, gson), MediaComposerContext(app), AppNavigator(ChatSession()),
            SettingsStore(), MessageStore(bundles, 0), ErrorReporter4(backend.api(PostService::class.java))
        )
        composer.reload()
        SignedInBackend.settle { picked.filesSubject.hasObservers() }
        assertFalse(composer.viewState.sendButtonEnabled)

        val now = LocalDateTimeModel(LocalDateTime.now())
        val file = MediaCloudFile(
            id = "mc-1", parentId = null, name = "beach.jpg", fileType = "image", createdAt = now, updatedAt = now,
            lastEventAt = null, fileThumb = "https://cdn.example/beach-thumb.jpg", fileSize = 1024L,
            file = "https://cdn.example/beach.jpg", duration = null
        )
        // The media cloud hands the picked files to the composer without a tag.
        picked.filesSubject.onNext(TaggedMedia(listOf(file), null))
        SignedInBackend.settle { composer.viewState.sendButtonEnabled }

        val media = composer.viewState.selectedMedias.single()
        assertEquals("mc-1", media.uploadValue)
        assertEquals(MediaBundleProcessStatus.EXISTING_FILE, media.status)
        assertTrue(composer.viewState.sendButtonEnabled)

        composer.removeMedia(0)
        assertTrue(composer.viewState.selectedMedias.isEmpty())
        assertFalse(composer.viewState.sendButtonEnabled)
    }
}
