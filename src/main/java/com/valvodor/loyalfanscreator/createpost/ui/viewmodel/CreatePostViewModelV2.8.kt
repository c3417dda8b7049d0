package com.valvodor.loyalfanscreator.createpost.ui.viewmodel

import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.usersettingslib.model.GlobalDiscountParams
import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import unnamed.AddDiscountEvent
import unnamed.AddFundraisingOptionEvent
import unnamed.AddMediaEvent
import unnamed.AddPollOptionEvent
import unnamed.AllowCommentsToggledEvent
import unnamed.AndroidResourceHelper
import unnamed.AudienceSelectedEvent
import unnamed.AudioCoverSelectedEvent
import unnamed.AudioPickedEvent
import unnamed.AudioUiState
import unnamed.ClearMediaEvent
import unnamed.ClearSelectedTierEvent
import unnamed.CloseClickedEvent
import unnamed.ConfigStore
import unnamed.ConfirmExpirationResetEvent
import unnamed.CrawlRepository
import unnamed.CreatePostNavigator
import unnamed.CreatePostState
import unnamed.CreatePostUseCase
import unnamed.DeleteDiscountConfirmedEvent
import unnamed.DeleteDiscountDismissedEvent
import unnamed.DeleteDiscountRequestedEvent
import unnamed.DiscardPostConfirmedEvent
import unnamed.DismissExpirationWarningEvent
import unnamed.DismissMediaLimitDialogEvent
import unnamed.DisposableTask
import unnamed.EditFirstMediaEvent
import unnamed.ErrorReporter
import unnamed.ErrorSink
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
import unnamed.HashtagSuggestionFetcher
import unnamed.ImagePickedEvent
import unnamed.LinkChangedEvent
import unnamed.LoadLinkPreviewEvent
import unnamed.Logger
import unnamed.MediaAddedEvent
import unnamed.MediaPlayerManager
import unnamed.MediaSelectedEvent
import unnamed.MediaTypeResolver
import unnamed.MediaUploader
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
import unnamed.PickImageEvent
import unnamed.PickVideoEvent
import unnamed.PinToggledEvent
import unnamed.PlayAudioPreviewEvent
import unnamed.PollOption
import unnamed.PollOptionsEvent
import unnamed.PostEditorEffect
import unnamed.PostRepository
import unnamed.PriceDialogVisibilityEvent
import unnamed.PriceUpdateEvent
import unnamed.PublishClickedEvent
import unnamed.ReactionsHelper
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
import unnamed.SaveExpirationDaysEvent
import unnamed.ScheduleDateSelectedEvent
import unnamed.ScheduleDialogVisibilityEvent
import unnamed.SchedulePostEvent
import unnamed.ScreenResumedEvent
import unnamed.SensitiveContentToggledEvent
import unnamed.ShareOnXDialogVisibilityEvent
import unnamed.ShareOnXTitleChangedEvent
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
import unnamed.VideoPostBodyMapper
import unnamed.VoiceRecorder

/**
 * Editor state for composing a post. Every UI event enters through handleEvent, and all screen
 * state lives in one CreatePostState flow, so each change is a copy of the previous state.
 */
class CreatePostViewModelV2(
    val postRepository: PostRepository,
    val navigator: CreatePostNavigator,
    val mediaUploader: MediaUploader,
    val mediaPlayerManager: MediaPlayerManager,
    val voiceRecorder: VoiceRecorder,
    val createPostUseCase: CreatePostUseCase,
    val crawlRepository: CrawlRepository,
    val configStore: ConfigStore,
    val logger: Logger,
    val errorReporter: ErrorReporter,
    val reactionsHelper: ReactionsHelper,
    val hashtagSuggestionFetcher: HashtagSuggestionFetcher,
    val videoPostBodyMapper: VideoPostBodyMapper,
    val mediaTypeResolver: MediaTypeResolver,
    val resourceHelper: AndroidResourceHelper,
    val errorSink: ErrorSink
) : BaseComposeViewModel<PostEditorEffect, CreatePostState>() {

    /**
     * Kept so RemoveAudioEvent can dispose an in-flight audio upload. It is reset to null
     * afterwards so no stale task is disposed twice.
     */
    var audioUploadJob: DisposableTask? = null
    /**
     * A non-null value is what makes opening the expiration dialog show the reset warning instead
     * of the dialog.
     */
    var currentPost: PostModel? = null

    val _uiState = MutableStateFlow(CreatePostState())
    /**
     * Exposes the mutable flow read-only. Only this class writes state.
     */
    override val uiState: StateFlow<CreatePostState> = _uiState

    // ── PostEditorEffect handling ──────────────────────────────────────────

    override fun handleEvent(effect: PostEditorEffect) {
        // Events with no branch fall through to the final else and are ignored without error.
        when (effect) {
            is ScreenResumedEvent -> {
                onScreenResumed()
            }

            is CloseClickedEvent -> {
                // Unsaved changes need a confirmation before leaving
                if (hasUnsavedChanges()) {
                    _uiState.update { it.copy(showDiscardPostDialog = true) }
                } else {
                    // Without unsaved changes, navigation happens at once with no dialog.
                    viewModelScope.launch { navigateBack() }
                }
            }

            is OnUpdatePostTitleEvent -> {
                _uiState.update { it.copy(postTitle = effect.title) }
                // Validation runs after the state update so it sees the new title. The same order
                // holds for most branches below.
                validatePost()
            }

            is OnUpdateDescriptionEvent -> {
                _uiState.update { it.copy(postDescription = effect.description) }
                // Unlike UpdatePostDescriptionEvent, this path also passes the text to
                // onDescriptionChanged, not only into state.
                onDescriptionChanged(effect.description)
                validatePost()
            }

            is UpdatePostDescriptionEvent -> {
                _uiState.update { it.copy(postDescription = effect.description) }
                validatePost()
            }

            is MediaSelectedEvent -> {
                enqueueUpload(effect.media)
                validatePost()
            }

            is AudienceSelectedEvent -> {
                _uiState.update { it.copy(selectedAudience = effect.audience) }
            }

            is MediaAddedEvent -> {
                // Unlike MediaSelectedEvent, adding media does not re-run validatePost here.
                enqueueUpload(effect.media)
            }

            is ShareOnXDialogVisibilityEvent -> {
                _uiState.update {
                    it.copy(shareOnXUiState = it.shareOnXUiState.copy(showDialog = effect.isVisible))
                }
            }

            is ScheduleDialogVisibilityEvent -> {
                _uiState.update {
                    it.copy(scheduleUiState = it.scheduleUiState.copy(showDialog = effect.isVisible))
                }
            }

            is ScheduleDateSelectedEvent -> {
                _uiState.update {
                    // Picking a date also closes the schedule dialog in the same update, so the UI
                    // never shows the dialog with a stale date.
                    it.copy(
                        scheduleUiState = it.scheduleUiState.copy(showDialog = false, scheduledDate = effect.date)
                    )
                }
                validatePost()
            }

            is LinkChangedEvent -> {
                onLinkChanged(effect.link)
            }

            is ExpirationDialogVisibilityEvent -> {
                // When the warning is chosen, the expiration dialog stays closed. It opens only
                // through ConfirmExpirationResetEvent.
                _uiState.update { state ->
                    // An existing post with an expiration date gets a warning first
                    if (effect.isVisible && currentPost != null && state.expirationDetailsUiState.expirationDate != null) {
                        state.copy(showExpirationWarningDialog = true)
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
                validatePost()
            }

            is SaveExpirationDaysEvent -> {
                // Clearing expirationDate means later openings skip the warning, because the
                // warning needs a non-null date. Example: saving "7" days leaves expirationDate
                // null, and the next open shows the dialog directly.
                _uiState.update {
                    it.copy(
                        expirationDetailsUiState = it.expirationDetailsUiState.copy(
                            showDialog = false,
                            expirationDays = effect.days,
                            expirationDate = null
                        )
                    )
                }
                validatePost()
            }

            is ConfirmExpirationResetEvent -> {
                // Confirming the warning opens the dialog with empty days. The old expirationDate
                // stays until SaveExpirationDaysEvent clears it.
                _uiState.update {
                    it.copy(
                        expirationDetailsUiState = it.expirationDetailsUiState.copy(
                            showDialog = true,
                            expirationDays = ""
                        ),
                        showExpirationWarningDialog = false
                    )
                }
            }

            is DismissExpirationWarningEvent -> {
                _uiState.update { it.copy(showExpirationWarningDialog = false) }
            }

            is FreeToWatchToggledEvent -> {
                _uiState.update { it.copy(isFreeToWatch = effect.isFreeToWatch) }
                validatePost()
            }

            is PublishClickedEvent -> {
                publishPost()
            }

            is UserSearchQueryChangedEvent -> {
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
                // Any running upload is cancelled first. A null media only cancels and starts
                // nothing new.
                cancelUpload()
                val media = effect.media
                if (media != null) {
                    enqueueUpload(media)
                }
            }

            is ClearMediaEvent -> {
                clearMedia()
                stopAudioPlayback()
            }

            is PollOptionsEvent -> {
                _uiState.update { it.copy(
                    pollUiState = it.pollUiState.copy(
                        showPoll = true,
                        pollOptions = it.pollUiState.pollOptions.ifEmpty {
                            listOf(
                                PollOption(id = "poll_option_1", text = "Option 1"),
                                PollOption(id = "poll_option_2", text = "Option 2")
                            )}
                    )
                )
                }
                validatePost()
            }

            is RemovePollEvent -> {
                removePoll()
            }

            is SaveDraftEvent -> {
                viewModelScope.launch { saveDraft() }
            }

            is SchedulePostEvent -> {
                viewModelScope.launch { schedulePost() }
            }

            is LoadLinkPreviewEvent -> {
                viewModelScope.launch { loadLinkPreview(effect) }
            }

            is ClearSelectedTierEvent -> {
                selectTier(null)
            }

            is OnUpdatePollOptionTextEvent -> {
                updatePollOptionText(effect.position, effect.text)
            }

            is MovePollOptionEvent -> {
                movePollOption(effect.from, effect.to)
            }

            is RemovePollOptionEvent -> {
                removePollOption(effect.position)
            }

            is AddPollOptionEvent -> {
                addPollOption()
                validatePost()
            }

            is PriceDialogVisibilityEvent -> {
                _uiState.update {
                    it.copy(priceUiState = it.priceUiState.copy(showDialog = effect.isVisible))
                }
            }

            is PriceUpdateEvent -> {
                _uiState.update {
                    it.copy(
                        priceUiState = it.priceUiState.copy(showDialog = false, price = effect.price.toDouble())
                    )
                }
                validatePost()
            }

            is ResetPriceEvent -> {
                resetPrice()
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
                validatePost()
            }

            is FundraisingToggledEvent -> {
                // Switching fundraising off clears the goal amount, and switching it back on
                // starts from an empty goal. FundraisingEnabledChangedEvent flips the flag without
                // clearing.
                _uiState.update {
                    it.copy(
                        fundraisingUiState = it.fundraisingUiState.copy(
                            isEnabled = effect.isEnabled,
                            goalAmount = if (!effect.isEnabled) "" else it.fundraisingUiState.goalAmount
                        )
                    )
                }
            }

            is FundraisingGoalVisibilityEvent -> {
                _uiState.update {
                    it.copy(fundraisingUiState = it.fundraisingUiState.copy(isGoalVisible = effect.isVisible))
                }
            }

            is FundraisingGoalChangedEvent -> {
                _uiState.update {
                    it.copy(fundraisingUiState = it.fundraisingUiState.copy(goalAmount = effect.amount))
                }
            }

            OpenTagsAndReleaseFormsEvent -> {
                // Ids are read before navigating and passed as a new ArrayList, so the navigator
                // gets a list separate from the state.
                val selectedReleaseFormIds = uiState.value.tagsReleaseFormsUiState.selectedReleaseForms.map { it.id }
                // isNavigatingAway is set before each navigator call that leaves the screen. Every
                // picker and discount branch follows this pattern.
                _uiState.update { it.copy(isNavigatingAway = true) }
                navigator.openTagsAndReleaseForms(
                    selectedReleaseFormIds = ArrayList(selectedReleaseFormIds),
                    postId = null
                )
            }

            is ReleaseFormRemovedEvent -> {
                removeReleaseForm(effect.id)
            }

            is AllowCommentsToggledEvent -> {
                _uiState.update { it.copy(allowComments = effect.allow) }
            }

            is DismissMediaLimitDialogEvent -> {
                _uiState.update { it.copy(showMediaLimitDialog = false) }
            }

            is PinToggledEvent -> {
                _uiState.update { it.copy(isPinned = effect.isPinned) }
            }

            EditFirstMediaEvent -> {
                // Only the first media entry is opened in the editor. With no media the event does
                // nothing.
                val uri = _uiState.value.mediaUiState.mediaEntries.firstOrNull()?.uri
                if (uri != null) {
                    viewModelScope.launch { openMediaEditor(uri) }
                }
            }

            is VideoPickedEvent -> {
                onVideoPicked(effect.uri)
            }

            OpenVideoPreviewEvent -> {
                openVideoPreview()
            }

            PickImageEvent -> {
                _uiState.update { it.copy(isNavigatingAway = true) }
                navigator.openMediaPicker(listOf("image"))
            }

            is ImagePickedEvent -> {
                onImagePicked(effect.uri)
            }

            is OpenImagePreviewEvent -> {
                openImagePreview()
            }

            PickVideoEvent -> {
                _uiState.update { it.copy(isNavigatingAway = true) }
                navigator.openMediaPicker(listOf("video"))
            }

            is AddMediaEvent -> {
                _uiState.update { it.copy(isNavigatingAway = true) }
                // With nothing attached, videoOnly limits the picker to video, and null leaves the
                // type open. Once media exists, the picker is limited to the current mediaType.
                if (_uiState.value.mediaUiState.mediaEntries.isEmpty()) {
                    if (effect.videoOnly) {
                        navigator.openMediaPicker(listOf("video"))
                    } else {
                        navigator.openMediaPicker(null)
                    }
                } else {
                    // Further media must match the type already attached
                    navigator.openMediaPicker(listOf(_uiState.value.mediaUiState.mediaType))
                }
            }

            RemoveLinkPreviewEvent -> {
                _uiState.update { it.copy(crawlData = null) }
            }

            RemoveLinkPreviewImageEvent -> {
                // With no link preview, copy on null yields null, so the state stays without a
                // preview. Width and height are cleared together with the image.
                val crawlData = _uiState.value.crawlData?.copy(image = null, imageWidth = null, imageHeight = null)
                _uiState.update { it.copy(crawlData = crawlData) }
            }

            PlayAudioPreviewEvent -> {
                playAudioPreview()
            }

            PauseAudioPreviewEvent -> {
                pauseAudioPreview()
            }

            is OnToggleDiscardPostDialogVisibilityEvent -> {
                _uiState.update { it.copy(showDiscardPostDialog = effect.isVisible) }
            }

            DiscardPostConfirmedEvent -> {
                // The dialog is hidden and draft media deletion is started before discardPost runs
                // in a coroutine.
                _uiState.update { it.copy(showDiscardPostDialog = false) }
                deleteDraftMedia()
                viewModelScope.launch { discardPost() }
            }

            is AudioCoverSelectedEvent -> {
                setAudioCover(effect.cover)
            }

            PickAudioEvent -> {
                _uiState.update { it.copy(isNavigatingAway = true) }
                navigator.openMediaPicker(listOf("audio"))
            }

            RemoveAudioEvent -> {
                // Resetting to a fresh AudioUiState drops the picked audio and cover in one step.
                // Playback and the upload task are then stopped so neither outlives the removed
                // audio.
                _uiState.update { it.copy(audioUiState = AudioUiState()) }
                stopAudioPlayback()
                audioUploadJob?.dispose()
                audioUploadJob = null
            }

            ReplaceAudioEvent -> {
                _uiState.update { it.copy(isNavigatingAway = true) }
                navigator.openMediaPicker(listOf("audio"))
            }

            StartAudioRecordingEvent -> {
                startAudioRecording()
            }

            is AudioPickedEvent -> {
                onAudioPicked(effect.uri)
            }

            OpenAudioPreviewEvent -> {
                openAudioPreview()
            }

            PickCoverImageEvent -> {
                _uiState.update { it.copy(isNavigatingAway = true) }
                navigator.openMediaPicker(listOf("image"))
            }

            is TierSelectedEvent -> {
                onTierSelected(effect.tier)
                validatePost()
            }

            is FundraisingEnabledChangedEvent -> {
                _uiState.update {
                    it.copy(fundraisingUiState = it.fundraisingUiState.copy(isEnabled = effect.isEnabled))
                }
            }

            is FreeToWatchChangedEvent -> {
                _uiState.update { it.copy(isFreeToWatch = effect.isFreeToWatch) }
                validatePost()
            }

            is ShareOnXTitleChangedEvent -> {
                validatePost()
                _uiState.update {
                    it.copy(
                        shareOnXUiState = it.shareOnXUiState.copy(customPreviewPostTitle = effect.title)
                    )
                }
            }

            is SensitiveContentToggledEvent -> {
                _uiState.update { it.copy(isSensitiveContent = effect.isSensitive) }
                validatePost()
            }

            is TagAddedEvent -> {
                validatePost()
                // Tags are trimmed before the checks. Example: " art " is stored as "art", and it
                // is rejected if "art" is already present. An eleventh tag is dropped silently.
                val tag = effect.tag.trim()
                val tags = uiState.value.tags
                // Tags are unique, non-empty and limited to 10
                if (tag.isNotEmpty() && !tags.contains(tag) && tags.size < 10) {
                    _uiState.update { it.copy(tags = it.tags + tag) }
                }
            }

            is TagRemovedEvent -> {
                // Tags are unique, so this removes at most one entry. A tag that is not present
                // leaves the list unchanged.
                _uiState.update { it.copy(tags = it.tags - effect.tag) }
                validatePost()
            }

            is AddDiscountEvent -> {
                validatePost()
                _uiState.update { it.copy(isNavigatingAway = true) }
                navigator.openGlobalDiscount(
                    GlobalDiscountParams(
                        shouldAllowCustomRange = true,
                        openEditDiscounts = true
                    )
                )
            }

            is OnEditDiscountEvent -> {
                _uiState.update { it.copy(isNavigatingAway = true) }
                navigator.openGlobalDiscount(
                    GlobalDiscountParams(
                        id = effect.discount.id,
                        discountType = effect.discount.discountType,
                        discountPercent = effect.discount.discountPercent,
                        groupId = effect.discount.groupId,
                        discountName = effect.discount.foreignInfo?.name ?: effect.discount.discountName,
                        minimumMembersCount = effect.discount.foreignInfo?.groupMembersCount
                            ?: effect.discount.groupMembersCount ?: 0,
                        creatorId = effect.discount.userId,
                        creatorName = effect.discount.userName ?: effect.discount.foreignInfo?.name,
                        creatorSlug = effect.discount.userSlug ?: effect.discount.foreignInfo?.slug,
                        creatorImage = effect.discount.foreignInfo?.userProfilePhoto?.images?.medium,
                        startDate = effect.discount.startDate,
                        endDate = effect.discount.endDate,
                        shouldAllowCustomRange = true,
                        shouldShowAsGroup = true,
                        showGroupUid = true
                    )
                )
            }

            is DeleteDiscountRequestedEvent -> {
                // The discount is held in state until it is confirmed or dismissed, so the confirm
                // step knows which one to remove.
                _uiState.update { it.copy(showDeleteDiscountDialog = true, discountToDelete = effect.discount) }
            }

            is DeleteDiscountConfirmedEvent -> {
                // Confirming with no pending discount changes nothing, not even the dialog flag.
                val discountToDelete = _uiState.value.discountToDelete
                if (discountToDelete != null) {
                    // Filtering by id removes every discount with that id and keeps the order of
                    // the rest.
                    val updatedList = _uiState.value.discounts.filter { it.id != discountToDelete.id }
                    _uiState.update {
                        it.copy(
                            discounts = updatedList,
                            showDeleteDiscountDialog = false,
                            discountToDelete = null
                        )
                    }
                    validatePost()
                }
            }

            is DeleteDiscountDismissedEvent -> {
                _uiState.update { it.copy(showDeleteDiscountDialog = false, discountToDelete = null) }
            }

            else -> Unit
        }
    }

}
