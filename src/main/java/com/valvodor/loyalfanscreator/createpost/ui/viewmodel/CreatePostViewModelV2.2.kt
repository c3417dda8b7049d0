package com.valvodor.loyalfanscreator.createpost.ui.viewmodel

import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.releaseformslib.model.SelectedTagsAndReleaseForms
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx3.await
import unnamed.AndroidResourceHelper
import unnamed.AppEvent
import unnamed.AppNavigator
import unnamed.AppLogger
import unnamed.AppPrefsCameraHelper
import unnamed.CreatePoll
import unnamed.CreatePostRequest
import unnamed.CreatePostUiState
import unnamed.CreateGifPostDataModel
import unnamed.CreatePostUseCase
import unnamed.FundraisingData
import unnamed.FundraisingUiState
import unnamed.GifMediaSelected
import unnamed.MediaTypeResolver
import unnamed.MediaUploader
import unnamed.PostApi
import unnamed.PostSubmitter
import unnamed.SelectedTagReleaseFormModel
import unnamed.ShareOnXModel
import unnamed.UserActionsRepository
import unnamed.GifModel
import unnamed.AudienceType

class CreatePostViewModelV2(
    val repository: UserActionsRepository,
    val crawlDataProvider: PostSubmitter,
    val errorReporter: AppNavigator,
    val labelRepository: MediaTypeResolver,
    val fileUploader: AppPrefsCameraHelper,
    val draftStore: MediaUploader,
    val accountRepository: CreatePostUseCase,
    val errorMapper: AndroidResourceHelper,
    val createPostApi: PostApi
) : BaseComposeViewModel<AppEvent, CreatePostUiState>() {

    val mutableState = MutableStateFlow(CreatePostUiState())
    override val uiState: StateFlow<CreatePostUiState> = mutableState

    var currentPost: PostModel? = null

    suspend fun publish() {
        // This path runs when currentPost is null or its isGif() is not true. It returns without a
        // request unless the first selected media is a GifMediaSelected.
        if (currentPost?.isGif() != true) {
            val state = uiState.value
            val id = currentPost?.id

            val media = state.selectedMedia.firstOrNull()
                ?.takeIf { it is GifMediaSelected } as? GifMediaSelected ?: return

            // FOLLOWERS is sent as "friends", not "followers".
            val audienceType = when (state.privacyAudience.audienceType) {
                AudienceType.PUBLIC -> "public"
                AudienceType.FOLLOWERS -> "friends"
                AudienceType.SUBSCRIBERS -> "subscribers"
            }

            // Returns before any request if gifFileName is null. A price or expiration entry that
            // does not parse is sent as null, and a blank custom share title is sent as null.
            val result = accountRepository.execute(
                data = CreateGifPostDataModel(
                    title = state.postTitle,
                    description = state.postDescription,
                    audienceType = audienceType,
                    gif = GifModel(media.gifFileName ?: return, media.fromMediaCloud),
                    price = state.priceUiState.price.toDoubleOrNull(),
                    scheduledDate = state.scheduledDate?.date,
                    poll = if (state.pollUiState.pollOptions.isNotEmpty()) {
                        CreatePoll(
                            pollOptions = state.pollUiState.pollOptions,
                            pollDurationDays = state.pollUiState.pollDurationDays
                        )
                    } else null,
                    fundraising = getFundraisingData(state.fundraisingUiState),
                    disableComments = state.disableComments,
                    shareOnX = if (state.shareOnXUiState.shareOnX) {
                        ShareOnXModel(state.shareOnXUiState.customPreviewPostTitle.takeIf { it.isNotBlank() })
                    } else null,
                    postLabelIds = state.postLabels.map { it.labelId }.takeIf { it.isNotEmpty() },
                    expirationDays = state.expirationDetailsUiState.days.toIntOrNull(),
                    crawlData = state.crawlData,
                    explicitTagsAndReleaseForms = state.tagsAndReleaseForms.selectedTagsAndReleaseForms
                        .map { SelectedTagReleaseFormModel(it.id, it.type) }
                        .takeIf { it.isNotEmpty() },
                    id = id
                )
            )

            // Success and failure are handled separately: success restores the audio store state,
            // and failure shows a snackbar with the mapped message.
            if (result.isSuccess) {
                restoreAudioStoreState()
            }

            result.exceptionOrNull()?.let { err ->
                errorReporter.showErrorSnackbar(errorMessage = errorMapper.getErrorMessage(err))
            }
            // Stops here so the request below never runs for this path.
            return
        }

        try {
            val currentState = mutableState.value
            // Unlike getFundraisingData, this sends FundraisingData whenever the section is
            // visible, even if every option is blank. For example, options ["10", "", "abc"]
            // become [10.0], and all-blank options become [].
            val fundraisingData = if (currentState.fundraisingUiState.isVisible) {
                FundraisingData(
                    fundraisingTarget = currentState.fundraisingUiState.target,
                    fundraisingOptions = currentState.fundraisingUiState.fundraisingOptions.mapNotNull { it.toDoubleOrNull() }
                )
            } else null

            val audienceType = when (currentState.privacyAudience.audienceType) {
                AudienceType.PUBLIC -> "public"
                AudienceType.FOLLOWERS -> "friends"
                AudienceType.SUBSCRIBERS -> "subscribers"
            }

            // This is only reached when currentPost?.isGif() was true, so currentPost is non-null
            // here.
            val audioPost = currentPost!!
            val shareOnX = if (currentState.shareOnXUiState.shareOnX) {
                ShareOnXModel(currentState.shareOnXUiState.customPreviewPostTitle.takeIf { it.isNotBlank() })
            } else null

            val response = createPostApi.createPost(
                CreatePostRequest(
                    title = currentState.postTitle,
                    description = currentState.postDescription,
                    audienceType = audienceType,
                    price = currentState.priceUiState.price.toDoubleOrNull(),
                    scheduledDate = currentState.scheduledDate?.date,
                    crawlData = currentState.crawlData,
                    poll = if (currentState.pollUiState.pollOptions.isNotEmpty()) {
                        CreatePoll(currentState.pollUiState.pollOptions, currentState.pollUiState.pollDurationDays)
                    } else null,
                    fundraising = fundraisingData,
                    editPost = audioPost,
                    shareOnX = shareOnX,
                    disableComments = currentState.disableComments,
                    postLabelIds = currentState.postLabels.map { it.labelId },
                    explicitTagsAndReleaseForms = currentState.tagsAndReleaseForms.selectedTagsAndReleaseForms.map {
                        SelectedTagsAndReleaseForms(it.id, it.type)
                    },
                    expirationDays = currentState.expirationDetailsUiState.days.toIntOrNull(),
                    isExpired = currentPost?.isPostExpired() ?: false
                )
            ).await()

            val responsePost = response.post
            // A response without a post restores the audio store state, and a returned post is
            // saved with saveDraft.
            if (responsePost == null) {
                restoreAudioStoreState()
            } else {
                saveDraft(responsePost)
            }

        } catch (e: Exception) {
            // Failures on this path are only logged; no snackbar is shown.
            AppLogger.instance.logError(e)
        }
    }

    /**
     * Returns null when the section is hidden or every option is blank. For example, ["5", " "]
     * gives [5.0] with the same target, and ["", " "] gives null.
     */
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
            FundraisingData(
                fundraisingTarget = fundraisingUiState.target,
                fundraisingOptions = parsedOptions
            )
        }
    }

}
