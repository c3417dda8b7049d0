/*
 * Drives the create-post view model through its events and direct calls, then checks its uiState
 * and the posts recorded by the backend's CreatePostEndpoints part. Each test gets its own view
 * model from signedInViewModel. Every effect the view model emits is appended to a shared list by
 * a collector started in viewModelScope. Uploads and publishing finish asynchronously, so each
 * test waits with settle for a state or an effect before it asserts. The backend is stopped after
 * each test.
 */
package com.valvodor.loyalfanscreator.createpost.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.valvodor.loyalfanscreator.JobsTestApp
import java.io.File
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.CreatePostEndpoints
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import testsupport.signedInViewModel
import com.valvodor.loyalfanscreator.model.view.conversation.DisplayableSelectedMedia
import unnamed.ImageMediaSelected
import unnamed.MediaSelectedData
import unnamed.ImagePickedEvent
import unnamed.PostCreatedEffect
import unnamed.PostEditorEffect
import unnamed.PublishClickedEvent

/**
 * Creating a post through the create-post view model as the DI root builds it (ServiceFactory case 24),
 * signed in against the backend stand-in: a post with a picked image, which is uploaded first and then
 * named by the post, and the rule that a post keeps one media type (the text post runs from the screen,
 * CreatePostScreenJobTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobsTestApp::class)
class CreatePostJobTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own backend, and tearDown
     * stops it.
     */
    private val backend = SignedInBackend()
    /**
     * Holds the view model's effects in the order they are emitted. Tests wait on this list rather
     * than on return values.
     */
    private val effects = ArrayList<PostEditorEffect>()

    @After
    fun tearDown() = backend.stop()

    private fun createPostViewModel(): CreatePostViewModelV2 {
        // The cast throws ClassCastException if signedInViewModel returns another type for 24.
        val viewModel = signedInViewModel(backend, 24) as CreatePostViewModelV2
        // Starts collecting before the test sends any event. The collection runs until
        // viewModelScope is cancelled.
        viewModel.viewModelScope.launch { viewModel.events.collect { effects.add(it) } }
        return viewModel
    }

    /**
     * Returns the posts the CreatePostEndpoints part recorded for the signed-in account. first
     * throws NoSuchElementException if no such part is registered.
     */
    private fun createdPosts() =
        (backend.server.parts.first { it is CreatePostEndpoints } as CreatePostEndpoints).postsOf("creator@example.com")

    @Test
    fun aPickedImageIsUploadedThenPosted() {
        val viewModel = createPostViewModel()
        // Writes a 64-byte file holding the bytes 0 to 63 into the cache directory, so the picked
        // Uri points at real content.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }

        viewModel.handleEvent(ImagePickedEvent(Uri.fromFile(photo)))
        // The upload runs asynchronously, so this waits until the first selected item reports
        // uploaded.
        settle { viewModel.uiState.value.selectedMedia.mediaSelected.firstOrNull()?.uploaded == true }
        // single() also asserts that exactly one media item is selected.
        val image = viewModel.uiState.value.selectedMedia.mediaSelected.single() as ImageMediaSelected
        val endpoints = backend.server.parts.first { it is CreatePostEndpoints } as CreatePostEndpoints
        // The uploaded file name must already be stored on the backend before publishing. The !!
        // fails the test if no name was set.
        assertTrue(endpoints.isStored(image.imageFileName!!))

        viewModel.handleEvent(PublishClickedEvent)
        // Publishing is also asynchronous, and PostCreatedEffect marks its end.
        settle { effects.contains(PostCreatedEffect) }

        val post = createdPosts().single()
        // The post names its image by the uploaded file name, at images[0].value in the stored
        // JSON.
        assertEquals(image.imageFileName, post["images"].asJsonArray[0].asJsonObject["value"].asString)
    }

    @Test
    fun aPostKeepsOneMediaType() {
        val viewModel = createPostViewModel()
        val photo = Uri.fromFile(File(RuntimeEnvironment.getApplication().cacheDir, "a.jpg").apply { writeBytes(ByteArray(8)) })

        // An image selection comes first and sets the post's media type. The video selection after
        // it must not change that type.
        viewModel.onMediaSelected(MediaSelectedData("image", listOf(DisplayableSelectedMedia(photo))))
        viewModel.onMediaSelected(MediaSelectedData("video", listOf(DisplayableSelectedMedia(Uri.parse("file:///clip.mp4")))))

        val media = viewModel.uiState.value.selectedMedia
        assertEquals("image", media.mediaType)
        // Only the image's Uri remains, so the video was neither added nor swapped in.
        assertEquals(listOf(photo), media.mediaSelected.map { it.mediaUri })
    }
}
