/*
 * Runs UploadOnMediaCloudWorker under WorkManager's test driver, with the app component's worker
 * factory and a single-thread executor, against a signed-in test backend. setUp logs in over HTTP
 * and stores the token under TokenProvider.ACCESS_TOKEN_KEY in the component's preferences before
 * configuring WorkManager. Each test serializes the picked files into one JSON string for the
 * "keyMediaData" input, enqueues a one-time request and waits until it finishes. The success case
 * then lists the folder through LoyalFansApi to count the new file; the failure case includes a
 * file that does not exist.
 */
package com.valvodor.loyalfanscreator.utils.worker

import android.content.SharedPreferences
import android.net.Uri
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.JobsTestApp
import java.io.File
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.AppComponent
import unnamed.LoyalFansApi
import unnamed.MediaItemJsonAdapter
import unnamed.MediaItemResult
import unnamed.TokenProvider

/**
 * A file picked for the media cloud is uploaded by UploadOnMediaCloudWorker as the app's worker
 * factory (SwitchingProvider 129) builds it, on WorkManager's test driver: its bytes are stored through
 * the app's upload call and the stand-in's media cloud folder then holds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobsTestApp::class)
class UploadOnMediaCloudWorkerJobTest {

    private val backend = SignedInBackend()
    /**
     * The executor WorkManager runs work on. The test owns it, and shutdownNow in tearDown
     * interrupts an upload still running.
     */
    private val uploads = Executors.newSingleThreadExecutor()
    private val app get() = RuntimeEnvironment.getApplication()
    private val component get() = (app as JobsTestApp).generatedComponent() as AppComponent

    @Before
    fun setUp() {
        backend.retrofit // points the app at the stand-in
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // The token sits at response.token in the login reply.
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        (component.preferencesProvider.get() as SharedPreferences).edit().putString(TokenProvider.ACCESS_TOKEN_KEY, token).commit()
        // The app's WorkManager configuration (CustomWorkManagerInitializer's worker factories) on the test driver.
        val factories = mapOf(UploadOnMediaCloudWorker::class.java.name to component.uploadOnMediaCloudWorkerFactory)
        // The unchecked cast only widens the map's value type; only UploadOnMediaCloudWorker's
        // class name is mapped.
        @Suppress("UNCHECKED_CAST")
        val configuration = Configuration.Builder()
            .setWorkerFactory(WorkerFactoryModule_ProvideFactoryFactory.provideFactory(factories as Map<String, javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<out androidx.work.ListenableWorker>>>))
            .setExecutor(uploads)
            .build()
        // Must run before any WorkManager.getInstance call in the tests.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, configuration)
    }

    @After
    fun tearDown() {
        // The executor is stopped before the server, so no upload is left calling a stopped
        // server.
        uploads.shutdownNow()
        backend.stop()
    }

    private fun folderNames(api: LoyalFansApi, folder: String?) =
        api.listMediaCloudFiles(folder, 50, false, null).blockingGet().mediaCloudFiles.map { it.name to it.file }

    @Test
    fun aPickedFileIsUploadedIntoTheFolder() {
        val api = backend.api(LoyalFansApi::class.java)
        // first throws if the server has no entry named "Photo shoots".
        val folder = api.listMediaCloudFiles(null, 50, false, null).blockingGet()
            .mediaCloudFiles.first { it.name == "Photo shoots" }.id
        val picked = File(app.cacheDir, "holiday.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, 0, 1, 2)) }
        // The list travels as one JSON string in the input data, and its Uri fields are written by
        // the registered MediaItemJsonAdapter.
        val media = GsonBuilder().registerTypeAdapter(Uri::class.java, MediaItemJsonAdapter(1)).create()
            .toJson(listOf(MediaItemResult(Uri.fromFile(picked), "image")))
        val request = OneTimeWorkRequestBuilder<UploadOnMediaCloudWorker>()
            .setInputData(workDataOf("keyMediaData" to media, "keyFolderId" to folder))
            .addTag("uploadingWork.tag").build()
        // Counted before enqueueing, so the assertion below measures exactly one new entry.
        val before = folderNames(api, folder).size

        // result.get() blocks until the enqueue is recorded, so getWorkInfoById can see the
        // request.
        WorkManager.getInstance(app).enqueue(request).result.get()
        val work = { WorkManager.getInstance(app).getWorkInfoById(request.id).get() }
        // This request has no constraints or delay to meet, so it runs on the executor as soon as
        // it is enqueued.
        settle { work()?.state?.isFinished == true }

        assertEquals(WorkInfo.State.SUCCEEDED, work()!!.state)
        val files = folderNames(api, folder)
        assertEquals(before + 1, files.size)
        // The new file is the stored upload (its name the stored one's, without the extension).
        assertEquals(true, files.any { it.second?.endsWith(".jpeg") == true })
    }

    @Test
    fun aFileThatCannotBeReadFailsTheWholeRun() {
        val picked = File(app.cacheDir, "holiday.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, 0, 1, 2)) }
        // Never written, so this file does not exist when the worker tries to read it.
        val gone = File(app.cacheDir, "gone.jpg")
        val media = GsonBuilder().registerTypeAdapter(Uri::class.java, MediaItemJsonAdapter(1)).create()
            .toJson(listOf(MediaItemResult(Uri.fromFile(picked), "image"), MediaItemResult(Uri.fromFile(gone), "image")))
        // Folder id "0"; the run is expected to fail before the folder matters.
        val request = OneTimeWorkRequestBuilder<UploadOnMediaCloudWorker>()
            .setInputData(workDataOf("keyMediaData" to media, "keyFolderId" to "0"))
            .addTag("uploadingWork.tag").build()

        WorkManager.getInstance(app).enqueue(request).result.get()
        val work = { WorkManager.getInstance(app).getWorkInfoById(request.id).get() }
        settle { work()?.state?.isFinished == true }

        // One picked file that can't be read fails the run, whatever became of the others.
        assertEquals(WorkInfo.State.FAILED, work()!!.state)
    }
}
