package unnamed

import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import androidx.work.impl.WorkDatabase_Impl
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.data.database.LFDatabase_Impl
import com.valvodor.loyalfanscreator.data.database.entity.PrivateNote
import java.io.FileOutputStream
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.UUID
import java.util.concurrent.Callable
import org.webrtc.EglBase
import org.webrtc.EglThread

class MultiTaskCallable(
    val taskId: Int,
    val input: Any?,
    val argument: Any?
) : Callable<Any?> {
    override fun call(): Any? {
        return when (taskId) {
            0 -> {
                // The block is expected to change the current view state in place; the same state
                // object is then pushed to subscribers, so the block must finish before the emit.
                val vm = input as BaseViewModel<*, *, *>
                @Suppress("UNCHECKED_CAST")
                val block = argument as (Any?) -> Unit
                block(vm.viewState)
                vm.stateSubject.onNext(vm.viewState)
                Unit
            }
            1 -> {
                val remoteConfigurator = input as RemoteConfigCore
                val values = argument as ConfigValues
                // Writes go under the configurator's lock so two saves never interleave in the
                // file; MODE_PRIVATE replaces the old file contents instead of appending.
                synchronized(remoteConfigurator.lock) {
                    val os: FileOutputStream = remoteConfigurator.lock.context
                        .openFileOutput(remoteConfigurator.lock.fileName, Context.MODE_PRIVATE)
                    // The stream is closed even when the write throws, so a failed save never
                    // leaves the file handle open.
                    try {
                        os.write(values.values.toString().toByteArray(Charset.forName("UTF-8")))
                    } finally {
                        os.close()
                    }
                }
                null
            }
            2 -> {
                val eglContext = input as EglBase.Context
                val tattributes = argument as IntArray
                EglThread.a(eglContext, tattributes)
            }
            3 -> {
                val context = input as Context
                val actual = argument as Intent
                val sender = ExecutionContext.getInstance()
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Starting service")
                }
                // The message is queued before the service is started, so the service finds it
                // waiting however the start below turns out.
                @Suppress("UNCHECKED_CAST")
                (sender.pendingIntents as ArrayDeque<Intent>).offer(actual)
                val intent = Intent("com.google.firebase.MESSAGING_EVENT")
                intent.setPackage(context.getPackageName())
                // The target class name is resolved once and cached on the shared sender; the lock
                // keeps concurrent deliveries from resolving it twice.
                val serviceClassName: String? = synchronized(sender) {
                    val cachedClassName = sender.serviceClassName as String?
                    if (cachedClassName != null) {
                        cachedClassName
                    } else {
                        val resolveInfo = context.getPackageManager().resolveService(intent, 0)
                        if (resolveInfo == null || resolveInfo.serviceInfo == null) {
                            Log.e(
                                "FirebaseMessaging",
                                "Failed to resolve target intent service, skipping classname enforcement"
                            )
                            null
                        } else {
                            val vendorServiceInfo = resolveInfo.serviceInfo
                            // Delivery is pinned to a class only when the resolved service is in
                            // this app's own package; otherwise the intent goes out with just the
                            // package set.
                            if (context.getPackageName() == vendorServiceInfo.packageName
                                && vendorServiceInfo.name != null
                            ) {
                                // A leading dot marks a name relative to the package, e.g. package
                                // "com.example" with ".Svc" gives "com.example.Svc".
                                if (vendorServiceInfo.name.startsWith(".")) {
                                    sender.serviceClassName = context.getPackageName() + vendorServiceInfo.name
                                } else {
                                    sender.serviceClassName = vendorServiceInfo.name
                                }
                                sender.serviceClassName as String?
                            } else {
                                Log.e(
                                    "FirebaseMessaging",
                                    ("Error resolving target intent service, skipping classname " +
                                            "enforcement. Resolved service was: " +
                                            vendorServiceInfo.packageName + "/" +
                                            vendorServiceInfo.name
                                            )
                                )
                                null
                            }
                        }
                    }
                }
                if (serviceClassName != null) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: " + serviceClassName)
                    }
                    intent.setClassName(context.getPackageName(), serviceClassName)
                }
                // Result codes: -1 means started, 404 means no service matched, 401 means a
                // SecurityException, and 402 means the start was refused with
                // IllegalStateException, as when starting from the background.
                try {
                    val componentName: ComponentName?
                    if (sender.hasWakeLockPermission(context)) {
                        componentName = ChainEntry.startWakefulService(
                            context,
                            intent
                        )
                    } else {
                        componentName = context.startService(intent)
                        Log.d(
                            "FirebaseMessaging",
                            "Missing wake lock permission, service start may be delayed"
                        )
                    }
                    if (componentName == null) {
                        Log.e(
                            "FirebaseMessaging",
                            "Error while delivering the message: ServiceIntent not found."
                        )
                        404
                    } else {
                        -1
                    }
                } catch (e: SecurityException) {
                    Log.e(
                        "FirebaseMessaging",
                        "Error while delivering the message to the serviceIntent",
                        e
                    )
                    401
                } catch (e: IllegalStateException) {
                    Log.e(
                        "FirebaseMessaging",
                        "Failed to start service while in background: $e"
                    )
                    402
                }
            }
            4 -> {
                val iparams = input as WorkRequestBuilder
                val uri = argument as Uri
                (iparams.first as ContentResolver).takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val mediaInfo = iparams.second as MediaInfoReader
                val mediaType = mediaInfo.getMimeType(uri)
                var mediaTypeAsString = ""
                // An unknown MIME type leaves the kind empty; "image/gif" becomes gif,
                // "image/svg+xml" becomes svg, and other image types become image.
                if (mediaType != null) {
                    mediaTypeAsString = if (mediaType.startsWith("image")) {
                        if (mediaType.endsWith("gif")) {
                            "gif"
                        } else if (mediaType.contains("svg")) {
                            "svg"
                        } else {
                            "image"
                        }
                    } else if (mediaType.startsWith("audio")) {
                        "audio"
                    } else if (mediaType.startsWith("video")) {
                        "video"
                    } else {
                        ""
                    }
                }
                // Only image, gif and small video yield a state; svg, audio, unknown and oversized
                // video all end as AddToStoryState.EMPTY.
                when (mediaTypeAsString) {
                    "image", "gif" -> AddToStoryState(uri = uri, type = mediaTypeAsString)
                    "video" -> {
                        val fileBytes = mediaInfo.getFileSizeBytes(uri)
                        // A video is kept only at 10240 bytes or less; its duration is read only
                        // for kept videos, e.g. 4500 ms gives 4.5 seconds.
                        if (fileBytes <= 10240L) {
                            val fileDurationMs = (iparams.third as MediaSourceHelper).getDurationMs(uri)
                            AddToStoryState(
                                uri = uri,
                                type = mediaTypeAsString,
                                videoDuration = fileDurationMs / 1000.0
                            )
                        } else {
                            null
                        }
                    }
                    else -> null
                } ?: AddToStoryState.EMPTY
            }
            5 -> {
                val messageMediaMapper = input as MessageMediaMapper
                val mediaId = argument as String
                val dao = messageMediaMapper.dao
                val database = dao.database as LFDatabase_Impl
                // The statement is taken and bound before the transaction starts, and the outer
                // finally returns it to the shared pool even if the update or commit throws.
                database.assertNotSuspendingTransaction()
                val statement = dao.statement as SharedStatement
                val stmt = statement.acquire()
                stmt.bindString(1, mediaId)
                try {
                    database.beginTransaction()
                    try {
                        stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    statement.release(stmt)
                }
                true
            }
            6 -> {
                val owner = input as CallNotificationBuilder
                val ownerId = argument as String
                val noteDao = owner.noteDao as PrivateNoteDao
                // LIMIT 1 means at most one note is read; when the user has none, an empty note
                // text is returned instead of null.
                val query = a38.F(1, "SELECT * FROM privatenote WHERE userId = ? LIMIT 1")
                query.bindString(1, ownerId)
                val database = noteDao.database as LFDatabase_Impl
                database.assertNotSuspendingTransaction()
                val cursor = database.query(query)
                val notes = try {
                    val userIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "userId")
                    val contentIndex = CursorColumns.getColumnIndexOrThrow(cursor, "content")
                    val list = ArrayList<PrivateNote>(cursor.count)
                    while (cursor.moveToNext()) {
                        val userId = cursor.getString(userIdIndex)
                        val content = cursor.getString(contentIndex)
                        list.add(PrivateNote(userId, content))
                    }
                    list
                } finally {
                    // The cursor and the query are released even when a column is missing and the
                    // lookup throws.
                    cursor.close()
                    query.release()
                }
                val pn = notes.firstOrNull()
                if (pn != null) DisplayableNotes(pn.content) else DisplayableNotes("")
            }
            7 -> {
                val sink = input as FlowWrapper
                val request = argument as LiveEventRequest
                sink.receiver.dispatch(request.target, request.payload, request.name)
                Unit
            }
            8 -> {
                val uploadParam = input as UploadParam2
                val mediaHelper = argument as MediaFileHelper2
                val selectedFiles = ArrayList<ReportSelectedFile>()
                // URIs are handled one by one; a URI that does not qualify is skipped and the rest
                // still go into the list.
                for (uri in uploadParam.uris) {
                    mediaHelper.contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    val mimeType = mediaHelper.mediaInfo.getMimeType(uri)
                    var mediaType = ""
                    if (mimeType != null) {
                        mediaType = if (mimeType.startsWith("image")) {
                            if (mimeType.endsWith("gif")) {
                                "gif"
                            } else if (mimeType.contains("svg")) {
                                "svg"
                            } else {
                                "image"
                            }
                        } else if (mimeType.startsWith("audio")) {
                            "audio"
                        } else if (mimeType.startsWith("video")) {
                            "video"
                        } else {
                            ""
                        }
                    }
                    // Each kept file gets a fresh random UUID name with an extension that matches
                    // its kind, so two picks of the same URI never share a name.
                    val reportSelectedFile: ReportSelectedFile? = when (mediaType) {
                        "image" -> ReportSelectedFile(
                            StringUtils2.concat(
                                UUID.randomUUID().toString(),
                                ".jpeg"
                            ),
                            mediaHelper.mediaInfo.getFileLength(uri),
                            mediaType,
                            uri.toString(),
                            0.0f
                        )
                        "gif" -> ReportSelectedFile(
                            StringUtils2.concat(
                                UUID.randomUUID().toString(),
                                ".gif"
                            ),
                            mediaHelper.mediaInfo.getFileLength(uri),
                            mediaType,
                            uri.toString(),
                            0.0f
                        )
                        "video" -> {
                            // Same size rule as the single-file path: videos over 10240 bytes are
                            // left out.
                            if (mediaHelper.mediaInfo.getFileSizeBytes(uri) <= 10240L) {
                                ReportSelectedFile(
                                    StringUtils2.concat(
                                        UUID.randomUUID().toString(),
                                        ".mp4"
                                    ),
                                    mediaHelper.mediaInfo.getFileLength(uri),
                                    mediaType,
                                    uri.toString(),
                                    0.0f
                                )
                            } else {
                                null
                            }
                        }
                        else -> null
                    }
                    if (reportSelectedFile != null) {
                        selectedFiles.add(reportSelectedFile)
                    }
                }
                selectedFiles
            }
            9 -> {
                // extract image frames
                val configStore = input as ConfigStore
                val processParams = argument as VideoParams
                val videoFrameGrabber = configStore.mediaSource
                val processType = processParams.uri
                val frameSeconds = ConfigStore.frameSeconds
                val frames = frameSeconds.toIntArray()
                val retriever = MediaMetadataRetriever()
                val frameFiles = try {
                    when {
                        // HTTP and HTTPS sources are read by URL with the helper's headers; every
                        // other scheme goes through the content resolver.
                        processType.scheme?.startsWith("http") == true ->
                            retriever.setDataSource(processType.toString(), videoFrameGrabber.getHeaders())
                        else ->
                            retriever.setDataSource(videoFrameGrabber.context as Context, processType)
                    }

                    // A missing duration counts as 0, which drops every requested frame.
                    val videoDurationInMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
                        ?: 0L

                    // A frame is taken only when the video runs past that second, e.g. with 5000
                    // ms, seconds 1 and 3 are kept and 6 is dropped; the time is passed in
                    // microseconds.
                    frames.mapNotNull { atSec ->
                        if (videoDurationInMs > 1000L * atSec) {
                            retriever.getFrameAtTime(atSec * 1000000L)
                        } else {
                            null
                        }
                    }
                } catch (e: Exception) {
                    CrashLogger.instance.error(e)
                    emptyList()
                } finally {
                    // Release failures are logged and swallowed so they cannot replace the result
                    // or an earlier error.
                    try {
                        retriever.release()
                    } catch (e: Exception) {
                        CrashLogger.instance.error(e)
                    }
                }

                frameFiles.mapIndexed { i, frame ->
                    val desc = "${processParams.baseName}-${frameSeconds[i]}.jpeg"
                    desc to frame
                }
            }
            else -> {
                // worker launcher execution
                val launcher = input as SuspendStateContinuation
                val wrapper = argument as ScopeOwner
                val workSpec = wrapper.workSpec
                val tag = WorkerWrapperTags.TAG
                val workSpecId = wrapper.workSpecId
                val workSpecDao = wrapper.workSpecDao

                var reschedule = false

                when (launcher) {
                    is CompletedResult -> {
                        val result = launcher.result
                        val currentState = workSpecDao.getState(workSpecId)
                        val progressDao = wrapper.database.progressDao()
                        // Stored progress for this work is deleted before its state is checked, so
                        // it is cleared whatever the outcome.
                        val progressDb = progressDao.first as WorkDatabase_Impl
                        progressDb.assertNotSuspendingTransaction()
                        val statement = progressDao.second as SharedStatement
                        val stmt = statement.acquire()
                        stmt.bindString(1, workSpecId)
                        try {
                            progressDb.beginTransaction()
                            try {
                                stmt.executeUpdateDelete()
                                progressDb.setTransactionSuccessful()
                            } finally {
                                progressDb.endTransaction()
                            }
                        } finally {
                            statement.release(stmt)
                        }
                        // A result is applied only while the work is still RUNNING; a work item
                        // that was stopped or finished meanwhile keeps its state.
                        if (currentState == WorkState.RUNNING) {
                            val workDescription = wrapper.description
                            when (result) {
                                is SuccessResult2 -> {
                                    Logger4.get().info(tag, "Worker result SUCCESS for $workDescription")
                                    // Periodic work is reset for its next run on both success and
                                    // failure, and never marked finished here.
                                    if (workSpec.isPeriodic()) {
                                        wrapper.resetPeriodic()
                                    } else {
                                        workSpecDao.setState(WorkState.SUCCEEDED, workSpecId)
                                        val output = result.output
                                        workSpecDao.setOutput(workSpecId, output)
                                        // One completion time is taken and shared by every
                                        // dependent enqueued below.
                                        val completionTimeInMillis: Long = System.currentTimeMillis()
                                        val dependencyDao = wrapper.dependencyDao
                                        val dependentIdList: List<String> =
                                            dependencyDao.getDependents(workSpecId)
                                        for (dependentId in dependentIdList) {
                                            // Only BLOCKED dependents are checked; the count query
                                            // is true when no prerequisite remains whose state is
                                            // other than 2.
                                            if (workSpecDao.getState(dependentId) === WorkState.BLOCKED) {
                                                val query = a38.F(
                                                    1,
                                                    "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)"
                                                )
                                                query.bindString(1, dependentId)
                                                val dependencyDb = dependencyDao.database as WorkDatabase_Impl
                                                dependencyDb.assertNotSuspendingTransaction()
                                                val cursor = dependencyDb.query(query)
                                                val prerequisitesDone = try {
                                                    cursor.moveToFirst() && cursor.getInt(0) != 0
                                                } finally {
                                                    cursor.close()
                                                    query.release()
                                                }
                                                if (prerequisitesDone) {
                                                    Logger4.get()
                                                        .info(
                                                            tag,
                                                            "Setting status to enqueued for $dependentId"
                                                        )
                                                    workSpecDao.setState(
                                                        WorkState.ENQUEUED,
                                                        dependentId
                                                    )
                                                    workSpecDao.setLastEnqueueTime(
                                                        completionTimeInMillis,
                                                        dependentId
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    Logger4.get().info(tag, "Worker result FAILURE for $workDescription")
                                    if (workSpec.isPeriodic()) {
                                        wrapper.resetPeriodic()
                                    } else {
                                        wrapper.setFailed(result)
                                    }
                                }
                            }
                        } else if (currentState != null && !currentState.isFinished) {
                            workSpecDao.setState(WorkState.ENQUEUED, workSpecId)
                            workSpecDao.setLastEnqueueTime(System.currentTimeMillis(), workSpecId)
                            workSpecDao.resetScheduleOverride(workSpec.generation, workSpecId)
                            workSpecDao.markScheduled(-1L, workSpecId)
                            workSpecDao.setStopReason(-512, workSpecId)
                            reschedule = true
                        }
                    }
                    is TokenCallback -> wrapper.setFailed(launcher.result)
                    is LoadingState -> {
                        val stopReason = launcher.stopReason
                        val currentState = workSpecDao.getState(workSpecId)
                        // A missing or finished work item is left alone; any other state is
                        // requeued with the stop reason it was given.
                        if (currentState == null || currentState.isFinished) {
                            Logger4.get()
                                .debug(tag, "Status for $workSpecId is $currentState ; not doing any work")
                        } else {
                            Logger4.get().debug(
                                tag,
                                "Status for $workSpecId is $currentState; not doing any work and " +
                                        "rescheduling for later execution"
                            )
                            workSpecDao.setState(WorkState.ENQUEUED, workSpecId)
                            workSpecDao.setStopReason(stopReason, workSpecId)
                            workSpecDao.markScheduled(-1L, workSpecId)
                            reschedule = true
                        }
                    }
                    else -> {
                        ErrorReporter.noBranchMatched()
                        return null
                    }
                }

                // True tells the caller the work was put back in the queue and needs scheduling
                // again.
                reschedule
            }
        }
    }
}
