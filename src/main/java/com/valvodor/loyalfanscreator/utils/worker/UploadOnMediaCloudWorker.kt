/*
 * Runs a batch media upload as a foreground WorkManager job. It decodes a JSON list of media items
 * from the input data and builds one upload chain per item: an AWS upload, a fallback hook on
 * error, a mapping step that receives the folder id, and publishing of each mapped value to the
 * shared results stream. While the chains run, a subscription to the behavior's uploader stream
 * redraws notification 952. The returned Single succeeds once every chain completes, and onStopped
 * disposes the notification subscription.
 */
package com.valvodor.loyalfanscreator.utils.worker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import com.valvodor.loyalfanscreator.R
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import unnamed.AppLogger
import unnamed.AppNotificationManager
import unnamed.MediaItemJsonAdapter
import unnamed.MediaItemListTypeToken
import unnamed.MediaItemResult
import unnamed.UploadMediaFallback
import unnamed.UploadMediaMapper
import unnamed.UploadMediaOnAwsInteractor
import unnamed.UploadMediaOnAwsParams
import unnamed.UploadMediaOnMediaCloudBehavior
import unnamed.UploadMediaOnMediaCloudInteractor

class UploadOnMediaCloudWorker(
    val notificationManager: AppNotificationManager,
    val uploadMediaOnMediaCloudInteractor: UploadMediaOnMediaCloudInteractor,
    val uploadMediaOnAwsInteractor: UploadMediaOnAwsInteractor,
    val uploadMediaOnMediaCloudBehavior: UploadMediaOnMediaCloudBehavior,
    val context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams) {

    /**
     * Holds only the uploader subscription that redraws the notification; the upload chains are
     * not added here.
     */
    val disposables = CompositeDisposable()

    override fun onStopped() {
        AppLogger.instance.debug("---> worker stopped")
        disposables.dispose()
    }

    override fun createWork(): Single<Result> {

        // This channel id must match the id passed to NotificationCompat.Builder in
        // createProgressNotification, or the progress notifications have no channel on API 26 and
        // newer.
        val uploadingNotificationChannel = NotificationChannel(
            "uploadingNotificationChannel.id",
            context.getString(R.string.app_name),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationManager.createChannel(uploadingNotificationChannel)
        // From Android Q the data-sync foreground type is declared; older versions take no type.
        // Id 952 is reused by every later notify call, so each update replaces this same
        // notification.
        val foregroundInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                952,
                createProgressNotification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(
                952,
                createProgressNotification()
            )
        }
        setForegroundAsync(foregroundInfo)

        val contentJson = inputData.getString("keyMediaData")
        // Gson gets a custom adapter for Uri because Uri is abstract and cannot be built by
        // reflection.
        val content: List<MediaItemResult> =
            GsonBuilder().registerTypeAdapter(Uri::class.java, MediaItemJsonAdapter(1))
                .create().fromJson(contentJson, MediaItemListTypeToken().type)
        val folderId = inputData.getString("keyFolderId")
        AppLogger.instance.debug("---> UploadOnMediaCloudWorker create work in folder id $folderId")

        AppLogger.instance.debug("---> content: $content")

        val uriList = content.map { it.uri }
        // prepareUpload receives the full URI list before any upload chain is built.
        uploadMediaOnMediaCloudBehavior.prepareUpload(uriList)

        // These chains are cold, so nothing uploads until the flatMap below subscribes. doOnError
        // only runs side effects, so an item's error still reaches the returned Single.
        val uploadWork = content.map { mediaItem ->
            uploadMediaOnAwsInteractor.uploadMedia(UploadMediaOnAwsParams(mediaItem))
                .doOnError(UploadMediaFallback(this, mediaItem))
                .toFlowable(BackpressureStrategy.BUFFER)
                .flatMap(UploadMediaMapper(this, folderId))
                .doOnNext { UploadMediaOnMediaCloudBehavior.results.onNext(it) }
                .doOnError { AppLogger.instance.error(it) }
        }

        disposables.add(
            uploadMediaOnMediaCloudBehavior.uploader.onBackpressureBuffer()
                .subscribe {
                    // it.first becomes the index, it.second the percent and content.size the
                    // total. For example, with 3 items and (2, 40) the in-progress text is
                    // formatted with (3, 2) and the bar shows 40.
                    notificationManager.notify(
                        952,
                        createProgressNotification(it.second, it.first, content.size)
                    )
                }
        )

        // flatMap merges all item chains at once, and toList emits only after every chain
        // completes. An error from any chain fails the Single, which RxWorker reports as a failed
        // result.
        return Flowable.fromIterable(uploadWork).flatMap { it }
            .toList()
            .doOnError { AppLogger.instance.error(it) }
            .map<Result> {
                // Resets the notification to the default text with an indeterminate bar before
                // reporting success.
                notificationManager.notify(952, createProgressNotification())
                Result.success()
            }
    }

    /**
     * Progress runs 0..100 and is shown as indeterminate at 0 or less and at 100 or more. The
     * in-progress text is used only when index is non-zero and at most url, and is formatted with
     * (url, index).
     */
    fun createProgressNotification(
        notificationText: Int = 0,
        index: Int = 0,
        url: Int = 0
    ): Notification {
        // For example, index 0 or index 4 with url 3 both fall back to the plain upload text.
        val text =
            if (index != 0 && index <= url) context.getString(
                R.string.upload_on_media_cloud_in_progress_text,
                url, index
            ) else context.getString(R.string.upload_on_media_cloud_text)
        // Setting it ongoing and silent keeps the notification in place, and the frequent redraws
        // make no sound.
        return NotificationCompat.Builder(context, "uploadingNotificationChannel.id")
            .setOngoing(true)
            .setCategory(NotificationCompat.CATEGORY_PROGRESS)
            .setSmallIcon(R.drawable.ic_loyal_small)
            .setContentTitle(text)
            .setProgress(
                100,
                notificationText,
                notificationText <= 0 || notificationText >= 100
            )
            .setSilent(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .build()
    }
}
