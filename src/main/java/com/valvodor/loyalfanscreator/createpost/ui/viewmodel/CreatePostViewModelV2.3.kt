package com.valvodor.loyalfanscreator.createpost.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.body.ImagePost
import com.valvodor.loyalfanscreator.releaseformslib.model.SelectedTagsAndReleaseForms
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import unnamed.AccountSession
import unnamed.ApiClient
import unnamed.AppNavigator
import unnamed.AudienceType
import unnamed.AudioAttachment
import unnamed.CreateImagePostUseCase
import unnamed.CreatePoll
import unnamed.CreatePostParams
import unnamed.CreatePostUiState
import unnamed.CreatePostUseCase
import unnamed.ErrorHandler
import unnamed.ErrorMapper
import unnamed.FundraisingData
import unnamed.ImageMediaSelected
import unnamed.MediaTypeResolver
import unnamed.MediaUploader
import unnamed.PostApi
import unnamed.PostEditorEffect
import unnamed.RecordingStatus
import unnamed.SelectedReleaseForm
import unnamed.ShareOnXData
import unnamed.SubscriptionApi
import unnamed.UpdatePostParams
import unnamed.UpdatePostUseCase
import unnamed.VoiceRecorder
import unnamed.buildImagePostData
import unnamed.parseIntOrNull

class CreatePostViewModelV2(
    val accountSession: AccountSession,
    val navigator: AppNavigator,
    val errorHandler: ErrorHandler,
    val mediaUploader: MediaUploader,
    val mediaTypeResolver: MediaTypeResolver,
    val voiceRecorder: VoiceRecorder,
    val createPostUseCase: CreatePostUseCase,
    val subscriptionApi: SubscriptionApi,
    val createImagePostUseCase: CreateImagePostUseCase,
    val errorMapper: ErrorMapper,
    val updatePostUseCase: UpdatePostUseCase,
    val apiClient: ApiClient,
) : BaseComposeViewModel<PostEditorEffect, CreatePostUiState>() {

    // Post being edited; null when creating a new post.
    var currentPost: PostModel? = null

    // ===== State flows =====
    val _state = MutableStateFlow(CreatePostUiState())
    override val uiState: StateFlow<CreatePostUiState> = _state.asStateFlow()

    /**
     * Ids of existing images removed during an edit; deleted on the server before the remaining
     * images are posted.
     */
    val deletedImageIds = ArrayList<String>()

    suspend fun publishImagePost() {
        // Nothing is published while a newly added media entry is still uploading.
        val pendingMedia = _state.value.selectedMedia.items
            .filter { !it.isExisting() }
            .firstOrNull { !it.isUploaded() }
        // Returns without showing any error; the caller gets no signal that nothing was published.
        if (pendingMedia != null) return

        val imagePosts = ArrayList<ImagePost>()
        _state.value.selectedMedia.items
            .filter { it.isExisting() || it.isUploaded() }
            .filter {
                // Every kept entry must be an ImageMediaSelected; any other media type in the list
                // throws ClassCastException here.
                val media = it as ImageMediaSelected
                // Keeps entries with no mediaId, plus media-cloud entries whatever their mediaId.
                media.mediaId == null || media.isMediaCloud
            }
            .forEach {
                val media = it as ImageMediaSelected
                val fileName = media.fileName
                if (media.isMediaCloud) {
                    // Media-cloud entries carry "MC" as the second argument; other entries use the
                    // single-argument constructor.
                    imagePosts.add(ImagePost(fileName ?: "", "MC"))
                } else {
                    imagePosts.add(ImagePost(fileName ?: ""))
                }
            }
        // Entries without a file name became "" above and are removed here.
        val images = imagePosts.filter { it.fileName.isNotEmpty() }

        val post = currentPost
        // A new post, or an edit of a non-photo post, always goes through the create use case,
        // with the edited post's id if there is one.
        if (post == null || !post.isPhoto) {
            val result = createImagePostUseCase.execute(buildImagePostData(uiState.value, currentPost?.id, images))
            if (result.isSuccess) {
                onPublishSuccess()
            } else {
                errorHandler.showError(errorMapper.map(result.exceptionOrNull() ?: Exception("Unknown error")))
            }
            return
        }

        // A non-empty deletedImageIds sends the edit down the delete-then-create path at the end.
        if (deletedImageIds.isEmpty()) {
            // With nothing deleted, any remaining image republishes the images with the edited
            // post's id.
            if (images.isNotEmpty()) {
                val result = createImagePostUseCase.execute(buildImagePostData(uiState.value, currentPost?.id, images))
                if (result.isSuccess) {
                    onPublishSuccess()
                } else {
                    errorHandler.showError(errorMapper.map(result.exceptionOrNull() ?: Exception("Unknown error")))
                }
                return
            }

            // No image changes: update the existing post's other fields.
            val state = _state.value
            val fundraising = state.fundraising
            val poll = state.poll
            // Unlike publishPost, this path sends fundraising whenever it is enabled, even with
            // every amount blank (an empty list).
            val fundraisingData = if (fundraising.isEnabled) {
                FundraisingData(state.fundraising.goal, fundraising.amounts.mapNotNull { it.toDoubleOrNull() })
            } else {
                null
            }
            try {
                val privacy = when (state.audience.type) {
                    AudienceType.PUBLIC -> "public"
                    // The followers audience is sent to the server as "friends".
                    AudienceType.FOLLOWERS -> "friends"
                    AudienceType.SUBSCRIBERS -> "subscribers"
                }
                // A price that does not parse as a number is sent as null.
                val price = state.priceInput.value.toDoubleOrNull()
                val scheduledAt = state.scheduledDate?.dateTime
                val crawlData = state.crawlData
                val createPoll = if (poll.options.isEmpty()) null else CreatePoll(poll.options, poll.duration)
                val isFlagged = state.isFlagged
                // Non-null here, since the early branch returned when currentPost was null.
                val editedPost = currentPost!!
                val shareOnXState = state.shareOnX
                val shareOnX = if (shareOnXState.isEnabled) {
                    val text = shareOnXState.text
                    // Sharing stays on with a blank text; the text is then sent as null.
                    ShareOnXData(if (text.isBlank()) null else text)
                } else {
                    null
                }
                val labelIds = state.labels.map { it.labelId }
                val tagsAndReleaseForms = state.tagsAndReleaseForms.selected.map {
                    SelectedTagsAndReleaseForms(it.tag, it.releaseForms)
                }
                val limit = parseIntOrNull(state.limitInput.value)
                val isPostExpired = currentPost?.isPostExpired ?: false
                val response = updatePostUseCase.execute(
                    UpdatePostParams(
                        state.title, state.body, privacy, price, scheduledAt, crawlData, createPoll, fundraisingData,
                        null, isFlagged, editedPost, shareOnX, false, null, null, false, false, false,
                        labelIds, tagsAndReleaseForms, limit, isPostExpired, null, null, false,
                    )
                ).await()
                val updatedPost = response.post
                // A response without a post still counts as a successful publish.
                if (updatedPost == null) {
                    onPublishSuccess()
                } else {
                    onPostUpdated(updatedPost)
                }
            } catch (e: Exception) {
                errorHandler.showError(errorMapper.map(e))
            }
            return
        }

        try {
            // Removed images are deleted on the server before the remaining ones are posted.
            val deleted = (apiClient.service as PostApi).deleteImages(deletedImageIds)
                .map { response -> response.success }
                .await()
            // A failed deletion stops here without an error message and without posting the
            // remaining images.
            if (!deleted) return
            val result = createImagePostUseCase.execute(buildImagePostData(uiState.value, currentPost?.id, images))
            if (result.isSuccess) {
                onPublishSuccess()
            } else {
                errorHandler.showError(errorMapper.map(result.exceptionOrNull() ?: Exception("Unknown error")))
            }
        } catch (e: Exception) {
            errorHandler.showError(errorMapper.map(e))
        }
    }

    suspend fun publishPost() {
        if (currentPost != null) {
            val state = _state.value
            val fundraising = state.fundraising
            // Fundraising is sent only if at least one amount is non-blank; non-numeric amounts
            // are dropped, so ["10", "", "x"] sends [10.0].
            val fundraisingData = if (fundraising.isEnabled && fundraising.amounts.any { it.isNotBlank() }) {
                FundraisingData(fundraising.goal, fundraising.amounts.mapNotNull { it.toDoubleOrNull() })
            } else {
                null
            }
            // The update runs on its own coroutine, so publishPost returns before the server
            // answers; it uses the state snapshot taken just above.
            viewModelScope.launch(Dispatchers.IO) {
                updatePost(state, fundraisingData)
            }
            return
        }

        val state = uiState.value
        val postId = currentPost?.id
        val tagsAndReleaseForms = state.tagsAndReleaseForms
        val voiceNote = state.voiceNote
        val poll = state.poll
        val fundraising = state.fundraising
        val privacy = when (state.audience.type) {
            AudienceType.PUBLIC -> "public"
            AudienceType.FOLLOWERS -> "friends"
            AudienceType.SUBSCRIBERS -> "subscribers"
        }
        val price = state.priceInput.value.toDoubleOrNull()
        val scheduledAt = state.scheduledDate?.dateTime
        val createPoll = if (poll.options.isEmpty()) null else CreatePoll(poll.options, poll.duration)
        val fundraisingData = if (fundraising.isEnabled && fundraising.amounts.any { it.isNotBlank() }) {
            FundraisingData(fundraising.goal, fundraising.amounts.mapNotNull { it.toDoubleOrNull() })
        } else {
            null
        }
        val isFlagged = state.isFlagged
        val shareOnXState = state.shareOnX
        val shareOnX = if (shareOnXState.isEnabled) {
            val text = shareOnXState.text
            ShareOnXData(if (text.isBlank()) null else text)
        } else {
            null
        }
        // A recorded voice note is attached only once it is ready and has a file id.
        val fileId = voiceNote.fileId
        val audioAttachment = if (voiceNote.isEnabled && voiceNote.status == RecordingStatus.READY && fileId != null) {
            AudioAttachment(fileId, voiceNote.duration)
        } else {
            null
        }
        val postOptions = state.postOptions
        val labelIds = state.labels.map { it.labelId }
        // An empty label list is sent as null here, while the update path sends it as an empty
        // list.
        val labels = if (labelIds.isNotEmpty()) labelIds else null
        val limit = parseIntOrNull(state.limitInput.value)
        // No selected tags gives null rather than an empty list.
        val releaseForms = if (tagsAndReleaseForms.selected.isNotEmpty()) {
            tagsAndReleaseForms.selected.map { SelectedReleaseForm(it.tag, it.releaseForms) }
        } else {
            null
        }
        val crawlData = state.crawlData
        val params = CreatePostParams(
            state.title, state.body, privacy, price, scheduledAt, createPoll, fundraisingData, isFlagged,
            shareOnX, audioAttachment, postOptions, labels, limit, releaseForms, crawlData, postId,
        )
        createPostUseCase.execute(params)
            .onSuccess { onPublishSuccess() }
            .onFailure { errorHandler.showError(errorMapper.map(it)) }
    }
}
