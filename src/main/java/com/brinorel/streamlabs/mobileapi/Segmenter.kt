/*
 * Runs image segmentation on a dedicated looper thread and hands each finished mask to a
 * SegmentationListener. Constructing a Segmenter starts the thread. Its run method creates a
 * SegmentHandler and then releases a semaphore that close waits on. segmentFrame wraps the buffer
 * in an InputImage, logs an image construction event at a throttled rate, and posts a segment
 * message. The handler drops frames while an earlier segmentation is pending and reports
 * successful results to the listener. close posts a close message, which stops the looper and
 * closes the detector, and then joins the thread.
 */
package com.brinorel.streamlabs.mobileapi

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock

import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException

import java.nio.ByteBuffer
import java.util.concurrent.Semaphore

import unnamed.BackgroundExecutor
import unnamed.ComponentRegistry
import unnamed.DetectorBase
import unnamed.ExecutorSelector
import unnamed.IdResolver
import unnamed.ImageEventType
import unnamed.ImageFormatType
import unnamed.ImageInfo
import unnamed.ImageInfoBuilder
import unnamed.ImageLogEvent
import unnamed.ImageLogEventBuilder
import unnamed.ImageLogger
import unnamed.ImageLoggerRegistry
import unnamed.ImageSourceType
import unnamed.InputImage
import unnamed.LogRunnable
import unnamed.LoggedOptions
import unnamed.LoggedOptionsBuilder
import unnamed.LoggerCache
import unnamed.LoggerOptions
import unnamed.MaskSegmenter
import unnamed.MaskSegmenterImpl
import unnamed.ModelType
import unnamed.OptionsConverter
import unnamed.SegmentCallable
import unnamed.SegmentationEventType
import unnamed.SegmentationLogEvent
import unnamed.SegmentationLogEventBuilder
import unnamed.SegmentationLoggers
import unnamed.SegmentationMask
import unnamed.SegmenterFactory
import unnamed.SegmenterOptions
import unnamed.SegmenterOptionsBuilder

/**
 * A Thread subclass that starts itself during construction; masks reach the listener from task
 * completion, not on the caller of segmentFrame.
 */
class Segmenter(private val listener: SegmentationListener) : Thread() {
    private var handler: SegmentHandler? = null
    /**
     * Starts with zero permits. run releases one permit after the handler exists and close takes
     * it, so close never sees a null handler. The permit is never returned, so the closed flag is
     * what keeps a second close from blocking forever.
     */
    private var sema = Semaphore(0)
    private var closed: Boolean = false


    init {
        start()
    }

    /**
     * Blocks until the looper thread has built its handler, asks it to shut down and waits for the
     * thread to end. An InterruptedException from acquire or join propagates and leaves closed
     * false.
     */
    @Throws(InterruptedException::class)
    @Synchronized
    fun close() {
        if (closed) return

        sema.acquire()

        val handler = this.handler!!
        handler.sendMessage(handler.obtainMessage(kMsgClose))

        // join returns once handleClose has quit the looper and Looper.loop in run has returned.
        join()

        closed = true
    }


    override fun run() {

        // The looper must be prepared before the handler is built, because SegmentHandler binds to
        // Looper.myLooper and its non-null assertion would throw otherwise; loop then blocks until
        // quit.
        Looper.prepare()
        handler = SegmentHandler(listener)
        sema.release()
        Looper.loop()
    }

    /**
     * Can be called from any thread. A frame passed before the handler exists is still logged but
     * is then dropped.
     */
    fun segmentFrame(byteBuffer: ByteBuffer, width: Int, height: Int, rotationInDegrees: Int) {
        val t0 = SystemClock.elapsedRealtime()
        val image = InputImage(byteBuffer, width, height, rotationInDegrees)
        val byteSize = byteBuffer.limit()

        // Both blocks lock the same class object and the lock is reentrant, so the inner block
        // adds no further exclusion. The cache is created on first use and then queried with a new
        // LoggerOptions.
        val logger = synchronized(ImageLoggerRegistry::class.java) {
            val options = LoggerOptions()
            synchronized(ImageLoggerRegistry::class.java) {
                if (ImageLoggerRegistry.cache == null) {
                    ImageLoggerRegistry.cache = LoggerCache(0)
                }
                ImageLoggerRegistry.cache.get(options) as ImageLogger
            }
        }

        // Covers only InputImage construction and the logger lookup, in elapsedRealtime
        // milliseconds.
        val constructionTime = SystemClock.elapsedRealtime() - t0
        val event = ImageEventType.INPUT_IMAGE_CONSTRUCTION
        val idTask = logger.idTask
        val time = SystemClock.elapsedRealtime()
        val lastLogTimes = logger.lastLogTimes

        // The image construction event is logged at most once every 30 seconds
        if (lastLogTimes[event] == null ||
            (time - lastLogTimes[event]!!) > 30000L
        ) {
            // Example: an event last logged at 100000 ms is skipped at 125000 ms, 25000 apart, and
            // is logged again at 131000 ms, 31000 apart.
            lastLogTimes[event] = time

            val imageInfoBuilder = ImageInfoBuilder()
            imageInfoBuilder.format = ImageFormatType.NV21
            imageInfoBuilder.source = ImageSourceType.BYTEBUFFER
            // The masks clear the sign bit, so each logged size, dimension, duration and rotation
            // is non-negative; for example -1 becomes 2147483647, while non-negative values pass
            // unchanged.
            imageInfoBuilder.byteSize = byteSize and 0x7FFFFFFF
            imageInfoBuilder.height = height and 0x7FFFFFFF
            imageInfoBuilder.width = width and 0x7FFFFFFF
            imageInfoBuilder.durationMs = constructionTime and 0x7FFFFFFFFFFFFFFF
            imageInfoBuilder.rotation = rotationInDegrees and 0x7FFFFFFF

            val imageInfo = ImageInfo(imageInfoBuilder);

            val logEventBuilder = ImageLogEventBuilder()
            logEventBuilder.imageInfo = imageInfo

            val logEvent = ImageLogEvent(logEventBuilder)

            // Uses the id task's result if that task has already succeeded; otherwise asks
            // IdResolver with the logger's key.
            val resolvedId = when {
                idTask.isSuccessful -> {
                    idTask.result
                }
                else -> IdResolver.instance.resolve(logger.idKey)
            }
            // Logging is handed to a background executor, so segmentFrame does not wait for it.
            BackgroundExecutor.INSTANCE.execute(LogRunnable(logger, logEvent, event, resolvedId, 7, false))
        }

        // A null handler means the looper thread has not created it yet, and the frame is dropped
        // rather than queued.
        val handler = this.handler ?: return
        handler.sendMessage(handler.obtainMessage(kMsgSegment, image))
    }

    companion object {
        internal const val kMsgClose = 1
        internal const val kMsgSegment = 2
    }

    /**
     * Handles close and segment messages on the looper of the thread that creates it, owns the
     * mask segmenter, and allows one segmentation in flight at a time.
     */
    class SegmentHandler(private val listener: SegmentationListener) :
        Handler(Looper.myLooper()!!) {

        private val segmenter: MaskSegmenter
        /**
         * Volatile because it is cleared on the looper thread and set again in the task completion
         * listener, which need not run on that thread.
         */
        @Volatile
        private var ready: Boolean = true

        /**
         * Builds the segmenter from the registry's factory and executor, and logs a creation event
         * only when shouldLog allows it for the current time.
         */
        init {
            val segmenterOptionsBuilder = SegmenterOptionsBuilder()
            segmenterOptionsBuilder.enabled = true
            val segmenterOptions = SegmenterOptions(segmenterOptionsBuilder)

            val registry = ComponentRegistry.getInstance()
            val segmenterFactory = registry.get(SegmenterFactory::class.java)
            val detector = segmenterFactory.create(segmenterOptions);

            val executorSelector = registry.get(ExecutorSelector::class.java)
            val executor = executorSelector.executorProvider.get()
            val maskSegmenter = MaskSegmenterImpl(detector, executor);

            val logger = SegmentationLoggers.getLogger()
            val event = SegmentationEventType.ON_DEVICE_SEGMENTATION_CREATE;
            val time = SystemClock.elapsedRealtime()

            if (logger.shouldLog(event, time)) {
                logger.lastLogTimes[event] = time

                val segmentationLogEventBuilder = SegmentationLogEventBuilder()
                segmentationLogEventBuilder.modelType = ModelType.TYPE_THICK

                val optionsBuilder = LoggedOptionsBuilder()
                optionsBuilder.value = OptionsConverter.convert(segmenterOptions)

                segmentationLogEventBuilder.options = LoggedOptions(optionsBuilder)

                val logEvent = SegmentationLogEvent(segmentationLogEventBuilder, 1)
                val resolvedId = logger.resolveId()
                BackgroundExecutor.INSTANCE.execute(LogRunnable(logger, logEvent, event, resolvedId, 13, false))
            }

            segmenter = maskSegmenter
        }

        /**
         * Quitting the looper discards any segment messages still queued behind the close message;
         * the detector is then closed on this thread.
         */
        fun handleClose() {
            Looper.myLooper()?.quit()
            (segmenter as DetectorBase).close()
        }

        /**
         * Messages with any other code are ignored.
         */
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                kMsgClose -> handleClose()
                kMsgSegment -> handleSegment(msg.obj as InputImage)
            }
        }

        fun handleSegment(inputImage: InputImage) {
            // Frames are dropped while a previous segmentation is still running
            if (!ready) return
            // Example: if frames B and C arrive while frame A is still segmenting, both are
            // discarded, and the first frame after A's task completes is processed.
            ready = false

            val detector = segmenter as MaskSegmenterImpl
            // Checks and submission happen under the detector's lock. A closed detector, or an
            // image under 32 pixels on either side, yields an already failed task; for example, a
            // 640x24 frame fails with INVALID_ARGUMENT.
            val segmentTask = synchronized(detector) {
                if (detector.closed.get()) {
                    Tasks.forException(MlKitException("This detector is already closed!", MlKitException.UNAVAILABLE))
                } else if (inputImage.width >= 32 && inputImage.height >= 32) {
                    // Submits SegmentCallable through the detector's task runner on its executor,
                    // tied to its cancellation token.
                    detector.taskRunner.callAfterLoad(
                        detector.executor,
                        SegmentCallable(detector, inputImage),
                        detector.cancellationSource.token
                    )
                } else {
                    Tasks.forException(MlKitException("InputImage width and height should be at least 32!", MlKitException.INVALID_ARGUMENT))
                }
            }
            // Failed tasks, including both rejections above, are never reported to the listener,
            // but ready is reset in every case so later frames are accepted again.
            segmentTask.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    listener.onSegmentationAvailable(task.result, inputImage.rotationDegrees)
                }
                ready = true
            }
        }
    }
}
