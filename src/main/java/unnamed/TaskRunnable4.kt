/*
 * Runs one of many unrelated small jobs, chosen by the integer type, with target and argument cast
 * to whatever that branch needs. Each call to run performs a single branch, such as sending a
 * retry broadcast, updating camera session state, cancelling queued work, recording a non-fatal
 * crash or releasing audio resources. A target or argument of the wrong class fails with
 * ClassCastException at its cast. Any type without its own branch falls through to the
 * surface-processor job.
 */
package unnamed

import android.content.Intent
import android.database.Cursor
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.media.AudioTrack
import android.net.Uri
import android.os.Looper
import android.os.StrictMode
import android.util.ArrayMap
import android.util.Log
import android.util.LongSparseArray
import android.view.Surface
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.impl.WorkDatabase

import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2
import com.google.firebase.perf.metrics.AppStartTrace

import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TaskRunnable4(val type: Int, val target: Any, val argument: Any) : Runnable {

    /**
     * Shortcut for type 22: the reporter becomes target and the throwable becomes argument.
     */
    constructor(reporter: CrashReporter, throwable: Throwable) : this(22, reporter, throwable)

    // Releases the track and shuts down the shared release executor once no release is pending.
    private fun releaseAudioTrack() {
        val audioTrack = target as AudioTrack
        val releaseSignal = argument as ReleaseSignal
        try {
            audioTrack.flush()
            audioTrack.release()
        } finally {
            releaseSignal.open()
            synchronized(AudioOutput.releaseLock) {
                // The count is shared between releases under releaseLock; for example, with two
                // releases pending the first leaves 1 and keeps the executor, while the second
                // reaches 0, shuts the executor down and clears the field.
                if (--AudioOutput.pendingReleaseCount == 0) {
                    AudioOutput.releaseExecutor!!.shutdown()
                    AudioOutput.releaseExecutor = null
                }
            }
        }
    }

    override fun run() {

        when (type) {
            // Broadcasts a retry request through the MessageRepository instance for the
            // interceptor's context, with argument as the URL extra.
            0 -> {
                val broadcaster = MessageRepository.getInstance((target as AuthInterceptor).context)
                val intent = Intent("trigger.no.network.retry.intent")
                intent.putExtra("retry.request.url.key", argument as String)
                broadcaster.sendBroadcast(intent)
            }
            1 -> {
                val button = (target as AddToStoryDialog).doneButton
                val postMediaThumbnails = (argument as AddToStoryDialogViewState).postMediaThumbnails
                // The button is enabled only if at least one cover is selected; a null thumbnail
                // set or cover list compares as not true and disables it.
                button.isEnabled = postMediaThumbnails?.covers?.any { it.selected } == true
            }
            2 -> ImageLoader.applyResponses(target as ResponseHost, argument as LongSparseArray<Any>)
            3 -> (argument as ValueConsumer).accept(target as ConsumedValue)
            4 -> {

                val runnable = argument as Runnable
                // releaseTrack sits in finally, so the queue is released even if the wrapped
                // runnable throws.
                try {
                    runnable.run()
                } finally {
                    ((target as TaskQueue).releaseTrack())
                }
            }
            5 -> {
                val ref = target as AppStartTrace
                val appStateUpdateEvent = argument as MetricBuilder
                val gaugeManager = ref.s
                gaugeManager.c(appStateUpdateEvent.build() as Metric, ProcessState.FOREGROUND_BACKGROUND)
            }
            6 -> {
                val dispatcher = target as Dispatcher
                val lock = argument as SyncLock
                // The empty block only acquires and releases lock, so this branch waits for any
                // thread that holds the lock before sending the event.
                synchronized(lock) { }
                val listener = dispatcher.listener as AudioEventListener
                val analyticsCollector = listener.player.analyticsCollector
                analyticsCollector.sendEvent(
                    analyticsCollector.generateEventTime(analyticsCollector.periodTracker.readingPeriod as MediaPeriodId),
                    1013,
                    EventAction(28)
                )
            }
            7 -> {
                val tryFuture = target as CameraControl
                val result = argument as FlashCallbackHolder
                val sessionUpdateId = tryFuture.nextSessionUpdateId()
                // Builds a future that a SessionUpdateListener completes for the next session
                // update id. If registering the listener throws, the future fails with that
                // exception instead.
                val settable = FlashCallbackHolder()
                settable.cancellation = PendingResult()
                val future = CompleterFuture(settable)
                settable.future = future
                settable.tag = ResourceUtils::class.java
                try {
                    tryFuture.addCaptureResultListener(SessionUpdateListener(sessionUpdateId, settable))
                    // The tag is replaced by a descriptive string only after registration
                    // succeeds.
                    settable.tag = "waitForSessionUpdateId:$sessionUpdateId"
                } catch (t: Exception) {
                    future.setException(t)
                }

                // Either way, the future's outcome is then propagated to the argument holder on
                // the direct executor.
                FutureResults.propagate(true, future, result, ExecutorHolder.directExecutor())
            }
            8 -> {
                val control = target as CameraControl
                val callback = argument as CaptureCallback
                // The callback is removed from both the callback set and the executor map, so the
                // two collections stay in step.
                val registry = control.captureCallbacks
                (registry.callbacks as HashSet<Any?>).remove(callback)
                (registry.callbackExecutors as ArrayMap<Any?, Any?>).remove(callback)
            }
            9 -> {
                val resultDispatcher = target as CaptureResultDispatcher
                val result = argument as TotalCaptureResult
                // Checks that return true are collected and removed after the loop, because
                // removing from the HashSet while iterating it would throw
                // ConcurrentModificationException.
                val completed = HashSet<CaptureResultCheck>()
                val listeners = resultDispatcher.listeners as HashSet<CaptureResultCheck>
                for (check in listeners) {
                    if (check.onCaptureResult(result)) {
                        completed.add(check)
                    }
                }
                if (completed.isNotEmpty()) {
                    listeners.removeAll(completed)
                }
            }
            10 -> {
                val camera = target as CameraInstance
                val useCaseId = argument as String
                camera.debugLog("Use case $useCaseId INACTIVE", null)
                val map = camera.attachState.attachInfoMap as LinkedHashMap<String, UseCaseAttachInfo>
                // An id missing from the map is skipped. A present entry is marked inactive and
                // dropped only if it is also detached. The session config is refreshed in every
                // case.
                if (map.containsKey(useCaseId)) {
                    val info = map[useCaseId]!!
                    info.active = false
                    if (!info.attached) {
                        map.remove(useCaseId)
                    }
                }
                camera.updateSessionConfig()
            }
            11 -> (target as SessionErrorListener).onError(argument as SessionConfig, SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET)
            12 -> {
                (target as Surface).release()
                (argument as SurfaceTexture).release()
            }
            13 -> {

                val tryFuture = target as CameraInstance
                val completer = argument as FlashCallbackHolder
                val useCase = tryFuture.repeatingUseCase
                // Completes with false when there is no repeating use case; otherwise it completes
                // with whether that use case's id is attached.
                if (useCase == null) {
                    completer.set(false)
                } else {

                    val useCaseId = CameraInstance.getUseCaseId(useCase)
                    completer.set(tryFuture.attachState.isUseCaseAttached(useCaseId))
                }
            }
            // Cancels the work identified by the UUID's string form.
            14 -> WorkUtils.cancel(target as WorkScheduler, (argument as UUID).toString())
            15 -> {
                val workScheduler = argument as WorkScheduler
                val queries = (target as WorkDatabase).v()
                // The query takes one argument, the tag bound below. It returns ids of work specs
                // whose state is not 2, 3 or 5 and that carry that tag in worktag.
                val query = RoomQuery.acquire(
                    1,
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)"
                )
                query.bindString(1, "postingWork.tag")
                val database = queries.database
                // Room raises an error if this blocking query runs inside a suspending
                // transaction.
                database.assertNotSuspendingTransaction()
                val cursor: Cursor = database.query(query)
                val ids: ArrayList<String>
                // The cursor and query are released in finally even if reading fails. The ids are
                // collected first, so cancellation runs only after the cursor is closed.
                try {
                    ids = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getString(0))
                    }
                } finally {
                    cursor.close()
                    query.release()
                }
                for (id in ids) {
                    WorkUtils.cancel(workScheduler, id)
                }
            }
            16 -> StateHolder.applyUpdate(target as StateHolder, argument as StateUpdate)
            17 -> {
                val valueProvider = argument as ValueProvider
                val inputReader = target as DeferredProvider
                // Only the first provide succeeds: any delegate other than NOT_PROVIDED goes to
                // Checks.fail with the once-only message.
                if (inputReader.delegate !== DeferredProvider.NOT_PROVIDED) {
                    Checks.fail("provide() can be called only once.")
                } else {
                    // The stored handler is swapped out and the delegate installed under the
                    // provider's lock, then the handler is called outside the lock. handler!!
                    // throws NullPointerException if no handler was stored.
                    val handler = synchronized(inputReader) {
                        val current = inputReader.handler
                        inputReader.handler = null
                        inputReader.delegate = valueProvider
                        current
                    }
                    handler!!.handle(valueProvider)
                }
            }
            18 -> {
                val valueProvider = argument as ValueProvider
                val providerSet = target as ProviderSet
                // Under the set's lock, a provider that arrives before values exists is queued in
                // pendingProviders; after that, its value is fetched with get and added directly.
                synchronized(providerSet) {
                    if (providerSet.values == null) {
                        val arrayList = providerSet.pendingProviders
                        arrayList.add(valueProvider)
                    } else {
                        providerSet.values!!.add(valueProvider.get())
                    }
                }

            }
            19 -> {
                val list = target as List<ChannelPair>
                val constraintsContext = argument as ConstraintsContext
                // Each pair gets ConstraintBlocked with the controller's stop reason when the
                // latest value is constrained, and ConstraintCleared otherwise. trySend never
                // suspends, and its failure result is ignored here.
                for (pair in list) {
                    val value = constraintsContext.latestValue
                    val controller = pair.controller
                    val state = if (controller.isConstrained(value)) {
                        ConstraintBlocked(controller.stopReason())
                    } else {
                        ConstraintCleared.INSTANCE
                    }
                    pair.scope.channel.trySend(state)
                }
            }
            20 -> {
                (target as LinearLayoutManager).k1(0, 0)
                (argument as PrivateConversationDetailsFragment).binding.bottomIndicator.visibility =
                    View.GONE
            }

            21 -> {

                val controller = target as CrashReportController
                val str = argument as String
                // Sets the key named by argument to false.
                controller.setKeyValue(str, false)

            }
            22 -> {
                val reporter = target as CrashReporter
                val throwable = argument as Throwable
                val metadata = Collections.emptyMap<String, String>()
                val controller = reporter.controller
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val crashHandler = controller.crashHandler
                // Nothing is recorded while the crash handler is already handling an exception. A
                // missing handler counts as not handling one.
                if (crashHandler == null || !crashHandler.isHandlingException.get()) {
                    // Whole seconds, truncated; for example, 12,345 ms becomes 12.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.getCurrentSessionId()
                    // Without an open session the event is only logged as a warning and then
                    // dropped.
                    if (sessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.",
                            null
                        )
                    } else {
                        val eventMetadata = EventMetadata(sessionId, timestampSeconds, metadata)
                        val reportCoordinator = controller.reportCoordinator
                        val message = "Persisting non-fatal event for session $sessionId"
                        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        // The event is persisted with type error, empty metadata and the current
                        // thread.
                        reportCoordinator.persistEvent(throwable, thread, "error", eventMetadata, false)
                    }
                }
            }
            23 -> {
                val createPostViewModelV2 = target as CreatePostViewModelV2
                val str = argument as String

                // Thumbnails load only when no upload is pending and loadThumbnailsProgress
                // returns a non-empty list. The loading flag is set on the state before the
                // Dispatchers.IO coroutine starts.
                if (createPostViewModelV2.uiState.value.pendingUpload == null) {
                    val progressList = loadThumbnailsProgress(str)
                    if (progressList.isNotEmpty()) {

                        createPostViewModelV2.uiState.update {
                            it.copy(isLoadingMedia = true)
                        }

                        ViewModelScopes.of(createPostViewModelV2).launch(Dispatchers.IO) {
                            loadThumbnails(
                                createPostViewModelV2,
                                progressList
                            )
                        }
                    }
                }
            }

            24 -> {
                val createPostViewModelV2 = target as CreatePostViewModelV2
                val uri = argument as Uri
                // Forwards the picked URI with an empty string and false.
                createPostViewModelV2.onMediaSelected(uri, "", false)
            }

            25 -> {
                val threadFactory = target as PriorityThreadFactory
                val runnable = argument as Runnable
                // The factory's priority and its StrictMode policy, if one is set, are applied to
                // the current thread before the task runs, so they hold for the whole run.
                android.os.Process.setThreadPriority(threadFactory.threadPriority)
                val policy = threadFactory.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
            }

            26 -> {
                releaseAudioTrack()
            }

            27 -> {
                val reference = target as PreacquiredReference
                val format = argument as TrackFormat
                val manager = reference.manager
                // A session is acquired only while the manager is prepared (prepareCount not 0)
                // and this reference is not yet released; otherwise nothing happens. checkNotNull
                // throws IllegalStateException if no playback looper is set.
                if (manager.prepareCount != 0 && !reference.released) {
                    val playbackLooper: Looper = checkNotNull(manager.playbackLooper)
                    reference.session = manager.acquireSession(playbackLooper, reference.eventDispatcher, format, false)
                    manager.references.add(reference)
                }
            }

            28 -> {
                (target as PurchaseInit).onDataReceived(argument as VideoPlaybackUrlLiveData)
            }
            else -> {
                // Every type not matched above lands here, including values past 28. The output's
                // surface is obtained on the processor's executor, handed to the renderer and
                // recorded per output.
                val processor = target as SurfaceProcessor
                val output = argument as SurfaceOutput
                val surface = output.getSurface(processor.executor, SurfaceEventCallback(1, processor, output))
                processor.renderer.setSurface(surface)
                processor.surfaces.put(output, surface)
            }
        }
    }

}
