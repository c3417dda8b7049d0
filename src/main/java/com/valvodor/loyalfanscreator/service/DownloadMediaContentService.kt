/*
 * Runs a started, unbound Android service that downloads queued media items in the foreground,
 * working on the head of the queue. onStartCommand reads one DownloadMediaData or a list of them
 * from the intent extras and appends them to downloadQueue. It then publishes the queued ids
 * through downloadMediaChangeBehaviour and refreshes the ongoing notification. It calls
 * processDownloadQueue only when the queue was empty beforehand, so a command arriving
 * mid-download does not start a second chain. processDownloadQueue picks an Rx chain by the head
 * item's dataType and hands the results to callbacks built with this service. All subscriptions
 * live in disposables and are disposed in onDestroy.
 */
package com.valvodor.loyalfanscreator.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.BundleCompat
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.model.body.DownloadUrlBody
import com.valvodor.loyalfanscreator.model.view.download.DownloadMediaData
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import unnamed.AppLogger
import unnamed.DownloadContentContract
import unnamed.DownloadErrorAction
import unnamed.DownloadQueueCallback
import unnamed.GeneratedComponentHolder
import unnamed.GifDownloadMapper
import unnamed.DownloadFileMapper
import unnamed.DownloadedFileSaver
import unnamed.ListStreams
import unnamed.SettingsEventRelay
import unnamed.observeOnMainThread

/**
 * Service class for downloading media content.
 **/
@AndroidEntryPoint
class DownloadMediaContentService : Service(), GeneratedComponentHolder {

    /**
     * getIntent builds the list extra that the second branch of onStartCommand reads; each url is
     * passed as both the first and third DownloadMediaData argument, so getIntent(ctx, "image",
     * listOf(a, b)) queues two "image" entries.
     */
    companion object{
        internal const val DEFAULT_START_FLAG = 0

        /** The intent that queues [urls] for download, each as a file of [type] ("image", "gif", "audio", "video"). */
        @JvmStatic
        fun getIntent(context: Context, type: String, urls: List<String>): Intent =
            Intent(context, DownloadMediaContentService::class.java).putParcelableArrayListExtra(
                "dmcs.downloadMediaListContent.key",
                ArrayList(urls.map { url -> DownloadMediaData(url, type, url) })
            )
    }

    /**
     * FIFO queue whose first element is the item being worked on; the shown code mutates it only
     * in onStartCommand and processDownloadQueue, without synchronization.
     */
    val downloadQueue = mutableListOf<DownloadMediaData>()
    /**
     * The injected fields are also assigned by hand in onCreate, so they are set before any
     * onStartCommand runs.
     */
    @Inject
    lateinit var downloadMediaChangeBehaviour : ListStreams
    @Inject
    lateinit var downloadContentInteractor : DownloadContentContract
    @Inject
    lateinit var notificationManager : NotificationManagerCompat
    /**
     * Holds every download subscription so onDestroy can cancel them together.
     */
    val disposables = CompositeDisposable()

    /**
     * Volatile so the double-checked read in generatedComponent sees a fully published instance.
     */
    @Volatile
    var componentHolder: ServiceComponentManager? = null
    val lock = Any()
    var injected = false

    /**
     * Creates the ServiceComponentManager lazily at most once by checking, locking, then checking
     * again; later calls skip the lock.
     */
    override fun generatedComponent(): Any {
        if (componentHolder == null) {
            synchronized(lock) {
                if (componentHolder == null) {
                    componentHolder = ServiceComponentManager(this)
                }
            }
        }
        return componentHolder!!.generatedComponent()
    }

    /**
     * The injected flag makes repeated onCreate calls a no-op. The cast to SettingsEventRelay
     * throws ClassCastException if the component is not one. Fields are filled before
     * super.onCreate.
     */
    override fun onCreate() {
        if (!injected) {
            injected = true
            val component = (generatedComponent() as SettingsEventRelay).source
            downloadMediaChangeBehaviour = component.videoDownloaderProvider.get() as ListStreams
            downloadContentInteractor = component.galleryRepository()
            notificationManager = NotificationManagerCompat.from(this)
        }
        super.onCreate()
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * After dispose, a CompositeDisposable disposes anything later added to it, so late
     * subscriptions cannot outlive the service.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Runs on every accepted command; recreating a channel with an existing id does not duplicate
     * it. The text reflects the queue size at call time, passed as a string, e.g. three items
     * gives the format "3".
     */
    fun startForegroundNotification() {
        val downloadMediaChannelId = "lf.download.media.content.channel.id"

        // Create the notification channel
        val notificationChannel = NotificationChannel(
            downloadMediaChannelId,
            getString(R.string.download_media_content_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        )

        notificationManager.createNotificationChannel(notificationChannel)

        // Build the notification
        val downloadingRemainingCountFormat = getString(R.string.downloading_media_files_count_text)
        val downloadingRemainingCount = String.format(downloadingRemainingCountFormat, downloadQueue.size.toString())
        val notificationBuilder = NotificationCompat.Builder(this, downloadMediaChannelId).apply {
            setOngoing(true)
            setSmallIcon(android.R.drawable.stat_sys_download)
            setContentTitle(getString(R.string.downloading_content_title))
            setContentText(downloadingRemainingCount)
            priority = 3
        }

        val notification = notificationBuilder.build()
        // The same id is used by the completion notification in processDownloadQueue, so that
        // notification replaces this one rather than adding a second.
        val mediaDownloadNotificationId = 876
        notificationManager.notify(mediaDownloadNotificationId, notification)
        startForeground(mediaDownloadNotificationId, notification)
    }

    /**
     * Processes the download queue by downloading the content and displaying notifications.
     */
    fun processDownloadQueue() {
        // Reached after the last item, or at once when a command queued nothing;
        // stopForeground(true) removes the ongoing notification before the done notification is
        // posted.
        if (downloadQueue.isEmpty()) {
            // Download queue is empty, stop the foreground service and display a completion notification
            stopForeground(true)

            // Must match the channel id created in startForegroundNotification.
            val downloadMediaChannelId = "lf.download.media.content.channel.id"
            val notificationBuilder = NotificationCompat.Builder(this, downloadMediaChannelId)
            notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done)
            notificationBuilder.setContentTitle(getString(R.string.downloaded_content_title))
            notificationBuilder.setContentText(getString(R.string.downloaded_media_files_text))
            notificationBuilder.priority = 3

            val notification = notificationBuilder.build()
            val mediaDownloadNotificationId = 876
            notificationManager.notify(mediaDownloadNotificationId, notification)

            // Ends the service; onDestroy then disposes remaining subscriptions.
            stopSelf()
            return
        }

        // Get the first item in the download queue
        val firstItem = downloadQueue.first()

        // Check if the item has been retried too many times
        if (firstItem.retryCount >= 5) {
            // A head with retryCount of 5 or more is dropped, the shorter id list is republished,
            // and the method recurses to the next item. Consecutive exhausted items are cleared
            // one recursion level each, ending in the empty branch if none remain.
            AppLogger.instance.error("Failed to download 5 times from url :" + firstItem.dataSource)
            downloadQueue.removeAt(0)
            downloadMediaChangeBehaviour.publishList(ArrayList(downloadQueue.map{ mData -> mData.dataId}))
            processDownloadQueue()
            return
        }

        AppLogger.instance.debug("Remaining file to download " + downloadQueue.size)
        // Completion does nothing here; any follow-up work happens in the onNext and error
        // callbacks.
        val onComplete = Functions.EMPTY_ACTION

        // Determine the download function based on the data type
        when (firstItem.dataType) {
            "audio" -> {
                // In every branch, flatMap runs with delayErrors false and both maxConcurrency and
                // prefetch at Flowable.bufferSize(). Each branch passes one code, distinct per
                // branch from 0 to 5, to both its DownloadQueueCallback and DownloadErrorAction.
                val subscription = downloadContentInteractor.downloadMediaFiles(fileUrl = firstItem.dataSource)
                    .flatMap(DownloadedFileSaver("audio", "", downloadContentInteractor), false, Flowable.bufferSize(), Flowable.bufferSize())
                    .observeOnMainThread()
                    .subscribe(DownloadQueueCallback(this, 1), DownloadErrorAction(this, 1), onComplete)
                disposables.add(subscription)
            }

            "video" -> {
                val subscription = downloadContentInteractor.downloadMediaFiles(fileUrl = firstItem.dataSource)
                    .flatMap(DownloadedFileSaver("video", "", downloadContentInteractor), false, Flowable.bufferSize(), Flowable.bufferSize())
                    .observeOnMainThread()
                    .subscribe(DownloadQueueCallback(this, 5), DownloadErrorAction(this, 5), onComplete)
                disposables.add(subscription)
            }

            "audio_original" -> {
                // Treats dataSource as a token and resolves it through fetchDownloadUrl instead of
                // downloading it directly.
                val subscription = downloadContentInteractor.fetchDownloadUrl(body = DownloadUrlBody(token = firstItem.dataSource))
                    .flatMap(DownloadFileMapper(downloadContentInteractor, 0), false, Flowable.bufferSize(), Flowable.bufferSize())
                    .observeOnMainThread()
                    .subscribe(DownloadQueueCallback(this, 3), DownloadErrorAction(this, 3), onComplete)
                disposables.add(subscription)
            }

            "image" -> {
                val subscription = downloadContentInteractor.downloadMediaFiles(fileUrl = firstItem.dataSource)
                    .flatMap(DownloadFileMapper(downloadContentInteractor, 1), false, Flowable.bufferSize(), Flowable.bufferSize())
                    .observeOnMainThread()
                    .subscribe(DownloadQueueCallback(this, 0), DownloadErrorAction(this, 0), onComplete)
                disposables.add(subscription)
            }

            "gif" -> {
                val subscription = downloadContentInteractor.downloadMediaFiles(fileUrl = firstItem.dataSource)
                    .flatMap(GifDownloadMapper(downloadContentInteractor, 0), false, Flowable.bufferSize(), Flowable.bufferSize())
                    .observeOnMainThread()
                    .subscribe(DownloadQueueCallback(this, 2), DownloadErrorAction(this, 2), onComplete)
                disposables.add(subscription)
            }

            else -> {
                // Any other dataType, including unrecognized ones, also goes through
                // fetchDownloadUrl, but with GifDownloadMapper(..., 1).
                val subscription = downloadContentInteractor.fetchDownloadUrl(body = DownloadUrlBody(token = firstItem.dataSource))
                    .flatMap(GifDownloadMapper(downloadContentInteractor, 1), false, Flowable.bufferSize(), Flowable.bufferSize())
                    .observeOnMainThread()
                    .subscribe(DownloadQueueCallback(this, 4), DownloadErrorAction(this, 4), onComplete)
                disposables.add(subscription)
            }
        }
    }

    /**
     * Handles the single-item extra first; an intent carrying both extras only has its single item
     * queued.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Check if a single download item is provided in the intent extras
        if (intent != null && intent.hasExtra("dmcs.downloadMediaContent.key")) {
            val data = intent.extras?.let {
                // BundleCompat hides the API-level difference in reading typed parcelables.
                BundleCompat.getParcelable(it, "dmcs.downloadMediaContent.key", DownloadMediaData::class.java)
            }

            if (data != null) {
                // Emptiness is captured before adding, since afterwards the queue is never empty.
                val isDownloadQueueEmpty = downloadQueue.isEmpty()
                downloadQueue.add(data)
                // Publishes a fresh ArrayList copy of the ids, so subscribers get a snapshot
                // rather than the live queue.
                downloadMediaChangeBehaviour.publishList(ArrayList(downloadQueue.map{ mData -> mData.dataId}))
                startForegroundNotification() // Start the foreground notification

                // Process the download queue if it was previously empty
                if (isDownloadQueueEmpty) {
                    processDownloadQueue()
                }
            } else {
                // An unreadable extra leaves the queue unchanged and asks not to be restarted.
                return START_NOT_STICKY
            }

            return START_STICKY // Return START_STICKY to indicate that the service should be restarted if it was terminated
        }

        // Check if a list of download items is provided in the intent extras
        if (intent != null && intent.hasExtra("dmcs.downloadMediaListContent.key")) {
            // The cast only adjusts the nullable generic type; BundleCompat already returns
            // DownloadMediaData elements.
            @Suppress("UNCHECKED_CAST")
            val items = intent.extras?.let {
                BundleCompat.getParcelableArrayList(it, "dmcs.downloadMediaListContent.key", DownloadMediaData::class.java)
            } as ArrayList<DownloadMediaData>?

            if (items != null) {
                val isDownloadQueueEmpty = downloadQueue.isEmpty()
                // With an empty list on an empty queue, the notification shows "0".
                // processDownloadQueue then takes the empty branch, posts the completion
                // notification and stops the service.
                downloadQueue.addAll(items)
                downloadMediaChangeBehaviour.publishList(ArrayList(downloadQueue.map{ data -> data.dataId}))
                startForegroundNotification() // Start the foreground notification

                // Process the download queue if it was previously empty
                if (isDownloadQueueEmpty) {
                    processDownloadQueue()
                }
            } else {
                // A missing list leaves the queue unchanged.
                return START_NOT_STICKY
            }

            return START_STICKY // Return START_STICKY to indicate that the service should be restarted if it was terminated
        }

        // If none of the expected intent extras are provided, return START_NOT_STICKY to avoid restarting the service
        return START_NOT_STICKY
    }

}
