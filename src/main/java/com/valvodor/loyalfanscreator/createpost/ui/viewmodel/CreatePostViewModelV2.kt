/*
 * Runs the create and edit screen for a post that holds text with at most one kind of media
 * (image, video, gif or audio). All screen state is one CreatePostUiState in a MutableStateFlow,
 * and every change replaces it with a copy; one-off signals (post created, errors, recording
 * started) go out on a separate shared flow. UI events enter through handleEvent, picked files are
 * put in the state and uploaded through MediaUploader2 in coroutines kept in activeJobs, and older
 * RxJava chains (clip processing, video status checks) are kept in Disposable fields. Publishing
 * goes through publishByMediaType, which picks a path by the media type fixed in state; when
 * currentPost is set, that path sends an edit through CreatePostRequestBuilder instead of creating
 * a post. cancelAllWork, discardPost and onCleared stop the jobs, dispose the subscriptions and
 * release the player sources that the other methods opened.
 */
package com.valvodor.loyalfanscreator.createpost.ui.viewmodel

import android.net.Uri
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.liverecordedvideoslib.model.LiveRecordedVideo
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.body.UploadAudioClipBody
import com.valvodor.loyalfanscreator.releaseformslib.model.SelectedTagsAndReleaseForms
import java.time.LocalDateTime
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import com.valvodor.loyalfanscreator.postlib.model.body.GetPostBody
import unnamed.DisplayableTimelineTagReleaseForm
import unnamed.SettingsApi
import unnamed.AndroidResourceHelper
import unnamed.AudioFileUploader
import unnamed.AudioMediaSelected
import unnamed.AudioModel
import unnamed.AudioPostDraft
import unnamed.AudienceState
import unnamed.AudioPostSubmitter
import unnamed.ConfigStore
import unnamed.ViewModelProviderImpl
import unnamed.CrawlRepository
import unnamed.CreatePostStateUpdater
import unnamed.CreatePostUseCase
import unnamed.DeleteHolder
import unnamed.Dispatcher
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import unnamed.ErrorReporter3
import unnamed.ErrorReporter4
import unnamed.FileNameParam
import unnamed.FlowSource
import unnamed.FundraisingData
import unnamed.HashtagSuggestionFetcher
import unnamed.RxSchedulers
import unnamed.MediaCloudRepository
import unnamed.MediaTypeResolver
import unnamed.MediaUploader
import unnamed.MediaUploader2
import unnamed.PostEditorEffect
import unnamed.PostLikeRepository
import unnamed.PostRepository
import unnamed.PostSubmitter
import unnamed.ReactionsHelper
import unnamed.ReleaseFormSettings
import unnamed.SubscriptionApi
import unnamed.SummaryDiscountSource
import unnamed.TaggedDispatcher
import unnamed.UploadRepository
import unnamed.VideoMediaSelected
import unnamed.MediaCloudVideoData
import unnamed.ResponseMapper
import unnamed.VideoPostBodyMapper
import unnamed.VideoProcessorHolder
import unnamed.VoiceRecorder
import unnamed.AppNavigator
import unnamed.CalendarProvider
import unnamed.AppLogger
import unnamed.CreatePoll
import unnamed.CreatePostUiState
import unnamed.CreateGifPostDataModel
import unnamed.FundraisingUiState
import unnamed.GifMediaSelected
import unnamed.SelectedTagReleaseFormModel
import unnamed.GifModel
import unnamed.AudienceType
import com.valvodor.loyalfanscreator.postlib.model.body.ImagePost
import kotlinx.coroutines.Dispatchers
import unnamed.ImageMediaSelected
import unnamed.RecordingState2
import unnamed.buildImagePostData
import unnamed.AudioPlayerManager
import unnamed.CaptureMode
import unnamed.CreatePostParams2
import unnamed.ImageSource
import unnamed.VideoModel
import unnamed.VideoPostDraft
import unnamed.PostUploadQueue
import unnamed.TypedHolder
import unnamed.PlaybackCallback
import com.valvodor.loyalfanscreator.postlib.response.UploadMediaForPostResponse
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.mediacloudlib.model.EncodeMediaCloudVideoBody
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.valvodor.loyalfanscreator.postlib.model.body.AudioPost
import kotlinx.coroutines.Job
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.flow.update
import unnamed.AudioRecorderState
import unnamed.CreatePostMedia
import unnamed.JobRemovalCallback
import unnamed.MediaSelectedData
import unnamed.AudioPreviewModel
import unnamed.SelectedMediaItem
import com.valvodor.loyalfanscreator.model.view.conversation.DisplayableSelectedMedia
import java.util.UUID
import java.util.Collections
import kotlinx.coroutines.isActive
import unnamed.ShowErrorEffect
import unnamed.PollUiState
import unnamed.ScheduledDateUiState
import unnamed.LabelFormatter
import unnamed.CreateSimplePostDataModel
import unnamed.ErrorEffect
import unnamed.PostCreatedEffect
import unnamed.CreatePostRequestBuilder
import unnamed.EditPostSetupCoroutine
import com.valvodor.loyalfanscreator.postlib.model.body.CrawlBody
import unnamed.PriceStateUpdater
import unnamed.PollOption
import com.valvodor.loyalfanscreator.usersettingslib.model.GlobalDiscountParams
import unnamed.AddDiscountEvent
import unnamed.AddFundraisingOptionEvent
import unnamed.AddMediaEvent
import unnamed.AddPollOptionEvent
import unnamed.AllowCommentsToggledEvent
import unnamed.AudienceSelectedEvent
import unnamed.OnUploadAudioCustomCoverEvent
import unnamed.AudioPickedEvent
import unnamed.ClearMediaEvent
import unnamed.ClearSelectedTierEvent
import unnamed.CloseClickedEvent
import unnamed.ConfirmExpirationResetEvent
import unnamed.DeleteDiscountConfirmedEvent
import unnamed.DeleteDiscountDismissedEvent
import unnamed.DeleteDiscountRequestedEvent
import unnamed.DiscardPostConfirmedEvent
import unnamed.DismissExpirationWarningEvent
import unnamed.DismissMediaLimitDialogEvent
import unnamed.EditFirstMediaEvent
import unnamed.ExpirationDialogVisibilityEvent
import unnamed.FreeToWatchChangedEvent
import unnamed.FreeToWatchToggledEvent
import unnamed.FundraisingEnabledChangedEvent
import unnamed.FundraisingGoalChangedEvent
import unnamed.FundraisingGoalVisibilityEvent
import unnamed.FundraisingToggledEvent
import unnamed.GroupSearchClearedEvent
import unnamed.GroupSearchQueryChangedEvent
import unnamed.GroupSelectedEvent
import unnamed.ImagePickedEvent
import unnamed.LinkChangedEvent
import unnamed.LoadLinkPreviewEvent
import unnamed.MediaAddedEvent
import unnamed.MediaSelectedEvent
import unnamed.MoveFundraisingOptionEvent
import unnamed.MovePollOptionEvent
import unnamed.OnEditDiscountEvent
import unnamed.OnToggleDiscardPostDialogVisibilityEvent
import unnamed.OnUpdateDescriptionEvent
import unnamed.OnUpdateFundraisingOptionEvent
import unnamed.OnUpdatePollOptionTextEvent
import unnamed.OnUpdatePostTitleEvent
import unnamed.OpenAudioPreviewEvent
import unnamed.OpenImagePreviewEvent
import unnamed.OpenTagsAndReleaseFormsEvent
import unnamed.OpenVideoPreviewEvent
import unnamed.PauseAudioPreviewEvent
import unnamed.PickAudioEvent
import unnamed.PickCoverImageEvent
import unnamed.PickPostImageEvent
import unnamed.PickPostVideoEvent
import unnamed.PinToggledEvent
import unnamed.PlayAudioPreviewEvent
import unnamed.PollOptionsEvent
import unnamed.PriceDialogVisibilityEvent
import unnamed.OnSaveNonSubscribersPriceEvent
import unnamed.PublishClickedEvent
import unnamed.VideoRecordingStarted
import unnamed.ReleaseFormRemovedEvent
import unnamed.RemoveAudioEvent
import unnamed.RemoveFundraisingOptionEvent
import unnamed.RemoveLinkPreviewEvent
import unnamed.RemoveLinkPreviewImageEvent
import unnamed.RemovePollEvent
import unnamed.RemovePollOptionEvent
import unnamed.ReplaceAudioEvent
import unnamed.ResetPriceEvent
import unnamed.RetryUploadEvent
import unnamed.SaveDraftEvent
import unnamed.OnSaveExpirationDaysEvent
import unnamed.ScheduleDateSelectedEvent
import unnamed.ScheduleDialogVisibilityEvent
import unnamed.SchedulePostEvent
import unnamed.ScreenResumedEvent
import unnamed.SensitiveContentToggledEvent
import unnamed.ShareOnXDialogVisibilityEvent
import unnamed.OnTwitterPostTitleChangedEvent
import unnamed.ShareOnXTitleSavedEvent
import unnamed.StartAudioRecordingEvent
import unnamed.TagAddedEvent
import unnamed.TagRemovedEvent
import unnamed.TierSelectedEvent
import unnamed.UpdatePostDescriptionEvent
import unnamed.UserSearchClearedEvent
import unnamed.UserSearchQueryChangedEvent
import unnamed.UserSelectedEvent
import unnamed.VideoPickedEvent
import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle

/**
 * Every collaborator comes through the constructor. Several are read later under a second name
 * through the getters further down: errorReporter is also errorHandler, errorSink and navigator,
 * errorMapper is also resources and resourceHelper, mediaUploader is mediaPlayerManager, and
 * keyValueStorage is savedStateHandle. Note that mediaUploader is the audio player manager, while
 * postMediaUploader is the one that sends files to the server.
 */
class CreatePostViewModelV2(
    val subscriptionApi: SubscriptionApi,
    val reactionsHelper: ReactionsHelper,
    val errorReporter: AppNavigator,
    val mediaTypeResolver: MediaTypeResolver,
    val draftStore: MediaUploader,
    val voiceRecorder: VoiceRecorder,
    val mediaUploader: AudioPlayerManager,
    val fileStore: ErrorReporter3,
    val hashtagSuggestionFetcher: HashtagSuggestionFetcher,
    val postSubmitter: PostSubmitter,
    val videoPostBodyMapper: VideoPostBodyMapper,
    val createImagePostUseCase: CreatePostUseCase,
    val audioPostSubmitter: AudioPostSubmitter,

    val accountRepository: SettingsApi,
    val errorMapper: AndroidResourceHelper,
    val dateFormatter: PostUploadQueue,
    val mediaResolver: ReleaseFormSettings,
    val postMediaUploader: MediaUploader2,
    val uploadRepository: UploadRepository,
    val draftStore2: ErrorReporter4,
    val mediaPicker: PostRepository,
    val configStore: ConfigStore,
    val uploadScheduler: VideoProcessorHolder,
    val retryScheduler: VideoProcessorHolder,
    val crawlRepository: CrawlRepository,

    val logger: AppLogger,

    val crawlStore: ViewModelProviderImpl,
    val mediaUploadRepository: MediaCloudRepository,

    val thumbnailUploader: ErrorReporter4,

    val labelTagsRepository: TypedHolder,

    val createPostApi: CreatePostRequestBuilder,
    val featureFlags: FlowSource,
    val audioStoreHelper: CalendarProvider,
    val connectivityChecker: DeleteHolder,
    val postExpiryChecker: AudioFileUploader,

    val keyValueStorage: SavedStateHandle,
    val postLikeRepository: PostLikeRepository,
    val summaryDiscountSource: SummaryDiscountSource
) : BaseComposeViewModel<PostEditorEffect, CreatePostUiState>() {


    // The single source of screen state. Each mutation goes through update with copy, so a reader
    // of value gets one whole snapshot, never a half-applied change. The aliases mutableState,
    // _state and uiStateFlow all return this same object.
    val _uiState = MutableStateFlow(CreatePostUiState())
    // One state for the screen: the flows below are this one under other names.
    val uiState: MutableStateFlow<CreatePostUiState> get() = _uiState

    // Created with no replay and no extra buffer. With no collector, emit returns at once and the
    // effect is dropped. With collectors, emit suspends until each one has taken the effect, which
    // is why non-suspending callers wrap emit in viewModelScope.launch.
    val _effects = MutableSharedFlow<PostEditorEffect>()
    // Read-only view of the effects for the screen to collect; the event getter near the end
    // returns this same flow.
    val events: SharedFlow<PostEditorEffect> = _effects.asSharedFlow()


    // Player source path of the main audio. It is set by the audio branch of onMediaSelected and
    // by prepareUpload. cancelMediaUpload pauses it, and resetState, cancelAllWork and onCleared
    // release it.
    var currentMediaUrl: String? = null
    // Player source path that loadMediaUrl registers. resetDraftTokens, resetState and onCleared
    // release it and set the field back to null.
    var mediaFilePath: String? = null
    // Disposed before a recording is processed (startProcessingState, startSecondaryProcessing)
    // and in resetState, cancelAllWork and onCleared. cancelAllWork also sets it to null.
    var subscription: Disposable? = null
    // Holds the clip-processing subscription started from the companion. While it is non-null,
    // both start helpers return at once. It goes back to null in clearPendingStateWithPreview,
    // cancelAllWork and the RemoveAudioEvent branch.
    var audioUploadJob: Disposable? = null
    // Subscription of the video status check. checkProcessingVideoMedia disposes the previous one
    // before storing a new one, and cancelAllWork and onCleared dispose it.
    var previewJob: Disposable? = null
    // When this is non-null, each publish path sends an edit of this post instead of creating a
    // post, ExpirationDialogVisibilityEvent shows the reset warning first, and isEditingPost
    // reports true.
    var currentPost: PostModel? = null
    // enqueueUpload appends the mediaId of each image entry it enqueues that already has one.
    val pendingUploadIds = ArrayList<String>()
    // Handler on the main looper. enqueueUpload, resetState and cancelAllWork each drop every
    // callback still queued on it.
    val mainHandler = Handler(Looper.getMainLooper())
    // Holds the delayed removal posted by debounceRemoveMedia. Clearing its callbacks, as
    // cancelAllWork and onCleared do, cancels a removal that has not run yet.
    val debounceHandler = Handler(Looper.getMainLooper())
    // The set is synchronized because completion handlers can remove jobs from other threads while
    // the main thread adds them. Every loop over it first copies the set inside
    // synchronized(activeJobs), because Collections.synchronizedSet does not guard iteration on
    // its own.
    @JvmField val activeJobs: MutableSet<Job> = Collections.synchronizedSet(mutableSetOf<Job>())

    // Runs once when the view model is built. It reads the two store flags from the saved state,
    // where a missing key counts as false, before any price logic runs.
    init {
        // Whether the screen was opened from the audio or the video store
        val openForAudioStore = keyValueStorage.get<Boolean>(".openForAudioStore.key") ?: false
        // Same key as the KEY_OPEN_FOR_VIDEO_STORE constant at the end of the file; initialize
        // reads it through that constant.
        val openForVideoStore = keyValueStorage.get<Boolean>(".openForVideoStore.key") ?: false

        // Launched in viewModelScope so the update is cancelled with the view model, and it runs
        // after the constructor returns rather than inside it.
        viewModelScope.launch {

            // PriceStateUpdater receives this view model and both flags, and its update is run
            // once in that coroutine.
            PriceStateUpdater(this@CreatePostViewModelV2, openForAudioStore, openForVideoStore).update()
        }
    }

// Static helpers that take the view model as a parameter. @JvmStatic lets Java callers reach them
// as plain static methods of the class.
companion object {


    /**
     * Treats the uri as a local pick: the blank media cloud id and the false flag send
     * loadMediaUrl down its upload branch.
     */
    @JvmStatic
    fun addAudioUri(viewModel: CreatePostViewModelV2, uri: Uri) = viewModel.loadMediaUrl(uri, "", false)
    /**
     * Same for a video: with the false flag, attachVideo adds the file through addLocalMedia on
     * the IO dispatcher and uploads it there.
     */
    @JvmStatic
    fun addVideoUri(viewModel: CreatePostViewModelV2, uri: Uri) = viewModel.attachVideo(uri, "", false)
    /**
     * Same for an image: with the false flag, attachImage adds the file through addLocalMedia on
     * the IO dispatcher.
     */
    @JvmStatic
    fun addImageUri(viewModel: CreatePostViewModelV2, uri: Uri) = viewModel.attachImage(uri, "", false)


    /**
     * Asks the server to process an uploaded audio clip by file name. The response is passed
     * through a ReactionsHelper into a Flowable, each item goes to CreatePostStateUpdater, and the
     * disposable is stored so the chain can be stopped later.
     */
    @JvmStatic
    fun startAudioClipUpload(viewModel: CreatePostViewModelV2, fileName: String) {
        if (viewModel.audioUploadJob != null) return // Prevent duplicate uploads
        // draftStore2 is the object whose api provides processUploadAudioClip.
        val draftStore = viewModel.draftStore2
        // The Single becomes a Flowable so that flatMap can turn the response into the helper's
        // stream, and RxSchedulers.applySchedulers wraps the whole chain before subscribe.
        val processing = RxSchedulers.applySchedulers(
            draftStore.api
                .processUploadAudioClip(UploadAudioClipBody(fileName))
                .toFlowable()
                .flatMap { response -> ReactionsHelper(8, draftStore, FileNameParam(fileName)).apply(response) as Flowable<*> }
        )

        // A failed check is only logged; the audio keeps its state.
        val subscription = processing.subscribe(
            CreatePostStateUpdater(viewModel, 0),
            { error -> AppLogger.instance.error(error) }
        )
        // Storing the disposable turns later calls into no-ops until a reset path clears the
        // field, and it lets onCleared and cancelAllWork stop the chain.
        viewModel.audioUploadJob = subscription
    }


    /**
     * Builds the same chain as startAudioClipUpload, with the same request body, and uses the same
     * audioUploadJob guard. Only one of the two helpers can run at a time, and a running one
     * blocks the other.
     */
    @JvmStatic
    fun startVideoClipUpload(viewModel: CreatePostViewModelV2, fileName: String) {
        // Returns early while the shared job field is set, whichever helper set it.
        if (viewModel.audioUploadJob != null) return // Prevent duplicate uploads
        val draftStore = viewModel.draftStore2
        val processing = RxSchedulers.applySchedulers(
            draftStore.api
                .processUploadAudioClip(UploadAudioClipBody(fileName))
                .toFlowable()
                .flatMap { response -> ReactionsHelper(8, draftStore, FileNameParam(fileName)).apply(response) as Flowable<*> }
        )

        // The same subscriber and the same logging error handler as the audio variant.
        val subscription = processing.subscribe(
            CreatePostStateUpdater(viewModel, 0),
            { error -> AppLogger.instance.error(error) }
        )
        // Shares the field with startAudioClipUpload, so the reset paths and onCleared stop either
        // one.
        viewModel.audioUploadJob = subscription
    }





    /**
     * Checks the processing status of an uploaded video twice: once at once, then again after ten
     * seconds. Single.concat subscribes to the second check only after the first one succeeds, so
     * an error in the first check skips the delayed one. Each result goes to Dispatcher and an
     * error goes to TaggedDispatcher together with the video.
     */
    @JvmStatic
    fun checkProcessingVideoMedia(viewModel: CreatePostViewModelV2, videoMedia: VideoMediaSelected) {
        // At most one check runs at a time: the earlier subscription is disposed here, and the
        // field is replaced at the end of the method.
        if (viewModel.previewJob != null) {
            AppLogger.instance.debug("===> Video processing job already exists, canceling previous job")
            viewModel.previewJob?.dispose()
        }
        // The status is asked by the server file name, which the upload sets. Without it, nothing
        // is checked and previewJob keeps the disposed subscription.
        val video: String = videoMedia.videoFileName
            ?: run {
                AppLogger.instance.debug("===> videoFileName is NULL in checkProcessingVideoMedia, returning early!")
                return
            }

        // The delayed check runs through a TaggedDispatcher built on this holder. The first check
        // calls its api directly.
        val retryScheduler = viewModel.retryScheduler
        // Check the video status, then check again after a 10 second delay
        val statusChecks = RxSchedulers.applySchedulers(
            Single.concat(
                retryScheduler.api
                    .checkVideoStatus(video, true)
                    .map { it as Any },
                Single
                    .timer(10L, TimeUnit.SECONDS)
                    .flatMap { TaggedDispatcher(8, retryScheduler, video).apply(video) as Single<*> }
                    .map { it as Any }
            )
                .doFinally { AppLogger.instance.debug("===> status check of $video done") }
        )


        // Dispatcher gets each status result, which can happen up to twice. TaggedDispatcher is
        // the error handler. doFinally logs once the chain completes, fails or is disposed.
        val subscription = statusChecks.subscribe(
            Dispatcher(video, false, viewModel, 11),
            TaggedDispatcher(11, viewModel, videoMedia)
        )
        // Kept so the next call, cancelAllWork or onCleared can dispose it.
        viewModel.previewJob = subscription
    }



    /**
     * Publishes an audio post. When no post is being edited, or the edited post is not audio, the
     * current state becomes an AudioPostDraft for audioPostSubmitter. Otherwise the changes go as
     * an edit through createPostApi. publishByMediaType reaches it for the "audio" type, and
     * submitPost() reaches it through a coroutine.
     */
    @JvmStatic
    suspend fun sendPost(viewModel: CreatePostViewModelV2) {
        // A true store flag forces the "STORE" privacy rule on both paths and overrides the
        // selected audience.
        val openForAudioStore = viewModel.keyValueStorage.get<Boolean>(".openForAudioStore.key") ?: false
        // Read once; both paths build their request from this snapshot.
        val post = viewModel.currentPost
        // The create path: there is no current post, or the current post is not an audio post.
        if (post == null || !post.isAudio) {

            // Starts as "public"; the audience or the store flag below may replace it.
            var privacyRule = "public"

            // One state snapshot feeds the whole request, so changes made while it is built are
            // not included.
            val value = viewModel.uiState.value

            val tagsState = value.tagsReleaseFormsUiState
            val pollState = value.pollUiState
            val fundraisingState = value.fundraisingUiState


            // Any missing piece ends this block with null through the loop label, and sendPost
            // then returns without sending anything and without showing an error.
            val request: AudioPostDraft? = run loop@{

                // Only the first selected entry is used, and it must be audio. An empty list or
                // another type gives null.
                val audioMedia = value.selectedMedia.mediaSelected.firstOrNull() as? AudioMediaSelected ?: return@loop null

                val audioMimeType = audioMedia.audioMimeType
                val audio: AudioModel

                // A media cloud audio needs its file name and its mime type and sends no duration.
                // A local audio also needs both, and it gets its duration from the player.
                if (audioMedia.isFromMediaCloud) {
                    val fileName = audioMedia.audioFileName ?: return@loop null
                    val mimeType = audioMimeType ?: return@loop null
                    audio = AudioModel(true, fileName, null, mimeType)

                } else {
                    val fileName = audioMedia.audioFileName ?: return@loop null

                    val mediaUri = audioMedia.mediaUri.toString()
                    // The player's reading for the media uri; it is divided by 1000 before it goes
                    // into the AudioModel.
                    val duration = viewModel.mediaUploader.getDuration(mediaUri)

                    // The mime type is checked last here, so a local audio without one still had
                    // its duration read before the block gives up.
                    audio = AudioModel(false, fileName, duration / 1000, audioMimeType ?: return@loop null)
                }


                val description = value.postDescription
                val title = value.postTitle


                // A true store flag overrides the audience, so a store post is sent as "STORE"
                // even if a tier was picked.
                if (openForAudioStore) {
                    privacyRule = "STORE"
                } else {
                    // FOLLOWERS is sent as "friends" and SUBSCRIBERS as "subscribers"; PUBLIC
                    // keeps the default "public".
                    when (value.privacyAudience.audienceType) {
                        AudienceType.PUBLIC -> {}
                        AudienceType.FOLLOWERS -> privacyRule = "friends"
                        AudienceType.SUBSCRIBERS -> privacyRule = "subscribers"
                    }
                }


                // The price text is parsed: "12.50" becomes 12.5, while a blank or non-numeric
                // text becomes null, which is the same as sending no price.
                val price = value.priceUiState.price.toDoubleOrNull()

                // Null when no date was picked; setScheduledDate stores the date together with its
                // label.
                val time: LocalDateTime? = value.scheduledDate?.date


                // A poll is sent only when it has options. The options go as they are, blank ones
                // included, with the chosen duration.
                val poll: CreatePoll? =
                    if (pollState.pollOptions.isEmpty()) null else CreatePoll(pollState.pollOptions, pollState.pollDurationDays)


                // Fundraising is sent only when at least one amount is filled in
                val fundraising: FundraisingData? =
                    if (fundraisingState.isVisible && !fundraisingState.fundraisingOptions.all { it.isBlank() }) {
                        // Blank and non-numeric amounts are dropped. For example, options ["5",
                        // "", "x", "10"] with a target of 100.0 send a goal of 100.0 and amounts
                        // [5.0, 10.0].
                        FundraisingData(fundraisingState.target, fundraisingState.fundraisingOptions.mapNotNull { it.toDoubleOrNull() })
                    } else null


                // Sent as it is; AllowCommentsToggledEvent stores the inverse of the allow switch
                // in this field.
                val commentsDisabled = value.disableComments

                val shareOnXState = value.shareOnXUiState
                // Sharing on X off is sent as null. On with a blank title, it is sent with a null
                // text (the post title is used).
                val shareOnX: ImageSource? =
                    if (!shareOnXState.shareOnX) null else ImageSource(if (shareOnXState.customPreviewPostTitle.isBlank()) null else shareOnXState.customPreviewPostTitle)


                // The preview and the cover below use the same mapping: a stored type of "MC"
                // marks a media cloud source, and any other value a local one.
                val audioPreview = audioMedia.audioPreview
                val previewAudio: AudioModel? =
                    if (audioPreview == null) null else AudioModel(
                        audioPreview.type == "MC",
                        audioPreview.fileName,
                        audioPreview.audioDuration,
                        audioPreview.audioMime
                    )

                val audioCover = audioMedia.audioCover
                val coverAudio: AudioModel? =
                    if (audioCover == null) null else AudioModel(
                        audioCover.type == "MC",
                        audioCover.fileName,
                        audioCover.audioDuration,
                        audioCover.audioMime
                    )

                // Taken from the state, where initialize fills it from the audio store settings.
                val allowDownload = value.allowAudioDownload

                // The label ids are copied in order; an empty list is sent as null so the request
                // leaves labels out.
                val labelIds = ArrayList<Int>()
                for (label in value.postLabels) labelIds.add(label.labelId)


                val sentLabelIds: ArrayList<Int>? = if (labelIds.isEmpty()) null else labelIds


                // The expiration text is parsed, so "7" becomes 7 and "" or "abc" becomes null.
                val expireInDays = value.expirationDetailsUiState.expirationDays.toIntOrNull()

                // Link preview data loaded by onLinkChanged, or null when there is none.
                val crawlData = value.crawlData


                // Each selected tag or release form is sent as its id and type only; an empty
                // selection is sent as null.
                val releaseForms = if (tagsState.selectedTagsAndReleaseForms.isNotEmpty()) {
                    val arrayList = arrayListOf<SelectedTagReleaseFormModel>()
                    for (form in tagsState.selectedTagsAndReleaseForms) {
                        arrayList += SelectedTagReleaseFormModel(form.id, form.type)
                    }
                    arrayList
                } else null


                // Positional arguments: the order must match AudioPostDraft's constructor, so
                // reordering either one silently swaps fields.
                AudioPostDraft(
                    description,
                    title,
                    privacyRule,
                    audio,
                    price,
                    time,
                    poll,
                    fundraising,
                    commentsDisabled,
                    shareOnX,
                    openForAudioStore,
                    allowDownload,
                    previewAudio,
                    coverAudio,
                    sentLabelIds,
                    expireInDays,
                    crawlData,
                    releaseForms,
                )
            }


            // Only a missing audio piece gives null here, and then nothing is sent.
            if (request == null) return

            // submit returns a Result. Success ends through onPublishSuccess. A failure is emitted
            // as ErrorEffect from a new coroutine, because the onFailure lambda cannot suspend.
            viewModel.audioPostSubmitter.submit(request)
                .onSuccess { viewModel.onPublishSuccess() }
                .onFailure { e ->
                    viewModel.viewModelScope.launch {
                        viewModel._effects.emit(ErrorEffect(e))
                    }
                }

            // Ends the create path so the edit code below runs only for an existing audio post.
            return
        }

        // Editing an existing audio post
        val value = viewModel._uiState.value
        // The edit path reads the same state fields as the create path, from one snapshot.
        val selectedMedia = value.selectedMedia
        val pollState = value.pollUiState
        val fundraisingState = value.fundraisingUiState
        // This requires the first media item to be an AudioMediaSelected. An empty list or another
        // type throws here, before the try below.
        val audioMedia = selectedMedia.mediaSelected.firstOrNull() as AudioMediaSelected

        // Each current uri is compared with the one kept from when editing began (the prev fields)
        // to find out what the user changed.
        val previewUri = audioMedia.audioPreviewUri
        val coverUri = audioMedia.audioCoverUri
        val prevPreviewUri = audioMedia.audioPrevPreviewUri
        val prevCoverUri = audioMedia.audioPrevCoverUri
        // True only when the current URI differs from the original one and is null now, i.e. it
        // was cleared. previewRemoved follows the same rule for the preview.
        val coverRemoved = coverUri != prevCoverUri && coverUri == null
        // Example: prevCoverUri is a and coverUri is null, so coverRemoved is true and
        // mediaChanged is true. With prevCoverUri a and coverUri b, coverRemoved is false but
        // mediaChanged is still true.
        val previewRemoved = previewUri != prevPreviewUri && previewUri == null
        // Set when either the preview or the cover URI differs from its original, whether it was
        // added, replaced or cleared.
        val mediaChanged = coverUri != prevCoverUri || previewUri != prevPreviewUri

        // Unlike the create path, a visible fundraising section is sent even when every option is
        // blank. ["", ""] sends the target with an empty amount list.
        val fundraising: FundraisingData? =
            if (!fundraisingState.isVisible) null else FundraisingData(fundraisingState.target, fundraisingState.fundraisingOptions.mapNotNull { it.toDoubleOrNull() })


        // Any exception from building or sending the edit is only logged. The user sees no
        // message, and the screen stays open.
        try {
            val createPostApi = viewModel.createPostApi
            val description = value.postDescription
            val title = value.postTitle

            // The same mapping as the create path, written as one expression that always gives a
            // value.
            val privacyRule = if (openForAudioStore) {
                "STORE"
            } else {
                when (value.privacyAudience.audienceType) {
                    AudienceType.PUBLIC -> "public"
                    AudienceType.FOLLOWERS -> "friends"
                    AudienceType.SUBSCRIBERS -> "subscribers"
                }
            }

            // Parsed the same way as on the create path, so a blank or non-numeric price is sent
            // as null.
            val price = value.priceUiState.price.toDoubleOrNull()

            val time: LocalDateTime? = value.scheduledDate?.date
            val crawlData = value.crawlData


            // A poll is included only when it has options.
            val poll: CreatePoll? =
                if (pollState.pollOptions.isEmpty()) null else CreatePoll(pollState.pollOptions, pollState.pollDurationDays)


            val commentsDisabled = value.disableComments
            // The check at the start of sendPost showed a current post, so this assertion holds
            // unless the post was cleared while the request was being built.
            val model = viewModel.currentPost!!

            val shareOnXState = value.shareOnXUiState
            val shareOnX: ImageSource? =
                if (!shareOnXState.shareOnX) null else ImageSource(if (shareOnXState.customPreviewPostTitle.isBlank()) null else shareOnXState.customPreviewPostTitle)

            // Unlike the create path, the labels and the release forms below are always sent as
            // lists, which can be empty.
            val labelIds = ArrayList<Int>()
            for (label in value.postLabels) labelIds.add(
                (label.labelId)
            )

            // Converted to SelectedTagsAndReleaseForms, the type the edit request expects.
            val releaseForms = ArrayList<SelectedTagsAndReleaseForms>()
            for (form in value.tagsReleaseFormsUiState.selectedTagsAndReleaseForms)
                releaseForms.add(SelectedTagsAndReleaseForms(form.id, form.type))

            val expireInDays = value.expirationDetailsUiState.expirationDays.toIntOrNull()

            // An expired post sets repostPost, which is passed on to the edit request.
            val isExpired = viewModel.currentPost?.isPostExpired() ?: false

            // The audio preview and cover objects are passed as they are; removeAudioCover and
            // removeAudioPreview report the ones that were cleared.
            val audioPreview = audioMedia.audioPreview
            val audioCover = audioMedia.audioCover
            val allowDownload = value.allowAudioDownload

            // The video-only fields (customCover, videoTrailer, removeCustomTrailer) get null or
            // false here because this is an audio post.
            val params = CreatePostParams2(
                title = title,
                content = description,
                privacyRule = privacyRule,
                price = price,
                scheduleAt = time,
                crawlData = crawlData,
                poll = poll,
                fundraising = fundraising,
                hashtags = null,
                commentsDisabled = commentsDisabled,
                postForEdit = model,
                shareOnX = shareOnX,
                canDownloadOriginal = allowDownload,
                audioPreview = audioPreview,
                audioCover = audioCover,
                removeAudioCover = coverRemoved,
                removeAudioPreview = previewRemoved,
                isPostChanged = mediaChanged,
                labelsIds = labelIds,
                selectedTagsReleaseForms = releaseForms,
                expireInDays = expireInDays,
                repostPost = isExpired,
                customCover = null,
                videoTrailer = null,
                removeCustomTrailer = false,
            )



            // await suspends until the Single emits. An error from the Single is thrown here and
            // caught by the catch below.
            val accepted = createPostApi.createPost(params).await()

            // The edit counts as sent once the server accepts it; a refusal is only logged.
            if (!accepted) {
                AppLogger.instance.warn("===> post edit refused")
            } else {
                viewModel.onPublishSuccess()
            }
        } catch (e: Exception) {
            AppLogger.instance.error(e)
        }
        }
    }



    // A fourth name for _uiState, used by the gif, poll and media helpers.
    val mutableState: MutableStateFlow<CreatePostUiState> get() = _uiState


    // Publishes a gif post. With no current post, or a current post that is not a gif, the state
    // becomes a CreateGifPostDataModel for submitGifPost. For an existing gif post, the changes go
    // through createPostApi.
    suspend fun publish() {
        // The check isGif != true also sends a null currentPost down the create path.
        if (currentPost?.isGif != true) {
            val state = uiState.value
            // Null on a new post; otherwise it is the id of the non-gif post being replaced.
            val id = currentPost?.id

            // The first entry must be a gif; otherwise publish returns without sending anything.
            val media = state.selectedMedia.mediaSelected.firstOrNull()
                ?.takeIf { it is GifMediaSelected } as? GifMediaSelected ?: return

            val audienceType = when (state.privacyAudience.audienceType) {
                AudienceType.PUBLIC -> "public"
                AudienceType.FOLLOWERS -> "friends"
                AudienceType.SUBSCRIBERS -> "subscribers"
            }

            // submitGifPost returns a Result. A missing gif file name makes the return inside the
            // arguments leave publish before any request is made.
            val result = createImagePostUseCase.submitGifPost(
                createPostData = CreateGifPostDataModel(
                    title = state.postTitle,
                    content = state.postDescription,
                    privacyRule = audienceType,
                    gif = GifModel(media.gifFileName ?: return, media.isFromMediaCloud),
                    price = state.priceUiState.price.toDoubleOrNull(),
                    scheduledDate = state.scheduledDate?.date,
                    poll = if (state.pollUiState.pollOptions.isNotEmpty()) {
                        CreatePoll(
                            options = state.pollUiState.pollOptions,
                            limit = state.pollUiState.pollDurationDays
                        )
                    } else null,
                    fundraising = getFundraisingData(state.fundraisingUiState),
                    disableComments = state.disableComments,
                    shareOnX = if (state.shareOnXUiState.shareOnX) {
                        // A blank custom title becomes null through takeIf.
                        ImageSource(state.shareOnXUiState.customPreviewPostTitle.takeIf { it.isNotBlank() })
                    } else null,
                    labels = state.postLabels.map { it.labelId }.takeIf { it.isNotEmpty() },
                    expirationDays = state.expirationDetailsUiState.expirationDays.toIntOrNull(),
                    crawlData = state.crawlData,
                    selectedTagsReleaseForms = state.tagsReleaseFormsUiState.selectedTagsAndReleaseForms
                        .map { SelectedTagReleaseFormModel(it.id, it.type) }
                        .takeIf { it.isNotEmpty() },
                    postId = id
                )
            )

            // Success and failure are handled separately: success closes the screen,
            // and failure shows a snackbar with the mapped message.
            if (result.isSuccess) {
                onPublishSuccess()
            }

            // Failure alone reaches this block; a successful Result has no exception.
            result.exceptionOrNull()?.let { err ->
                AppNavigator.showErrorSnackbar(errorReporter, errorMapper.getErrorMessage(err))
            }
            return
        }

        // The edit path for an existing gif post. Any exception is only logged.
        try {
            val currentState = mutableState.value
            // A visible section is sent here even when all its options are blank, as on the other
            // edit paths.
            val fundraisingData = if (currentState.fundraisingUiState.isVisible) {
                FundraisingData(
                    goal = currentState.fundraisingUiState.target,
                    amounts = currentState.fundraisingUiState.fundraisingOptions.mapNotNull { it.toDoubleOrNull() }
                )
            } else null

            val audienceType = when (currentState.privacyAudience.audienceType) {
                AudienceType.PUBLIC -> "public"
                AudienceType.FOLLOWERS -> "friends"
                AudienceType.SUBSCRIBERS -> "subscribers"
            }

            // Not null here: this branch runs only when currentPost.isGif is true.
            val audioPost = currentPost!!
            val shareOnX = if (currentState.shareOnXUiState.shareOnX) {
                ImageSource(currentState.shareOnXUiState.customPreviewPostTitle.takeIf { it.isNotBlank() })
            } else null

            // Fields not named here keep CreatePostParams2's defaults. The response is awaited and
            // read as the accepted flag.
            val accepted = createPostApi.createPost(
                CreatePostParams2(
                    title = currentState.postTitle,
                    content = currentState.postDescription,
                    privacyRule = audienceType,
                    price = currentState.priceUiState.price.toDoubleOrNull(),
                    scheduleAt = currentState.scheduledDate?.date,
                    crawlData = currentState.crawlData,
                    poll = if (currentState.pollUiState.pollOptions.isNotEmpty()) {
                        CreatePoll(currentState.pollUiState.pollOptions, currentState.pollUiState.pollDurationDays)
                    } else null,
                    fundraising = fundraisingData,
                    postForEdit = audioPost,
                    shareOnX = shareOnX,
                    commentsDisabled = currentState.disableComments,
                    labelsIds = ArrayList(currentState.postLabels.map { it.labelId }),
                    selectedTagsReleaseForms = ArrayList(currentState.tagsReleaseFormsUiState.selectedTagsAndReleaseForms.map {
                        SelectedTagsAndReleaseForms(it.id, it.type)
                    }),
                    expireInDays = currentState.expirationDetailsUiState.expirationDays.toIntOrNull(),
                    repostPost = currentPost?.isPostExpired() ?: false
                )
            ).await()

            // The edit counts as sent once the server accepts it; a refusal is only logged.
            if (!accepted) {
                AppLogger.instance.warn("===> post edit refused")
            } else {
                onPublishSuccess()
            }

        } catch (e: Exception) {
            AppLogger.instance.error(e)
        }
    }

    // Gives the fundraising data for a new post, or null when the section is hidden or holds no
    // amount text.
    private fun getFundraisingData(fundraisingUiState: FundraisingUiState): FundraisingData? {
        return if (!fundraisingUiState.isVisible) {
            // Fundraising section is hidden - don't save anything
            null
        } else if (fundraisingUiState.fundraisingOptions.isEmpty() || 
                   fundraisingUiState.fundraisingOptions.all { it.isBlank() }) {
            // Fundraising is visible but no valid data entered
            null
        } else {
            // Fundraising is visible and has data - create FundraisingData
            val parsedOptions = fundraisingUiState.fundraisingOptions.mapNotNull { it.toDoubleOrNull() }
            // Options that do not parse are dropped, not reported: ["10", "abc", " "] sends
            // amounts [10.0].
            FundraisingData(
                goal = fundraisingUiState.target,
                amounts = parsedOptions
            )
        }
    }


    // Other names of constructor parameters: each reads the constructor parameter of its type; the DI factory passes no others
    val errorHandler: AppNavigator get() = errorReporter
    // createPostApi again; the image and plain edit paths call it under this name.
    val updatePostUseCase: CreatePostRequestBuilder get() = createPostApi

    // Post being edited; null when creating a new post.

    // ===== State flows =====
    val _state: MutableStateFlow<CreatePostUiState> get() = _uiState

    // Ids of images removed from an edited image post. When the list is not empty,
    // publishImagePost asks the server to delete them before the remaining images are sent.
    val deletedImageIds = ArrayList<String>()

    // Publishes an image post. It waits until no new image is still uploading, gathers the images
    // to send, then creates the post, or for an existing photo post updates it after deleting the
    // removed images.
    suspend fun publishImagePost() {
        // Nothing is published while a newly added media entry is still uploading.
        val pendingMedia = _state.value.selectedMedia.mediaSelected
            .filter { it.mediaId == null }
            .firstOrNull { !it.uploaded }
        // Nothing is published and nothing is shown while a new entry is still uploading; the user
        // has to press publish again.
        if (pendingMedia != null) return

        // The images to send are the entries that either have a mediaId or are uploaded, and among
        // those only the new ones (no mediaId) or the media cloud ones. An existing server image
        // that is not from the media cloud is not listed.
        val imagePosts = ArrayList<ImagePost>()
        _state.value.selectedMedia.mediaSelected
            .filter { it.mediaId != null || it.uploaded }
            .filter {
                // The cast holds because publishByMediaType calls this only for the "image" type.
                // Any other entry type would throw here.
                val media = it as ImageMediaSelected
                media.mediaId == null || media.isFromMediaCloud
            }
            .forEach {
                val media = it as ImageMediaSelected
                val fileName = media.imageFileName
                if (media.isFromMediaCloud) {
                    // "MC" marks a media cloud file; local uploads use the constructor without a
                    // source.
                    imagePosts.add(ImagePost(fileName ?: "", "MC"))
                } else {
                    imagePosts.add(ImagePost(fileName ?: ""))
                }
            }
        // Entries without a file name were added as "" and are dropped here. Two uploaded images,
        // one with a null name, give one ImagePost.
        val images = imagePosts.filter { it.fileName.isNotEmpty() }

        val post = currentPost
        // A new post, or an edited post that is not a photo post, is created from the state and
        // the images together with the current post id.
        if (post == null || !post.isPhoto) {
            val result = createImagePostUseCase.createPost(buildImagePostData(uiState.value, currentPost?.id, images))
            if (result.isSuccess) {
                onPublishSuccess()
            } else {
                // A failed Result without an exception still shows an error, built from a generic
                // exception.
                AppNavigator.showErrorSnackbar(errorHandler, errorMapper.getErrorMessage(result.exceptionOrNull() ?: Exception("Unknown error")))
            }
            return
        }

        // Editing a photo post with nothing removed: new images are sent through createPost with
        // the post id, and without new images only the other fields are updated.
        if (deletedImageIds.isEmpty()) {
            if (images.isNotEmpty()) {
                val result = createImagePostUseCase.createPost(buildImagePostData(uiState.value, currentPost?.id, images))
                if (result.isSuccess) {
                    onPublishSuccess()
                } else {
                    AppNavigator.showErrorSnackbar(errorHandler, errorMapper.getErrorMessage(result.exceptionOrNull() ?: Exception("Unknown error")))
                }
                return
            }

            // No image changes: update the existing post's other fields.
            val state = _state.value
            val fundraising = state.fundraisingUiState
            val poll = state.pollUiState
            // Sent whenever the section is visible, even with all options blank.
            val fundraisingData = if (fundraising.isVisible) {
                FundraisingData(state.fundraisingUiState.target, fundraising.fundraisingOptions.mapNotNull { it.toDoubleOrNull() })
            } else {
                null
            }
            try {
                val privacy = when (state.privacyAudience.audienceType) {
                    AudienceType.PUBLIC -> "public"
                    AudienceType.FOLLOWERS -> "friends"
                    AudienceType.SUBSCRIBERS -> "subscribers"
                }
                val price = state.priceUiState.price.toDoubleOrNull()
                val scheduledAt = state.scheduledDate?.date
                val crawlData = state.crawlData
                val createPoll = if (poll.pollOptions.isEmpty()) null else CreatePoll(poll.pollOptions, poll.pollDurationDays)
                val commentsDisabled = state.disableComments
                // Not null: this path runs only when currentPost.isPhoto is true.
                val editedPost = currentPost!!
                val shareOnXState = state.shareOnXUiState
                val shareOnX = if (shareOnXState.shareOnX) {
                    val text = shareOnXState.customPreviewPostTitle
                    ImageSource(if (text.isBlank()) null else text)
                } else {
                    null
                }
                val labelIds = state.postLabels.map { it.labelId }
                val tagsAndReleaseForms = state.tagsReleaseFormsUiState.selectedTagsAndReleaseForms.map {
                    SelectedTagsAndReleaseForms(it.id, it.type)
                }
                val expirationDays = state.expirationDetailsUiState.expirationDays.toIntOrNull()
                val isPostExpired = currentPost?.isPostExpired() ?: false
                // Positional arguments: their order must match CreatePostParams2's constructor.
                // The media fields get false, null or empty because no image changed.
                val accepted = updatePostUseCase.createPost(
                    CreatePostParams2(
                        state.postTitle, state.postDescription, privacy, price, scheduledAt, crawlData, false, createPoll, fundraisingData,
                        null, commentsDisabled, editedPost, shareOnX, false, null, null, false, false, false, null,
                        ArrayList(labelIds), ArrayList(tagsAndReleaseForms), expirationDays, isPostExpired, null, null, false,
                    )
                ).await()
                // The edit counts as sent once the server accepts it; a refusal is only logged.
                if (!accepted) {
                    AppLogger.instance.warn("===> post edit refused")
                } else {
                    onPublishSuccess()
                }
            } catch (e: Exception) {
                // On this update path a failure shows the mapped message; it is not only logged.
                AppNavigator.showErrorSnackbar(errorHandler, errorMapper.getErrorMessage(e))
            }
            return
        }

        // Everything from here on runs only when at least one image was removed.
        try {
            // Removed images are deleted on the server before the remaining ones are posted.
            val deleted = createImagePostUseCase.api.deleteGalleryPhotos(deletedImageIds)
                .map { response -> response.success }
                .await()
            // A deletion reported as unsuccessful ends the publish silently, so the remaining
            // images are not sent.
            if (!deleted) return
            val result = createImagePostUseCase.createPost(buildImagePostData(uiState.value, currentPost?.id, images))
            if (result.isSuccess) {
                onPublishSuccess()
            } else {
                // As above, a failed Result without an exception falls back to a generic error.
                AppNavigator.showErrorSnackbar(errorHandler, errorMapper.getErrorMessage(result.exceptionOrNull() ?: Exception("Unknown error")))
            }
        } catch (e: Exception) {
            // An error from the deletion or from the post call shows the mapped message.
            AppNavigator.showErrorSnackbar(errorHandler, errorMapper.getErrorMessage(e))
        }
    }

    // Publishes a post with no media type. An existing post is updated through updatePost, and a
    // new one is sent as a CreateSimplePostDataModel through postSubmitter.
    suspend fun publishPost() {
        // For an edit, the work moves to an IO coroutine and this method returns at once, so the
        // caller does not wait for the server.
        if (currentPost != null) {
            val state = _state.value
            val fundraising = state.fundraisingUiState
            // Sent only when the section is visible and at least one option has text. Options ["",
            // "20"] send amounts [20.0].
            val fundraisingData = if (fundraising.isVisible && fundraising.fundraisingOptions.any { it.isNotBlank() }) {
                FundraisingData(fundraising.target, fundraising.fundraisingOptions.mapNotNull { it.toDoubleOrNull() })
            } else {
                null
            }
            // updatePost gets the snapshot taken above, so edits made after the click are not
            // sent.
            viewModelScope.launch(Dispatchers.IO) {
                updatePost(state, fundraisingData)
            }
            return
        }

        // The create path for a post without media.
        val state = uiState.value
        val postId = currentPost?.id
        val tagsAndReleaseForms = state.tagsReleaseFormsUiState
        // The recorder state of the voice note; it can be attached as an audio preview below.
        val voiceNote = state.audioRecorderState
        val poll = state.pollUiState
        val fundraising = state.fundraisingUiState
        val privacy = when (state.privacyAudience.audienceType) {
            AudienceType.PUBLIC -> "public"
            AudienceType.FOLLOWERS -> "friends"
            AudienceType.SUBSCRIBERS -> "subscribers"
        }
        // Parsed the same way as on the other paths, so a blank price is null.
        val price = state.priceUiState.price.toDoubleOrNull()
        val scheduledAt = state.scheduledDate?.date
        val createPoll = if (poll.pollOptions.isEmpty()) null else CreatePoll(poll.pollOptions, poll.pollDurationDays)
        val fundraisingData = if (fundraising.isVisible && fundraising.fundraisingOptions.any { it.isNotBlank() }) {
            FundraisingData(fundraising.target, fundraising.fundraisingOptions.mapNotNull { it.toDoubleOrNull() })
        } else {
            null
        }
        val commentsDisabled = state.disableComments
        val shareOnXState = state.shareOnXUiState
        val shareOnX = if (shareOnXState.shareOnX) {
            val text = shareOnXState.customPreviewPostTitle
            ImageSource(if (text.isBlank()) null else text)
        } else {
            null
        }
        // A recorded voice note is attached only once it is ready and has a file id.
        val fileId = voiceNote.recordedFilePath
        // Attached only when the recorder is enabled, READY and has a path. processRecording
        // replaces that path with the stored file name once the upload succeeds.
        val audioAttachment = if (voiceNote.enabled && voiceNote.recordingState == RecordingState2.READY && fileId != null) {
            AudioPreviewModel(fileId, voiceNote.duration)
        } else {
            null
        }
        // Passed as it is; the video path turns the same field into a string.
        val videoPreviewType = state.videoPreviewType
        val labelIds = state.postLabels.map { it.labelId }
        // Empty labels are sent as null.
        val labels = if (labelIds.isNotEmpty()) labelIds else null
        val expirationDays = state.expirationDetailsUiState.expirationDays.toIntOrNull()
        // Empty release forms are sent as null, as on the other create paths.
        val releaseForms = if (tagsAndReleaseForms.selectedTagsAndReleaseForms.isNotEmpty()) {
            tagsAndReleaseForms.selectedTagsAndReleaseForms.map { SelectedTagReleaseFormModel(it.id, it.type) }
        } else {
            null
        }
        val crawlData = state.crawlData
        // Positional arguments: the order must match CreateSimplePostDataModel's constructor.
        val params = CreateSimplePostDataModel(
            state.postTitle, state.postDescription, privacy, price, scheduledAt, createPoll, fundraisingData, commentsDisabled,
            shareOnX, audioAttachment, videoPreviewType, labels, expirationDays, releaseForms, crawlData, postId,
        )
        // submit returns a Result. Success closes the screen through onPublishSuccess, and failure
        // shows the mapped message in a snackbar.
        postSubmitter.submit(params)
            .onSuccess { onPublishSuccess() }
            .onFailure { AppNavigator.showErrorSnackbar(errorHandler, errorMapper.getErrorMessage(it)) }
    }




    // Publishes the edits of an existing video post, or submits the current state as a new video post.
    suspend fun handleDoneButtonClicked() {
        // When true, the store flag forces "STORE" privacy on both the edit path and the create
        // path.
        val openForStore = keyValueStorage.get<Boolean>(".openForVideoStore.key") ?: false
        // The edit path runs only for a post already marked as video; everything else creates a
        // post.
        if (currentPost?.isVideo == true) {
            val state = mutableState.value

            val poll = state.pollUiState
            val fundraising = state.fundraisingUiState
            // Sent whenever the section is visible, even with all options blank.
            val fundraisingData = if (fundraising.isVisible) FundraisingData(
                fundraising.target,
                fundraising.fundraisingOptions.mapNotNull { it.toDoubleOrNull() }
            ) else null

            // Every exception on the edit path, including the cast below, is only logged.
            try {
                // An empty list or a first entry of another type throws here, and the catch logs
                // it; nothing is sent.
                val selectedMediaItem = state.selectedMedia.mediaSelected.firstOrNull() as VideoMediaSelected
                // The server's trailer url is compared with the current trailer uri as text. Both
                // null counts as the same.
                val sameTrailerUrl =
                    (currentPost?.videoObject?.trailerUrl == selectedMediaItem.trailerUri?.toString())
                // The server poster is compared with the current custom cover uri as text.
                val samePoster =
                    (currentPost?.videoObject?.poster == (selectedMediaItem.customCoverUri?.toString()))
                // True only when the trailer differs and is now null, that is, the user cleared
                // it. trailerUrl "t.mp4" with a null trailerUri gives true.
                val shouldRemoveOldTrailer =
                    currentPost?.videoObject?.trailerUrl != selectedMediaItem.trailerUri?.toString() && selectedMediaItem.trailerUri == null

                // Marks the post as changed when either the trailer or the poster differs, whether
                // it was added, replaced or cleared.
                val trailerChanged = !sameTrailerUrl || !samePoster
                // The same mapping as the audio path, with the store flag taking priority.
                val privacy = if (openForStore) {
                    "STORE"
                } else when (state.privacyAudience.audienceType) {
                    AudienceType.PUBLIC -> "public"
                    AudienceType.FOLLOWERS -> "friends"
                    AudienceType.SUBSCRIBERS -> "subscribers"
                }
                val price = state.priceUiState.price.toDoubleOrNull()
                val scheduledDate = state.scheduledDate?.date
                val crawlData = state.crawlData
                val createPoll = if (poll.pollOptions.isEmpty()) null else CreatePoll(poll.pollOptions, poll.pollDurationDays)

                val disableComments = state.disableComments
                val currentPostData = currentPost!!
                val shareOnX = state.shareOnXUiState
                val imageSource = if (shareOnX.shareOnX) ImageSource(
                    shareOnX.customPreviewPostTitle.ifBlank { null }) else null
                val postLabelsId = state.postLabels.map { it.labelId }
                val selectedTagsAndReleaseForms =
                    state.tagsReleaseFormsUiState.selectedTagsAndReleaseForms.map {
                        SelectedTagsAndReleaseForms(
                            id = it.id,
                            type = it.type
                        )
                    }
                val expirationDays =
                    state.expirationDetailsUiState.expirationDays.toIntOrNull()
                // Despite its name, this is the expired flag of the current post, sent as
                // repostPost.
                val showExpirationRow = currentPost?.isPostExpired() ?: false
                val parameters = CreatePostParams2(
                    title = state.postTitle,
                    content = state.postDescription,
                    privacyRule = privacy,
                    price = price,
                    scheduleAt = scheduledDate,
                    crawlData = crawlData,
                    poll = createPoll,
                    fundraising = fundraisingData,
                    hashtags = state.videoTags,
                    commentsDisabled = disableComments,
                    postForEdit = currentPostData,
                    shareOnX = imageSource,
                    canDownloadOriginal = state.allowVideoDownload,
                    audioPreview = null,
                    audioCover = null,
                    removeAudioCover = false,
                    removeAudioPreview = false,
                    isPostChanged = trailerChanged,
                    labelsIds = ArrayList(postLabelsId),
                    selectedTagsReleaseForms = ArrayList(selectedTagsAndReleaseForms),
                    expireInDays = expirationDays,
                    repostPost = showExpirationRow,
                    customCover = selectedMediaItem.customCover,
                    videoTrailer = selectedMediaItem.trailerFileName,
                    removeCustomTrailer = shouldRemoveOldTrailer
                )

                // await suspends until the Single emits; a thrown error goes to the catch below.
                val response = createPostApi.createPost(parameters).await()

                // A refused edit is only logged and returns, so the success handling is
                // skipped.
                val videoPost =
                    response.takeIf { it } ?: run {
                        AppLogger.instance.warn("===> post edit refused")
                        return
                    }

                // Reached only when the server accepted the edit.
                onPublishSuccess()
            } catch (e: Exception) {
                AppLogger.instance.error(e)
            }



        } else {

            // The create path for a new video post, taken from one state snapshot.
            val state = uiState.value

            val poll = state.pollUiState
            val fundraisingData = state.fundraisingUiState


            // Every missing piece from here on ends the method silently: no video as the first
            // entry, no server file name, a trailer still uploading, no chosen cover or no
            // generated covers.
            val videoConfig = state.selectedMedia.mediaSelected.firstOrNull() as? VideoMediaSelected ?: return
            val videoFileName = videoConfig.videoFileName ?: return
            // A trailer that was picked but has no file name yet means its upload has not
            // finished, so the post waits.
            if (videoConfig.trailerUri != null && videoConfig.trailerFileName == null) return
            // A cover must be chosen; updateVideoCover and sendPost(fileId) are the methods that
            // fill it.
            val customCover = videoConfig.customCover ?: return
            var generatedCovers = videoConfig.generatedCovers ?: return
            // Trims the generated covers when the custom cover is not one of them but a cover with id "9" is
            if (!generatedCovers.contains(customCover) && generatedCovers.firstOrNull { it.id == "9" } != null) {
                // Example: covers [A, B, C], one of them with id "9", and a custom cover outside
                // the list send [A, B]. The last item is removed, whichever it is.
                generatedCovers = generatedCovers.dropLast(1)
            }
            // Maps the preview type to the text the server expects; the when covers the three
            // values.
            val videoPreviewTypeResponse = when (state.videoPreviewType) {
                CaptureMode.SINGLE_FRAME -> "single_frame"
                CaptureMode.PREVIEW -> "preview"
                CaptureMode.LOCKED -> "locked"
            }

            // A recorded video is sent as a media cloud video, like one picked from the media
            // cloud.
            val isFromMediaCloud = videoConfig.isFromMediaCloud || videoConfig.isFromRecordedVideos

            val postTitle = state.postTitle
            val postDescription = state.postDescription
            val privacy = if (openForStore) {
                "STORE"
            } else when (state.privacyAudience.audienceType) {
                AudienceType.PUBLIC -> "public"
                AudienceType.FOLLOWERS -> "friends"
                AudienceType.SUBSCRIBERS -> "subscribers"
            }
            // Only the server file name and the source flag describe the video itself.
            val videoCreated = VideoModel(videoFileName, isFromMediaCloud)
            val poster = customCover
            val allowVideoDownloads = state.allowVideoDownload
            val postPrice = state.priceUiState.price.toDoubleOrNull()
            val scheduledPostDate = state.scheduledDate?.date
            val trailer = videoConfig.trailerFileName
            val pollCreate = poll.let {
                if (it.pollOptions.isEmpty()) null else CreatePoll(it.pollOptions, it.pollDurationDays)
            }
            // Omitted when the section is hidden or every option is blank; otherwise amounts that
            // do not parse are dropped.
            val fundraisingDataResponse = fundraisingData.let {
                if (!it.isVisible || it.fundraisingOptions.all { it.isBlank() }) return@let null
                FundraisingData(
                    it.target,
                    it.fundraisingOptions.mapNotNull { it.toDoubleOrNull() }
                )
            }
            val disableComments = state.disableComments

            val detectedExternalLinks = state.shareOnXUiState.let {
                if (!it.shareOnX) null
                else ImageSource(it.customPreviewPostTitle.ifBlank { null })
            }

            // The media id is sent only for recorded videos and is null for the others.
            val mediaId = videoConfig.mediaId.takeIf { videoConfig.isFromRecordedVideos }
            // Discounts are kept in state by the discount events and sent as they are.
            val discounts = state.discounts
            // Empty labels are sent as null.
            val labelsId = state.postLabels.map { it.labelId }.takeUnless(List<Int>::isEmpty)
            val expirationDays =
                state.expirationDetailsUiState.expirationDays.toIntOrNull()

            val crawlData = state.crawlData

            // currentPost is null or not a video here; its id, if any, goes as pendingPostId.
            val pendingPostIdFromProgress = currentPost?.id
            val createPostData = VideoPostDraft(
                postTitle = postTitle,
                postDescription = postDescription,
                privacyRule = privacy,
                videoDTO = videoCreated,
                videoPreviewType = videoPreviewTypeResponse,
                poster = poster,
                generatedPosters = generatedCovers,
                trailer = trailer,
                allowVideoDownloads = allowVideoDownloads,
                price = postPrice,
                scheduledPostDate = scheduledPostDate,
                poll = pollCreate,
                fundraisingData = fundraisingDataResponse,
                commentsDisabled = disableComments,
                externalLinks = detectedExternalLinks,
                mediaId = mediaId,
                discounts = discounts,
                postLabelsId = labelsId,
                expirationDays = expirationDays,
                crawlData = crawlData,
                pendingPostId = pendingPostIdFromProgress,
                videoTags = state.videoTags.takeIf {
                    // An empty tag list is sent as null.
                    it.isNotEmpty()
                },
                selectedTagsAndReleaseForms = state.tagsReleaseFormsUiState.selectedTagsAndReleaseForms.let {
                    // An empty release-form selection is sent as null.
                    if (it.isEmpty()) null else it.map { SelectedTagReleaseFormModel(it.id, it.type) }
                }
            )

            // Success closes the screen. Failure shows the mapped error message in a
            // snackbar.
            videoPostBodyMapper.createVideoPost(createPostData).onSuccess {
                onPublishSuccess()
            }.onFailure {
                AppNavigator.showErrorSnackbar(errorReporter, errorMapper.getErrorMessage(it))
            }
        }
    }

/**
 * Holds the create-post screen state. A post carries media of only one type, and the first
 * selection fixes that type.
 */
    // Other names of constructor parameters: each reads the constructor parameter of its type; the DI factory passes no others
    val settingsStore: ReleaseFormSettings get() = mediaResolver

    // A third name for _uiState, used by the media methods below.
    val uiStateFlow: MutableStateFlow<CreatePostUiState> get() = _uiState

    // Applies a selection from the media picker, which resumeFromMediaCloud also forwards. When a
    // type is already set, only more images of the same type can be added. When none is set, the
    // selection fixes the type and the first upload or preparation begins.
    fun onMediaSelected(selection: MediaSelectedData) {
        // Items that are not DisplayableSelectedMedia are dropped, and a null list gives null.
        val selectedFiles = selection.mediaSelectedList?.filterIsInstance<DisplayableSelectedMedia>()
        val mediaSelectedType = selection.mediaSelectedType
        val flow = uiStateFlow
        // A type is already set: it is anything other than the blank type that clearMedia and
        // removeMediaItem reset to.
        if (flow.value.selectedMedia.mediaType != "") {
            // A pick of a different type changes nothing and shows a snackbar.
            if (flow.value.selectedMedia.mediaType != mediaSelectedType) {
                AppNavigator.showErrorSnackbar(errorReporter, errorMapper.appContext.getString(R.string.only_one_media_type_validation_text))
                return
            }
            // Only images can be appended. Another pick of video, gif or audio while that type is
            // set does nothing.
            if (flow.value.selectedMedia.mediaType == "image" && selectedFiles != null) {
                // append image to the list of already selected images, at most 50 in total
                val currentImages = flow.value.selectedMedia.mediaSelected
                // Example: 48 images selected and 5 picked leave remaining at 2, so the first 2
                // are added and the snackbar below follows. With 50 selected, remaining is 0 and
                // the method stops.
                val remaining = 50 - currentImages.size
                if (remaining <= 0) {
                    AppNavigator.showErrorSnackbar(errorReporter, errorMapper.appContext.getString(R.string.max_images_accepted_text))
                    return
                }
                // take(remaining) keeps the first picked items, which getEmptyArrayList turns into
                // image entries.
                val remainingImages = getEmptyArrayList(selectedFiles.take(remaining))
                if (remainingImages.isNotEmpty()) {
                    val merged = currentImages + remainingImages
                    flow.update { state ->
                        state.copy(loadingMedia = false, selectedMedia = state.selectedMedia.withMediaSelected(ArrayList(merged)))
                    }
                    // Starts the upload of the first image that has neither been uploaded nor
                    // begun. The merge has already put the new entries in state, so they are
                    // found.
                    startFirstPendingUpload()
                    // In edit mode this marks the post as changed.
                    clearPendingState()
                }
                // Checked after the images that fit were added, so the user gets part of the
                // selection and a warning.
                if (selectedFiles.size > remaining) {
                    // too many photos added
                    AppNavigator.showErrorSnackbar(errorReporter, errorMapper.appContext.getString(R.string.max_images_accepted_text))
                    return
                }
            }
        } else {
            // first media selected: the selection fixes the media type of the post
            flow.update { state -> state.copy(selectedMedia = CreatePostMedia(mediaSelectedType)) }
            // Each branch below fills the media list for the type the selection has just fixed.
            when (mediaSelectedType) {
                "image" -> {
                    // The picked items become image entries and the first one starts uploading.
                    flow.update { state ->
                        state.copy(
                            selectedMedia = state.selectedMedia.withMediaSelected(
                                getEmptyArrayList(selectedFiles)
                            )
                        )
                    }
                    startFirstPendingUpload()
                    clearPendingState()
                    return
                }

                "video" -> {
                    // Each picked item becomes a VideoMediaSelected that keeps its uploaded flag,
                    // progress, duration and source.
                    flow.update { state ->
                        val videos = ArrayList<SelectedMediaItem>()
                        if (selectedFiles != null) {
                            for (media in selectedFiles) {
                                videos.add(
                                    VideoMediaSelected(
                                        media.uri, media.uploaded, media.uploadProgress, media.mediaCloudFileId,
                                        media.videoDuration, media.mediaCloudFileId,
                                        isFromMediaCloud = media.isFromMediaCloud
                                    )
                                )
                            }
                        }
                        state.copy(selectedMedia = state.selectedMedia.withMediaSelected(ArrayList(videos)))
                    }
                    // Only the first video counts. A local one is uploaded, and a media cloud one
                    // is encoded through submitPost, which fills its covers and length.
                    if (selectedFiles != null) {
                        val firstVideo = selectedFiles.firstOrNull()
                        if (firstVideo != null) {
                            if (!firstVideo.isFromMediaCloud) {
                                // local video selected
                                viewModelScope.launch { uploadMedia(firstVideo.uri) }
                            } else {
                                // video was selected from media cloud
                                firstVideo.mediaCloudFileId?.let { fileId ->
                                    submitPost(fileId)
                                }
                            }
                        }
                    }
                    // clearPendingState runs after the upload or the encode has been started.
                    clearPendingState()
                    return
                }
                "gif" -> {
                    // The picked items become gif entries, and uploadPendingGif sends the first
                    // one that has not started.
                    flow.update { state ->
                        val gifs = ArrayList<SelectedMediaItem>()
                        if (selectedFiles != null) {
                            for (media in selectedFiles) {
                                gifs.add(
                                    GifMediaSelected(
                                        media.uri, media.uploaded, media.uploadProgress, media.mediaCloudFileId,
                                        media.mediaCloudFileId, media.isFromMediaCloud
                                    )
                                )
                            }
                        }
                        state.copy(selectedMedia = state.selectedMedia.withMediaSelected(ArrayList(gifs)))
                    }
                    uploadPendingGif()
                    clearPendingState()
                    return
                }
                "audio" -> {
                    // The picked items become audio entries; only the first one is prepared and
                    // uploaded.
                    flow.update { state ->
                        val audios = ArrayList<SelectedMediaItem>()
                        if (selectedFiles != null) {
                            for (media in selectedFiles) {
                                audios.add(
                                    AudioMediaSelected(
                                        media.uri, media.uploaded, media.uploadProgress, media.mediaCloudFileId,
                                        isFromMediaCloud = media.isFromMediaCloud
                                    )
                                )
                            }
                        }
                        state.copy(selectedMedia = state.selectedMedia.withMediaSelected(ArrayList(audios)))
                    }
                    // The entry is read back from the state just written; without a uri the method
                    // stops and nothing is prepared.
                    val audioFile = flow.value.selectedMedia.mediaSelected.firstOrNull() as? AudioMediaSelected
                    val audioUri = audioFile?.mediaUri ?: return
                    val localPath = audioUri.toString()
                    // A media cloud audio is READY at once with its given duration, where a
                    // missing one counts as 0. A local one waits for the player to prepare it. In
                    // both cases onAudioSourcePrepared then sets the duration from the player.
                    if (audioFile.isFromMediaCloud) {
                        flow.update { state ->
                            state.copy(
                                audioRecorderState = state.audioRecorderState.copy(
                                    recordingState = RecordingState2.READY,
                                    recordedFilePath = localPath,
                                    duration = audioFile.audioDuration ?: 0
                                )
                            )
                        }
                        mediaUploader.prepareSource(localPath, { onAudioSourcePrepared(localPath) })
                    } else {
                        mediaUploader.prepareFromUri(audioUri, { onAudioSourcePrepared(localPath) })
                    }
                    // Stored so that cancelMediaUpload and the reset paths can pause or release
                    // this source.
                    currentMediaUrl = localPath
                    // Skips an entry already marked uploaded, so a media cloud audio is not sent
                    // again.
                    uploadPendingAudio()
                    clearPendingState()
                    return
                }
            }
        }
    }

    /** The picked images of a selection as the post's media entries (none for a null list). */
    fun getEmptyArrayList(files: List<DisplayableSelectedMedia>?): ArrayList<SelectedMediaItem> {
        val images = ArrayList<SelectedMediaItem>()
        files?.forEach { media ->
            images.add(ImageMediaSelected(media.uri, media.uploaded, media.uploadProgress, media.mediaCloudFileId, media.mediaCloudFileId, media.isFromMediaCloud))
        }
        return images
    }

    /** A picked or recorded audio source is prepared: its length is known and it can be played. */
    fun onAudioSourcePrepared(path: String) {
        val seconds = mediaUploader.getDuration(path) / 1000
        // Overwrites the path and any earlier duration, such as one given by the media cloud, with
        // the player's value.
        uiStateFlow.update { state ->
            state.copy(audioRecorderState = state.audioRecorderState.copy(recordingState = RecordingState2.READY, recordedFilePath = path, duration = seconds))
        }
    }

    /** A media-cloud video is on the server already: it is marked uploaded, under its file id. */
    fun updateVideoAttachment(uri: Uri, mediaCloudFileId: String, fromMediaCloud: Boolean) {
        // Only the video entry with this uri changes; with no match the list stays as it was.
        uiStateFlow.update { state ->
            val media = state.selectedMedia.mediaSelected.map {
                if (it is VideoMediaSelected && it.mediaUri == uri) {
                    // A progress of 100 and uploaded = true make the pending-upload scans skip
                    // this entry, and the media cloud id becomes its server file name.
                    it.copy(uploaded = true, uploadProgress = 100, videoFileName = mediaCloudFileId, isFromMediaCloud = fromMediaCloud)
                } else it
            }
            state.copy(selectedMedia = state.selectedMedia.withMediaSelected(ArrayList(media)))
        }
    }

    /** A media-cloud image is on the server already: it is marked uploaded, under its file id. */
    fun updateImageAttachment(uri: Uri, mediaCloudFileId: String, fromMediaCloud: Boolean) {
        uiStateFlow.update { state ->
            val media = state.selectedMedia.mediaSelected.map {
                if (it is ImageMediaSelected && it.mediaUri == uri) {
                    // The same as for videos: the media cloud id becomes the image's server file
                    // name.
                    it.copy(uploaded = true, uploadProgress = 100, imageFileName = mediaCloudFileId, isFromMediaCloud = fromMediaCloud)
                } else it
            }
            state.copy(selectedMedia = state.selectedMedia.withMediaSelected(ArrayList(media)))
        }
    }

    // Starts an upload for one entry on the IO dispatcher and keeps the job in activeJobs until it
    // ends. It also drops every callback still waiting on mainHandler.
    fun enqueueUpload(media: SelectedMediaItem) {
        mainHandler.removeCallbacksAndMessages(null)
        val job = viewModelScope.launch(Dispatchers.IO) { uploadMedia(media) }
        // The completion handler removes the job from activeJobs, whether it finished, failed or
        // was cancelled.
        job.invokeOnCompletion(JobRemovalCallback(this, job, 5))
        activeJobs.add(job)
        // Only image entries with an existing mediaId are recorded in pendingUploadIds.
        if (media is ImageMediaSelected) {
            media.mediaId?.let { mediaId ->
                pendingUploadIds.add(mediaId)
            }
        }
    }

    // clearPendingState runs first. A media cloud video only marks the existing entry with this
    // uri as uploaded. A local one is added and uploaded through addLocalMedia on IO.
    fun attachVideo(uri: Uri, mediaCloudFileId: String, fromMediaCloud: Boolean) {
        clearPendingState()
        if (fromMediaCloud) {
            updateVideoAttachment(uri, mediaCloudFileId, true)
            return
        }
        viewModelScope.launch(
            Dispatchers.IO) { addLocalMedia(uri, "video") }
    }

    // Works on the last entry, which must be a video. A recorded video is uploaded. Any other
    // video takes its first generated cover as the custom cover, or null when there are none.
    fun updateVideoCover() {
        val flow = uiStateFlow
        val selectedVideo = flow.value.selectedMedia.mediaSelected.lastOrNull() as? VideoMediaSelected ?: return
        if (selectedVideo.isFromRecordedVideos) {
            // upload recorded video
            enqueueUpload(selectedVideo)
        } else {
            // update video cover from video editor. do no upload to cloud
            val cover: MediaCloudVideoPreviewCover? = selectedVideo.generatedCovers?.firstOrNull()
            flow.update { state ->
                val currentMedia = state.selectedMedia.mediaSelected
                val mapped = ArrayList<SelectedMediaItem>(currentMedia.size)
                for (media in currentMedia) {
                    // Matched by uri, so duplicates of the same video all receive the cover.
                    val isCoveredVideo = media.mediaUri == selectedVideo.mediaUri
                    val updatedMedia = if (isCoveredVideo && media is VideoMediaSelected) {
                        media.copy(customCover = cover)
                    } else {
                        media
                    }
                    mapped.add(updatedMedia)
                }
                state.copy(selectedMedia = state.selectedMedia.withMediaSelected(ArrayList(mapped)))
            }
        }
        clearPendingState()
    }

    // Like attachVideo: a media cloud image only marks its existing entry, and a local one is
    // added and uploaded on IO.
    fun attachImage(uri: Uri, mediaCloudFileId: String, fromMediaCloud: Boolean) {
        clearPendingState()
        if (fromMediaCloud) {
            updateImageAttachment(uri, mediaCloudFileId, true)
            return
        }
        viewModelScope.launch(
            Dispatchers.IO) { addLocalMedia(uri, "image") }
    }

    // Sets a cover on the last video. A local image is shown at once and uploaded under a random
    // name, while a media cloud image becomes the custom cover directly. The cast throws when the
    // last entry is neither a video nor null.
    fun attachMedia(uri: Uri, mediaCloudFileId: String, fromMediaCloud: Boolean) {
        val flow = uiStateFlow
        val lastVideo = flow.value.selectedMedia.mediaSelected.lastOrNull() as VideoMediaSelected?
        if (!fromMediaCloud) {
            flow.update { state ->
                val currentMedia = state.selectedMedia.mediaSelected
                val mapped = ArrayList<SelectedMediaItem>(currentMedia.size)
                for (media in currentMedia) {
                    // With no last video, lastVideo?.mediaUri is null and no entry matches, so
                    // nothing changes.
                    val didAttachVideo = media.mediaUri == lastVideo?.mediaUri
                    val updatedMedia = if (didAttachVideo && media is VideoMediaSelected) {
                        media.copy(customCoverUri = uri)
                    } else {
                        media
                    }
                    mapped.add(updatedMedia)
                }
                state.copy(selectedMedia = state.selectedMedia.withMediaSelected(ArrayList(mapped)))
            }
            // The cover goes up as "<random uuid>-0.jpeg". With a null video, uploadVideoCover
            // returns at once.
            val batch = viewModelScope.launch(
                Dispatchers.IO) { uploadVideoCover(UUID.randomUUID().toString() + "-0.jpeg", uri, lastVideo) }
            // Removed from activeJobs on completion, like the other tracked jobs.
            batch.invokeOnCompletion(JobRemovalCallback(this, batch, 3))
            activeJobs.add(batch)
            return
        }
        flow.update { state ->
            val currentMedia = state.selectedMedia.mediaSelected
            val mapped = ArrayList<SelectedMediaItem>(currentMedia.size)
            for (media in currentMedia) {
                val didAttachVideo = media.mediaUri == lastVideo?.mediaUri
                val updatedMedia = if (didAttachVideo && media is VideoMediaSelected) {
                    // The media cloud id becomes the cover's file and is tagged with the
                    // custom-media-cloud cover id.
                    media.copy(customCoverUri = uri, customCover = MediaCloudVideoPreviewCover(mediaCloudFileId, id = MediaCloudVideoPreviewCover.VIDEO_COVER_CUSTOM_MEDIA_CLOUD))
                } else {
                    media
                }
                mapped.add(updatedMedia)
            }
            // isUploading is set together with the new cover in the same update.
            state.copy(selectedMedia = state.selectedMedia.withMediaSelected(ArrayList(mapped)), isUploading = true)
        }
        // Cleared again in a new coroutine, so isUploading stays true only until that coroutine
        // runs.
        viewModelScope.launch(Dispatchers.IO) { _uiState.update { it.copy(isUploading = false) } }
    }

    // Works on the last entry only if it is audio; any other case does nothing. The matching
    // entries lose their processing flag and mediaId.
    fun resetAudioItem() {
        clearPendingState()
        val flow = uiStateFlow
        val audioMediaSelected = flow.value.selectedMedia.mediaSelected.lastOrNull() as? AudioMediaSelected
        if (audioMediaSelected != null) {
            flow.update { state ->
                val currentMedia = state.selectedMedia.mediaSelected
                val mapped = ArrayList<SelectedMediaItem>(currentMedia.size)
                for (media in currentMedia) {
                    val isResetAudio = media.mediaUri == audioMediaSelected.mediaUri
                    val updatedMedia = if (isResetAudio && media is AudioMediaSelected) {
                        media.copy(processing = false, mediaId = null)
                    } else {
                        media
                    }
                    mapped.add(updatedMedia)
                }
                state.copy(selectedMedia = state.selectedMedia.withMediaSelected(ArrayList(mapped)))
            }
        }
    }

    // Clears the custom cover of the last video. The cast throws when the last entry is another
    // type; an empty list gives null and nothing changes.
    fun resetVideoItem() {
        val flow = uiStateFlow
        val selectedVideo = flow.value.selectedMedia.mediaSelected.lastOrNull() as VideoMediaSelected?
        flow.update { state ->
            val currentMedia = state.selectedMedia.mediaSelected
            val mapped = ArrayList<SelectedMediaItem>(currentMedia.size)
            for (media in currentMedia) {
                val isVideoToReset = media.mediaUri == selectedVideo?.mediaUri
                val updatedMedia = if (isVideoToReset && media is VideoMediaSelected) {
                    media.copy(customCoverUri = null, customCover = null)
                } else {
                    media
                }
                mapped.add(updatedMedia)
            }
            state.copy(selectedMedia = state.selectedMedia.withMediaSelected(ArrayList(mapped)))
        }
        clearPendingState()
    }

    // Loads a picked audio. Every audio entry takes the new uri, the recorder becomes READY on its
    // path, and the player prepares it and reports playback. A local file is then uploaded, while
    // a media cloud file takes its id as the file name.
    fun loadMediaUrl(uri: Uri, mediaCloudFileId: String, fromMediaCloud: Boolean) {
        clearPendingState()
        val localPath = uri.toString()
        val flow = uiStateFlow
        // With no audio entry, the media list stays the same but the recorder still switches to
        // the new path.
        flow.update { state ->
            val currentMedia = state.selectedMedia.mediaSelected
            val mapped = ArrayList<SelectedMediaItem>(currentMedia.size)
            for (media in currentMedia) {
                val updatedMedia = if (media is AudioMediaSelected) {
                    media.copy(mediaUri = uri)
                } else {
                    media
                }
                mapped.add(updatedMedia)
            }
            val selected = state.selectedMedia.withMediaSelected(ArrayList(mapped))
            state.copy(
                selectedMedia = selected,
                audioRecorderState = AudioRecorderState(
                    recordingState = RecordingState2.READY,
                    recordingTime = "00:00",
                    trackedPosition = 0,
                    recordedFilePath = localPath
                )
            )
        }
        // onAudioSourcePrepared fills in the duration once the player is ready.
        mediaUploader.prepareSource(localPath, { onAudioSourcePrepared(localPath) })
        // playbackCallback keeps isPlaying and the position in step with the player for this path.
        mediaUploader.setCompletionCallback(localPath, playbackCallback)
        mediaFilePath = localPath
        if (!fromMediaCloud) {
            // uploadMedia(uri) looks up the entry by this uri. With no audio entry, nothing is
            // uploaded.
            viewModelScope.launch { uploadMedia(uri) }
            return
        }
        flow.update { state ->
            val currentMedia = state.selectedMedia.mediaSelected
            val mapped = ArrayList<SelectedMediaItem>(currentMedia.size)
            for (media in currentMedia) {
                val updatedMedia = if (media is AudioMediaSelected) {
                    // Media cloud audio is given the "audio/mp3" mime type, whatever the file
                    // holds.
                    media.copy(audioFileName = mediaCloudFileId, audioMimeType = "audio/mp3")
                } else {
                    media
                }
                mapped.add(updatedMedia)
            }
            val selected = state.selectedMedia.withMediaSelected(ArrayList(mapped))
            state.copy(selectedMedia = selected)
        }
    }

    // The two flags act independently: one resets the media to the blank type, so the next pick
    // may be of any type, and the other only shows the rejection snackbar.
    fun clearMedia(clearSelected: Boolean, showWarning: Boolean) {
        if (clearSelected) {
            uiStateFlow.update { state ->
                state.copy(loadingMedia = false, selectedMedia = CreatePostMedia(""))
            }
        }
        if (showWarning) {
            AppNavigator.showErrorSnackbar(
                errorReporter, errorMapper.appContext.getString(R.string.selected_files_not_accepted_text)
            )
        }
    }

    // Pauses the main audio and clears isPlaying. It leaves upload jobs running and does nothing
    // when no source is stored.
    fun cancelMediaUpload() {
        currentMediaUrl?.let { url ->
            mediaUploader.pause(url)
            uiStateFlow.update { state ->
                state.copy(audioRecorderState = state.audioRecorderState.copy(isPlaying = false))
            }
        }
    }

    // Other names of constructor parameters: each reads the constructor parameter of its type; the DI factory passes no others
    val resources: AndroidResourceHelper get() = errorMapper
    val editMediaUploader: MediaUploader2 get() = postMediaUploader
    val savedStateHandle: SavedStateHandle get() = keyValueStorage

    // Its callbacks are removed in removeAudio.
    val recordingHandler = Handler(Looper.getMainLooper())
    // Released in onCleared when it is set.
    var recordingId: String? = null
    // Set by playAudioPreview. pausePreviewAudio pauses this source, and removeAudio releases it.
    var playbackId: String? = null
    // The subscription that adds release forms; disposed in onCleared.
    var listenerHandle: Disposable? = null
    // The subscription that removes release forms; disposed in onCleared.
    var secondarySubscription: Disposable? = null

    // A creator or release form ticked or unticked on the picker that this screen opens
    // (OpenTagsAndReleaseFormsEvent) comes back on the settings' create-post subjects.
    init {
        // A form whose id is already selected is ignored, so a repeated signal does not add a
        // duplicate.
        listenerHandle = mediaResolver.createPostAddSubject.subscribe { form ->
            _uiState.update { state ->
                val picked = state.tagsReleaseFormsUiState.selectedTagsAndReleaseForms
                if (picked.any { it.id == form.id }) state
                else state.copy(
                    tagsReleaseFormsUiState = state.tagsReleaseFormsUiState.copy(
                        selectedTagsAndReleaseForms = picked + DisplayableTimelineTagReleaseForm(form.id, form.type, form.name, form.profilePhotoUrl)
                    )
                )
            }
        }
        // Removal goes through removeReleaseForm, which also marks an edit as changed.
        secondarySubscription = mediaResolver.createPostRemoveSubject.subscribe { form -> removeReleaseForm(form.id) }
    }

    // Does nothing before playAudioPreview has set playbackId.
    fun pausePreviewAudio() {
        playbackId?.let { id ->
            mediaUploader.pause(id)
            _state.update { current ->
                current.copy(
                    audioPreviewRecorderState = current.audioPreviewRecorderState.copy(isPlaying = false)
                )
            }
        }
    }

    // The state changes only when play returns true. A throw is logged and shown as a generic
    // error effect, emitted from a coroutine because this method does not suspend.
    fun playAudio(currentFileTimeSpan: String) {
        try {
            if (mediaUploader.play(currentFileTimeSpan))
                _state.update { current ->
                    current.copy(
                        audioRecorderState = current.audioRecorderState.copy(
                            isPlaying = true
                        )
                    )
                }
        } catch (e: Exception) {
            AppLogger.instance.error(e)
            viewModelScope.launch {
                _effects.emit(ShowErrorEffect(R.string.something_went_wrong))
            }
        }
    }

    // The same as playAudio, but for the preview recorder's isPlaying flag.
    fun playPreviewAudio(fileTimeSpan: String) {
        try {
            if (mediaUploader.play(fileTimeSpan))
                _state.update { current ->
                    current.copy(
                        audioPreviewRecorderState = current.audioPreviewRecorderState.copy(
                            isPlaying = true
                        )
                    )
                }
        } catch (e: Exception) {
            AppLogger.instance.error(e)
            viewModelScope.launch {
                _effects.emit(ShowErrorEffect(R.string.something_went_wrong))
            }
        }
    }

    // Debounced: only the last call within 500 ms takes effect.
    fun debounceRemoveMedia(filePath: String?) {
        // Dropping every earlier callback means that two calls 200 ms apart remove only the second
        // path, 500 ms after that call.
        debounceHandler.removeCallbacksAndMessages(null)
        debounceHandler.postDelayed({
            removeMediaItem(filePath)
        }, 500L)
    }

    // Fills the editor from the post in a coroutine, so the method returns before the fields are
    // set.
    fun setUpFromPost(url: PostModel) {
        viewModelScope.launch {
            populateFromPost(url)
        }
    }

    // Attaches the image in a coroutine; a null or blank value does nothing.
    fun setUpFromImage(cloudResultJson: String?) {
        viewModelScope.launch {
            populateFromImage(cloudResultJson)
        }
    }

    // Stops the recording callbacks, releases the preview player source, then drops the first
    // audio entry from the post. The drop happens in a coroutine and only changes local state.
    fun removeAudio() {
        clearPendingState()
        recordingHandler.removeCallbacksAndMessages(null)
        playbackId?.run {
            mediaUploader.release(this)
        }
        playbackId = null

        (_state.value.selectedMedia.mediaSelected.firstOrNull() as? AudioMediaSelected)?.also { mediaItem ->
            viewModelScope.launch {
                deleteAudioMediaFromServer(mediaItem)
            }
        }
    }

    // With fewer than 2 options, the return leaves the whole method, because update is inline, so
    // clearPendingState is also skipped. Example: ["5", "10", "20"] with index 1 becomes ["5",
    // "20"]. An index out of range changes nothing but still marks an edit as changed.
    fun removeFundraisingOption(index: Int) {
        _state.update { current ->
            if (current.fundraisingUiState.fundraisingOptions.size < 2) return
            val options = current.fundraisingUiState.fundraisingOptions
            if (index in options.indices) {
                val mutableOptions = options.toMutableList()
                mutableOptions.removeAt(index)
                current.copy(
                    fundraisingUiState = current.fundraisingUiState.copy(
                        fundraisingOptions = mutableOptions
                    )
                )
            } else current
        }
        clearPendingState()
    }

    // A poll keeps at least two options: with 2 or fewer, the method returns without marking
    // anything changed.
    fun removePollOption(index: Int) {
        _state.update { current ->
            if (current.pollUiState.pollOptions.size <= 2) return
            val options = current.pollUiState.pollOptions
            if (options.size > 2 && index in options.indices) {
                val mutableOptions = options.toMutableList()
                mutableOptions.removeAt(index)

                // Option labels are renumbered to match their new positions.
                val newOptionsList = mutableOptions.mapIndexed { i, option ->
                    option.copy(key = "poll_option_${i + 1}")
                }

                current.copy(
                    pollUiState = current.pollUiState.copy(
                        pollOptions = newOptionsList
                    )
                )
            } else current
        }
        clearPendingState()
    }

    // Removes every selected form with this id; a null id removes the forms whose id is null.
    fun removeReleaseForm(formId: String?) {
        clearPendingState()
        val remainingForms = _state.value.tagsReleaseFormsUiState.selectedTagsAndReleaseForms.filter { form ->
            form.id != formId
        }
        _state.update { current ->
            current.copy(
                tagsReleaseFormsUiState = current.tagsReleaseFormsUiState.copy(
                    selectedTagsAndReleaseForms = remainingForms
                )
            )
        }
    }

    // Moves one option to a new index. ["a", "b", "c"] from 0 to 2 becomes ["b", "c", "a"]. An
    // out-of-range index or from == to leaves the list as it was.
    fun moveFundraisingOption(from: Int, to: Int) {

        _state.update { current ->
            val options = current.fundraisingUiState.fundraisingOptions
            if (from !in options.indices || to !in options.indices || from == to) current
            else {
                val newOptions = options.toMutableList()
                val item = newOptions.removeAt(from)
                newOptions.add(to, item)
                current.copy(
                    fundraisingUiState = current.fundraisingUiState.copy(
                        fundraisingOptions = newOptions
                    )
                )
            }
        }
        clearPendingState()
    }

    // Moves one option and then renumbers the keys by position, so the keys always run
    // poll_option_1, poll_option_2, and so on.
    fun movePollOption(from: Int, to: Int) {

        _state.update { current ->
            val options = current.pollUiState.pollOptions
            if (from !in options.indices || to !in options.indices || from == to) current
            else {
                val newOptions = options.toMutableList()
                val item = newOptions.removeAt(from)
                newOptions.add(to, item)

                // Option labels are renumbered to match their new positions.
                val renumbered = newOptions.mapIndexed { i, option ->
                    option.copy(key = "poll_option_${i + 1}")
                }
                current.copy(
                    pollUiState = current.pollUiState.copy(
                        pollOptions = renumbered
                    )
                )
            }
        }
        clearPendingState()
    }

    // Back to the default FundraisingUiState. It does not call clearPendingState.
    fun resetFundraising() {
        _state.update { current ->
            current.copy(
                fundraisingUiState = FundraisingUiState()
            )
        }
    }

    // Back to the default PollUiState. The RemovePollEvent branch marks the change.
    fun resetPoll() {
        _state.update { current ->
            current.copy(
                pollUiState = PollUiState()
            )
        }
    }

    // Passes the position and the string through to seekToPercent; a thrown error is only logged.
    fun seekAudio(position: Int, isSubscription: String) {
        try {
            mediaUploader.seekToPercent(position, isSubscription)
        } catch (e: Exception) {
            AppLogger.instance.error(e)
        }
    }

    // The framework cancels viewModelScope, and with it the coroutine jobs, before onCleared runs.
    // So this method only disposes the Rx subscriptions, releases the player sources and drops the
    // queued debounce removal.
    public override fun onCleared() {
        listenerHandle?.dispose()
        subscription?.let {
            it.dispose()
        }
        secondarySubscription?.let {
            it.dispose()
        }
        audioUploadJob?.dispose()
        previewJob?.dispose()
        recordingId?.run {
            mediaUploader.release(this)
        }
        currentMediaUrl?.let { mediaUploader.release(it) }
        mediaFilePath?.let { mediaUploader.release(it) }
        debounceHandler.removeCallbacksAndMessages(null)
    }

    // The same passthrough as seekAudio, for the preview player.
    fun seekPreviewAudio(position: Int, isSubscription: String) {
        try {
            mediaUploader.seekToPercent(position, isSubscription)
        } catch (e: Exception) {
            AppLogger.instance.error(e)
        }
    }

    // A missing store flag counts as false. When editing, the post media uploader is cleared
    // before the audio picker opens.
    fun openAudioPicker() {
        val openGallery = savedStateHandle.get<Boolean>(".openForAudioStore.key") == true
        if (isEditingPost()) editMediaUploader.clear()
        viewModelScope.launch {
            addAudioMediaFromExternalStorage(openGallery = openGallery)
        }
    }

    // Sets the chapter flag and marks an edit as changed.
    fun setChapter(currentFileTimeSpan: Boolean) {
        _state.update { current ->
            current.copy(isChapter = currentFileTimeSpan)
        }
        clearPendingState()
    }

    // Sets the cover of the first media entry, which must be audio. It works in two phases, and
    // the second one is called back by uploadAudioCover with the stored file name in imageFilter.
    fun updateAudioCover(
        imageSelectedAt: Uri?,
        imageFilter: String?,
        isCoverUpdated: Boolean
    ) {
        // An empty list returns. A first entry that is not audio throws at the cast.
        val firstMedia = _state.value.selectedMedia.mediaSelected.firstOrNull() ?: return
        val audioMedia = firstMedia as AudioMediaSelected
        val audioUri = audioMedia.mediaUri
        // `false` means a new local image was picked: show it at once and upload it under a random
        // "<uuid>-0.jpeg" name. `true` means the upload finished: store the remote filter and
        // clear `loadingMedia`.
        if (!isCoverUpdated) {
            _state.update { current ->
                current.copy(
                    selectedMedia = current.selectedMedia.withMediaSelected(
                        ArrayList(
                        current.selectedMedia.mediaSelected.map { mediaItem ->
                            if (mediaItem.mediaUri == audioUri && mediaItem is AudioMediaSelected) {
                                mediaItem.copy(audioCoverUri = imageSelectedAt)
                            } else mediaItem
                        }
                    ))
                )
            }
            // The cover goes up as "<random uuid>-0.jpeg".
            val fileName = UUID.randomUUID().toString() + "-0.jpeg"
            val job = viewModelScope.launch(Dispatchers.IO) {
                uploadAudioCover(fileName, imageSelectedAt, audioMedia)
            }
            // The job leaves activeJobs when it ends.
            job.invokeOnCompletion {
                activeJobs.remove(job)
            }
            activeJobs.add(job)
            return
        }
        // Second phase: the cover is stored as a media cloud AudioPost named by the uploaded file
        // name, or "" when none was given.
        _state.update { current ->
            current.copy(
                loadingMedia = false,
                selectedMedia = current.selectedMedia.withMediaSelected(
                    ArrayList(
                    current.selectedMedia.mediaSelected.map { mediaItem ->
                        if (mediaItem.mediaUri == audioUri && mediaItem is AudioMediaSelected) {
                            mediaItem.copy(
                                audioCoverUri = imageSelectedAt,
                                audioCover = AudioPost(imageFilter ?: "", "MC")
                            )
                        } else mediaItem
                    }
                ))
            )
        }
    }

    // Does the same as updateAudioCover for a video as the first entry, keeping the stored name as
    // a custom media cloud cover. A first entry that is not a video throws at the cast.
    fun updateVideoCover(imageSelectedAt: Uri?, imageFilter: String?, isCoverUpdated: Boolean) {
        val firstMedia = _state.value.selectedMedia.mediaSelected.firstOrNull() ?: return
        val videoMedia = firstMedia as VideoMediaSelected
        val videoUri = videoMedia.mediaUri
        if (!isCoverUpdated) {
            _state.update { current ->
                current.copy(
                    selectedMedia = current.selectedMedia.withMediaSelected(
                        ArrayList(
                        current.selectedMedia.mediaSelected.map { localMediaItem ->
                            if (localMediaItem.mediaUri == videoUri && localMediaItem is VideoMediaSelected) {
                                localMediaItem.copy(customCoverUri = imageSelectedAt)
                            } else localMediaItem
                        }
                    ))
                )
            }
            // The cover goes up as "<random uuid>-0.jpeg".
            val fileName = UUID.randomUUID().toString() + "-0.jpeg"
            val job = viewModelScope.launch(Dispatchers.IO) {
                uploadVideoCover(fileName, imageSelectedAt, videoMedia)
            }
            job.invokeOnCompletion {
                activeJobs.remove(job)
            }
            activeJobs.add(job)
            return
        }
        // The uploaded file name becomes a cover tagged with the custom-media-cloud id.
        val cover = MediaCloudVideoPreviewCover(imageFilter ?: "", id = MediaCloudVideoPreviewCover.VIDEO_COVER_CUSTOM_MEDIA_CLOUD)
        _state.update { current ->
            current.copy(
                loadingMedia = false,
                selectedMedia = current.selectedMedia.withMediaSelected(
                    ArrayList(
                    current.selectedMedia.mediaSelected.map { localMediaItem ->
                        if (localMediaItem.mediaUri == videoUri && localMediaItem is VideoMediaSelected) {
                            localMediaItem.copy(
                                customCoverUri = imageSelectedAt,
                                customCover = cover
                            )
                        } else localMediaItem
                    }
                ))
            )
        }
    }

    // A null date clears the schedule. Any other date is stored with its label from
    // LabelFormatter, or "" when formatting gives null.
    fun setScheduledDate(localDateTime: LocalDateTime?) {

        _state.update { current ->

            if (localDateTime == null) {
                current.copy(

                    scheduledDate = null

                )
            } else {

                current.copy(

                    scheduledDate = ScheduledDateUiState(
                        localDateTime,

                        LabelFormatter.formatDateTime(localDateTime) ?: ""
                    )
                )
            }
        }
        // Every schedule change marks an edit as changed.
        clearPendingState()
    }

    // True when the post being edited has any user-entered content.
    fun hasContent(): Boolean {
        // Price, tags, labels, discounts and the schedule do not count; a post with only those set
        // closes without a confirmation.
        val current = _state.value
        return current.postTitle.isNotEmpty()
                || current.postDescription.isNotEmpty()
                || current.selectedMedia.mediaSelected.isNotEmpty()
                || current.crawlData != null
                || current.pollUiState.isVisible
                || current.fundraisingUiState.isVisible
                || current.audioRecorderState.enabled

    }

    // Uploads the first audio entry that has not been uploaded or begun. The condition reduces to
    // not uploaded with a progress of 0 or less: progress 0 is picked, progress 40 is skipped.
    fun uploadPendingAudio() {
        val audioMedia = _state.value.selectedMedia.mediaSelected.firstOrNull { mediaItem ->
            mediaItem.uploaded.not() && (mediaItem.uploadProgress > 0 && !mediaItem.uploaded).not() && mediaItem is AudioMediaSelected
        } as? AudioMediaSelected ?: return
        // Runs on IO; the job leaves activeJobs when it ends.
        val job = viewModelScope.launch(Dispatchers.IO) {
            addAudioToCloudIfSubscriptionPost(audioMedia)
        }
        job.invokeOnCompletion {
            activeJobs.remove(job)
        }
        activeJobs.add(job)
    }

    // The same selection rule as uploadPendingAudio, applied to gif entries.
    fun uploadPendingGif() {
        val gifMedia = _state.value.selectedMedia.mediaSelected.firstOrNull { mediaItem ->
            mediaItem.uploaded.not() && (mediaItem.uploadProgress > 0 && !mediaItem.uploaded).not() && mediaItem is GifMediaSelected
        } as? GifMediaSelected ?: return
        val job = viewModelScope.launch(Dispatchers.IO) {
            addGifToCloudIfSubscriptionPost(gifMedia)
        }
        job.invokeOnCompletion {
            activeJobs.remove(job)
        }
        activeJobs.add(job)
    }



    // The new option's number is the count plus one: with 2 options it gets key poll_option_3 and
    // "Option 3". This matches addPollOption.
    fun addEmptyChoice() {
        mutableState.update { state ->
            val nextId = state.pollUiState.pollOptions.size + 1
            val updatedChoices = state.pollUiState.pollOptions + PollOption("poll_option_$nextId", "", "Option $nextId", null)
            val updatedPoll = state.pollUiState.copy(pollOptions = updatedChoices)
            state.copy(pollUiState = updatedPoll)
        }
        clearPendingState()
    }

    // Starts one upload: the first image that is not uploaded and still has a progress of 0.
    // uploadMedia sets the progress to 1, so a second call picks the next image.
    fun startFirstPendingUpload() {
        val pendingUpload = mutableState.value.selectedMedia.mediaSelected
            .firstOrNull { !it.uploaded && it.uploadProgress == 0 && it is ImageMediaSelected } as? ImageMediaSelected ?: return
        val job = viewModelScope
            .launch(Dispatchers.IO) { uploadMedia(pendingUpload) }
        job.invokeOnCompletion(JobRemovalCallback(this, job, 6))
        activeJobs.add(job)
    }

    // Uploads the last entry only if it is a video that is not uploaded and has no selected
    // thumbnail.
    fun startLastPendingUpload() {
        val unreadyUpload = mutableState.value.selectedMedia.mediaSelected.lastOrNull() as? VideoMediaSelected
        if (unreadyUpload == null) return
        if (unreadyUpload.uploaded) return
        if (unreadyUpload.selectedThumbnailUri != null) return
        val job = viewModelScope
            .launch(Dispatchers.IO) { uploadMedia(unreadyUpload) }
        job.invokeOnCompletion(JobRemovalCallback(this, job, 2))
        activeJobs.add(job)
    }

    // Adds a blank option numbered one past the count and marks an edit as changed.
    fun addPollOption() {
        mutableState.update { state ->
            val pollBuilder = state.pollUiState
            val nextId = pollBuilder.pollOptions.size + 1
            val updatedChoices = pollBuilder.pollOptions + PollOption(
                "poll_option_$nextId",
                "",
                "Option $nextId",
                null,
            )
            val updatedPoll = state.pollUiState.copy(pollOptions = updatedChoices)
            state.copy(pollUiState = updatedPoll)
        }
        clearPendingState()
    }

    // Disposes the stored subscription, shows the voice note as PROCESSING, then uploads it;
    // processRecording sets READY or IDLE when done.
    fun startProcessingState() {
        val existingSubscription = subscription
        if (existingSubscription != null) {
            existingSubscription.dispose()
        }
        mutableState.update { state ->
            val updatedAudio = state.audioRecorderState.copy(recordingState = RecordingState2.PROCESSING)
            state.copy(audioRecorderState = updatedAudio)
        }
        viewModelScope.launch { processRecording(false) }
    }

    // Moves the link preview to the next image in its list. With images [a, b, c] and b current, c
    // is chosen. With c current, the next index is 3, which is not below 3, so nothing changes.
    // With no list, the next index 1 is not below 0, so nothing changes.
    fun selectNextImage() {
        val crawlData = mutableState.value.crawlData ?: return
        val currentImage = crawlData.image
        val images = crawlData.images
        // An image that is not in the list counts as index -1, so the first one is picked next.
        val currentIndex = images?.indexOfFirst { it.imageUrl == currentImage } ?: 0
        val nextIndex = currentIndex + 1
        val totalImages = crawlData.images?.size ?: 0
        if (nextIndex < totalImages) {
            val nextImage = crawlData.images?.get(nextIndex)
            val updatedCrawl = crawlData.copy(
                image = nextImage?.imageUrl,
                imageWidth = nextImage?.imageWidth,
                imageHeight = nextImage?.imageHeight,
            )
            mutableState.update { state ->
                state.copy(crawlData = updatedCrawl)
            }
        }
    }

    // Enqueues the item's upload, then disposes the clip-processing job and resets the voice
    // recorder to a fresh state.
    fun clearPendingStateWithPreview(item: SelectedMediaItem) {
        enqueueUpload(item)
        val currentMedia = audioUploadJob
        if (currentMedia != null) {
            currentMedia.dispose()
        }
        audioUploadJob = null
        mutableState.update { state ->
            state.copy(audioRecorderState = AudioRecorderState())
        }
    }

    // With images [a, b, c] and b current, a is chosen. When the current image is first, is not
    // found (index -1) or there is no list (index 0), the target is below 0 and nothing changes.
    fun selectPreviousImage() {
        val data = mutableState.value.crawlData ?: return
        val currentUrl = data.image
        val imageList = data.images
        val index = imageList?.indexOfFirst { it.imageUrl == currentUrl } ?: 0
        val targetIndex = index - 1
        if (targetIndex < 0) return
        val resolvedImage = if (imageList != null) imageList.get(targetIndex) else null
        val updatedData = data.copy(
            image = resolvedImage?.imageUrl,
            imageWidth = resolvedImage?.imageWidth,
            imageHeight = resolvedImage?.imageHeight
        )
        mutableState.update { state ->
            state.copy(crawlData = updatedData)
        }
    }

    // The same as startProcessingState, but for the preview recorder; processRecording(true)
    // uploads the preview.
    fun startSecondaryProcessing() {
        val currentSubscription = subscription
        if (currentSubscription != null) {
            currentSubscription.dispose()
        }
        mutableState.update { state ->
            val updatedRecording = state.audioPreviewRecorderState.copy(recordingState = RecordingState2.PROCESSING)
            state.copy(audioPreviewRecorderState = updatedRecording)
        }
        viewModelScope.launch { processRecording(true) }
    }

    // Releases the loaded audio source, resets the preview recorder, then discards the post, which
    // cancels all work and closes the screen.
    fun resetDraftTokens() {
        val activeMedia = mediaFilePath
        if (activeMedia != null) {
            mediaUploader.release(activeMedia)
        }
        mediaFilePath = null
        mutableState.update { state ->
            state.copy(audioPreviewRecorderState = AudioRecorderState())
        }
        discardPost()
    }

    // Only registers playbackCallback for the path; nothing is uploaded here.
    fun requestUpload(mediaPath: String) {
        mediaUploader.setCompletionCallback(mediaPath, playbackCallback)
    }

    // Drops queued main-handler callbacks, disposes the subscription, releases both audio sources
    // and puts both recorders back to idle with a "00:00" time.
    fun resetState() {
        mainHandler.removeCallbacksAndMessages(null)
        val currentSubscription = subscription
        if (currentSubscription != null) {
            currentSubscription.dispose()
        }
        val activeUrl = currentMediaUrl
        if (activeUrl != null) {
            mediaUploader.release(activeUrl)
        }
        currentMediaUrl = null
        val activeFile = mediaFilePath
        if (activeFile != null) {
            mediaUploader.release(activeFile)
        }
        mediaFilePath = null
        mutableState.update { state ->
            state.copy(
                audioRecorderState = AudioRecorderState(false, RecordingState2.IDLE, null, false, 0, "00:00", 0),
                audioPreviewRecorderState = AudioRecorderState(false, RecordingState2.IDLE, null, false, 0, "00:00", 0)
            )
        }
    }

    fun prepareUpload() {
        val updatedUploads = mutableState.value.selectedMedia.mediaSelected
        // This throws on an empty media list, or when the last item is not an AudioMediaSelected. Callers
        // must have just appended the audio item.
        val newUpload = updatedUploads.last() as AudioMediaSelected
        // The uri text becomes both the recorder path and the player id.
        val uploadId = newUpload.mediaUri.toString()
        mutableState.update { state ->
            val updatedMedia = AudioRecorderState(
                recordingState = RecordingState2.READY,
                recordedFilePath = uploadId,
                duration = newUpload.audioDuration ?: 0
            )
            // A missing duration counts as 0.
            state.copy(audioRecorderState = updatedMedia)
        }
        mediaUploader.setCompletionCallback(uploadId, playbackCallback)
        requestUpload(uploadId)
        // Stored so that cancelMediaUpload and the reset paths reach this source.
        currentMediaUrl = uploadId
    }

    // Launches the companion's audio sendPost; the one-argument submitPost further down encodes a
    // media cloud video instead.
    fun submitPost() {
        viewModelScope.launch { sendPost(this@CreatePostViewModelV2) }
    }

    // Replaces the value of the option at this index. An index out of range leaves the poll as it
    // was but still marks an edit as changed.
    fun setPollChoice(index: Int, choice: String) {
        mutableState.update { state ->
            val updatedPoll = state.pollUiState
            val updatedChoices = updatedPoll.pollOptions
            if (index < 0 || index >= updatedChoices.size) return@update state
            val mutableChoices = updatedChoices.toMutableList()
            mutableChoices[index] = mutableChoices[index].copy(value = choice)
            val updatedData = updatedPoll.copy(pollOptions = mutableChoices)
            state.copy(pollUiState = updatedData)
        }
        clearPendingState()
    }

    // Stops all running work and then resets the state. The jobs are cancelled from a copy taken
    // under the set's lock, so a completion handler removing a job cannot break the loop.
    fun cancelAllWork() {
        for (entry in synchronized(activeJobs) { activeJobs.toList() }) {
            entry.cancel()
        }
        activeJobs.clear()
        val existingSubscription = subscription
        if (existingSubscription != null) {
            existingSubscription.dispose()
        }
        subscription = null
        val activeAudioJob = audioUploadJob
        if (activeAudioJob != null) {
            activeAudioJob.dispose()
        }
        audioUploadJob = null
        val activePreviewJob = previewJob
        if (activePreviewJob != null) {
            activePreviewJob.dispose()
        }
        previewJob = null
        mainHandler.removeCallbacksAndMessages(null)
        debounceHandler.removeCallbacksAndMessages(null)
        // Only currentMediaUrl is released here; resetDraftTokens and resetState release
        // mediaFilePath.
        val activeUpload = currentMediaUrl
        if (activeUpload != null) {
            mediaUploader.release(activeUpload)
        }
        currentMediaUrl = null
        // Everything except the user, the audience settings and the store flag goes back to its
        // default.
        mutableState.update { state ->
            CreatePostUiState(
                userDetails = state.userDetails,
                privacyAudience = state.privacyAudience.copy(isEnabled = false),
                isForVideoStore = state.isForVideoStore
            )
        }
    }

    // Writes the same value field as setPollChoice, with the same index check.
    fun setPollOptionLabel(index: Int, label: String) {
        mutableState.update { state ->
            val pollBuilder = state.pollUiState
            val updatedOptions = pollBuilder.pollOptions
            if (index < 0 || index >= updatedOptions.size) return@update state
            val mutableOptions = updatedOptions.toMutableList()
            mutableOptions[index] = mutableOptions[index].copy(value = label)
            val updatedPoll = state.pollUiState.copy(pollOptions = mutableOptions)
            state.copy(pollUiState = updatedPoll)
        }
        clearPendingState()
    }


/**
 * Editor state for composing a post. Every UI event enters through handleEvent, and all screen
 * state lives in one CreatePostUiState flow, so each change is a copy of the previous state.
 */
    // Other names of constructor parameters: each reads the constructor parameter of its type; the DI factory passes no others
    val mediaPlayerManager: AudioPlayerManager get() = mediaUploader
    val resourceHelper: AndroidResourceHelper get() = errorMapper
    val errorSink: AppNavigator get() = errorReporter
    val navigator: AppNavigator get() = errorReporter



    // ── PostEditorEffect handling ──────────────────────────────────────────

    /** The post is sent: the loading ends and the screen is told, which closes it. */
    fun onPublishSuccess() {
        // Only loadingMedia is cleared; the rest of the state stays until the screen closes.
        _uiState.update { it.copy(loadingMedia = false) }
        // Emitted from a coroutine because emit suspends until the collectors have the effect.
        viewModelScope.launch { _effects.emit(PostCreatedEffect) }
    }

    /** A link typed into the post: its page preview is loaded (the crawl call); a blank one clears it. */
    fun onLinkChanged(link: String) {
        // A blank link clears the preview and stops the loading indicator without any request.
        if (link.isBlank()) {
            _uiState.update { it.copy(crawlData = null, loadingCrawl = false) }
            return
        }
        // The loading indicator stays on until the request below ends, in success or failure.
        _uiState.update { it.copy(loadingCrawl = true) }
        viewModelScope.launch {
            try {
                // await suspends until the Single emits; the page's data goes straight into
                // crawlData.
                val response = postLikeRepository.api.crawlPage(CrawlBody(link)).await()
                _uiState.update { it.copy(crawlData = response.response, loadingCrawl = false) }
            } catch (e: Exception) {
                // A page that cannot be read leaves the post without a preview.
                AppLogger.instance.error(e)
                _uiState.update { it.copy(loadingCrawl = false) }
            }
        }
    }

    /** Sends the edits of an existing post from a state snapshot (publishPost's edit path). */
    suspend fun updatePost(state: CreatePostUiState, fundraisingData: FundraisingData?) {
        // Without a current post there is nothing to edit, and the method returns.
        val post = currentPost ?: return
        val privacy = when (state.privacyAudience.audienceType) {
            AudienceType.PUBLIC -> "public"
            AudienceType.FOLLOWERS -> "friends"
            AudienceType.SUBSCRIBERS -> "subscribers"
        }
        try {
            // Sent with the fundraising computed by publishPost; fields not named here keep the
            // constructor defaults.
            val accepted = createPostApi.createPost(
                CreatePostParams2(
                    title = state.postTitle,
                    content = state.postDescription,
                    privacyRule = privacy,
                    price = state.priceUiState.price.toDoubleOrNull(),
                    scheduleAt = state.scheduledDate?.date,
                    crawlData = state.crawlData,
                    poll = if (state.pollUiState.pollOptions.isEmpty()) null
                    else CreatePoll(state.pollUiState.pollOptions, state.pollUiState.pollDurationDays),
                    fundraising = fundraisingData,
                    commentsDisabled = state.disableComments,
                    postForEdit = post,
                    shareOnX = if (state.shareOnXUiState.shareOnX) ImageSource(state.shareOnXUiState.customPreviewPostTitle.ifBlank { null }) else null,
                    labelsIds = ArrayList(state.postLabels.map { it.labelId }),
                    selectedTagsReleaseForms = ArrayList(state.tagsReleaseFormsUiState.selectedTagsAndReleaseForms.map {
                        // Converted to SelectedTagsAndReleaseForms, the type the edit request
                        // expects.
                        SelectedTagsAndReleaseForms(it.id, it.type)
                    }),
                    expireInDays = state.expirationDetailsUiState.expirationDays.toIntOrNull(),
                    repostPost = post.isPostExpired(),
                )
            ).await()
            // The edit counts as sent once the server accepts it; a refusal is only logged.
            if (accepted) onPublishSuccess() else AppLogger.instance.warn("===> post edit refused")
        } catch (e: Exception) {
            // Unlike the audio and video edit paths, a failure here shows the mapped message.
            AppNavigator.showErrorSnackbar(errorHandler, errorMapper.getErrorMessage(e))
        }
    }

    /** A post opened for editing: its fields and media fill the editor (the opener says if it is scheduled). */
    suspend fun populateFromPost(post: PostModel) {
        // A missing is_scheduled_key counts as false; the value is passed to
        // EditPostSetupCoroutine.
        EditPostSetupCoroutine(this, post, keyValueStorage.get<Boolean>("is_scheduled_key") ?: false).run()
    }

    /** The processing check of a picked video failed: the video stops showing as processing. */
    fun onVideoProcessingFailed(video: VideoMediaSelected) {
        // Only the video entry with the same uri changes; processing becomes false and everything
        // else is kept.
        _uiState.update { state ->
            val media = state.selectedMedia.mediaSelected.map {
                if (it is VideoMediaSelected && it.mediaUri == video.mediaUri) it.copy(processing = false) else it
            }
            state.copy(selectedMedia = state.selectedMedia.withMediaSelected(ArrayList(media)))
        }
    }

    /** Drops the picked media with this path; with none left, the next pick may be of any type. */
    fun removeMediaItem(filePath: String?) {
        // Matched by uri text, so every entry with this path is removed. A null path matches
        // nothing.
        _uiState.update { state ->
            val remaining = state.selectedMedia.mediaSelected.filter { it.mediaUri.toString() != filePath }
            // When the last entry is removed, the media resets to the blank type, so the next pick
            // can be of any type.
            state.copy(
                selectedMedia = if (remaining.isEmpty()) CreatePostMedia("")
                else state.selectedMedia.withMediaSelected(ArrayList(remaining))
            )
        }
        clearPendingState()
    }

    /** Back from a child screen (a picker, the discounts): leaving is no longer in progress. */
    fun onScreenResumed() {
        // The picker and discount branches set this flag before they leave; coming back clears it.
        _uiState.update { it.copy(isNavigatingToChildScreen = false) }
    }

    /**
     * A "#word" being typed at the end of the description asks the server for matching hashtags;
     * any other text clears the suggestions.
     */
    fun onDescriptionChanged(description: String) {
        // The last word runs after the final space or line break. "Going #bea" asks for "bea". "#"
        // alone, or text ending in a space, clears the suggestions.
        val lastWord = description.substringAfterLast(' ').substringAfterLast('\n')
        if (!lastWord.startsWith("#") || lastWord.length < 2) {
            // An earlier request still running is cancelled before the suggestions are cleared.
            hashtagJob?.cancel()
            _uiState.update { it.copy(hashtagSuggestions = emptyList()) }
            return
        }
        hashtagJob?.cancel()
        // Each new word replaces the previous request, so only the latest typing can fill the
        // list.
        hashtagJob = viewModelScope.launch {
            hashtagSuggestionFetcher.fetchHashtagSuggestions(lastWord.drop(1)).onSuccess { response ->
                val tags = response.suggestionsList.orEmpty().mapNotNull { it.hashtag }
                // A result that arrives after cancellation is ignored; a failed request leaves the
                // list as it was.
                if (isActive) _uiState.update { it.copy(hashtagSuggestions = tags) }
            }
        }
    }

    // The request for the last typed word, cancelled when a newer one starts.
    private var hashtagJob: Job? = null

    /** Stops the media jobs still running (uploads, processing checks). */
    fun cancelUpload() {
        // Cancels a copy of the jobs taken under the lock, then empties the set. The Rx
        // subscriptions keep running.
        for (job in synchronized(activeJobs) { activeJobs.toList() }) {
            job.cancel()
        }
        activeJobs.clear()
    }

    // Replaces the text at this index. An index out of range leaves the list as it was but still
    // marks an edit as changed.
    fun updateFundraisingOption(index: Int, text: String) {
        _uiState.update { current ->
            val options = current.fundraisingUiState.fundraisingOptions
            if (index !in options.indices) current
            else current.copy(
                fundraisingUiState = current.fundraisingUiState.copy(
                    fundraisingOptions = options.toMutableList().also { it[index] = text }
                )
            )
        }
        clearPendingState()
    }

    // Appends a blank option. The AddFundraisingOptionEvent branch marks the change.
    fun addFundraisingOption() {
        _uiState.update { current ->
            current.copy(
                fundraisingUiState = current.fundraisingUiState.copy(
                    fundraisingOptions = current.fundraisingUiState.fundraisingOptions + ""
                )
            )
        }
    }

    /** The post is given up: running work stops, the state is reset and the screen closes. */
    fun discardPost() {
        // Cancels all work and resets the state before going back, so nothing keeps running for
        // the discarded post.
        cancelAllWork()
        navigator.goBack()
    }

    /** True when an existing post is being edited. */
    fun isEditingPost(): Boolean = currentPost != null

    /** Plays the recorded preview. */
    fun playAudioPreview() {
        // Without a recorded preview path there is nothing to play.
        val path = _uiState.value.audioPreviewRecorderState.recordedFilePath ?: return
        playbackId = path
        playPreviewAudio(path)
    }

    // The single entry point for UI events. Each branch updates the state through a copy, calls a
    // helper or navigates. Most branches that change the post's content also call
    // clearPendingState, and events with no branch fall through to a no-op.
    fun handleEvent(effect: PostEditorEffect) {
        when (effect) {
            is ScreenResumedEvent -> {
                // The flag that marks leaving for a child screen is cleared.
                onScreenResumed()
            }

            is CloseClickedEvent -> {
                // Unsaved changes need a confirmation before leaving
                if (hasUnsavedChanges()) {
                    // The discard dialog's buttons come back as
                    // OnToggleDiscardPostDialogVisibilityEvent or DiscardPostConfirmedEvent.
                    _uiState.update { it.copy(showDiscardPostDialog = true) }
                } else {
                    navigator.goBack()
                }
            }

            is OnUpdatePostTitleEvent -> {
                _uiState.update { it.copy(postTitle = effect.title) }
                clearPendingState()
            }

            is OnUpdateDescriptionEvent -> {
                _uiState.update { it.copy(postDescription = effect.description) }
                // The hashtag lookup follows every description change made through this event.
                onDescriptionChanged(effect.description)
                clearPendingState()
            }

            is UpdatePostDescriptionEvent -> {
                // Unlike OnUpdateDescriptionEvent, this sets the text without a hashtag lookup.
                _uiState.update { it.copy(postDescription = effect.description) }
                clearPendingState()
            }

            is MediaSelectedEvent -> {
                // Both this event and MediaAddedEvent enqueue an upload; only this one marks an
                // edit as changed.
                enqueueUpload(effect.media)
                clearPendingState()
            }

            is AudienceSelectedEvent -> {
                // Changing the audience here does not mark an edit as changed; TierSelectedEvent
                // does.
                _uiState.update { it.copy(privacyAudience = it.privacyAudience.copy(audienceType = effect.audience)) }
            }

            is MediaAddedEvent -> {
                enqueueUpload(effect.media)
            }

            is ShareOnXDialogVisibilityEvent -> {
                _uiState.update {
                    it.copy(shareOnXUiState = it.shareOnXUiState.copy(showDialog = effect.isVisible))
                }
            }

            is ScheduleDialogVisibilityEvent -> {
                _uiState.update {
                    it.copy(showScheduleDialog = effect.isVisible)
                }
            }

            is ScheduleDateSelectedEvent -> {
                // Picking a date also closes the schedule dialog, then sets the date with its shown
                // form.
                _uiState.update { it.copy(showScheduleDialog = false) }
                // setScheduledDate stores the date and its label.
                setScheduledDate(effect.date)
                clearPendingState()
            }

            is LinkChangedEvent -> {
                // A blank link clears the preview; any other text loads it.
                onLinkChanged(effect.link)
            }

            is ExpirationDialogVisibilityEvent -> {
                _uiState.update { state ->
                    // An existing post with an expiration date gets a warning first
                    if (effect.isVisible && currentPost != null && state.expirationDetailsUiState.expirationDate != null) {
                        state.copy(showEditExpirationConfirmationDialog = true)
                    } else {
                        state.copy(
                            expirationDetailsUiState = state.expirationDetailsUiState.copy(showDialog = effect.isVisible)
                        )
                    }
                }
            }

            is ShareOnXTitleSavedEvent -> {
                _uiState.update {
                    it.copy(
                        shareOnXUiState = it.shareOnXUiState.copy(
                            showDialog = false,
                            customPreviewPostTitle = effect.title
                        )
                    )
                }
                clearPendingState()
            }

            is OnSaveExpirationDaysEvent -> {
                // Saving a number of days drops the old expiration date, so the new number counts
                // from now.
                _uiState.update {
                    it.copy(
                        expirationDetailsUiState = it.expirationDetailsUiState.copy(
                            showDialog = false,
                            expirationDays = effect.days,
                            expirationDate = null
                        )
                    )
                }
                clearPendingState()
            }

            is ConfirmExpirationResetEvent -> {
                // Confirming the warning opens the dialog with empty days. The old expirationDate
                // stays until OnSaveExpirationDaysEvent clears it.
                _uiState.update {
                    it.copy(
                        expirationDetailsUiState = it.expirationDetailsUiState.copy(
                            showDialog = true,
                            expirationDays = ""
                        ),
                        showEditExpirationConfirmationDialog = false
                    )
                }
            }

            is DismissExpirationWarningEvent -> {
                _uiState.update { it.copy(showEditExpirationConfirmationDialog = false) }
            }

            is FreeToWatchToggledEvent -> {
                // FreeToWatchChangedEvent does the same.
                _uiState.update { it.copy(isFreeToWatch = effect.isFreeToWatch) }
                clearPendingState()
            }

            is PublishClickedEvent -> {
                // The publish runs in a coroutine so the event handler returns at once.
                viewModelScope.launch { publishByMediaType() }
            }

            is UserSearchQueryChangedEvent -> {
                // The user and group search branches below only log.
                searchUsers(effect.query)
            }

            is UserSearchClearedEvent -> {
                clearUserSearch()
            }

            is UserSelectedEvent -> {
                selectUser(effect.userId, effect.userName)
            }

            is GroupSearchQueryChangedEvent -> {
                searchGroups(effect.query)
            }

            is GroupSearchClearedEvent -> {
                clearGroupSearch()
            }

            is GroupSelectedEvent -> {
                selectGroup(effect.groupId, effect.groupName)
            }

            is RetryUploadEvent -> {
                // Cancels every tracked job, not only the upload of this media, and then enqueues
                // this media again when it is given.
                cancelUpload()
                val media = effect.media
                if (media != null) {
                    enqueueUpload(media)
                }
            }

            is ClearMediaEvent -> {
                // Resets the media to the blank type without a warning, then pauses the main
                // audio.
                clearMedia(true, false)
                cancelMediaUpload()
            }

            is PollOptionsEvent -> {
                // Shows the poll. When it has no options, it starts with two blank ones numbered 1
                // and 2; existing options stay.
                _uiState.update { it.copy(
                    pollUiState = it.pollUiState.copy(
                        isVisible = true,
                        pollOptions = it.pollUiState.pollOptions.ifEmpty {
                            listOf(
                                PollOption("poll_option_1", "", "Option 1", null),
                                PollOption("poll_option_2", "", "Option 2", null)
                            )}
                    )
                )
                }
                clearPendingState()
            }

            is RemovePollEvent -> {
                resetPoll()
                clearPendingState()
            }

            is SaveDraftEvent -> {
                // Runs saveDraft, which here only logs.
                viewModelScope.launch { saveDraft() }
            }

            is SchedulePostEvent -> {
                // With no date, the schedule dialog opens; with a date, the post is published.
                viewModelScope.launch { schedulePost() }
            }

            is LoadLinkPreviewEvent -> {
                // Loads the preview for the first link found in the description.
                viewModelScope.launch { loadLinkPreview(effect) }
            }

            is ClearSelectedTierEvent -> {
                // Clearing the tier falls back to the public audience.
                _uiState.update { it.copy(privacyAudience = it.privacyAudience.copy(audienceType = AudienceType.PUBLIC)) }
            }

            is OnUpdatePollOptionTextEvent -> {
                setPollOptionLabel(effect.position, effect.text)
            }

            is MovePollOptionEvent -> {
                movePollOption(effect.from, effect.to)
            }

            is RemovePollOptionEvent -> {
                removePollOption(effect.position)
            }

            is AddPollOptionEvent -> {
                addPollOption()
                clearPendingState()
            }

            is PriceDialogVisibilityEvent -> {
                _uiState.update {
                    it.copy(priceUiState = it.priceUiState.copy(showDialog = effect.isVisible))
                }
            }

            is OnSaveNonSubscribersPriceEvent -> {
                _uiState.update {
                    it.copy(
                        priceUiState = it.priceUiState.copy(showDialog = false, price = effect.price)
                    )
                }
                clearPendingState()
            }

            is ResetPriceEvent -> {
                // The whole price state goes back to a default AudienceState, which clears the
                // price and the dialog flag.
                _uiState.update { it.copy(priceUiState = AudienceState()) }
                clearPendingState()
            }

            is OnUpdateFundraisingOptionEvent -> {
                updateFundraisingOption(effect.position, effect.text)
            }

            is MoveFundraisingOptionEvent -> {
                moveFundraisingOption(effect.from, effect.to)
            }

            is RemoveFundraisingOptionEvent -> {
                removeFundraisingOption(effect.position)
            }

            is AddFundraisingOptionEvent -> {
                addFundraisingOption()
                clearPendingState()
            }

            is FundraisingToggledEvent -> {
                // Turning fundraising off resets the target to 0.0 but keeps the options, so
                // turning it back on shows them again.
                _uiState.update {
                    it.copy(
                        fundraisingUiState = it.fundraisingUiState.copy(
                            isVisible = effect.isEnabled,
                            target = if (!effect.isEnabled) 0.0 else it.fundraisingUiState.target
                        )
                    )
                }
            }

            is FundraisingGoalVisibilityEvent -> {
                _uiState.update {
                    it.copy(fundraisingUiState = it.fundraisingUiState.copy(isSetTargetDialogVisible = effect.isVisible))
                }
            }

            is FundraisingGoalChangedEvent -> {
                _uiState.update {
                    // Text that does not parse becomes 0.0; "abc" sets a goal of 0.0.
                    it.copy(fundraisingUiState = it.fundraisingUiState.copy(target = effect.amount.toDoubleOrNull() ?: 0.0))
                }
            }

            OpenTagsAndReleaseFormsEvent -> {
                // The ids already selected go to the picker so it can show them as ticked.
                val selectedReleaseFormIds = uiState.value.tagsReleaseFormsUiState.selectedTagsAndReleaseForms.map { it.id }
                // isNavigatingToChildScreen is set before each navigator call that leaves the screen. Every
                // picker and discount branch follows this pattern.
                _uiState.update { it.copy(isNavigatingToChildScreen = true) }
                // 17: not from a private message nor from the timeline, no post id.
                AppNavigator.openTagsAndReleaseForms(
                    navigator, ArrayList(selectedReleaseFormIds),
                    null, 17
                )
            }

            is ReleaseFormRemovedEvent -> {
                // Removes the form by id and marks an edit as changed.
                removeReleaseForm(effect.id)
            }

            is AllowCommentsToggledEvent -> {
                // The switch means "allow", while the state stores "disable", so the value is
                // inverted.
                _uiState.update { it.copy(disableComments = !effect.allow) }
            }

            is DismissMediaLimitDialogEvent -> {
                _uiState.update { it.copy(showMediaLimitDialog = false) }
            }

            is PinToggledEvent -> {
                _uiState.update { it.copy(isPinned = effect.isPinned) }
            }

            EditFirstMediaEvent -> {
                // Sent by no control: it would come from an edit button on the first picked medium, which the screen
                // doesn't show, as no file holds a post medium's editor (openMediaEditor only shows the medium).
                // Only the first media entry is opened in the editor. With no media the event does
                // nothing.
                val uri = _uiState.value.selectedMedia.mediaSelected.firstOrNull()?.mediaUri
                if (uri != null) {
                    // openMediaEditor opens the uri in the translucent media viewer.
                    viewModelScope.launch { openMediaEditor(uri) }
                }
            }

            is VideoPickedEvent -> {
                // A local video: empty id and false flag, so it goes through addLocalMedia.
                attachVideo(effect.uri, "", false)
            }

            OpenVideoPreviewEvent -> {
                // Opens the first video entry in the viewer; without one, nothing happens.
                openVideoPreview()
            }

            PickPostImageEvent -> {
                // The flag is set before the picker opens, as in the other branches that leave the
                // screen.
                _uiState.update { it.copy(isNavigatingToChildScreen = true) }
                AppNavigator.openMediaCloud(navigator, listOf("image"), true, 0)
            }

            is ImagePickedEvent -> {
                // A local image: empty id and false flag, so it goes through addLocalMedia.
                attachImage(effect.uri, "", false)
            }

            is OpenImagePreviewEvent -> {
                // The viewer receives the uri text of every selected entry, in order.
                AppNavigator.openTranslucentMedia(navigator, _uiState.value.selectedMedia.mediaSelected.map { it.mediaUri.toString() })
            }

            PickPostVideoEvent -> {
                _uiState.update { it.copy(isNavigatingToChildScreen = true) }
                AppNavigator.openMediaCloud(navigator, listOf("video"), false, 0)
            }

            is AddMediaEvent -> {
                // With no media yet, the picker offers only video when videoOnly is set, and
                // otherwise any type.
                _uiState.update { it.copy(isNavigatingToChildScreen = true) }
                if (_uiState.value.selectedMedia.mediaSelected.isEmpty()) {
                    if (effect.videoOnly) {
                        AppNavigator.openMediaCloud(navigator, listOf("video"), false, 0)
                    } else {
                        AppNavigator.openMediaCloud(navigator, null, true, 0)
                    }
                } else {
                    // Further media must match the type already attached
                    AppNavigator.openMediaCloud(navigator, listOf(_uiState.value.selectedMedia.mediaType), _uiState.value.selectedMedia.mediaType == "image", 0)
                }
            }

            RemoveLinkPreviewEvent -> {
                // Drops the whole link preview.
                _uiState.update { it.copy(crawlData = null) }
            }

            RemoveLinkPreviewImageEvent -> {
                // Keeps the preview's text but drops its image and size. With no preview, it stays
                // null.
                val crawlData = _uiState.value.crawlData?.copy(image = null, imageWidth = null, imageHeight = null)
                _uiState.update { it.copy(crawlData = crawlData) }
            }

            PlayAudioPreviewEvent -> {
                playAudioPreview()
            }

            PauseAudioPreviewEvent -> {
                // Does nothing before a preview has been played.
                pausePreviewAudio()
            }

            is OnToggleDiscardPostDialogVisibilityEvent -> {
                // Shows or hides the discard dialog only.
                _uiState.update { it.copy(showDiscardPostDialog = effect.isVisible) }
            }

            // Closes the dialog, cancels the uploads and clears the media, then discards the post
            // in a coroutine.
            DiscardPostConfirmedEvent -> {
                _uiState.update { it.copy(showDiscardPostDialog = false) }
                deleteDraftMedia()
                viewModelScope.launch { discardPost() }
            }

            is OnUploadAudioCustomCoverEvent -> {
                // Shows the picked cover at once and starts its upload; the upload then calls the
                // second phase.
                updateAudioCover(effect.uri, null, false)
            }

            PickAudioEvent -> {
                _uiState.update { it.copy(isNavigatingToChildScreen = true) }
                // Opens the media picker for audio only.
                AppNavigator.openMediaCloud(navigator, listOf("audio"), false, 0)
            }

            RemoveAudioEvent -> {
                // The picked audio leaves the selected media and the recorder goes back to a fresh
                // AudioRecorderState. Playback and the upload task are then stopped so neither
                // outlives the removed audio.
                _uiState.value.selectedMedia.mediaSelected.firstOrNull { it is AudioMediaSelected }?.let { removeMediaItem(it.mediaUri.toString()) }
                _uiState.update { it.copy(audioRecorderState = AudioRecorderState()) }
                cancelMediaUpload()
                audioUploadJob?.dispose()
                audioUploadJob = null
            }

            ReplaceAudioEvent -> {
                _uiState.update { it.copy(isNavigatingToChildScreen = true) }
                AppNavigator.openMediaCloud(navigator, listOf("audio"), false, 0)
            }

            StartAudioRecordingEvent -> {
                // Starts the voice recorder directly. Unlike startAudioRecording, it does not set
                // recordingAudio, so stopRecording ignores a recording started here.
                voiceRecorder.startRecording()
            }

            is AudioPickedEvent -> {
                loadMediaUrl(effect.uri, "", false)
            }

            OpenAudioPreviewEvent -> {
                openAudioPreview()
            }

            PickCoverImageEvent -> {
                // Opens the media picker for images.
                _uiState.update { it.copy(isNavigatingToChildScreen = true) }
                AppNavigator.openMediaCloud(navigator, listOf("image"), true, 0)
            }

            is TierSelectedEvent -> {
                // Sets the audience and marks an edit as changed.
                _uiState.update { it.copy(privacyAudience = it.privacyAudience.copy(audienceType = effect.tier)) }
                clearPendingState()
            }

            is FundraisingEnabledChangedEvent -> {
                // Unlike FundraisingToggledEvent, the target is kept when the section is turned
                // off.
                _uiState.update {
                    it.copy(fundraisingUiState = it.fundraisingUiState.copy(isVisible = effect.isEnabled))
                }
            }

            is FreeToWatchChangedEvent -> {
                // The same as FreeToWatchToggledEvent.
                _uiState.update { it.copy(isFreeToWatch = effect.isFreeToWatch) }
                clearPendingState()
            }

            is OnTwitterPostTitleChangedEvent -> {
                clearPendingState()
                // The title is set without closing the dialog; ShareOnXTitleSavedEvent closes it.
                _uiState.update {
                    it.copy(
                        shareOnXUiState = it.shareOnXUiState.copy(customPreviewPostTitle = effect.customTitle)
                    )
                }
            }

            is SensitiveContentToggledEvent -> {
                // Sets the sensitive-content flag and marks an edit as changed.
                _uiState.update { it.copy(isSensitiveContent = effect.isSensitive) }
                clearPendingState()
            }

            is TagAddedEvent -> {
                clearPendingState()
                // Surrounding spaces are trimmed, so "  sunset " is stored as "sunset". Adding
                // "sunset" twice keeps one copy, and an eleventh tag is ignored.
                val tag = effect.tag.trim()
                val tags = uiState.value.videoTags
                // Tags are unique, non-empty and limited to 10
                if (tag.isNotEmpty() && !tags.contains(tag) && tags.size < 10) {
                    _uiState.update { it.copy(videoTags = it.videoTags + tag) }
                }
            }

            is TagRemovedEvent -> {
                // Removes the tag if it is present.
                _uiState.update { it.copy(videoTags = it.videoTags - effect.tag) }
                clearPendingState()
            }

            is AddDiscountEvent -> {
                clearPendingState()
                _uiState.update { it.copy(isNavigatingToChildScreen = true) }
                // The discount screen opens in create-only-locally mode and offers all audiences.
                navigator.openGlobalDiscount(
                    GlobalDiscountParams(
                        displayAllAudiences = true,
                        createOnlyLocally = true
                    )
                )
            }

            is OnEditDiscountEvent -> {
                _uiState.update { it.copy(isNavigatingToChildScreen = true) }
                // The discount is opened for local editing. Its group name, member count, user
                // name and slug come from foreignInfo where the discount lacks them, and a missing
                // member count falls back to 0.
                navigator.openGlobalDiscount(
                    GlobalDiscountParams(
                        discountId = effect.discount.id,
                        discountType = effect.discount.discountType,
                        discountPercent = effect.discount.discountPercent,
                        groupId = effect.discount.groupId,
                        groupName = effect.discount.foreignInfo?.name ?: effect.discount.discountName,
                        groupMembersCount = effect.discount.foreignInfo?.groupMembersCount
                            ?: effect.discount.groupMembersCount ?: 0,
                        userId = effect.discount.userId,
                        userName = effect.discount.userName ?: effect.discount.foreignInfo?.name,
                        userSlug = effect.discount.userSlug ?: effect.discount.foreignInfo?.slug,
                        userProfilePhotoUrl = effect.discount.foreignInfo?.userProfilePhoto?.images?.medium,
                        startDate = effect.discount.startDate,
                        endDate = effect.discount.endDate,
                        displayAllAudiences = true,
                        editOnlyLocally = true
                    )
                )
            }

            is DeleteDiscountRequestedEvent -> {
                // The discount is kept in state until the dialog is confirmed or dismissed.
                _uiState.update { it.copy(showDeleteDiscountDialog = true, discountToDelete = effect.discount) }
            }

            is DeleteDiscountConfirmedEvent -> {
                // Without a stored discount, the confirmation does nothing.
                val discountToDelete = _uiState.value.discountToDelete
                if (discountToDelete != null) {
                    // Every discount with this id is removed.
                    val updatedList = _uiState.value.discounts.filter { it.id != discountToDelete.id }
                    _uiState.update {
                        it.copy(
                            discounts = updatedList,
                            showDeleteDiscountDialog = false,
                            discountToDelete = null
                        )
                    }
                    clearPendingState()
                }
            }

            is DeleteDiscountDismissedEvent -> {
                // Dismissing keeps the discount and clears the pending one.
                _uiState.update { it.copy(showDeleteDiscountDialog = false, discountToDelete = null) }
            }

            else -> Unit
        }
    }


// Post editor view model: sets up the screen, reports whether a scheduled
// date is present, and handles submitting and clearing the pending state.


    fun initialize() {
        // Prefill settings from stored preferences
        mutableState.update { current ->
            current.copy(
                privacyAudience = current.privacyAudience.copy(
                    acceptSubscriptions = (reactionsHelper.primary as SharedPreferences)
                        .getBoolean(".acceptSubscriptions.key", true)
                ),
                allowAudioDownload = reactionsHelper.getAudioStoreSettings().allowAudioStoreOriginalDownload,
                allowVideoDownload = reactionsHelper.getVideoStoreSettings().allowVideoStoreOriginalDownload
            )
        }

        // Libraries
        viewModelScope.launch { loadFormFiles() }
        // Each loader gets its own coroutine, so none waits for another.
        viewModelScope.launch { loadMusicLibrary() }
        viewModelScope.launch { loadPrivateFileStoreAccess() }
        viewModelScope.launch { loadPrivateVideoStoreAccess() }
        viewModelScope.launch { loadPrivateSocialStoreAccess() }
        viewModelScope.launch { loadCreatorMenuLibrary() }
        viewModelScope.launch { loadPrivateSubscribers() }
        viewModelScope.launch { loadBundlesForPostForm() }
        viewModelScope.launch { loadTopFansLibrary() }

        // Uses the same saved-state key as init; a missing value counts as false.
        if (savedStateHandle.get<Boolean>(KEY_OPEN_FOR_VIDEO_STORE) == true) {
            viewModelScope.launch { fetchWasabiVideosForUser(next = null, scrollToBottom = true) }
        }
    }

    // True exactly when a scheduled date is set; media does not affect it.
    fun hasAttachment(): Boolean {
        val scheduledDateValue = mutableState.value.scheduledDate?.date
        return scheduledDateValue != null
    }

    // Shows loading, then encodes the media cloud video in a coroutine. sendPost(fileId) clears
    // the loading on success and on failure.
    fun submitPost(fileId: String) {
        mutableState.update { it.copy(loadingMedia = true) }

        viewModelScope.launch {
            sendPost(fileId)
        }
    }

    /**
     * A media cloud video picked for the post ([fileId]) is encoded there: its generated covers come back, the
     * first one chosen as the poster, with its length; the video post names them.
     */
    suspend fun sendPost(fileId: String) {
        // The encode response goes through ResponseMapper's video preview mapper. Any exception is
        // logged and shown, and the result becomes null.
        val data = try {
            ResponseMapper.videoPreviewMapper.apply(mediaUploadRepository.api.encodeVideo(EncodeMediaCloudVideoBody(fileId)).await()) as MediaCloudVideoData
        } catch (e: Exception) {
            AppLogger.instance.error(e)
            AppNavigator.showErrorSnackbar(errorReporter, errorMapper.getErrorMessage(e))
            null
        }
        // Loading ends in both cases. With data, only the video whose file name equals fileId gets
        // its duration, custom cover and generated covers.
        _uiState.update { state ->
            val media = state.selectedMedia.mediaSelected.map {
                if (data != null && it is VideoMediaSelected && it.videoFileName == fileId) {
                    // Each generated cover is cast to MediaCloudVideoPreviewCover.
                    it.copy(videoDuration = data.duration, customCover = data.customCover, generatedCovers = data.generatedCovers.map { c -> c as MediaCloudVideoPreviewCover })
                } else it
            }
            state.copy(loadingMedia = false, selectedMedia = state.selectedMedia.withMediaSelected(ArrayList(media)))
        }
    }

    /** An edit with changes, or a new post with any content, asks before the screen is left. */
    fun hasUnsavedChanges(): Boolean =
        if (mutableState.value.isInEditMode) mutableState.value.hasUnsavedChanges else hasContent()

    fun clearPendingState() {
        // Acts only in edit mode: the first change marks the post as changed, later calls find it
        // marked and return untouched.
        if (!mutableState.value.isInEditMode || mutableState.value.hasUnsavedChanges) return
        // Example: in edit mode, the first title change sets hasUnsavedChanges and the later calls
        // return early. In create mode nothing is set, and hasUnsavedChanges then relies on
        // hasContent.
        mutableState.update { it.copy(hasUnsavedChanges = true) }
    }

    // ---- the post media upload: picked files go to the post service (MediaUploader2) ----

    /** Publish: the post is sent the way its media type needs (none, image, video, gif or audio). */
    suspend fun publishByMediaType() {
        // A blank or unknown type sends the post without media. "audio" calls the companion's
        // sendPost with this view model.
        when (uiState.value.selectedMedia.mediaType) {
            "gif" -> publish()
            "audio" -> sendPost(this)
            "image" -> publishImagePost()
            "video" -> handleDoneButtonClicked()
            else -> publishPost()
        }
    }

    /** Sends a picked file to the server: the entry is marked uploaded under the stored name, or reset on failure. */
    suspend fun uploadMedia(item: SelectedMediaItem) {
        // A progress of 1 marks the upload as begun, so the pending-upload scans skip it while it
        // runs.
        markMedia(item.mediaUri) { withUpload(it, false, 1, null) }
        try {
            // A blank media type is sent as "image".
            val stored = postMediaUploader.upload(item.mediaUri, uiState.value.selectedMedia.mediaType.ifEmpty { "image" })
            // On success the entry becomes uploaded at 100 under the stored file name.
            markMedia(item.mediaUri) { withUpload(it, true, 100, stored) }
            // An uploaded video is processed on the media server, whose status gives its generated covers.
            (uiState.value.selectedMedia.mediaSelected.firstOrNull { it.mediaUri == item.mediaUri } as? VideoMediaSelected)?.let { checkProcessingVideoMedia(this, it) }
        } catch (e: Exception) {
            // On failure the entry goes back to not uploaded at 0, so the pending-upload scans can
            // pick it again.
            AppLogger.instance.error(e)
            markMedia(item.mediaUri) { withUpload(it, false, 0, null) }
            AppNavigator.showErrorSnackbar(errorReporter, errorMapper.getErrorMessage(e))
        }
    }

    // Uploads the entry with this uri, if any; with no entry, nothing happens.
    suspend fun uploadMedia(uri: Uri) {
        // Only the first entry with this uri is uploaded.
        uiState.value.selectedMedia.mediaSelected.firstOrNull { it.mediaUri == uri }?.let { uploadMedia(it) }
    }

    /** A local file picked for the post joins its media (a new type starts a new selection) and is uploaded. */
    suspend fun addLocalMedia(uri: Uri, type: String) {
        // Any type other than "video" becomes an image entry.
        val item: SelectedMediaItem = if (type == "video") VideoMediaSelected(uri, false, 0, null, null) else ImageMediaSelected(uri, false, 0)
        // A type that differs from the current one replaces the selection: adding a video while
        // images are selected leaves the video alone.
        _uiState.update { state ->
            val media = if (state.selectedMedia.mediaType == type) state.selectedMedia else CreatePostMedia(type)
            state.copy(selectedMedia = media.withMediaSelected(ArrayList(media.mediaSelected + item)))
        }
        // The entry is in state before the upload starts, so markMedia can find it by uri.
        uploadMedia(item)
    }

    // Applies the change to every entry with this uri, so duplicates change together.
    private fun markMedia(uri: Uri, change: (SelectedMediaItem) -> SelectedMediaItem) {
        _uiState.update { state ->
            val media = state.selectedMedia.mediaSelected.map { if (it.mediaUri == uri) change(it) else it }
            state.copy(selectedMedia = state.selectedMedia.withMediaSelected(ArrayList(media)))
        }
    }

    // A null upload response keeps the earlier file name. Audio also takes the stored mime type,
    // and entry types not listed stay as they were.
    private fun withUpload(item: SelectedMediaItem, uploaded: Boolean, progress: Int, stored: UploadMediaForPostResponse?): SelectedMediaItem =
        when (item) {
            is ImageMediaSelected -> item.copy(uploaded = uploaded, uploadProgress = progress, imageFileName = stored?.fileName ?: item.imageFileName)
            is VideoMediaSelected -> item.copy(uploaded = uploaded, uploadProgress = progress, videoFileName = stored?.fileName ?: item.videoFileName)
            is GifMediaSelected -> item.copy(uploaded = uploaded, uploadProgress = progress, gifFileName = stored?.fileName ?: item.gifFileName)
            is AudioMediaSelected -> item.copy(
                uploaded = uploaded, uploadProgress = progress, audioFileName = stored?.fileName ?: item.audioFileName,
                audioMimeType = stored?.fileMimeType ?: item.audioMimeType
            )
            else -> item
        }

    /** A cover picked for the video is uploaded under [fileName]; the video then shows it as its cover. */
    suspend fun uploadVideoCover(fileName: String, uri: Uri?, video: VideoMediaSelected?) {
        // Without an image or a video there is nothing to upload.
        if (uri == null || video == null) return
        try {
            // The three-argument updateVideoCover with true stores the uploaded name as the cover.
            updateVideoCover(uri, postMediaUploader.upload(uri, "image", fileName).fileName, true)
        } catch (e: Exception) {
            AppLogger.instance.error(e)
            AppNavigator.showErrorSnackbar(errorReporter, errorMapper.getErrorMessage(e))
        }
    }

    /** A cover picked for the audio is uploaded under [fileName]; the audio then shows it as its cover. */
    suspend fun uploadAudioCover(fileName: String, uri: Uri?, audio: AudioMediaSelected) {
        // Without an image there is nothing to upload.
        if (uri == null) return
        try {
            // The two-phase updateAudioCover with true stores the uploaded name as the audio's
            // cover.
            updateAudioCover(uri, postMediaUploader.upload(uri, "image", fileName).fileName, true)
        } catch (e: Exception) {
            AppLogger.instance.error(e)
            AppNavigator.showErrorSnackbar(errorReporter, errorMapper.getErrorMessage(e))
        }
    }

    /** The picked audio (or gif) of the post is uploaded; the post then names the stored file. */
    suspend fun addAudioToCloudIfSubscriptionPost(audio: AudioMediaSelected) = uploadMedia(audio)

    // Uploads the gif through the same uploadMedia path as any other entry.
    suspend fun addGifToCloudIfSubscriptionPost(gif: GifMediaSelected) = uploadMedia(gif)

    /**
     * A finished recording (the voice note, or with [preview] the audio preview) is uploaded: it is
     * ready under the stored name, which the post sends; a failed upload leaves it idle.
     */
    suspend fun processRecording(preview: Boolean) {
        val state = uiState.value
        // Without a recorded path there is nothing to upload, and the method returns.
        val path = (if (preview) state.audioPreviewRecorderState else state.audioRecorderState).recordedFilePath ?: return
        // Any upload failure is caught into the Result instead of being thrown.
        val result = runCatching { postMediaUploader.upload(Uri.parse(path), "audio") }
        // On success, the recorder becomes READY and its path is replaced by the stored file name.
        // On failure, it becomes IDLE.
        val done = { recorder: AudioRecorderState ->
            result.fold({ recorder.copy(recordingState = RecordingState2.READY, recordedFilePath = it.fileName) }, { recorder.copy(recordingState = RecordingState2.IDLE) })
        }
        _uiState.update {
            if (preview) it.copy(audioPreviewRecorderState = done(it.audioPreviewRecorderState)) else it.copy(audioRecorderState = done(it.audioRecorderState))
        }
        result.exceptionOrNull()?.let {
            AppLogger.instance.error(it)
            // emit can be called directly because this method suspends.
            _effects.emit(ShowErrorEffect(R.string.something_went_wrong))
        }
    }

    /** The player's news about the picked or recorded audio: its play state and position follow. */
    val playbackCallback = object : PlaybackCallback {
        // A finished track stops playing and goes back to position 0. A stop keeps the last
        // position, and progress takes the player's state and percentage.
        override fun onPlaybackComplete(id: String) = followPlayback(id, false, 0)
        override fun onPlaybackStopped(id: String) = followPlayback(id, false, null)
        override fun onPlaybackProgress(id: String) = followPlayback(id, mediaUploader.isPlaying(id), mediaUploader.getProgressPercent(id))
    }

    // Applies to whichever recorder, main or preview, has this path; both can match.
    private fun followPlayback(id: String, playing: Boolean, position: Int?) {
        val follow = { recorder: AudioRecorderState ->
            if (recorder.recordedFilePath == id) recorder.copy(isPlaying = playing, trackedPosition = position ?: recorder.trackedPosition) else recorder
        }
        _uiState.update { it.copy(audioRecorderState = follow(it.audioRecorderState), audioPreviewRecorderState = follow(it.audioPreviewRecorderState)) }
    }

    /** An image handed over from the media cloud (its location) is attached as the post's picture. */
    suspend fun populateFromImage(cloudResultJson: String?) {
        // A null or blank value does nothing. Otherwise the text is read as a uri and added as a
        // local image.
        if (cloudResultJson.isNullOrBlank()) return
        addLocalMedia(Uri.parse(cloudResultJson), "image")
    }

    /** The picked audio is dropped from the post. */
    fun deleteAudioMediaFromServer(item: AudioMediaSelected) = removeMediaItem(item.mediaUri.toString())

    /** Opens the audio picker. */
    fun addAudioMediaFromExternalStorage(openGallery: Boolean) {
        // Sets the leaving flag and opens the media picker for audio.
        _uiState.update { it.copy(isNavigatingToChildScreen = true) }
        AppNavigator.openMediaCloud(navigator, listOf("audio"), false, 0)
    }

    /** Schedule: with a date set the post is sent (its body carries the date); without one the date dialog opens. */
    suspend fun schedulePost() {
        // The check uses the schedule already in state, so the post goes out with the date that
        // setScheduledDate stored.
        if (uiState.value.scheduledDate == null) _uiState.update { it.copy(showScheduleDialog = true) } else publishByMediaType()
    }

    /** The first link in the description gets its page preview. */
    fun loadLinkPreview(event: LoadLinkPreviewEvent) {
        Regex("https?://\\S+").find(uiState.value.postDescription)?.let { onLinkChanged(it.value) }
    }

    // Opens a single uri in the translucent media viewer.
    fun openMediaEditor(uri: Uri) = AppNavigator.openTranslucentMedia(navigator, listOf(uri.toString()))

    fun openVideoPreview() {
        // Opens the first video entry, if there is one.
        val video = uiState.value.selectedMedia.mediaSelected.firstOrNull { it is VideoMediaSelected } ?: return
        AppNavigator.openTranslucentMedia(navigator, listOf(video.mediaUri.toString()))
    }

    // The same as PlayAudioPreviewEvent.
    fun openAudioPreview() = playAudioPreview()

    /** The post is given up: running uploads stop and its media is dropped. */
    fun deleteDraftMedia() {
        // Stops the media jobs first, so no upload writes to an entry after it is cleared.
        cancelUpload()
        clearMedia(true, false)
    }

    // CreatePostUiState holds no user or group picker, no draft store and none of the creator's
    // libraries (the events and loaders below come from another form of this screen): they only log.
    fun searchUsers(query: String) = AppLogger.instance.debug("user search: $query")
    fun clearUserSearch() = AppLogger.instance.debug("user search cleared")
    fun selectUser(userId: String, userName: String) = AppLogger.instance.debug("user picked: $userId")
    fun searchGroups(query: String) = AppLogger.instance.debug("group search: $query")
    fun clearGroupSearch() = AppLogger.instance.debug("group search cleared")
    fun selectGroup(groupId: String, groupName: String) = AppLogger.instance.debug("group picked: $groupId")
    fun saveDraft() = AppLogger.instance.debug("no draft store")
    fun loadFormFiles() = AppLogger.instance.debug("no library: form files")
    fun loadMusicLibrary() = AppLogger.instance.debug("no library: music")
    fun loadPrivateFileStoreAccess() = AppLogger.instance.debug("no library: file store")
    fun loadPrivateVideoStoreAccess() = AppLogger.instance.debug("no library: video store")
    fun loadPrivateSocialStoreAccess() = AppLogger.instance.debug("no library: social store")
    fun loadCreatorMenuLibrary() = AppLogger.instance.debug("no library: creator menu")
    fun loadPrivateSubscribers() = AppLogger.instance.debug("no library: subscribers")
    fun loadBundlesForPostForm() = AppLogger.instance.debug("no library: bundles")
    fun loadTopFansLibrary() = AppLogger.instance.debug("no library: top fans")
    fun fetchWasabiVideosForUser(next: String?, scrollToBottom: Boolean) = AppLogger.instance.debug("no library: store videos")

    // ---- the names CreatePostFragment calls, over the members above ----
    val event: SharedFlow<PostEditorEffect> get() = events
    /** Where the camera writes a capture; CreatePostFragment sets it before launching the camera. */
    var capturedMediaUri: Uri? = null
    // Set by startAudioRecording and read by stopRecording, so only a recording started through
    // that method is stopped and processed.
    var recordingAudio = false
    // The flag is the inverse of open: opening the media tab clears it.
    fun setMediaTabOpen(open: Boolean) = _uiState.update { it.copy(isNavigatingToChildScreen = !open) }
    // Stores the date and its label through setScheduledDate.
    fun setScheduledTime(date: LocalDateTime?) = setScheduledDate(date)
    // populateFromPost reads the schedule flag from the saved-state key.
    fun setupPostToEdit(post: PostModel, isScheduledPost: Boolean) = setUpFromPost(post)
    // Each uri becomes a video when its content type starts with "video" and an image otherwise.
    // The uris are added one after another, and a change of type replaces the selection: [image,
    // video, image] ends with the last image alone.
    fun loadEditMedia(uris: List<Uri>, temp: Boolean) {
        viewModelScope.launch {
            for (uri in uris) addLocalMedia(uri, if (mediaTypeResolver.contentResolver.getType(uri)?.startsWith("video") == true) "video" else "image")
        }
    }
    // A local audio pick: empty id and false flag, so the file is uploaded.
    fun pickAudio(uri: Uri) = loadMediaUrl(uri, "", false)
    // Handled like one edit media uri, by content type.
    fun pickDocument(uri: Uri) = loadEditMedia(listOf(uri), false)
    // Nothing happens before capturedMediaUri is set.
    suspend fun processCameraImageResult() { capturedMediaUri?.let { addLocalMedia(it, "image") } }
    suspend fun processCameraVideoResult() { capturedMediaUri?.let { addLocalMedia(it, "video") } }
    // Marks the recording as started so stopRecording can act.
    fun startAudioRecording() {
        recordingAudio = true
        voiceRecorder.startRecording()
    }
    // The screen receives VideoRecordingStarted as an effect.
    fun startVideoRecording() = viewModelScope.launch { _effects.emit(VideoRecordingStarted) }
    // Without a recording started through startAudioRecording, the method does nothing.
    suspend fun stopRecording() {
        if (!recordingAudio) return
        recordingAudio = false
        voiceRecorder.stopRecording()
        // The recorded voice note is uploaded right after the recorder stops.
        processRecording(false)
    }
    // Entries from the stores: the store's audio or video is fetched by id and fills the editor as an
    // edited post (EditPostSetupCoroutine); the schedule comes from the opener, not from the post.
    fun openForVideoStoreLoad(postId: String, scheduledDate: LocalDateTime?) = loadEditPost(postId, scheduledDate)
    // Fetches the post by id, fills the editor through populateFromPost, then applies the given
    // date. Any failure is only logged.
    fun loadEditPost(audioId: String, scheduledDate: LocalDateTime?) {
        viewModelScope.launch {
            try {
                populateFromPost(postMediaUploader.api.getPostDetails(GetPostBody(audioId)).await().postDetails)
                // Applied after the post is filled, so this date wins over any date set while
                // filling.
                scheduledDate?.let { setScheduledDate(it) }
            } catch (e: Exception) {
                AppLogger.instance.error(e)
            }
        }
    }
    /**
     * Files picked in the media cloud become the post's media, as if picked here: they are stored
     * there already, so each is marked uploaded under its media cloud id, which the post names.
     */
    fun resumeFromMediaCloud(files: List<MediaCloudFile>) {
        // The first file's type stands for the whole list; an empty list does nothing.
        val type = files.firstOrNull()?.fileType ?: return
        onMediaSelected(MediaSelectedData(type, files.map {
            // Each file is marked uploaded at 100 under its media cloud id. A missing file
            // location becomes an empty uri.
            DisplayableSelectedMedia(Uri.parse(it.file ?: ""), uploaded = true, uploadProgress = 100,
                videoDuration = it.duration?.toDouble(), isFromMediaCloud = true, mediaCloudFileId = it.id)
        }))
    }
    // Only logs that a recorded video was picked.
    fun addRecordedVideo(video: LiveRecordedVideo) = AppLogger.instance.debug("recorded video picked")

}


/**
 * The saved-state key read by init and initialize; true opens the screen for the video store.
 */
const val KEY_OPEN_FOR_VIDEO_STORE = ".openForVideoStore.key"
