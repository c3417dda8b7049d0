package com.valvodor.loyalfanscreator.createpost.ui.viewmodel

import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.releaseformslib.model.SelectedTagsAndReleaseForms
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.rx3.await
import unnamed.AppLogger
import unnamed.AppNavigator
import unnamed.AndroidResourceHelper
import unnamed.AudienceType
import unnamed.AudioPlayerManager
import unnamed.AudioPostSubmitter
import unnamed.AudioRecorderController
import unnamed.CaptureMode
import unnamed.CreatePoll
import unnamed.CreatePostEvent
import unnamed.CreatePostParams2
import unnamed.CreatePostRequestBuilder
import unnamed.CreatePostUiState
import unnamed.CreatePostUseCase
import unnamed.FundraisingData
import unnamed.HashtagSuggestionFetcher
import unnamed.ImageSource
import unnamed.KeyValueStore
import unnamed.MediaUploader
import unnamed.NumberParser
import unnamed.PostSubmitter
import unnamed.SelectedTagReleaseFormModel
import unnamed.UserActionsRepository
import unnamed.VideoMediaSelected
import unnamed.VideoModel
import unnamed.VideoPostBodyMapper
import unnamed.VideoPostDraft
import unnamed.VoiceRecorder

class CreatePostViewModelV2(
    private val repository: UserActionsRepository,
    private val mediaUploader: MediaUploader,
    private val errorReporter: AppNavigator,
    private val analytics: VoiceRecorder,
    private val audioPlayerManager: AudioPlayerManager,
    private val audioRecorder: AudioRecorderController,
    private val crawlDataProvider: PostSubmitter,
    private val hashtagSuggestionFetcher: HashtagSuggestionFetcher,
    private val createPostUseCase: VideoPostBodyMapper,
    private val imageUploader: CreatePostUseCase,
    private val analyticsTracker: AudioPostSubmitter,
    private val errorMapper: AndroidResourceHelper,
    private val createPostApi: CreatePostRequestBuilder,
    private val keyValueStorage: KeyValueStore,
) : BaseComposeViewModel<CreatePostEvent, CreatePostUiState>() {

    var currentPost: PostModel? = null

    val mutableState = MutableStateFlow(CreatePostUiState())
    val uiState: StateFlow<CreatePostUiState> = mutableState.asStateFlow()

    // Publishes the edits of an existing video post, or submits the current state as a new video post.
    suspend fun handleDoneButtonClicked() {
        // A missing flag counts as false. When it is true, "STORE" replaces the audience-based
        // privacy in both branches below.
        val openForStore = keyValueStorage.get<Boolean>(".openForVideoStore.key") ?: false
        // Only a current post that is a video takes the edit path. A null post or a non-video post
        // submits the state as a new video post.
        if (currentPost?.isVideo == true) {
            val state = mutableState.value

            val poll = state.pollUiState
            val fundraising = state.fundraisingUiState
            // Options that do not parse as numbers are dropped, so ["10", "", "x"] gives [10.0].
            // Unlike the new-post branch, all-blank options still produce FundraisingData here.
            val fundraisingData = if (fundraising.isVisible) FundraisingData(
                fundraising.target,
                fundraising.fundraisingOptions.mapNotNull { it.toDoubleOrNull() }
            ) else null

            try {
                // If the first item is missing or is not a VideoMediaSelected, this cast throws.
                // The catch below logs it, and nothing is submitted.
                val selectedMediaItem = state.selectedMedia.items.firstOrNull() as VideoMediaSelected
                val sameTrailerUrl =
                    (currentPost?.videoObject?.trailerUrl == selectedMediaItem.trailerUri?.toString())
                val samePoster =
                    (currentPost?.videoObject?.poster == (selectedMediaItem.customCoverUri?.toString()))
                // True only when the trailer was cleared. A stored URL "a" with a null trailerUri
                // gives true, while a null URL with a null trailerUri gives false.
                val shouldRemoveOldTrailer =
                    currentPost?.videoObject?.trailerUrl != selectedMediaItem.trailerUri?.toString() && selectedMediaItem.trailerUri == null

                // A change to either the trailer or the poster marks the trailer as affected.
                val trailerChanged = !sameTrailerUrl || !samePoster
                val privacy = if (openForStore) {
                    "STORE"
                } else when (state.privacyAudience.audienceType) {
                    AudienceType.PUBLIC -> "public"
                    AudienceType.FOLLOWERS -> "friends"
                    AudienceType.SUBSCRIBERS -> "subscribers"
                }
                // Non-numeric price text, such as "", becomes a null price.
                val price = state.priceUiState.price.toDoubleOrNull()
                val scheduledDate = state.scheduledDate?.date
                val crawlData = state.crawlData
                // An empty option list sends no poll.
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
                    NumberParser.parseInt(state.expirationDetailsUiState.expirationDays)
                // Copies the expired status of the post being edited and defaults to false.
                val showExpirationRow = currentPost?.isPostExpired ?: false
                val parameters = CreatePostParams2(
                    title = state.postTitle,
                    description = state.postDescription,
                    privacy = privacy,
                    price = price,
                    scheduledPostDate = scheduledDate,
                    crawlData = crawlData,
                    poll = createPoll,
                    funds = fundraisingData,
                    tags = state.videoTags,
                    disableComments = disableComments,
                    postData = currentPostData,
                    imageSource = imageSource,
                    allowVideoDownloads = state.allowVideoDownload,
                    sound = null,
                    editSoundUrl = null,
                    isEditingPlayingTrack = false,
                    isEditingByLoopCounter = false,
                    trailerChangeAffected = trailerChanged,
                    postLabelsId = postLabelsId,
                    selectedTagsAndReleaseForms = selectedTagsAndReleaseForms,
                    expirationDays = expirationDays,
                    showExpirationRow = showExpirationRow,
                    customPoster = selectedMediaItem.customCover,
                    trailer = selectedMediaItem.trailer,
                    shouldRemoveCustomTrailer = shouldRemoveOldTrailer
                )

                val response = createPostApi.createPost(parameters).await()

                // A response without a post restores the audio store state and returns, so the
                // success handling is skipped.
                val videoPost =
                    response.post ?: run {
                        restoreAudioStoreState()
                        return
                    }

                handlePostCreationSuccess(videoPost)
            } catch (e: Exception) {
                AppLogger.instance.log(e)
            }



        } else {

            val state = uiState.value

            val poll = state.pollUiState
            val fundraisingData = state.fundraisingUiState


            // Each missing requirement returns silently without submitting. This includes a
            // trailer URI whose trailer is not yet available.
            val videoConfig = state.selectedMedia.items.firstOrNull() as? VideoMediaSelected ?: return
            val videoFileName = videoConfig.videoFileName ?: return
            if (videoConfig.trailerUri != null && videoConfig.trailer == null) return
            val customCover = videoConfig.customCover ?: return
            var generatedCovers = videoConfig.generatedCovers ?: return
            // Trims the generated covers when the custom cover is not one of them but a cover with id "9" is
            if (!generatedCovers.contains(customCover) && generatedCovers.firstOrNull { it.id == "9" } != null) {
                // Removes the last cover, whichever cover holds the id "9".
                generatedCovers = generatedCovers.dropLast(1)
            }
            val videoPreviewTypeResponse = when (state.videoPreviewType) {
                CaptureMode.SINGLE_FRAME -> "single_frame"
                CaptureMode.PREVIEW -> "preview"
                CaptureMode.LOCKED -> "locked"
            }

            // Recorded videos are sent as if they came from the media cloud.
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
            val videoCreated = VideoModel(videoFileName, isFromMediaCloud)
            val poster = customCover
            val allowVideoDownloads = state.allowVideoDownload
            val postPrice = state.priceUiState.price.toDoubleOrNull()
            val scheduledPostDate = state.scheduledDate?.date
            val trailer = videoConfig.trailer
            val pollCreate = poll.let {
                if (it.pollOptions.isEmpty()) null else CreatePoll(it.pollOptions, it.pollDurationDays)
            }
            val fundraisingDataResponse = fundraisingData.let {
                // A hidden section, or options that are all blank (for example ["", " "]), sends
                // no fundraising data.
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

            // The media id is sent only for recorded videos.
            val mediaId = videoConfig.mediaId.takeIf { videoConfig.isFromRecordedVideos }
            val discounts = state.discounts
            // An empty label list is sent as null, whereas the edit branch sends an empty list.
            val labelsId = state.postLabels.map { it.labelId }.takeUnless(List<Int>::isEmpty)
            val expirationDays =
                NumberParser.parseInt(state.expirationDetailsUiState.expirationDays)

            val crawlData = state.crawlData

            // Carries the id of a current non-video post so the draft refers to it, and is null
            // when there is none.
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
                disableComments = disableComments,
                externalLinks = detectedExternalLinks,
                mediaId = mediaId,
                discounts = discounts,
                postLabelsId = labelsId,
                expirationDays = expirationDays,
                crawlData = crawlData,
                pendingPostId = pendingPostIdFromProgress,
                videoTags = state.videoTags.takeIf {
                    it.isNotEmpty()
                },
                selectedTagsAndReleaseForms = state.tagsReleaseFormsUiState.selectedTagsAndReleaseForms.let {
                    if (it.isEmpty()) null else it.map { SelectedTagReleaseFormModel(it.id, it.type) }
                }
            )

            // Success restores the audio store state. Failure shows the mapped error message in a
            // snackbar.
            createPostUseCase.createVideoPost(createPostData).onSuccess {
                restoreAudioStoreState()
            }.onFailure {
                errorReporter.showErrorSnackbar(errorMapper.getErrorMessage(it))
            }
        }
    }
}
