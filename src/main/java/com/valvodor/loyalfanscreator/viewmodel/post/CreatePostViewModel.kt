/*
 * Holds the state of a post being composed or edited and drives the media uploads for it. Selected
 * media lives in the mutable createPostData: its items are changed in place, then
 * updateDisplayableData pushes the same object to the saved-state createPostMedia LiveData. Post
 * settings such as price, schedule, privacy and release forms live in createPostDisplayableData:
 * each change replaces it with a copy, which emitDisplayablePost sends to createPost. Upload,
 * encode and load requests write their results back into the selected item and re-emit it.
 * onCreate subscribes to shared change streams and routes each one into these methods.
 */
package com.valvodor.loyalfanscreator.viewmodel.post

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import audioinfo.AudioInfoRequest
import calendar.CalendarChangeBehaviour
import com.valvodor.loyalfanscreator.mediacloudlib.model.EncodeMediaCloudVideoBody
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.valvodor.loyalfanscreator.model.body.post.AudioPost
import com.valvodor.loyalfanscreator.model.body.post.VideoPost
import com.valvodor.loyalfanscreator.model.view.conversation.DisplayableRecordingAudio
import com.valvodor.loyalfanscreator.model.view.post.CreatePostEvent
import com.valvodor.loyalfanscreator.model.view.post.CreatePostMedia
import com.valvodor.loyalfanscreator.model.view.post.CreatePostMediaSelected
import com.valvodor.loyalfanscreator.model.view.post.DisplayableNewPost
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.userlib.model.User
import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel
import crawl.CrawlBehaviour
import createpost.VideoPreview
import discounts.GlobalDiscountsChangedBehavior
import discountsummary.DiscountsSummaryResources
import discountsummary.DiscountsSummaryTranslations
import disposal.Cancellable
import drafts.DraftStore
import drafts.LocalDraftStore
import errorhandling.DefaultErrorParser
import errors.ErrorParser
import extensions.hasValue
import flowcontrol.BackpressureMode
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import keyboard.KeyboardListener
import labels.CreatePostLabelsChangeBehaviour
import library.MediaLibrary
import livedata.SingleEvent
import logging.Logger
import mediacheck.MediaFileValidator
import mediacloud.MediaCloudVideoEncoder
import mediafiles.MediaFileManager
import mediapicker.AudioInfoLoader
import mediapicker.MediaSelection
import mediaselection.MediaSelectedChangeBehaviour
import mediaupload.AudioPreviewParams
import mediaupload.MediaFileParams
import mediaupload.UploadCoverParams
import mediaupload.UploadCoverUseCase
import mediaupload.UploadMediaParams
import mediaupload.UploadMediaUseCase
import mediaupload.UploadVideoParams
import mediaupload.UploadVideoUseCase
import navigation.MainRouter
import observables.FirstItemSingle
import pendingvideos.PendingVideosRepository
import pendingvideos.PendingVideosSource
import player.MediaPlayerManager
import postrequests.SavePostRequest
import posts.PostRepository
import recording.AudioRecorder
import releaseformsbehaviour.ReleaseFormsChangedBehaviour
import schedulers.withDefaultSchedulers
import settings.CreatorSettings
import settings.PostLimits
import settings.UploadSettings
import streams.Streams
import tasks.TaskHandle
import timers.TickerStream
import tweet.TweetTitleChangeBehavior
import usecases.CreatePostUseCase
import usecases.DeletePostUseCase
import usecases.EditPostUseCase
import usecases.GetDiscountsUseCase
import usecases.GetPostLabelsUseCase
import usecases.GetPostUseCase
import usecases.GetReleaseFormsUseCase
import usecases.SchedulePostUseCase
import users.UserSource

/**
 * The draftStore, pendingVideos and errorParser parameters are plain constructor arguments and are
 * re-exposed below as properties typed by their interfaces. All other dependencies are public
 * properties.
 */
class CreatePostViewModel(
    val uploadCoverUseCase: UploadCoverUseCase,
    val uploadMediaUseCase: UploadMediaUseCase,
    val uploadVideoUseCase: UploadVideoUseCase,
    val mediaFileManager: MediaFileManager,
    val userSource: UserSource,
    val audioInfoLoader: AudioInfoLoader,
    val createPostUseCase: CreatePostUseCase,
    val editPostUseCase: EditPostUseCase,
    val deletePostUseCase: DeletePostUseCase,
    val getPostUseCase: GetPostUseCase,
    val schedulePostUseCase: SchedulePostUseCase,
    val getPostLabelsUseCase: GetPostLabelsUseCase,
    val getReleaseFormsUseCase: GetReleaseFormsUseCase,
    val audioRecorder: AudioRecorder,
    val postLimits: PostLimits,
    draftStore: LocalDraftStore,
    pendingVideos: PendingVideosRepository,
    val uploadSettings: UploadSettings,
    val keyboardListener: KeyboardListener,
    val mediaLibrary: MediaLibrary,
    val calendarChangeBehaviour: CalendarChangeBehaviour,
    val savedStateHandle: SavedStateHandle,
    val getDiscountsUseCase: GetDiscountsUseCase,
    val postRepository: PostRepository,
    val mediaCloudVideoEncoder: MediaCloudVideoEncoder,
    val mediaSelectedChangeBehaviour: MediaSelectedChangeBehaviour,
    val tweetTitleChangeBehavior: TweetTitleChangeBehavior,
    val crawlBehaviour: CrawlBehaviour,
    errorParser: DefaultErrorParser,
    val mainRouter: MainRouter,
    val audioPreviewFileManager: MediaFileManager,
    val audioDetailsLoader: AudioInfoLoader,
    val mediaPlayerManager: MediaPlayerManager,
    val mediaLibraryCache: MediaLibrary,
    val creatorSettings: CreatorSettings,
    val mediaFileValidator: MediaFileValidator,
    val globalDiscountsChangedBehavior: GlobalDiscountsChangedBehavior,
    val discountsSummaryTranslations: DiscountsSummaryTranslations,
    val discountsSummaryResources: DiscountsSummaryResources,
    val createPostLabelsChangeBehaviour: CreatePostLabelsChangeBehaviour,
    val releaseFormsChangedBehaviour: ReleaseFormsChangedBehaviour
) : BaseLFViewModel() {

    // Set by initDisplayableData from the first user emission. It stays null until then, so audio
    // items created earlier get an empty or null profile photo.
    var myUser: User? = null

    // A non-null value means an existing post is being edited. updatePostExpiring and the edit
    // flag in emitPostEvent read it. Nothing in this class assigns it.
    var editedPostData: PostModel? = null

    // Subscription to the recorder's elapsed-time ticker. It is disposed in stopRecordingAudio and
    // in onCleared.
    var recordingDisposable: Cancellable? = null

    // A single in-flight guard shared by loadAudioInfo and loadAudioPreviewInfo. While either load
    // is running, a call to either method is dropped without queuing.
    var audioInfoTask: TaskHandle? = null

    val draftStore: DraftStore = draftStore

    val pendingVideos: PendingVideosSource = pendingVideos

    val errorParser: ErrorParser = errorParser

    // Its items are mutated in place by the upload callbacks. removeMedia replaces the whole
    // object with a fresh one once the last item is removed.
    var createPostData: CreatePostMedia = CreatePostMedia.getNewPostMedia()

    // Treated as immutable: every setting change assigns a copy() and then calls
    // emitDisplayablePost.
    var createPostDisplayableData = DisplayableNewPost()

    private val _createPost = MutableLiveData<DisplayableNewPost>()
    val createPost = _createPost

    // Backed by the SavedStateHandle under this key, so the media model set through it is kept in
    // the saved state.
    private val _createPostMedia =
        savedStateHandle.getLiveData<CreatePostMedia>("mediaSelectedLiveData.key")
    val createPostMedia = _createPostMedia

    // Also backed by the SavedStateHandle. onCreate fills it from the crawl behaviour's selected
    // stream.
    private val _crawlSelected =
        savedStateHandle.getLiveData<Any>("crawlSelected.key")
    val crawlSelected = _crawlSelected

    private val _recordingAudioLiveDate = MutableLiveData<DisplayableRecordingAudio>()
    val recordingAudioLiveDate = _recordingAudioLiveDate

    private val _keyboardEvent = SingleEvent<Any>()
    val keyboardEvent = _keyboardEvent

    private val _imageUploadError = SingleEvent<Throwable>()
    val imageUploadError = _imageUploadError

    private val _audioUploadError = SingleEvent<Throwable>()
    val audioUploadError = _audioUploadError

    private val _gifUploadError = SingleEvent<Throwable>()
    val gifUploadError = _gifUploadError

    private val _createPostEvent = SingleEvent<CreatePostEvent>()
    val createPostEvent = _createPostEvent

    // Video dialog loader
    private val _videosProgressLoading = SingleEvent<Boolean>()
    val videosProgressLoading = _videosProgressLoading

    private val _videoPreviewEvent = SingleEvent<VideoPreview>()
    val videoPreviewEvent = _videoPreviewEvent

    private val _scrollUp = SingleEvent<Boolean>()
    val scrollUp = _scrollUp

    private val _emptyFieldEvent = SingleEvent<Any>()
    val emptyFieldEvent = _emptyFieldEvent

    // Seeded with false when the view model is built, before any observer attaches.
    private val _mediaSelectedOptions = SingleEvent<Boolean>().apply {
        postValue(false)
    }
    val mediaSelectedOptions = _mediaSelectedOptions

    private val _validateTaggingAndAssociations = SingleEvent<Any>()
    val validateTaggingAndAssociations = _validateTaggingAndAssociations

    private val _postExpiring = SingleEvent<Boolean>()
    val postExpiring = _postExpiring

    // A main-looper handler whose pending callbacks are cleared by removeMedia, removeAudioPreview
    // and onCleared.
    val sureHandler: Handler = Handler(Looper.getMainLooper())

    // Ids of already uploaded images removed from the post
    val removedMediaIds = ArrayList<String>()

    // A media cloud cover is applied directly. A local file is first passed to mediaFileValidator,
    // and setAudioCover runs from the callback given to runSingle. Both paths mark the post dirty
    // before anything else happens.
    fun onAudioCoverSelected(data: Uri, mediaCloudFileId: String, fromMediaCloud: Boolean) {
        markDirty()
        if (fromMediaCloud) {
            setAudioCover(data, mediaCloudFileId, true)
        } else {
            runSingle(mediaFileValidator.validate(listOf(data))) {
                setAudioCover(data, mediaCloudFileId, false)
            }
        }
    }

    // Expects the first selected item to be a video. A recorded video is removed entirely. Any
    // other video drops its custom cover and falls back to the first generated cover.
    fun resetVideoCover() {
        val selected = createPostData.mediaSelected.firstOrNull() as CreatePostMediaSelected.VideoMediaSelected
        if (selected.isFromRecordedVideos) {
            removeMedia(selected)
        } else {
            selected.customCover = selected.generatedCovers?.first()
            selected.customCoverUri = null
            updateDisplayableData()
        }
    }

    fun onVideoCoverSelected(data: Uri, mediaCloudFileId: String, fromMediaCloud: Boolean) {
        markDirty()
        if (fromMediaCloud) {
            setVideoCustomCover(data, mediaCloudFileId, true)
        } else {
            runSingle(mediaFileValidator.validate(listOf(data))) {
                setVideoCustomCover(data, mediaCloudFileId, false)
            }
        }
    }

    // trailerUri is set first so the UI can show the trailer before any upload finishes. A local
    // trailer is uploaded and its returned file reference is stored on completion. A media cloud
    // trailer is wrapped in a VideoPost tagged "MC" without uploading.
    fun onTrailerSelected(data: Uri, fileId: String, fromMediaCloud: Boolean) {
        val selected = createPostData.mediaSelected.firstOrNull() as CreatePostMediaSelected.VideoMediaSelected
        selected.trailerUri = data
        if (!fromMediaCloud) {
            updateDisplayableData()
            runUpload(
                uploadVideoUseCase(UploadVideoParams(data, true)),
                { trailer ->
                    selected.trailerFileName = trailer
                    updateDisplayableData()
                },
                { error -> handleError(error) }
            )
        } else {
            selected.trailerFileName = VideoPost(fileId, "MC")
            updateDisplayableData()
        }
    }

    // Posts true only when expiring is false, an edited post already has postExpiring, and
    // expireInDays equals -900. Every other case posts false. For example, editing a post that has
    // postExpiring with expireInDays at -900 and expiring false posts true.
    fun updatePostExpiring(expiring: Boolean) {
        val postExpiringEvent = _postExpiring
        if (expiring) {
            postExpiringEvent.value = false
        } else {
            if (editedPostData?.postExpiring != null) {
                if (createPostDisplayableData.expireInDays == -900) {
                    postExpiringEvent.value = true
                    return
                }
            }
            postExpiringEvent.value = false
        }
    }

    // With media already selected, a selection of a different type only shows a message. Images of
    // the same type are appended up to the limit, and other same-type selections add nothing.
    // Without media, the list is replaced by items of the new type and that type's upload or
    // preview starts. An unknown type changes nothing, and a null media list becomes an empty
    // list.
    fun onMediaSelected(selectedMedia: MediaSelection) {
        Logger.debug("---> on media selected: $selectedMedia")
        var limitReached = false
        if (createPostData.isMediaSelected) {
            if (createPostData.mediaType != selectedMedia.type) {
                showMessage(2131952878)
            } else if (createPostData.mediaType == "image") {
                // Example: with 48 images present and 5 selected, the first two are added (48 to
                // 49, then 49 to 50). The remaining three fail the size check, which sets
                // limitReached.
                selectedMedia.media?.forEach { media ->
                    // At most 50 images per post
                    if (createPostData.mediaSelected.size < 50) {
                        createPostData.mediaSelected.add(
                            CreatePostMediaSelected.ImageMediaSelected(
                                media.uri,
                                media.uploaded,
                                media.uploadProgress,
                                media.mediaCloudFileId,
                                media.mediaCloudFileId,
                                media.isFromMediaCloud
                            )
                        )
                    } else {
                        limitReached = true
                    }
                }
                if (limitReached) {
                    showMessage(2131952479)
                }
                updateDisplayableData()
                // Appended items are local or cloud; uploadNextImage picks only the pending local
                // ones.
                uploadNextImage()
            }
        } else {
            when (selectedMedia.type) {
                "gif" -> {
                    createPostData.mediaType = selectedMedia.type
                    createPostData.mediaSelected = selectedMedia.media?.map { media ->
                        CreatePostMediaSelected.GifMediaSelected(
                            media.uri,
                            media.uploaded,
                            media.uploadProgress,
                            media.mediaCloudFileId,
                            media.mediaCloudFileId,
                            media.isFromMediaCloud
                        )
                    }?.toMutableList() ?: ArrayList()
                    updateDisplayableData()
                    uploadGif()
                }

                "audio" -> {
                    createPostData.mediaType = selectedMedia.type
                    createPostData.mediaSelected = selectedMedia.media?.map { media ->
                        val userPhoto = myUser?.profilePhoto?.images?.small ?: ""
                        CreatePostMediaSelected.AudioMediaSelected(
                            media.uri,
                            media.uploaded,
                            media.uploadProgress,
                            media.mediaCloudFileId,
                            userPhoto,
                            media.uri.toString(),
                            isFromMediaCloud = media.isFromMediaCloud
                        )
                    }?.toMutableList() ?: ArrayList()
                    updateDisplayableData()
                    uploadAudio()
                }

                "image" -> {
                    createPostData.mediaType = selectedMedia.type
                    createPostData.mediaSelected = selectedMedia.media?.map { media ->
                        CreatePostMediaSelected.ImageMediaSelected(
                            media.uri,
                            media.uploaded,
                            media.uploadProgress,
                            media.mediaCloudFileId,
                            media.mediaCloudFileId,
                            media.isFromMediaCloud
                        )
                    }?.toMutableList() ?: ArrayList()
                    updateDisplayableData()
                    uploadNextImage()
                }

                "video" -> {
                    createPostData.mediaType = selectedMedia.type
                    createPostData.mediaSelected = selectedMedia.media?.map { media ->
                        CreatePostMediaSelected.VideoMediaSelected(
                            media.uri,
                            media.uploaded,
                            media.uploadProgress,
                            media.mediaCloudFileId,
                            mediaCloudFileId = media.mediaCloudFileId,
                            isFromMediaCloud = media.isFromMediaCloud
                        )
                    }?.toMutableList() ?: ArrayList()
                    // Only the first selected video is used. A local video opens the preview flow,
                    // while a cloud video is sent for encoding instead of being uploaded here.
                    selectedMedia.media?.firstOrNull()?.let { media ->
                        if (!media.isFromMediaCloud) {
                            _videoPreviewEvent.value = VideoPreview(media.uri.toString(), true)
                        } else {
                            media.mediaCloudFileId?.let { encodeMediaCloudVideo(it) }
                        }
                    }
                }
            }
        }
        // Runs after every branch, so a selection's own positive message is shown even when a
        // type-mismatch message was already shown.
        val messageRes = selectedMedia.messageRes
        if (messageRes > 0) {
            showMessage(messageRes)
        }
    }

    // Expects the first item to be audio. Clears the uploaded cover reference and the local URI
    // together so the UI and the saved data stay in step.
    fun clearAudioCover() {
        markDirty()
        val selected = createPostData.mediaSelected.firstOrNull() as CreatePostMediaSelected.AudioMediaSelected
        selected.audioCover = null
        selected.audioCoverUri = null
        updateDisplayableData()
    }

    // Passes the currently tagged form ids so the picker can preselect them.
    fun openReleaseForm() {
        val ids = createPostDisplayableData.tagsReleaseForms.map { it.id }
        mainRouter.openReleaseForms(selectedIds = ArrayList(ids), allowMultiple = true)
    }

    // A local preview is processed by audioPreviewFileManager. Its result sets the preview and
    // flips processing off and uploaded on. A media cloud preview becomes an AudioPost tagged "MC"
    // with an audio/mp3 type straight away.
    fun onAudioPreviewSelected(data: Uri, fileId: String, fromMediaCloud: Boolean) {
        markDirty()
        val selected = createPostData.mediaSelected.firstOrNull() as CreatePostMediaSelected.AudioMediaSelected
        selected.audioPreviewUri = data
        if (!fromMediaCloud) {
            updateDisplayableData()
            observe(audioPreviewFileManager.processAudioPreview(AudioPreviewParams(data))) { preview ->
                selected.audioPreview = preview
                selected.audioPreviewProcessing = false
                selected.audioPreviewUploaded = true
                updateDisplayableData()
            }
        } else {
            selected.audioPreview = AudioPost(fileId, "MC", "audio/mp3")
            updateDisplayableData()
        }
    }

    // With markDirty true, isDirty is set on a copy before emitting. Callers pass false for the
    // initial seed so an untouched form is not reported as dirty.
    fun emitDisplayablePost(markDirty: Boolean) {
        if (markDirty) {
            createPostDisplayableData = createPostDisplayableData.copy(isDirty = true)
        }
        _createPost.value = createPostDisplayableData
    }

    // Also hides the video loading dialog. The same createPostData instance is set each time, so
    // observers read whatever in-place changes the callbacks have made.
    fun updateDisplayableData() {
        _videosProgressLoading.value = false
        _createPostMedia.value = createPostData
    }

    fun enablePrice() {
        createPostDisplayableData = createPostDisplayableData.copy(priceEnabled = true)
        emitDisplayablePost(true)
    }

    // The post event is set right after the save request starts, not when it completes.
    fun savePost(model: PostModel) {
        runCompletable(postRepository.savePost(SavePostRequest(model)))
        _createPostEvent.value = CreatePostEvent()
    }

    // Deletes the local preview file, if any, through mediaFileManager. It then resets all four
    // preview fields so a new preview can be chosen.
    fun removeAudioPreview() {
        markDirty()
        sureHandler.removeCallbacksAndMessages(null)
        val selected = createPostData.mediaSelected.firstOrNull() as CreatePostMediaSelected.AudioMediaSelected
        val audioPreviewUri = selected.audioPreviewUri
        if (audioPreviewUri != null) {
            runCompletable(mediaFileManager.remove(MediaFileParams(audioPreviewUri)))
        }
        selected.audioPreviewUri = null
        selected.audioPreviewUploaded = false
        selected.audioPreviewProcessing = false
        selected.audioPreview = null
        updateDisplayableData()
    }

    // Removes every form with a matching id. An unknown id leaves the list unchanged but still
    // marks the post dirty and re-emits it.
    fun removeReleaseForm(id: String) {
        val remaining = createPostDisplayableData.tagsReleaseForms.filter { it.id != id }
        createPostDisplayableData = createPostDisplayableData.copy(tagsReleaseForms = remaining)
        emitDisplayablePost(true)
    }

    // isScheduled reads the last emitted createPost value, so a displayable copy that was not
    // emitted is not seen. The flags are, in order: scheduled, immediate, video, editing, and
    // audio with the "STORE" rule.
    fun emitPostEvent() {
        if (isScheduled()) {
            CalendarChangeBehaviour.reset(calendarChangeBehaviour)
        }
        _createPostEvent.value = CreatePostEvent(
            isScheduled(),
            !isScheduled(),
            createPostData.mediaType == "video",
            editedPostData != null,
            createPostData.mediaType == "audio" && createPostDisplayableData.rule.ruleId == "STORE"
        )
    }

    // Uses the last selected item, which must be audio; an empty list does nothing. For a local
    // cover the file name is generated before the upload, and the success callback stores that
    // name rather than a returned value.
    fun setAudioCover(uri: Uri, mediaCloudFileId: String, fromMediaCloud: Boolean) {
        val selected = createPostData.mediaSelected.lastOrNull()
        if (selected != null) {
            val audioSelected = selected as CreatePostMediaSelected.AudioMediaSelected
            audioSelected.audioCoverUri = uri
            if (!fromMediaCloud) {
                updateDisplayableData()
                // Example name: a random UUID followed by "-0.jpeg".
                val fileName = "${UUID.randomUUID()}-0.jpeg"
                runUpload(
                    uploadCoverUseCase(UploadCoverParams(uri, fileName)),
                    {
                        audioSelected.audioCover = AudioPost(fileName, "S3")
                        updateDisplayableData()
                    },
                    { error -> handleError(error) }
                )
            } else {
                // A media cloud cover needs no upload and is recorded under the "MC" tag.
                audioSelected.audioCover = AudioPost(mediaCloudFileId, "MC")
                updateDisplayableData()
            }
        }
    }

    // Mirrors setAudioCover for the last selected video. An uploaded local cover is tagged
    // "custom", and a media cloud cover is tagged "custom-MC" under its file id.
    fun setVideoCustomCover(uri: Uri, mediaCloudFileId: String, fromMediaCloud: Boolean) {
        val selected = createPostData.mediaSelected.lastOrNull()
        if (selected != null) {
            val videoSelected = selected as CreatePostMediaSelected.VideoMediaSelected
            videoSelected.customCoverUri = uri
            if (!fromMediaCloud) {
                updateDisplayableData()
                val fileName = "${UUID.randomUUID()}-0.jpeg"
                runUpload(
                    uploadCoverUseCase(UploadCoverParams(uri, fileName)),
                    {
                        videoSelected.customCover = MediaCloudVideoPreviewCover(fileName, type = "custom")
                        updateDisplayableData()
                    },
                    { error -> handleError(error) }
                )
            } else {
                videoSelected.customCover = MediaCloudVideoPreviewCover(mediaCloudFileId, type = "custom-MC")
                updateDisplayableData()
            }
        }
    }

    // Callers that restore an existing date can pass markDirty false to keep the form clean.
    fun setScheduleDate(date: LocalDateTime, markDirty: Boolean) {
        createPostDisplayableData = createPostDisplayableData.copy(schedulePostDate = date)
        emitDisplayablePost(markDirty)
    }

    // Sets the flag on a copy without emitting it. The next emitDisplayablePost carries it to
    // observers.
    fun markDirty() {
        createPostDisplayableData = createPostDisplayableData.copy(isDirty = true)
    }

    // Shows "00:00" straight away, then reformats each ticker value as minutes and seconds. The
    // time zone is set to UTC so no offset shifts the value: 75 seconds shows as "01:15". Only
    // mm:ss is printed, so 3725 seconds shows as "02:05". An IllegalStateException from start is
    // logged and shown as a message.
    fun startRecordingAudio() {
        val recorder = audioRecorder
        try {
            recorder.start()
            val recordingAudio = _recordingAudioLiveDate
            val date = Date((0.0 * 1000L).toLong())
            val time = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
            recordingAudio.value = DisplayableRecordingAudio(true, time)
            recordingDisposable = (recorder.elapsedTime as TickerStream).subscribe { seconds ->
                val elapsed = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(seconds * 1000L))
                _recordingAudioLiveDate.value = DisplayableRecordingAudio(true, elapsed)
            }
        } catch (e: IllegalStateException) {
            Logger.error("Record prepare() or start() failed")
            showMessage(2131951731)
        }
    }

    // Skips media cloud audio and audio that already has a file name, so repeat calls do not
    // upload twice. Upload errors go to handleError.
    fun uploadAudio() {
        val selected = createPostData.mediaSelected.lastOrNull()
        if (selected != null) {
            if (selected.isFromMediaCloud) {
                return
            }
            val audioSelected = selected as CreatePostMediaSelected.AudioMediaSelected
            if (audioSelected.audioFileName != null) {
                return
            }
            runUpload(
                uploadMediaUseCase(UploadMediaParams(audioSelected.mediaUri, "audio", false)),
                { fileName ->
                    audioSelected.audioFileName = fileName
                    updateDisplayableData()
                },
                { error -> handleError(error) }
            )
        }
    }

    // Same guards as uploadAudio: media cloud GIFs and already uploaded GIFs are skipped.
    fun uploadGif() {
        val selected = createPostData.mediaSelected.lastOrNull()
        if (selected != null) {
            if (selected.isFromMediaCloud) {
                return
            }
            val gifSelected = selected as CreatePostMediaSelected.GifMediaSelected
            if (gifSelected.gifFileName != null) {
                return
            }
            runUpload(
                uploadMediaUseCase(UploadMediaParams(gifSelected.mediaUri, "gif", false)),
                { fileName ->
                    gifSelected.gifFileName = fileName
                    updateDisplayableData()
                },
                { error -> handleError(error) }
            )
        }
    }

    fun uploadNextImage() {
        // Images are uploaded one at a time, starting with the first pending local one
        val next = createPostData.mediaSelected.firstOrNull {
            // Example: with local images A, B and C, A uploads first and its success starts B,
            // then C. If B fails, B is removed, the chain stops, and C waits for the next call.
            !it.isFromMediaCloud && !it.uploaded && it is CreatePostMediaSelected.ImageMediaSelected
        }
        if (next != null) {
            val imageSelected = next as CreatePostMediaSelected.ImageMediaSelected
            runUpload(
                uploadMediaUseCase(UploadMediaParams(imageSelected.mediaUri, "image", false)),
                {
                    imageSelected.uploaded = true
                    updateDisplayableData()
                    uploadNextImage()
                },
                { error ->
                    removeMedia(imageSelected)
                    handleError(error)
                }
            )
        }
    }

    // Skips media cloud videos and videos that already have a file name. A local upload stores the
    // returned file name on the last item.
    fun uploadVideo() {
        val selected = createPostData.mediaSelected.lastOrNull()
        if (selected != null) {
            if (selected.isFromMediaCloud) {
                return
            }
            val videoSelected = selected as CreatePostMediaSelected.VideoMediaSelected
            if (videoSelected.videoFileName != null) {
                return
            }
            runUpload(
                uploadVideoUseCase(UploadVideoParams(videoSelected.mediaUri, true)),
                { fileName ->
                    (selected as CreatePostMediaSelected.VideoMediaSelected).videoFileName = fileName
                    updateDisplayableData()
                },
                { error -> handleError(error) }
            )
        }
    }

    // Disposes the ticker before stopping the recorder. Any previous selection is replaced by one
    // audio item for the recorded URI, which is then uploaded.
    fun stopRecordingAudio() {
        recordingDisposable?.dispose()
        recordingDisposable = null
        val uri = audioRecorder.stop()
        _recordingAudioLiveDate.value = DisplayableRecordingAudio()
        createPostData.mediaType = "audio"
        createPostData.mediaSelected.clear()
        createPostData.mediaSelected = mutableListOf(
            CreatePostMediaSelected.AudioMediaSelected(
                uri,
                userPhotoUrl = myUser?.profilePhoto?.images?.small
            )
        )
        updateDisplayableData()
        uploadAudio()
    }

    // Clears pending handler callbacks and the recording ticker so neither runs after the view
    // model is gone.
    override fun onCleared() {
        super.onCleared()
        sureHandler.removeCallbacksAndMessages(null)
        recordingDisposable?.dispose()
    }

    // Wires the shared behaviour streams into this view model. Title, discount, label and
    // form-selection changes re-emit the post as dirty. Media, cover, trailer and preview changes
    // re-emit the media model. A form removal goes through removeReleaseForm with the removed id.
    override fun onCreate(bundle: Bundle?) {
        val keyboardEvents = keyboardListener.events.toFlowable(BackpressureMode.LATEST)
        observe(keyboardEvents) { _keyboardEvent.value = it }

        val titleChanged = tweetTitleChangeBehavior.titleChanged
        observe(Streams.forUi(titleChanged, titleChanged)) { emitDisplayablePost(true) }

        val mediaSelection = mediaSelectedChangeBehaviour
        val mediaSelected = mediaSelection.mediaSelected
        observe(Streams.forUi(mediaSelected, mediaSelected)) { onMediaSelected(it) }
        val audioCoverChanged = mediaSelection.audioCoverChanged
        observe(Streams.forUi(audioCoverChanged, audioCoverChanged)) { updateDisplayableData() }
        val videoCoverChanged = mediaSelection.videoCoverChanged
        observe(Streams.forUi(videoCoverChanged, videoCoverChanged)) { updateDisplayableData() }

        val crawlChanged = crawlBehaviour.crawlState.selected
        observe(Streams.forUi(crawlChanged, crawlChanged)) { _crawlSelected.value = it }

        val trailerChanged = mediaSelection.trailerChanged
        observe(Streams.forUi(trailerChanged, trailerChanged)) { updateDisplayableData() }
        val audioPreviewChanged = mediaSelection.audioPreviewChanged
        observe(Streams.forUi(audioPreviewChanged, audioPreviewChanged)) { updateDisplayableData() }

        val discountsChanged = globalDiscountsChangedBehavior.discountsChanged
        observe(Streams.forUi(discountsChanged, discountsChanged)) { emitDisplayablePost(true) }

        val labels = createPostLabelsChangeBehaviour
        val labelsChanged = labels.labelsChanged
        observe(Streams.forUi(labelsChanged, labelsChanged)) { emitDisplayablePost(true) }
        val labelRemoved = labels.labelRemoved
        observe(Streams.forUi(labelRemoved, labelRemoved)) { emitDisplayablePost(true) }

        val releaseForms = releaseFormsChangedBehaviour
        val formsSelected = releaseForms.formsSelected
        observe(Streams.forUi(formsSelected, formsSelected)) { emitDisplayablePost(true) }
        val formRemoved = releaseForms.formRemoved
        observe(Streams.forUi(formRemoved, formRemoved)) { removeReleaseForm(it) }
    }

    // Ignored while audioInfoTask is set. The loaded info becomes the first item's audio file
    // name, and the guard is cleared before re-emitting.
    fun loadAudioInfo(fileId: String) {
        val selected = createPostData.mediaSelected.firstOrNull() as CreatePostMediaSelected.AudioMediaSelected
        if (audioInfoTask == null) {
            audioInfoTask = launchTracked(audioDetailsLoader.load(AudioInfoRequest(fileId))) { audio ->
                selected.audioFileName = audio
                audioInfoTask = null
                updateDisplayableData()
            }
        }
    }

    // Shares the guard with loadAudioInfo. The loaded info becomes the first item's preview, and
    // processing is cleared.
    fun loadAudioPreviewInfo(fileId: String) {
        val selected = createPostData.mediaSelected.firstOrNull() as CreatePostMediaSelected.AudioMediaSelected
        if (audioInfoTask == null) {
            audioInfoTask = launchTracked(audioDetailsLoader.load(AudioInfoRequest(fileId))) { preview ->
                selected.audioPreview = preview
                selected.audioPreviewProcessing = false
                audioInfoTask = null
                updateDisplayableData()
            }
        }
    }

    fun clearScheduleDate() {
        createPostDisplayableData = createPostDisplayableData.copy(schedulePostDate = null)
        emitDisplayablePost(true)
    }

    // Resets the price along with the flag, so enabling the price again does not bring back the
    // old value.
    fun clearPrice() {
        createPostDisplayableData = createPostDisplayableData.copy(priceEnabled = false, price = null)
        emitDisplayablePost(true)
    }

    fun unpinPost() {
        createPostDisplayableData = createPostDisplayableData.copy(isPinned = false)
        emitDisplayablePost(true)
    }

    fun makePostPublic() {
        createPostDisplayableData = createPostDisplayableData.copy(isPrivate = false)
        emitDisplayablePost(true)
    }

    fun makePostPrivate() {
        createPostDisplayableData = createPostDisplayableData.copy(isPrivate = true)
        emitDisplayablePost(true)
    }

    // An error the parser can handle shows its message and returns, leaving the loading flag
    // untouched. A null or unhandled error only hides loading. The cast holds because the field
    // was built from a DefaultErrorParser.
    fun handleError(error: Throwable?) {
        if (error != null) {
            val parser = errorParser as DefaultErrorParser
            if (parser.canHandle(error)) {
                val message = parser.getMessage(error)
                showErrorMessage(message)
                return
            }
        }
        loading.value = false
    }

    fun isScheduled(): Boolean {
        return _createPost.value?.schedulePostDate != null
    }

    // When hasValue reports createPost as set, only the first user emission is taken; it fills
    // myUser and calls onReady, and an error is just logged. Otherwise the download flags are
    // seeded from creator settings and emitted clean, and onReady is not called.
    fun initDisplayableData(onReady: () -> Unit) {
        if (hasValue(_createPost)) {
            val disposable = withDefaultSchedulers(FirstItemSingle(userSource.observeUser()))
                .execute({ user ->
                    myUser = user
                    onReady()
                }, { error -> Logger.error(error.toString()) })
            // Added to the shared disposables so the subscription ends with the view model.
            disposables.add(disposable)
        } else {
            createPostDisplayableData = createPostDisplayableData.copy(
                allowDownload = creatorSettings.isDownloadAllowed(),
                allowOriginalDownload = creatorSettings.getStoreSettings().allowVideoStoreOriginalDownload
            )
            emitDisplayablePost(false)
        }
    }

    // Shows the loader. On success updateDisplayableData hides it, and on error it is hidden
    // before the error is handled.
    fun encodeMediaCloudVideo(fileId: String) {
        _videosProgressLoading.value = true
        runRequest(
            mediaCloudVideoEncoder.encode(EncodeMediaCloudVideoBody(fileId)),
            { updateDisplayableData() },
            { error ->
                _videosProgressLoading.value = false
                handleError(error)
            }
        )
    }

    // Deletes the local file, and for audio also the preview file. For images it records an
    // existing mediaId in removedMediaIds. Only the first item with the same URI is removed. When
    // the list becomes empty, createPostData is replaced after the emit, so createPostMedia keeps
    // the emptied object until the next update.
    fun removeMedia(selectedMedia: CreatePostMediaSelected) {
        markDirty()
        sureHandler.removeCallbacksAndMessages(null)
        runCompletable(mediaFileManager.remove(MediaFileParams(selectedMedia.mediaUri)))
        if (selectedMedia is CreatePostMediaSelected.AudioMediaSelected) {
            val audioPreviewUri = selectedMedia.audioPreviewUri
            if (audioPreviewUri != null) {
                runCompletable(mediaFileManager.remove(MediaFileParams(audioPreviewUri)))
            }
        }
        if (selectedMedia is CreatePostMediaSelected.ImageMediaSelected) {
            val mediaId = selectedMedia.mediaId
            if (mediaId != null) {
                removedMediaIds.add(mediaId)
            }
        }
        val index = createPostData.mediaSelected.indexOfFirst { it.mediaUri == selectedMedia.mediaUri }
        if (index > -1) {
            createPostData.mediaSelected.removeAt(index)
        }
        updateDisplayableData()
        if (createPostData.mediaSelected.size == 0) {
            createPostData = CreatePostMedia.getNewPostMedia()
        }
    }
}
