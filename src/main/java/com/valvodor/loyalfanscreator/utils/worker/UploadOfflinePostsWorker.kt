package com.valvodor.loyalfanscreator.utils.worker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build

import androidx.hilt.work.HiltWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker

import com.valvodor.loyalfanscreator.R

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import unnamed.ApiCall
import unnamed.AppLogger
import unnamed.AppNotificationManager
import unnamed.AudioPostCreator
import unnamed.CompletionSingle
import unnamed.ConfigStore
import unnamed.CrawlRepository
import unnamed.DisposableBag
import unnamed.GifPostSubmitter
import unnamed.Logger4
import unnamed.MappedCompletion
import unnamed.MappedSingle
import unnamed.MediaUploader2
import unnamed.NewPostRepository
import unnamed.NotificationBuilder
import unnamed.OfflinePostsStorage
import unnamed.OfflinePostsUploadMapper
import unnamed.PostEditor
import unnamed.PostRepository
import unnamed.PostRequestBuilder
import unnamed.PostingWorkManager
import unnamed.ResourceFactory
import unnamed.UploadProgressTracker
import unnamed.UploadStepFunction
import unnamed.WorkResultHandlers
import unnamed.WorkResultSupplier

@HiltWorker
class UploadOfflinePostsWorker @AssistedInject constructor(
    val notificationManager: AppNotificationManager,
    val offlinePostsStorage: OfflinePostsStorage,
    val uploadImageOnAwsInteractor: Logger4,
    val uploadMediaFromUriForPostInteractor: MediaUploader2,
    val uploadVideoOnAwsInteractor: PostRepository,
    val createNewPostInteractor: PostEditor,
    val createNewVideoPostInteractor: NewPostRepository,
    val createNewImagesPostInteractor: PostRequestBuilder,
    val createNewAudioPostInteractor: AudioPostCreator,
    val createNewGifPostInteractor: GifPostSubmitter,
    val uploadVideoThumbnailsInteractor: ConfigStore,
    val uploadSelectedVideoThumbnailsInteractor: CrawlRepository,
    val postingWorkManager: PostingWorkManager,
    val uploadPostWithMediaBehavior: UploadProgressTracker,
    val errorHandler: ResourceFactory,
    @Assisted val context: Context,
    @Assisted workerParams: WorkerParameters,
) : RxWorker(context, workerParams) {

    /**
     * Collects subscriptions so onStopped can dispose them all in one call.
     */
    val disposable = DisposableBag(0)

    override fun onStopped() {
        // Disposes whatever this worker added to the bag when the system stops it.
        disposable.dispose()
    }

    override fun createWork(): ApiCall {
        AppLogger.instance.log("---> UploadOfflinePostsWorker create work")

        // From Android Q a foreground service type is passed. Older releases take only the id and
        // the notification.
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
        // Puts the worker in the foreground with the posting notification before any post is read
        // or uploaded.
        setForegroundAsync(foregroundInfo)

        // Each step wraps the previous one. Stored posts are read, passed through the upload step,
        // then mapped to a completion.
        val uploadPosts = MappedSingle(offlinePostsStorage.getAllPosts(), OfflinePostsUploadMapper(this), 0)
        val handledPosts = MappedSingle(uploadPosts, UploadStepFunction(this, 1), 0)
        val completion = MappedCompletion(handledPosts, OfflinePostsUploadMapper(this), 0)
        // The completion becomes the single work result, and errors go to the shared fallback
        // handler.
        return CompletionSingle(completion, WorkResultSupplier(28), null)
            .handleWith(WorkResultHandlers.fallback)
    }

    private fun createProgressNotification(): Notification {
        // This channel id must match the one passed to both notification builders.
        val channel = NotificationChannel(
            "rePostingNotificationChannel.id",
            context.getString(R.string.app_name),
            NotificationManager.IMPORTANCE_HIGH
        )

        notificationManager.createChannel(channel)

        val notification = NotificationBuilder(context, "rePostingNotificationChannel.id")
            .apply {
                // Ongoing, so the user cannot swipe it away while posting runs.
                setOngoing(true)
                setCategory("progress")
                setSmallIcon(R.drawable.ic_loyal_small)
                setContentTitle(context.getString(R.string.posting_text))
                setProgress(100, 0, true)
                priority = 3
            }
            .build()

        return notification
    }

    /**
     * Uses the progress channel. The caller picks the id, so distinct ids keep separate failure
     * notifications.
     */
    fun showPostingFailedNotification(id: Int, errorMessage: String?) {
        val notification = NotificationBuilder(context, "rePostingNotificationChannel.id")
            .apply {
                setSmallIcon(R.drawable.ic_loyal_small)
                setContentTitle(context.getString(R.string.posting_failed_text))
                setContentText(errorMessage)
                priority = 3
            }
            .build()

        notificationManager.show(id, notification)
    }
}
