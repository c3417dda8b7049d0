/*
 * Runs as a foreground WorkManager job that uploads posts saved while offline. createWork shows an
 * ongoing progress notification and then builds a chain. The chain reads every stored post, passes
 * the result to OfflinePostsSubscriber, and passes that output to OfflinePostsUploadMapper; both
 * stages are built with this worker. If the chain succeeds, the work result is success; any error
 * goes to an OfflinePostsSubscriber and becomes a failure result. Both notification methods use
 * one channel id, which createProgressNotification registers.
 */
package com.valvodor.loyalfanscreator.utils.worker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker

import com.valvodor.loyalfanscreator.R

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

import unnamed.AndroidResourceHelper
import unnamed.AppLogger
import unnamed.AppNotificationManager
import unnamed.AudioPostSubmitter
import unnamed.ProcessApi
import unnamed.CreatePostUseCase
import unnamed.MediaUploader2
import unnamed.OfflinePostsStore
import unnamed.OfflinePostsSubscriber
import unnamed.OfflinePostsUploadMapper
import unnamed.PostSubmitter
import unnamed.PostTaskHandler
import unnamed.UploadProgressTracker
import unnamed.VideoPostBodyMapper

@HiltWorker
class UploadOfflinePostsWorker @AssistedInject constructor(
    val notificationManager: AppNotificationManager,
    val offlinePostsStorage: OfflinePostsStore,
    val uploadImageOnAwsInteractor: MediaUploader2,
    val uploadMediaFromUriForPostInteractor: MediaUploader2,
    val uploadVideoOnAwsInteractor: MediaUploader2,
    val createNewPostInteractor: PostSubmitter,
    val createNewVideoPostInteractor: VideoPostBodyMapper,
    val createNewImagesPostInteractor: CreatePostUseCase,
    val createNewAudioPostInteractor: AudioPostSubmitter,
    val createNewGifPostInteractor: CreatePostUseCase,
    val uploadVideoThumbnailsInteractor: ProcessApi,
    val uploadSelectedVideoThumbnailsInteractor: MediaUploader2,
    val postingWorkManager: PostTaskHandler,
    val uploadPostWithMediaBehavior: UploadProgressTracker,
    val errorHandler: AndroidResourceHelper,
    @Assisted val context: Context,
    @Assisted workerParams: WorkerParameters,
) : RxWorker(context, workerParams) {

    /**
     * Disposed in onStopped. Once a CompositeDisposable is disposed, anything added to it later is
     * disposed at once.
     */
    val disposable = CompositeDisposable()

    override fun onStopped() {
        disposable.dispose()
    }

    override fun createWork(): Single<ListenableWorker.Result> {
        AppLogger.instance.log("---> UploadOfflinePostsWorker create work")

        // From Android Q onward the foreground type is declared as data sync; older versions take
        // no type. Both branches use notification id 951, so the same notification appears either
        // way.
        val foregroundInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                951,
                createProgressNotification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
            )
        } else {
            ForegroundInfo(
                951,
                createProgressNotification(),
            )
        }
        // This is requested before the upload chain is built, so the progress notification is
        // asked for as soon as the work starts.
        setForegroundAsync(foregroundInfo)

        // Each step follows the previous one. Stored posts are read, each is sent, then the posts
        // stored meanwhile are checked.
        val uploadPosts = offlinePostsStorage.getAllPosts()
        // Each stage is built with this worker. The casts to Single<Any> let stages with different
        // result types chain through flatMap.
        val handledPosts = uploadPosts.flatMap { OfflinePostsSubscriber(this).apply(it) as Single<Any> }
        val completion = handledPosts.flatMap { OfflinePostsUploadMapper(this, 1).apply(it) as Single<Any> }
        // The completion becomes the work result; an error schedules another attempt (unless the
        // backend refused the post) and ends this run as failed.
        return completion.map { ListenableWorker.Result.success() }
            .doOnError(OfflinePostsSubscriber(this))
            .onErrorReturnItem(ListenableWorker.Result.failure())
    }

    /**
     * Registers the channel, then builds an ongoing notification with an indeterminate bar.
     * Because indeterminate is true, the maximum of 100 and the progress of 0 show no percentage.
     */
    private fun createProgressNotification(): Notification {
        val channel = NotificationChannel(
            "rePostingNotificationChannel.id",
            context.getString(R.string.app_name),
            NotificationManager.IMPORTANCE_HIGH
        )

        // The channel must exist before any notification is posted to it.
        // showPostingFailedNotification uses the same id and relies on this call having run.
        notificationManager.createChannel(channel)

        val notification = NotificationCompat.Builder(context, "rePostingNotificationChannel.id")
            .apply {
                setOngoing(true)
                setCategory("progress")
                setSmallIcon(R.drawable.ic_loyal_small)
                setContentTitle(context.getString(R.string.posting_text))
                setProgress(100, 0, true)
                setPriority(3)
            }
            .build()

        return notification
    }

    /**
     * Posts a failure notice that the user can dismiss, under the caller's id. Different ids give
     * separate notices, and a repeated id replaces the earlier notice. A null errorMessage leaves
     * the body empty.
     */
    fun showPostingFailedNotification(id: Int, errorMessage: String?) {
        val notification = NotificationCompat.Builder(context, "rePostingNotificationChannel.id")
            .apply {
                setSmallIcon(R.drawable.ic_loyal_small)
                setContentTitle(context.getString(R.string.posting_failed_text))
                setContentText(errorMessage)
                setPriority(3)
            }
            .build()

        notificationManager.show(id, notification)
    }
}
