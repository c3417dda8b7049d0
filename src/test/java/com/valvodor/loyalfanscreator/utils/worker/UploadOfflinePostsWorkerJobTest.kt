/*
 * Runs UploadOfflinePostsWorker through WorkManager's test driver against a signed-in test
 * backend. setUp installs a WorkManager configuration on a single-thread executor whose factory
 * map holds only the app component's factory for this worker. Each test writes posts straight into
 * Room with storeOffline and lets the timeline view model enqueue the unique work
 * "repostingWork.tag". The test then marks that work's constraints and initial delay as met, waits
 * until it finishes, and checks which posts CreatePostEndpoints recorded and which rows remain in
 * the store. The cases cover text, images, upload progress, video, a video post without a video,
 * and a refused post.
 */
package com.valvodor.loyalfanscreator.utils.worker

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.room.EntityInsertionAdapter
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.util.concurrent.Executors
import androidx.work.testing.WorkManagerTestInitHelper
import com.valvodor.loyalfanscreator.JobsTestApp
import com.valvodor.loyalfanscreator.data.database.LFDatabase
import com.valvodor.loyalfanscreator.data.database.entity.OfflinePostInProgress
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver
import stubs.backend.CreatePostEndpoints
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import testsupport.signedInViewModel
import unnamed.AppComponent
import unnamed.CreatePostMedia
import unnamed.ImageMediaSelected
import unnamed.OfflinePostsStore
import unnamed.UploadProgressEvent
import unnamed.UploadProgressTracker
import unnamed.VideoMediaSelected

/**
 * A post stored offline (Room's OfflinePostInProgress) is sent by UploadOfflinePostsWorker once the
 * network is back: the timeline, seeing it stored, enqueues the worker (network constraint, one
 * minute's delay); WorkManager's test driver meets both, and the worker the app's worker factory
 * (SwitchingProvider 128) builds creates the post on the backend stand-in and removes it from Room;
 * a post stored with images uploads them first; one with a video uploads its video, cover and trailer,
 * and takes the video's generated covers, before the post.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobsTestApp::class)
class UploadOfflinePostsWorkerJobTest {

    /**
     * Stopped in tearDown after each test.
     */
    private val backend = SignedInBackend()
    /**
     * Getters rather than stored values, so each access reads the application Robolectric set up
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Cast to AppComponent to reach its providers: the database, the worker factory and the upload
     * progress tracker.
     */
    private val component get() = (app as JobsTestApp).generatedComponent() as AppComponent
    /**
     * Builds a new OfflinePostsStore on each access, over the DAO of the component's database. The
     * test therefore reads the same rows the worker reads and deletes.
     */
    private val store get() = OfflinePostsStore((component.databaseProvider.get() as LFDatabase).reportDao())

    /**
     * Must run before anything asks WorkManager for an instance, since initializeTestWorkManager
     * sets the instance for this application.
     */
    @Before
    fun setUp() {
        // The app's WorkManager configuration (CustomWorkManagerInitializer's worker factories) on the test
        // driver; the work runs on a pool thread, as on a device (Room refuses the main thread).
        val factories = mapOf(UploadOfflinePostsWorker::class.java.name to component.uploadOfflinePostsWorkerFactory)
        // The unchecked cast only widens the map's value type to what provideFactory takes. Only
        // UploadOfflinePostsWorker's class name is mapped.
        @Suppress("UNCHECKED_CAST")
        val configuration = Configuration.Builder()
            .setWorkerFactory(WorkerFactoryModule_ProvideFactoryFactory.provideFactory(factories as Map<String, javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<out androidx.work.ListenableWorker>>>))
            .setExecutor(Executors.newSingleThreadExecutor())
            .build()
        // From here on, enqueued work stays ENQUEUED until the test driver marks its constraints
        // and initial delay as met.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, configuration)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Inserts one OfflinePostInProgress row through the DAO's insertion adapter instead of the
     * app's save path. The media's mediaType is copied into the row next to the media itself.
     * blockingAwait makes sure the row exists before the timeline looks for stored posts.
     */
    private fun storeOffline(title: String, content: String, media: CreatePostMedia = CreatePostMedia("text")) {
        val post = OfflinePostInProgress(
            0, title, content, "public", null, LocalDateTime.MIN, "", media.mediaType, media, null, null, null,
            null, null, false, false, null, null, null, null, null
        )
        // Room refuses the main thread: the row is written on the I/O pool, as the app writes it.
        @Suppress("UNCHECKED_CAST")
        Completable.fromAction { (store.dao.insertionAdapter as EntityInsertionAdapter<OfflinePostInProgress>).insert(post) }
            .subscribeOn(Schedulers.io()).blockingAwait()
    }

    /**
     * singleOrNull gives null before the timeline has enqueued the work, which is what the settle
     * calls below poll on.
     */
    private fun repostingWork(): WorkInfo? =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("repostingWork.tag").get().singleOrNull()

    @Test
    fun aStoredPostIsSentWhenTheNetworkIsBack() {
        storeOffline("Offline", "Written on the train")
        // restoreState(null) makes the timeline look at the stored posts; enqueueing happens
        // asynchronously, so the test polls for the work.
        val timeline = signedInViewModel(backend, 120) as TimelineViewModel
        timeline.restoreState(null)
        settle { repostingWork() != null }

        val work = repostingWork()!!
        // Still ENQUEUED because neither the network constraint nor the delay has been met yet.
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        // Both must be met for the work to start: first the constraints, then the initial delay.
        driver.setAllConstraintsMet(work.id)
        driver.setInitialDelayMet(work.id)
        // isFinished is also true for FAILED and CANCELLED, so the final state is asserted
        // separately.
        settle { repostingWork()?.state?.isFinished == true }

        assertEquals(WorkInfo.State.SUCCEEDED, repostingWork()!!.state)
        // CreatePostEndpoints is found among the server's parts by type; postsOf gives the posts
        // created under that account.
        val post = (backend.server.parts.first { it is CreatePostEndpoints } as CreatePostEndpoints)
            .postsOf("creator@example.com").single()
        assertEquals("Offline", post["title"].asString)
        assertEquals("Written on the train", post["content"].asString)
        // A sent post is removed from Room. The read runs on the I/O pool because Room refuses the
        // main thread.
        assertEquals(0, store.getAllPosts().subscribeOn(Schedulers.io()).blockingGet().size)
    }

    @Test
    fun aStoredImagePostUploadsItsImagesThenCreatesThePost() {
        // A 64-byte file holding the bytes 0 to 63, referenced through a file URI.
        val photo = File(app.cacheDir, "offline.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        storeOffline("Beach", "", CreatePostMedia("image", arrayListOf(ImageMediaSelected(Uri.fromFile(photo), uploadProgress = 0))))
        val timeline = signedInViewModel(backend, 120) as TimelineViewModel
        timeline.restoreState(null)
        settle { repostingWork() != null }

        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        driver.setAllConstraintsMet(repostingWork()!!.id)
        driver.setInitialDelayMet(repostingWork()!!.id)
        settle { repostingWork()?.state?.isFinished == true }

        // The photo is stored first, then the post names it among its images.
        assertEquals(WorkInfo.State.SUCCEEDED, repostingWork()!!.state)
        val posts = backend.server.parts.first { it is CreatePostEndpoints } as CreatePostEndpoints
        val images = posts.postsOf("creator@example.com").single()["images"].asJsonArray
        // The image entry's value is the name the server gave the upload; isStored confirms the
        // upload happened before the post referred to it.
        val stored = images.single().asJsonObject["value"].asString
        assertTrue(posts.isStored(stored))
        assertEquals(0, store.getAllPosts().subscribeOn(Schedulers.io()).blockingGet().size)
    }

    @Test
    fun aStoredPostOfThreeEqualImagesEndsItsUploadAtAHundredPercent() {
        // Three gallery photos of 64 bytes each, as the device's media store gives them.
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun getType(uri: Uri) = "image/jpeg"
            // Ignores the URI and projection: every query returns one row with SIZE 64, so each of
            // the three photos reports the same size.
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                MatrixCursor(arrayOf(OpenableColumns.SIZE)).apply { addRow(arrayOf(64L)) }
            // Write operations are not needed here: insert returns null, and delete and update
            // report zero rows.
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        // Three distinct content URIs under the "media" authority registered just above.
        val photos = (1..3).map { Uri.parse("content://media/external/images/media/$it") }
        // Each URI gets its own 64-byte stream of zeros, matching the reported size.
        photos.forEach { shadowOf(app.contentResolver).registerInputStream(it, ByteArray(64).inputStream()) }
        storeOffline("Beach", "", CreatePostMedia("image", ArrayList(photos.map { ImageMediaSelected(it, uploadProgress = 0) })))
        // A CopyOnWriteArrayList because events arrive on the worker's thread while the test
        // thread reads the list.
        val progress = java.util.concurrent.CopyOnWriteArrayList<Int>()
        (component.pinnedPostsProvider.get() as UploadProgressTracker).progressSubject.subscribe { progress.add((it as UploadProgressEvent).progress) }
        val timeline = signedInViewModel(backend, 120) as TimelineViewModel
        timeline.restoreState(null)
        settle { repostingWork() != null }

        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        driver.setAllConstraintsMet(repostingWork()!!.id)
        driver.setInitialDelayMet(repostingWork()!!.id)
        settle { repostingWork()?.state?.isFinished == true }

        // Each photo is a third of the post's bytes: all three sent make 100 percent, the timeline row's "100%".
        assertEquals(WorkInfo.State.SUCCEEDED, repostingWork()!!.state)
        // maxOrNull is null if no event arrived, which fails the check. After all three photos,
        // 192 of 192 bytes are sent, giving 100.
        assertEquals(100, progress.maxOrNull())
    }

    @Test
    fun aStoredVideoPostUploadsItsVideoCoverAndTrailerThenCreatesThePost() {
        // Writes a 64-byte file with the given name in the cache directory and returns its file
        // URI.
        fun file(name: String) = Uri.fromFile(File(app.cacheDir, name).apply { writeBytes(ByteArray(64) { it.toByte() }) })
        val video = VideoMediaSelected(file("offline.mp4"), false, 0, videoDuration = 30.0,
            customCoverUri = file("cover.jpg"), trailerUri = file("trailer.mp4"))
        storeOffline("Sunset", "", CreatePostMedia("video", arrayListOf(video)))
        val timeline = signedInViewModel(backend, 120) as TimelineViewModel
        timeline.restoreState(null)
        settle { repostingWork() != null }

        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        driver.setAllConstraintsMet(repostingWork()!!.id)
        driver.setInitialDelayMet(repostingWork()!!.id)
        settle { repostingWork()?.state?.isFinished == true }

        // The video post names the stored video, its stored cover and trailer, and the video's generated covers.
        assertEquals(WorkInfo.State.SUCCEEDED, repostingWork()!!.state)
        val posts = backend.server.parts.first { it is CreatePostEndpoints } as CreatePostEndpoints
        val post = posts.postsOf("creator@example.com").single()
        // The video and trailer are referenced by "value", but the cover inside
        // video_preview_overwrites is referenced by "path".
        assertTrue(posts.isStored(post["video"].asJsonObject["value"].asString))
        val preview = post["video_preview_overwrites"].asJsonObject
        assertTrue(posts.isStored(preview["cover"].asJsonObject["path"].asString))
        assertTrue(posts.isStored(preview["trailer"].asJsonObject["value"].asString))
        // Exactly two generated covers must be named in the post.
        assertEquals(2, preview["generated_covers"].asJsonArray.size())
        assertEquals(0, store.getAllPosts().subscribeOn(Schedulers.io()).blockingGet().size)
    }

    @Test
    fun aStoredVideoPostWithNoVideoLeavesTheOtherPostsSent() {
        storeOffline("Offline", "Written on the train")
        // A video post whose media has no video item; it is stored after the text post.
        storeOffline("Sunset", "", CreatePostMedia("video"))
        val timeline = signedInViewModel(backend, 120) as TimelineViewModel
        timeline.restoreState(null)
        settle { repostingWork() != null }

        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        driver.setAllConstraintsMet(repostingWork()!!.id)
        driver.setInitialDelayMet(repostingWork()!!.id)
        settle { repostingWork()?.state?.isFinished == true }

        // The post with no video fails alone: the other is created and leaves the store.
        val posts = (backend.server.parts.first { it is CreatePostEndpoints } as CreatePostEndpoints).postsOf("creator@example.com")
        // Only the text post reaches the server, so one bad post does not stop the others.
        assertEquals(listOf("Offline"), posts.map { it["title"].asString })
        // Only the post without a video stays in Room.
        assertEquals(listOf("Sunset"), store.getAllPosts().subscribeOn(Schedulers.io()).blockingGet().map { it.postInProgress.title })
    }

    @Test
    fun aPostTheBackendRefusesStaysStoredAndIsNotRetried() {
        // Empty title and content, which the server refuses.
        storeOffline("", "")
        val timeline = signedInViewModel(backend, 120) as TimelineViewModel
        timeline.restoreState(null)
        settle { repostingWork() != null }

        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        driver.setAllConstraintsMet(repostingWork()!!.id)
        driver.setInitialDelayMet(repostingWork()!!.id)
        settle { repostingWork()?.state?.isFinished == true }

        // The stand-in refuses an empty post (422): no other attempt is scheduled, and the post stays.
        assertEquals(WorkInfo.State.FAILED, repostingWork()!!.state)
        // The refused row is kept in Room rather than removed.
        assertEquals(1, store.getAllPosts().subscribeOn(Schedulers.io()).blockingGet().size)
    }
}
