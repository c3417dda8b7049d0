package com.valvodor.loyalfanscreator.createpost.ui.viewmodel

import android.net.Uri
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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import unnamed.AccountRepository
import unnamed.AndroidResourceHelper
import unnamed.AudioFileUploader
import unnamed.AudioMediaItem
import unnamed.AudioModel
import unnamed.AudioPostRequest
import unnamed.AudioPostSubmitter
import unnamed.AudioStoreHelper
import unnamed.CallbackSelector
import unnamed.ConfigStore
import unnamed.CrawlDataStore
import unnamed.CrawlRepository
import unnamed.CreatePostRequest
import unnamed.CreatePostState
import unnamed.CreatePostStateConsumer
import unnamed.CreatePostStateUpdater
import unnamed.CreatePostUseCase
import unnamed.DateFormatterHolder
import unnamed.DeleteHolder
import unnamed.Dispatcher
import unnamed.Disposable2
import unnamed.ErrorReporter3
import unnamed.ErrorReporter4
import unnamed.ErrorSink
import unnamed.FileNameParam
import unnamed.FlowSource
import unnamed.FundraisingData
import unnamed.HashtagSuggestionFetcher
import unnamed.InputMethodHost
import unnamed.Job2
import unnamed.Logger
import unnamed.Logger3
import unnamed.MediaCloudRepository
import unnamed.MediaPlayerManager
import unnamed.MediaTypeResolver
import unnamed.MediaUploader
import unnamed.MediaUploader2
import unnamed.MemberMapper
import unnamed.NoopCompletion
import unnamed.NumberParser
import unnamed.PollData
import unnamed.PostApi
import unnamed.PostEditorEffect
import unnamed.PostLikeRepository
import unnamed.PostLink
import unnamed.PostRepository
import unnamed.PostSubmitter
import unnamed.ReactionsHelper
import unnamed.RxTask
import unnamed.SavedStateStore
import unnamed.SchedulerHelper
import unnamed.SelectedReleaseFormModel
import unnamed.SettingsStore
import unnamed.SubscriptionApi
import unnamed.SubscriptionHelper
import unnamed.SummaryDiscountSource
import unnamed.TaggedDispatcher
import unnamed.TierType
import unnamed.UploadRepository
import unnamed.VideoMediaItem
import unnamed.VideoPostBodyMapper
import unnamed.VideoProcessorHolder
import unnamed.ViewModelScopeProvider
import unnamed.VoiceRecorder

class CreatePostViewModelV2(
    val repository: SubscriptionApi,
    val fileUploader: ReactionsHelper,
    val errorReporter: ErrorSink,
    val labelRepository: MediaTypeResolver,
    val draftStore: MediaUploader,
    val analytics: VoiceRecorder,
    val mediaUploader: MediaPlayerManager,
    val fileStore: ErrorReporter3,
    val audioRecorder2: HashtagSuggestionFetcher,
    val crawlDataProvider: PostSubmitter,
    val createPostUseCase: VideoPostBodyMapper,
    val imageUploader: CreatePostUseCase,
    val analyticsTracker: AudioPostSubmitter,

    val accountRepository: AccountRepository,
    val errorMapper: AndroidResourceHelper,
    val dateFormatter: DateFormatterHolder,
    val mediaResolver: SettingsStore,
    val errorReporter2: MediaUploader2,
    val analytics2: UploadRepository,
    val draftStore2: ErrorReporter4,
    val mediaPicker: PostRepository,
    val configStore: ConfigStore,
    val uploadScheduler: VideoProcessorHolder,
    val retryScheduler: VideoProcessorHolder,
    val crawlRepository: CrawlRepository,

    val logger4: Logger,

    val crawlStore: CrawlDataStore,
    val mediaUploadRepository: MediaCloudRepository,

    val thumbnailUploader: ErrorReporter4,

    val labelTagsRepository: InputMethodHost,

    val createPostApi: PostApi,
    val featureFlags: FlowSource,
    val audioStoreHelper: AudioStoreHelper,
    val connectivityChecker: DeleteHolder,
    val postExpiryChecker: AudioFileUploader,

    val keyValueStorage: SavedStateStore,
    val postLikeRepository: PostLikeRepository,
    val summaryDiscountSource: SummaryDiscountSource
) : BaseComposeViewModel<PostEditorEffect, CreatePostState>() {


    val _uiState = MutableStateFlow(CreatePostState())
    val uiState: StateFlow<CreatePostState> = _uiState.asStateFlow()

    val _effects = MutableSharedFlow<PostEditorEffect>()
    val events: SharedFlow<PostEditorEffect> = _effects.asSharedFlow()


    var currentMediaUrl: String? = null
    var mediaFilePath: String? = null
    var subscription: Disposable2? = null
    var audioUploadJob: Job2? = null
    var previewJob: Job2? = null
    var currentPost: PostModel? = null
    val pendingUploadIds = ArrayList<String>()
    val mainHandler = Handler(Looper.getMainLooper())
    val debounceHandler = Handler(Looper.getMainLooper())
    val activeJobs = mutableSetOf<Job2>()

    // Both flags default to false when the saved-state store has no value or holds null.
    init {
        // Whether the screen was opened from the audio or the video store
        val openForAudioStore = keyValueStorage.get(".openForAudioStore.key") as Boolean? ?: false
        val openForVideoStore = keyValueStorage.get(".openForVideoStore.key") as Boolean? ?: false

        viewModelScope.launch {

            PriceStateUpdater(openForAudioStore,openForVideoStore)
        }
    }

companion object {


    @JvmStatic
    fun addAudioUri(viewModel: CreatePostViewModelV2, uri: Uri) = viewModel.uploadMedia(uri, "", false)
    @JvmStatic
    fun addVideoUri(viewModel: CreatePostViewModelV2, uri: Uri) = viewModel.uploadMediaFallback(uri, "", false)
    @JvmStatic
    fun addImageUri(viewModel: CreatePostViewModelV2, uri: Uri) = viewModel.attachMedia(uri, "", false)


    @JvmStatic
    fun startAudioClipUpload(viewModel: CreatePostViewModelV2, s: String) {
        // A job already stored here turns later calls into no-ops until the field is reset.
        if (viewModel.audioUploadJob != null) return // Prevent duplicate uploads
        val o0 = viewModel.draftStore2
        val kg = SchedulerHelper.applySchedulers(
            o0.api
                .uploadAudioClip(UploadAudioClipBody(s))
                .toTask()
                .chain(ReactionsHelper(8, o0, FileNameParam(s)))
        )

        val cw = Job2(
            CreatePostStateConsumer(viewModel, 0),
            CallbackSelector.DEFAULT,
            NoopCompletion
        )
        kg.subscribe(cw)
        // The job is stored only after subscribing, so the duplicate check above sees it only from
        // the next call on.
        viewModel.audioUploadJob = cw
    }


    @JvmStatic
    fun startVideoClipUpload(viewModel: CreatePostViewModelV2, s: String) {
        // This uses the same audioUploadJob field as startAudioClipUpload, so a running job of
        // either kind blocks the other.
        if (viewModel.audioUploadJob != null) return // Prevent duplicate uploads
        val o0 = viewModel.draftStore2
        val kg = SchedulerHelper.applySchedulers(
            o0.api
                .uploadAudioClip(UploadAudioClipBody(s))
                .toTask()
                .chain(ReactionsHelper(8, o0, FileNameParam(s)))
        )

        val cw = Job2(
            CreatePostStateUpdater(viewModel, 0),
            MemberMapper.DEFAULT,
            NoopCompletion
        )
        kg.subscribe(cw)
        viewModel.audioUploadJob = cw
    }





    @JvmStatic
    fun checkProcessingVideoMedia(viewModel: CreatePostViewModelV2, xx: VideoMediaItem) {
        // The previous check is cancelled before a new one starts. If the file name is null, the
        // method still returns after that cancel, and previewJob keeps the cancelled job.
        if (viewModel.previewJob != null) {
            Logger3.logger.debug("===> Video processing job already exists, canceling previous job")
            viewModel.previewJob?.let { SubscriptionHelper.cancel(it) }
        }
        val video: String = xx.fileName
            ?: run {
                Logger3.logger.debug("===> videoFileName is NULL in checkProcessingVideoMedia, returning early!")
                return
            }

        // The status is checked once, then again 10 seconds later. The finallyRun step runs on
        // both completion and error.
        val s0 = viewModel.retryScheduler
        // Check the video status, then check again after a 10 second delay
        val kg = SchedulerHelper.applySchedulers(
            RxTask.sequence(
                s0.api
                    .checkVideoStatus(video, true)
                    .toTask(),
                RxTask
                    .delay(10L, TimeUnit.SECONDS)
                    .andThen(TaggedDispatcher(8, s0, video))
            )
                .finallyRun(ViewModelScopeProvider(s0, 24))
        )


        val cw = Job2(
            Dispatcher(video, false, viewModel, 11),
            TaggedDispatcher(11, viewModel, xx),
            NoopCompletion
        )
        kg.subscribe(cw)
        viewModel.previewJob = cw
    }



    @JvmStatic
    suspend fun sendPost(viewModel: CreatePostViewModelV2) {
        // Read again here rather than taken from init, so the current saved value decides STORE
        // visibility.
        val booleanValue = viewModel.keyValueStorage.get(".openForAudioStore.key") as Boolean? ?: false
        val post = viewModel.currentPost
        // New posts, and posts that are not audio, take this path. An existing audio post goes to
        // the update path below.
        if (post == null || !post.isAudio()) {

            var s0 = "public"

            val value = viewModel.uiState.value

            val t = value.releaseForms
            val o2 = value.poll
            val q = value.fundraising


            val request: AudioPostRequest? = run loop@{

                // Any missing required field makes the whole request null. sendPost then returns
                // without submitting and without emitting an effect.
                val ux = value.media.items.firstOrNull() as? AudioMediaItem ?: return@loop null

                val a0 = ux.mimeType
                val sz: AudioModel

                // MC items need mcFileName and a mime type. Other items need fileName and a mime
                // type, and their duration is read from the local URI.
                if (ux.isMc) {
                    val s1 = ux.mcFileName ?: return@loop null
                    val s2 = a0 ?: return@loop null
                    sz = AudioModel(true, s1, null, s2)

                } else {
                    val s1 = ux.fileName ?: return@loop null

                    val s2 = ux.uri.toString()
                    val b1 = viewModel.mediaUploader.getDuration(s2)

                    // The duration is divided by 1000 before sending. With an integer value, 95400
                    // becomes 95 and the remainder is dropped.
                    sz = AudioModel(false, s1, b1 / 1000, a0 ?: return@loop null)
                }


                val b1 = value.text
                val c2 = value.title


                // The audio-store flag overrides the visibility tier entirely.
                if (booleanValue) {
                    s0 = "STORE"
                } else {
                    when (value.visibility.tierType) {
                        TierType.PUBLIC -> {}
                        TierType.FOLLOWERS -> s0 = "friends"
                        TierType.SUBSCRIBERS -> s0 = "subscribers"
                    }
                }


                // A price that does not parse as a number is sent as null.
                val d = value.price.amount.toDoubleOrNull()

                val time: LocalDateTime? = value.schedule?.dateTime


                // The poll is sent only when it has at least one option.
                val dx: PollData? =
                    if (o2.options.isEmpty()) null else PollData(o2.options, o2.duration)


                // Fundraising is sent only when at least one amount is filled in
                val ru: FundraisingData? =
                    if (q.enabled && !q.amounts.all { it.isBlank() }) {
                        FundraisingData(q.goal, q.amounts.mapNotNull { it.toDoubleOrNull() })
                    } else null


                val l = value.isDraft

                val p = value.link
                // A disabled link is sent as null. An enabled link with a blank URL is sent as a
                // PostLink holding a null URL.
                val ao: PostLink? =
                    if (!p.enabled) null else PostLink(if (p.url.isBlank()) null else p.url)


                val e0 = ux.coverAudio
                val sz2: AudioModel? =
                    if (e0 == null) null else AudioModel(
                        e0.type == "MC",
                        e0.getFileName(),
                        e0.getAudioDuration(),
                        e0.getAudioMime()
                    )

                val i0 = ux.videoAudio
                val sz3: AudioModel? =
                    if (i0 == null) null else AudioModel(
                        i0.type == "MC",
                        i0.getFileName(),
                        i0.getAudioDuration(),
                        i0.getAudioMime()
                    )

                val tags = value.allowComments

                val al = ArrayList<Int>()
                for (label in value.labels) al.add(label.getLabelId())


                // An empty label list is sent as null here. The update path sends an empty list
                // instead.
                val al2: ArrayList<Int>? = if (al.isEmpty()) null else al


                val integer = NumberParser.parseIntOrNull(value.subLabel.value)

                val ad = value.crawlData


                // Release forms are sent as null when none are selected.
                val tags2 = if (t.selected.isNotEmpty()) {
                    val arrayList = arrayListOf<SelectedReleaseFormModel>()
                    for (form in t.selected) {
                        arrayList += SelectedReleaseFormModel(form.tagId, form.releaseFormId)
                    }
                    arrayList
                } else null


                AudioPostRequest(
                    b1,
                    c2,
                    s0,
                    sz,
                    d,
                    time,
                    dx,
                    ru,
                    l,
                    ao,
                    booleanValue,
                    tags,
                    sz2,
                    sz3,
                    al2,
                    integer,
                    ad,
                    tags2,
                )
            }


            if (request == null) return

            // _effects has no replay or buffer, so the error is delivered only to collectors
            // present when it is emitted.
            viewModel.analyticsTracker.submit(request)
                .onSuccess { viewModel.restoreAudioStoreState() }
                .onFailure { e ->
                    viewModel.viewModelScope.launch {
                        viewModel._effects.emit(PostEditorEffect.Error(e))
                    }
                }

            return
        }

        // Editing an existing audio post
        val value = viewModel._uiState.value
        val g = value.media
        val o2 = value.poll
        val q = value.fundraising
        // This requires the first media item to be an AudioMediaItem. An empty list or another
        // type throws here, before the try below.
        val yx = g.items.firstOrNull() as AudioMediaItem

        val k0 = yx.coverUri
        val l0 = yx.videoUri
        val d0 = yx.originalCoverUri
        val h0 = yx.originalVideoUri
        // True only when there was no original video URI and the current one differs from it, i.e.
        // is non-null now. coverRemoved follows the same rule for the cover.
        val videoRemoved = l0 != h0 && h0 == null
        val coverRemoved = k0 != d0 && d0 == null
        // Set when either the video or the cover URI differs from its original, whether it was
        // added, replaced or cleared.
        val mediaChanged = l0 != h0 || k0 != d0

        // Unlike the new-post path, this has no blank check. Enabled with only blank amounts sends
        // an empty list.
        val ru: FundraisingData? =
            if (!q.enabled) null else FundraisingData(q.goal, q.amounts.mapNotNull { it.toDoubleOrNull() })


        try {
            val z0 = viewModel.createPostApi
            val b1 = value.text
            val c2 = value.title

            val s0 = if (booleanValue) {
                "STORE"
            } else {
                when (value.visibility.tierType) {
                    TierType.PUBLIC -> "public"
                    TierType.FOLLOWERS -> "friends"
                    TierType.SUBSCRIBERS -> "subscribers"
                }
            }

            val d = value.price.amount.toDoubleOrNull()

            val time: LocalDateTime? = value.schedule?.dateTime
            val z = value.crawlData


            val dx: PollData? =
                if (o2.options.isEmpty()) null else PollData(o2.options, o2.duration)


            val l = value.isDraft
            // currentPost was non-null at the check above, so this path is reached only for an
            // existing post.
            val model = viewModel.currentPost!!

            val p = value.link
            val ao: PostLink? =
                if (!p.enabled) null else PostLink(if (p.url.isBlank()) null else p.url)

            val list = ArrayList<Int>()
            for (label in value.labels) list.add(
                (label.getLabelId())
            )

            val list2 = ArrayList<SelectedTagsAndReleaseForms>()
            for (form in value.releaseForms.selected)
                list2.add(SelectedTagsAndReleaseForms(form.tagId, form.releaseFormId))

            val integer = NumberParser.parseIntOrNull(value.subLabel.value)

            // Defaults to false when there is no current post.
            val isExpired = viewModel.currentPost?.isPostExpired() ?: false

            val e0 = yx.coverAudio
            val i0 = yx.videoAudio
            val tags = value.allowComments

            val ky = CreatePostRequest(
                b1,
                c2,
                s0,
                d,
                time,
                z,
                dx,
                ru,
                null,
                l,
                model,
                ao,
                tags,
                e0,
                i0,
                videoRemoved,
                coverRemoved,
                mediaChanged,
                list,
                list2,
                integer,
                isExpired,
                null,
                null,
                false,
            )



            // await suspends until the call completes. Any failure lands in the catch below and is
            // only logged; no effect is emitted.
            val response = z0.updatePost(ky).await()

            val updatedPost = response.post
            // When the response carries no post, the audio-store state is restored. Otherwise the
            // returned post is saved as a draft.
            if (updatedPost == null) {
                viewModel.restoreAudioStoreState()
            } else {
                viewModel.saveDraft(updatedPost)
            }
        } catch (e2: Exception) {
            Logger3.logger.error(e2)
        }
        }
    }

}
