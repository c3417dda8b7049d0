/*
 * Publishes a list of stored offline posts as one Single and decides, after a failure, whether
 * another posting attempt is scheduled. For each post, apply picks a chain from its media type and
 * from whether it already has a post id. A chain either uploads media that is not yet uploaded and
 * then runs a post-creation callback, creates the post straight from media-cloud or already
 * uploaded files, or sends only the fields for text posts and edits. Once a chain succeeds it
 * drops the post's upload entry, emits a CreatePostEvent and removes the post from offline
 * storage; a failing chain shows a notification. All chains run together, and errors are held back
 * until each one has ended.
 */
package unnamed

import com.valvodor.loyalfanscreator.data.model.OfflinePostModel
import com.valvodor.loyalfanscreator.model.view.post.CreatePostEvent
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.postlib.model.body.AudioPost
import com.valvodor.loyalfanscreator.postlib.model.body.GifPost
import com.valvodor.loyalfanscreator.postlib.model.body.ImagePost
import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.rx3.rxSingle
import java.time.LocalDateTime
import java.util.UUID
import kotlin.jvm.internal.Ref
import retrofit2.Response
import retrofit2.HttpException

/**
 * Its only state is the worker, which supplies every interactor, the shared upload bookkeeping,
 * the storage, the notifications and the work manager that apply and accept use.
 */
class OfflinePostsSubscriber(val worker: UploadOfflinePostsWorker) : Consumer<Any>,
    Consumer2 {

    /**
     * The argument arrives as Any and is cast to Throwable, so anything else throws
     * ClassCastException here. Only an HttpException whose response has status 422 returns early
     * with no retry; every other error reaches the retry below, including an HttpException with no
     * response.
     */
    override fun accept(throwable: Any) {
        val error = throwable as Throwable
        AppLogger.instance.log("---> onError create work:")
        AppLogger.instance.error(error)
        if (error is HttpException) {
            val response: Response<*>? = error.response()
            if (response != null) {
                if (response.code() == 422) return
            }
        }
        worker.postingWorkManager.scheduleRetryPosting()
    }

    /**
     * Casts the input, unchecked, to a list of OfflinePostModel and returns a Single that emits
     * true once every post's chain has succeeded. An empty list gives an empty merge, so the
     * result is true at once and nothing is sent.
     */
    override fun apply(offlinePosts: Any?): Any {
        val posts = offlinePosts as List<OfflinePostModel>
        posts.forEach {
            AppLogger.instance.log(
                "---> offline post available: id ${it.id} type ${it.displayableMedia.mediaType} title ${it.postInProgress.title}"
            )
        }
        // Holds one Single per post, in input order, and is sized to the list.
        val result = ArrayList<Single<*>>(posts.size)
        for (post in posts) {
            AppLogger.instance.log("---> send offline post: $post")
            val newPost = post.postInProgress
            val displayableMedia = post.displayableMedia
            val crawlData = post.crawlData
            AppLogger.instance.log("---> send Offline Post : $post")
            val workerId = post.id
            val uploadMediaFromUriForPostInteractor = worker.uploadMediaFromUriForPostInteractor
            val createNewPostInteractor = worker.createNewPostInteractor
            val type = displayableMedia.mediaType
            val mediaSelected = displayableMedia.mediaSelected
            AppLogger.instance.log("---> create New Post: $workerId :: $newPost.title :: $newPost" + ".privacyRule :: $type")
            // Only the "subscribers" and "STORE" privacy rules carry a price: a finalPrice of 5 is
            // sent as 5 under "STORE" and as null under any other rule.
            val price = if (newPost.privacyRule == "subscribers" ||
                newPost.privacyRule == "STORE") newPost.finalPrice else null
            // LocalDateTime.MIN marks an unscheduled post and becomes null. The branches below
            // pass scheduledDate != null to prepareUpload as the scheduled flag.
            val scheduledDate =
                if (newPost.scheduledDate == LocalDateTime.MIN) null else newPost.scheduledDate

            // The post's fields alone: a text post's request, and a media post's edit, as the create-post
            // screen sends a text post (PostSubmitter).
            fun postFields(): Single<Boolean> {
                // The tweet flag carries its title, and the post keeps the screen's default preview.
                val newPostRequest = CreateSimplePostDataModel(
                    newPost.title,
                    newPost.content,
                    newPost.privacyRule,
                    price,
                    scheduledDate,
                    newPost.poll,
                    newPost.fundraising,
                    newPost.commentsDisabled,
                    if (newPost.tweetPost) ImageSource(newPost.tweetTitle) else null,
                    null,
                    CaptureMode.PREVIEW,
                    labels = newPost.labels,
                    expirationDays = newPost.expireInDays,
                    selectedTagsReleaseForms = newPost.tagsReleaseForms?.map { SelectedTagReleaseFormModel(it.id, it.type) },
                    crawlData = crawlData,
                    postId = newPost.postId
                )
                // rxSingle defers the suspending submit until subscription, and getOrThrow turns a
                // failed Result into the Single's error, so a rejected request reaches the failure
                // notification below.
                return rxSingle { createNewPostInteractor.submit(newPostRequest).getOrThrow() }
            }

            // The whole selection sits inside the try, so a RuntimeException thrown while building
            // a chain becomes that post's failed Single instead of escaping apply and dropping the
            // other posts. Examples are first() on an empty media list or a failed cast.
            val postSingle = try { when (type) {
                "gif" -> {
                    // A null or empty postId means a new post. Any other value is an edit, which
                    // only resends the fields.
                    if (newPost.postId.isNullOrEmpty()) {
                        // A GIF post uses only the first selected item, and that item must be a
                        // GifMediaSelected.
                        val inputGif = mediaSelected.first() as GifMediaSelected
                        if (!inputGif.isFromMediaCloud) {
                            AppLogger.instance.log("---> create gif post with upload")
                            val gifUri = inputGif.mediaUri

                            // Registers the upload under the post's id before the media is sent,
                            // with the single GIF URI, the scheduled flag and whether postId is
                            // non-null. The success step later removes this entry to emit the
                            // CreatePostEvent.
                            worker.uploadPostWithMediaBehavior.prepareUpload(
                                workerId,
                                type,
                                listOf(gifUri),
                                scheduledDate != null,
                                newPost.postId != null
                            )

                            // Each progress emission goes to UploadProgressConsumer for this post
                            // and item, and the upload result is handed to GifPostCallback.
                            Single.fromObservable(
                                uploadMediaFromUriForPostInteractor(
                                    UriParams(
                                        uri = gifUri,
                                        contentType = "gif",
                                        isOffline = true
                                    )
                                ).doOnNext(UploadProgressConsumer(worker, workerId, inputGif))
                            ).flatMap(GifPostCallback(worker, newPost, price, scheduledDate, crawlData))

                        } else {
                            AppLogger.instance.log("---> create gif post from media cloud")
                            // A media-cloud GIF is not uploaded; the callback posts directly with
                            // the stored media id, or an empty id when that is null.
                            GifPostCallback(worker, newPost, price, scheduledDate, crawlData).post(GifModel(inputGif.mediaId ?: "", true))
                        }
                    } else {
                        AppLogger.instance.log("---> edit gif post")
                        // An edit sends only the fields, so the GIF is not uploaded again.
                        postFields()
                    }
                }
                "audio" -> {
                    if (newPost.postId.isNullOrEmpty()) {
                        // Follows the GIF branch: only the first item is used, it must be an
                        // AudioMediaSelected, and it is uploaded unless it comes from the media
                        // cloud.
                        val audioItem = mediaSelected.first() as AudioMediaSelected
                        if (!audioItem.isFromMediaCloud) {
                            AppLogger.instance.log("---> create audio post with upload audio")
                            val audioUri = audioItem.mediaUri
                            worker.uploadPostWithMediaBehavior.prepareUpload(
                                workerId,
                                type,
                                listOf(audioUri),
                                scheduledDate != null,
                                newPost.postId != null
                            )

                            Single.fromObservable(
                                uploadMediaFromUriForPostInteractor(
                                    UriParams(
                                        uri = audioUri,
                                        contentType = "audio",
                                        isOffline = true
                                    )
                                ).doOnNext(UploadProgressConsumer(worker, workerId, audioItem))
                            ).flatMap(AudioPostCallback(worker, newPost, price, scheduledDate, crawlData))
                        } else {
                            AppLogger.instance.log("---> create audio post with audio from mc")
                            // Media-cloud audio posts at once with its id, duration and MIME type.
                            AudioPostCallback(worker, newPost, price, scheduledDate, crawlData)
                                .post(AudioModel(true, audioItem.mediaId ?: "", audioItem.audioDuration, audioItem.audioMimeType))
                        }
                    } else {
                        AppLogger.instance.log("---> edit audio post")
                        postFields()
                    }
                }
                "image" -> {
                    // Images already uploaded are skipped, so a retried post does not upload the
                    // same file twice.
                    val imagesForUpload = mediaSelected.filter {
                        !it.uploaded
                    }.map { media ->
                        val imageUri = media.mediaUri
                        // Each image gets its own Single with its own progress consumer; the
                        // branches below combine them.
                        Single.fromObservable(
                            uploadMediaFromUriForPostInteractor(
                                params = UriParams(
                                    uri = imageUri,
                                    contentType = "image",
                                    isOffline = true
                                )
                            ).doOnNext(UploadProgressConsumer(worker, workerId, media))
                        )
                    }

                    // An edit uploads only the new images and never calls prepareUpload, so this
                    // call registers no upload entry.
                    if (!newPost.postId.isNullOrEmpty()) {
                        AppLogger.instance.log("---> edit image post with images to upload ${imagesForUpload.size}")
                        // flatMapSingle subscribes to every upload together and gathers the
                        // results in completion order, not selection order. With nothing to
                        // upload, the list is empty and the callback still runs.
                        val stepsRight = Observable.fromIterable(imagesForUpload)
                            .flatMapSingle { it }
                            .toList()

                        stepsRight.flatMap(
                            OfflineImagePostCallback(
                                displayableMedia,
                                worker,
                                newPost,
                                price,
                                scheduledDate,
                                crawlData
                            )
                        )

                    } else {
                        AppLogger.instance.log("---> create offline image post")
                        if (imagesForUpload.isNotEmpty()) {
                            AppLogger.instance.log("---> create offline image post upload images: ${imagesForUpload.size}")
                            // Registers every selected URI, already uploaded ones included,
                            // although only imagesForUpload are sent.
                            worker.uploadPostWithMediaBehavior.prepareUpload(
                                workerId,
                                type,
                                mediaSelected.map {
                                    it.mediaUri
                                },
                                scheduledDate != null,
                                newPost.postId != null
                            )

                            val stepsRight = Observable.fromIterable(imagesForUpload)
                                .flatMapSingle { it }
                                .toList()

                            stepsRight.flatMap(
                                OfflineImagePostCallback(
                                    displayableMedia,
                                    worker,
                                    newPost,
                                    price,
                                    scheduledDate,
                                    crawlData
                                )
                            )

                        } else {
                            // Reached when nothing is left to upload, for example three images
                            // that all come from the media cloud; the post is built directly from
                            // the stored file names.
                            AppLogger.instance.log("---> create image post with images from media cloud or all uploaded already")
                            val imagePost: MutableList<ImagePost> = mutableListOf()
                            // The cast runs only on uploaded items because && short-circuits.
                            // Uploaded images with a null or empty file name are left out of the
                            // post.
                            mediaSelected.filter {
                                it.uploaded && !(it as ImageMediaSelected).imageFileName.isNullOrEmpty()
                            }.forEach{
                                    val image = (it as ImageMediaSelected)
                                    if (image.isFromMediaCloud)
                                        // Media-cloud images carry the "MC" source, and the others
                                        // use ImagePost's default.
                                        imagePost.add(ImagePost(image.imageFileName ?: "", "MC"))
                                    else imagePost.add(ImagePost(image.imageFileName ?: ""))
                            }

                            // getOrThrow makes a failed Result the Single's error, as in
                            // postFields.
                            rxSingle {
                                worker.createNewImagesPostInteractor.createPost(
                                    CreateImagePostDataModel(
                                        newPost.title,
                                        newPost.content,
                                        newPost.privacyRule,
                                        imagePost,
                                        price,
                                        scheduledDate,
                                        newPost.poll,
                                        newPost.fundraising,
                                        newPost.commentsDisabled,
                                        if (newPost.tweetPost) ImageSource(newPost.tweetTitle) else null,
                                        newPost.labels,
                                        newPost.expireInDays,
                                        crawlData,
                                        newPost.tagsReleaseForms?.map { SelectedTagReleaseFormModel(it.id, it.type) },
                                        null
                                    )
                                ).getOrThrow()
                            }
                        }
                    }
                }
                "video" -> {
                    if (newPost.postId.isNullOrEmpty()) {
                        // Only the first item is used, and it must be a VideoMediaItem.
                        val videoItem = mediaSelected.first() as VideoMediaItem
                        if (!videoItem.isFromMediaCloud) {
                            AppLogger.instance.log("---> create video post with video for upload")
                            val videoUri = videoItem.mediaUri
                            // Shared with the upload steps below, which fill them in
                            val thumbnail = Ref.ObjectRef<String>()
                            // The thumbnail starts as an empty name and the trailer as null until
                            // a step writes them.
                            thumbnail.element = ""
                            val videoTrailer = Ref.ObjectRef<String?>()
                            AppLogger.instance.log("---> create video post: $videoUri")

                            worker.uploadPostWithMediaBehavior.prepareUpload(
                                workerId,
                                type,
                                listOf(videoUri),
                                scheduledDate != null,
                                newPost.postId != null
                            )

                            // Each flatMap starts only after the previous step succeeds, so
                            // whatever earlier steps write to the shared Refs is in place before
                            // later steps read it. An error in any step skips all the later ones.
                            worker.uploadVideoOnAwsInteractor(VideoUploadOptions(false, videoUri))
                                .map(VideoUploadHandler(worker, workerId, videoUri))
                                .toList()
                                .flatMap(
                                OfflineVideoUploadMapper(thumbnail, worker, videoUri)
                            ).flatMap(
                                GeneratedCoverListener(videoItem, worker, videoTrailer)
                            ).flatMap(
                                ThumbnailUploadHandler(videoItem, worker, thumbnail)
                            ).flatMap(
                                UploadTrailerMapper(videoItem, worker)
                            ).flatMap(
                                PostUploadCallback(
                                    videoItem,
                                    worker,
                                    newPost,
                                    thumbnail,
                                    price,
                                    scheduledDate,
                                    crawlData
                                )
                            )
                        } else {
                            val customCoverUri = videoItem.customCoverUri
                            AppLogger.instance.log("---> create video post from media cloud :: custom cover $customCoverUri")
                            // A cover is uploaded only when a custom cover URI exists and
                            // customCover is still null. Otherwise a Single of
                            // UploadMediaProgress.NULL_OBJECT keeps the chain the same shape for
                            // the next step.
                            val step = if (customCoverUri != null && videoItem.customCover == null) {
                                // The random UUID keeps each cover's file name unique, with
                                // "-0.jpeg" appended.
                                val thumbnailImageName = UUID.randomUUID().toString()+"-0.jpeg"
                                // lastOrError keeps only the final mapped emission and fails if
                                // the upload emits nothing.
                                worker.uploadImageOnAwsInteractor(
                                    CoverImageUpload(customCoverUri, thumbnailImageName)
                                ).map(ThumbnailCallback(19, videoItem, thumbnailImageName))
                                    .lastOrError()
                            } else Single.just(UploadMediaProgress.NULL_OBJECT)
                            // TrailerUploadStep receives either the mapped cover result or
                            // NULL_OBJECT and carries the chain on to the post.
                            step.flatMap(
                                TrailerUploadStep(videoItem, worker, newPost, price, scheduledDate, crawlData)
                            )

                        }
                    } else {
                        AppLogger.instance.log("---> edit video post")
                        postFields()
                    }

                }
                else -> {
                    // Every other type, text posts included, goes out with the fields only.
                    postFields()
                }
            } } catch (e: RuntimeException) {
                // The exception becomes this post's error, and the notification step below handles
                // it like any other failure.
                Single.error<Boolean>(e)
            }

            // A sent post leaves the offline store, and the end of its upload goes to the timeline.
            val clearedPost = postSingle.flatMap {
                AppLogger.instance.debug("---> offline post removed:: $post")
                // remove returns the entry that prepareUpload registered, or null for a post that
                // never registered one, such as a text post; a null entry emits no event.
                val upload = worker.uploadPostWithMediaBehavior.uploads.remove(post.id)
                if (upload != null) {
                    // The first two flags are the scheduled value and its negation, and the third
                    // is true only for a "video" upload. For example, an unscheduled image post
                    // sends (false, true, false).
                    worker.uploadPostWithMediaBehavior.eventSubject.onNext(
                        CreatePostEvent(upload.scheduledPost, !upload.scheduledPost, upload.postType == "video")
                    )
                }
                // The post is removed from storage only after it succeeds, so a failed post stays
                // stored. The removal's completion is turned into true.
                worker.offlinePostsStorage.remove(post).toSingleDefault(true)
            }
            // ActionDispatcher runs only on success, after the post has left storage.
            val handledPost = clearedPost.doOnSuccess(ActionDispatcher(post, 2))
            // A post that fails gets its own failure notification with the backend's message.
            val resolvedPost = handledPost.doOnError {
                // The notification is keyed by the post id, so each failed post shows its own
                // message from errorHandler. The error still propagates after the notification.
                worker.showPostingFailedNotification(post.id, worker.errorHandler.getErrorMessage(it))
            }

            result.add(resolvedPost)
        }
        // flatMap with delayErrors set to true subscribes to every post's Single at once and lets
        // all of them finish even if one fails. Only then does the error, or a CompositeException
        // when several posts failed, fail the result, so true means every post was sent.
        return Observable.fromIterable(result)
            .flatMap({ it.toObservable() }, true)
            .toList()
            .map { true }
    }

}
