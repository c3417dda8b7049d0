package com.valvodor.loyalfanscreator.messagecomposer.ui

import com.valvodor.loyalfanscreator.JobsTestApp
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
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
import testsupport.signedInViewModel
import unnamed.AppComponent
import unnamed.MediaUploader
import unnamed.TaggedMedia
import java.time.LocalDateTime

/**
 * Media for a message (the composer's view model as the app's DI root builds it, ServiceFactory case
 * 69): files picked in the media cloud for the composer join the message's media (already on the
 * server, so the message may be sent with them alone); removing the last one leaves nothing to send.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobsTestApp::class)
class MessageComposerJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun mediaCloudFilesJoinTheMessageAndTheLastRemovedLeavesNothingToSend() {
        val composer = signedInViewModel(backend, 69) as MessageComposerViewModel
        val component = (RuntimeEnvironment.getApplication() as JobsTestApp).generatedComponent() as AppComponent
        val picked = component.mediaUploaderProvider.get() as MediaUploader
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
        SignedInBackend.settle { composer.viewState.selectedMedias.isEmpty() && !composer.viewState.sendButtonEnabled }
        assertTrue(composer.viewState.selectedMedias.isEmpty())
        assertFalse(composer.viewState.sendButtonEnabled)
    }
}
