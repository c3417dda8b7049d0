/*
 * Either uploads a media URI to S3 through TransferUtility or finishes a completed transfer, and
 * the same three untyped fields hold different objects depending on which constructor built the
 * instance. startUpload reads the canceled-URI list, the transfer-id map and the preferences from
 * MediaUploadManager, opens the media as a stream or a file, and starts the upload under the
 * user's folder key. It then either cancels the transfer at once or attaches a listener.
 * onTransferFinished reads the fields as reporter, callback and result, and can wait briefly on a
 * background thread before completing. Calling a method on an instance built by the other
 * constructor fails on its first cast.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.valvodor.loyalfanscreator.awswrapper.model.IllegalMediaUploadException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * Either a media upload job or a completion hand-off; which one depends on the constructor used.
 */
class ImageUploadTask : Task4, Cancelable2 {

    /**
     * Holds a MediaUploadManager from the upload constructor or a RateLimitedReporter from the
     * hand-off constructor, and is read back by casts.
     */
    val state: Any
    val uri: Any
    /**
     * Holds the String object path for uploads, or the nullable ResultHolder passed to complete
     * for hand-offs.
     */
    val path: Any?
    val waitForCompletion: Boolean

    /**
     * Builds an upload job, the form startUpload expects.
     */
    constructor(
        manager: MediaUploadManager,
        uri: Uri,
        path: String,
        waitForCompletion: Boolean
    ) {
        state = manager
        this.uri = uri
        this.path = path
        this.waitForCompletion = waitForCompletion
    }

    /**
     * Builds a completion hand-off for onTransferFinished; the callback is stored in uri and the
     * result in path.
     */
    constructor(
        reporter: RateLimitedReporter,
        callback: CompletionCallback,
        waitForCompletion: Boolean,
        result: ResultHolder?
    ) {
        state = reporter
        uri = callback
        this.waitForCompletion = waitForCompletion
        path = result
    }

    @Throws(IOException::class)
    override fun startUpload(callback: TransferCallback) {
        val cloudFront = state as MediaUploadManager
        val mediaUri = uri as Uri
        val filePath = path as String
        val logger = AppLog.logger

        logger.info("---> start media uploading")

        val session = cloudFront.session as Session2

        val transferTasks = cloudFront.canceledUris as ArrayList<Uri>

        val transferUtility: TransferUtility = session.transferUtility()

        val tasks = cloudFront.transferIds as HashMap<Uri, Int?>
        // Adds the URI with no transfer id before the upload starts; an error return below leaves
        // this null entry in place.
        tasks[mediaUri] = null

        val prefs = (cloudFront.preferences as Dispatcher).target as SharedPreferences
        // The stored folder name prefixes the object key as "folder/path".
        val folderName = prefs.getString(".adtUserFolderName.key", "") ?: ""

        val uploadObserver: TransferObserver

        // Content URIs are opened through the ContentResolver, and any other scheme is treated as
        // a plain file path.
        if ("content" == mediaUri.scheme) {
            try {
                val inputStream =
                    (cloudFront.context as Context).contentResolver.openInputStream(mediaUri)
                logger.info("---> upload content uri on aws $mediaUri")
                uploadObserver = transferUtility.upload("$folderName/$filePath", inputStream)
            } catch (e: FileNotFoundException) {
                AppLog.logger.warn("---> upload content from uri: uri not found: $e")
                // Failures go to callback.onError as IllegalMediaUploadException, using the
                // exception message or a fallback that names the URI.
                callback.onError(IllegalMediaUploadException(e.message ?: "Uri not found: $mediaUri"))
                return
            } catch (e: IllegalArgumentException) {
                AppLog.logger.warn("---> upload content from uri: illegal argument from upload $e")
                callback.onError(IllegalMediaUploadException(e.message ?: "illegal argument for uri: $mediaUri"))
                return
            }
        } else {
            try {
                logger.info("---> schema uri: ${mediaUri.path}")
                val fileDescriptor =
                    File(mediaUri.path ?: "")

                uploadObserver = transferUtility.upload("$folderName/$filePath", fileDescriptor)
            } catch (e: IllegalArgumentException) {
                AppLog.logger.warn("---> upload content from file: illegal argument from upload $e")
                callback.onError(IllegalMediaUploadException(e.message ?: "illegal argument for file: ${mediaUri.path}"))
                return
            }
        }

        // A cancel recorded while the upload was being set up is honoured here: the URI is taken
        // off the list, the new transfer is cancelled by id, and the callback completes normally
        // rather than with an error.
        if (transferTasks.contains(mediaUri)) {
            logger.info("---> media upload canceled before start transfer")
            transferTasks.remove(mediaUri)
            cloudFront.cancelTransfer(uploadObserver.id)

            callback.onComplete()
        } else {
            // Replaces the null placeholder with the observer's transfer id.
            tasks[mediaUri] = uploadObserver.id
            logger.info("---> set media upload transfer listener")

            uploadObserver.setTransferListener(
                TransferListenerImpl(
                    transferCallback = callback,
                    cloudFrontHelper = cloudFront,
                    waitForCompletion = waitForCompletion,
                    awsUtility = transferUtility,
                    mediaUri = mediaUri
                )
            )
        }
    }

    override fun onTransferFinished(e: Exception?) {
        val cloudFront = state as RateLimitedReporter
        val trigger = uri as CompletionCallback
        val filePath = path as ResultHolder?

        if (e != null) {
            // An exception ends the hand-off at once through fail, and complete is not called.
            trigger.fail(e)
            return
        }
        if (waitForCompletion) {
            val latch = CountDownLatch(1)
            // Runs IndexedRunnable on a new thread with the reporter and the latch, then waits on
            // that latch.
            Thread(IndexedRunnable(28, cloudFront, latch)).start()
            val executor: ExecutorService = BackgroundExecutors.executor
            // Waits up to two seconds for the latch; an interrupt is restored once the wait is over.
            var interrupted = false
            try {
                var remaining = 2000000000L
                val deadline = System.nanoTime() + remaining
                while (true) {
                    try {
                        latch.await(remaining, TimeUnit.NANOSECONDS)
                        break
                    } catch (ignored: InterruptedException) {
                        // After an interrupt the wait restarts with the time left until the fixed
                        // deadline, so retries never lengthen the total; if 0.5 s were already
                        // spent, the next await gets 1.5 s, and a negative remainder returns at
                        // once.
                        remaining = deadline - System.nanoTime()
                        interrupted = true
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
        // Runs whether the latch counted down or the wait timed out, because the result of await
        // is not checked.
        trigger.complete(filePath)
    }
}
