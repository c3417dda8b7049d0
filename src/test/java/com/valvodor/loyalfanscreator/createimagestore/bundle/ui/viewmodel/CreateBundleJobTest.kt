/*
 * Robolectric tests of CreateBundleViewModel, wired by hand to SignedInBackend's BundleApi. Form
 * actions set the texts, pick a thumbnail and add images; uploads run asynchronously, and
 * SaveBundleEvent creates the bundle. Validity is checked step by step: it needs a name, the
 * thumbnail and uploaded images, and the tests wait with settle for uploads before asserting.
 * Saved titles are read back from the backend's ImageStoreEndpoints part, and the third test
 * records the create request through a proxy to check its schedule fields.
 */
package com.valvodor.loyalfanscreator.createimagestore.bundle.ui.viewmodel

import android.app.Application
import android.net.Uri
import com.valvodor.loyalfanscreator.imagestorelib.model.request.CreateBundleBody
import java.io.File
import java.lang.reflect.Proxy
import java.time.LocalDateTime
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.ImageStoreEndpoints
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.AddImagesEvent
import unnamed.ApiRepository
import unnamed.AppNavigator
import unnamed.BundleApi
import unnamed.ChatSession
import unnamed.CreateBundleUseCase
import unnamed.FileUploadUseCase
import unnamed.GetBundlesOptionsUseCase
import unnamed.GetTagsReleaseFormsUseCase
import unnamed.LoyalFansApi
import unnamed.OnUpdatePriceEvent
import unnamed.PickImageEvent
import unnamed.SaveBundleEvent
import unnamed.SetDescriptionEvent
import unnamed.SetNameEvent
import unnamed.StorageRepository

/**
 * Create an image bundle: the form's view model takes the texts, uploads the picked thumbnail and
 * images to the backend stand-in and saves the bundle there; while a required field is empty the
 * form is not valid and nothing is saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateBundleJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aFilledFormSavesTheBundleAndAnEmptyTitleIsRefused() {
        val api = backend.api(BundleApi::class.java)
        val viewModel = CreateBundleViewModel(
            StorageRepository(RuntimeEnvironment.getApplication()), AppNavigator(ChatSession()),
            FileUploadUseCase(api, 2), FileUploadUseCase(api, 3), FileUploadUseCase(api, 4), CreateBundleUseCase(api),
            GetTagsReleaseFormsUseCase(api), GetBundlesOptionsUseCase(api), ApiRepository(backend.api(LoyalFansApi::class.java)),
        )
        // single() fails unless the backend has exactly one ImageStoreEndpoints part.
        val store = backend.server.parts.filterIsInstance<ImageStoreEndpoints>().single()
        // A small temporary file of 16 bytes, enough for a non-empty upload as both thumbnail and
        // image.
        val picture = File.createTempFile("bundle", ".jpg").apply { writeBytes(ByteArray(16) { it.toByte() }) }

        viewModel.handleAction(SetDescriptionEvent("Golden hour at the beach"))
        viewModel.handleAction(OnUpdatePriceEvent("6"))
        viewModel.handleAction(PickImageEvent(Uri.fromFile(picture)))
        viewModel.handleAction(AddImagesEvent(listOf(Uri.fromFile(picture))))
        // Uploads finish asynchronously, so both the thumbnail and at least one image must be in
        // state before validity is checked.
        settle { viewModel.uiState.value.thumbnail != null && viewModel.uiState.value.images.isNotEmpty() }
        // Without a title the form stays invalid.
        assertFalse(viewModel.uiState.value.isValid)

        viewModel.handleAction(SetNameEvent("Sunset"))
        // Setting the name makes the form valid at once, with no wait.
        assertTrue(viewModel.uiState.value.isValid)
        viewModel.handleAction(SaveBundleEvent)
        settle { "Sunset" in store.bundleTitles("creator@example.com") }
        // The two titles already stored for this account come first, and the new one follows them.
        assertEquals(listOf("Beach day", "City lights", "Sunset"), store.bundleTitles("creator@example.com"))
    }

    @Test
    fun aFormFilledBeforeItsImagesAreUploadedTurnsValidWhenTheyArrive() {
        val api = backend.api(BundleApi::class.java)
        val viewModel = CreateBundleViewModel(
            StorageRepository(RuntimeEnvironment.getApplication()), AppNavigator(ChatSession()),
            FileUploadUseCase(api, 2), FileUploadUseCase(api, 3), FileUploadUseCase(api, 4), CreateBundleUseCase(api),
            GetTagsReleaseFormsUseCase(api), GetBundlesOptionsUseCase(api), ApiRepository(backend.api(LoyalFansApi::class.java)),
        )
        val picture = File.createTempFile("bundle", ".jpg").apply { writeBytes(ByteArray(16) { it.toByte() }) }

        viewModel.handleAction(SetNameEvent("Sunset"))
        viewModel.handleAction(SetDescriptionEvent("Golden hour at the beach"))
        viewModel.handleAction(OnUpdatePriceEvent("6"))
        viewModel.handleAction(PickImageEvent(Uri.fromFile(picture)))
        // Only the thumbnail upload is awaited here, so the images are still missing.
        settle { viewModel.uiState.value.thumbnail != null }
        // Only the images are missing now; their upload finishing makes the form valid.
        assertFalse(viewModel.uiState.value.isValid)
        viewModel.handleAction(AddImagesEvent(listOf(Uri.fromFile(picture))))
        // Waits for the image upload to land and for validity to follow it, with no further
        // action.
        settle { viewModel.uiState.value.images.isNotEmpty() && viewModel.uiState.value.isValid }
        assertTrue(viewModel.uiState.value.isValid)
    }

    @Test
    fun aScheduledTimeIsSentWithTheBundle() {
        // The real api serves the uploads and also receives every call the proxy forwards.
        val api = backend.api(BundleApi::class.java)
        // A thread-safe list, since the proxy may be called on a background thread while the test
        // thread reads.
        val sent = CopyOnWriteArrayList<CreateBundleBody>()
        // A dynamic proxy implementing BundleApi: each call records any CreateBundleBody argument,
        // then forwards to the real api. orEmpty covers methods without arguments, for which
        // reflection passes null args.
        val recording = Proxy.newProxyInstance(BundleApi::class.java.classLoader, arrayOf(BundleApi::class.java)) { _, method, args ->
            sent.addAll(args.orEmpty().filterIsInstance<CreateBundleBody>())
            method.invoke(api, *args.orEmpty())
        } as BundleApi
        // Only CreateBundleUseCase gets the recording proxy, so sent holds just the bodies of
        // create calls.
        val viewModel = CreateBundleViewModel(
            StorageRepository(RuntimeEnvironment.getApplication()), AppNavigator(ChatSession()),
            FileUploadUseCase(api, 2), FileUploadUseCase(api, 3), FileUploadUseCase(api, 4), CreateBundleUseCase(recording),
            GetTagsReleaseFormsUseCase(api), GetBundlesOptionsUseCase(api), ApiRepository(backend.api(LoyalFansApi::class.java)),
        )
        val picture = File.createTempFile("bundle", ".jpg").apply { writeBytes(ByteArray(16) { it.toByte() }) }

        viewModel.handleAction(SetNameEvent("Sunset"))
        viewModel.handleAction(SetDescriptionEvent("Golden hour at the beach"))
        viewModel.handleAction(PickImageEvent(Uri.fromFile(picture)))
        viewModel.handleAction(AddImagesEvent(listOf(Uri.fromFile(picture))))
        // The body is expected to carry this time as local date-time text with seconds, together
        // with the default time zone id.
        viewModel.applyScheduledTime(LocalDateTime.of(2030, 5, 1, 18, 30))
        // No price event is sent in this test; it waits for validity before saving.
        settle { viewModel.uiState.value.isValid }
        viewModel.handleAction(SaveBundleEvent)
        val store = backend.server.parts.filterIsInstance<ImageStoreEndpoints>().single()
        settle { "Sunset" in store.bundleTitles("creator@example.com") }
        // single() also checks that the create request was sent exactly once.
        assertEquals("2030-05-01T18:30:00", sent.single().schedulePostAt)
        assertEquals(TimeZone.getDefault().id, sent.single().timezone)
    }
}
