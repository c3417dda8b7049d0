package com.valvodor.loyalfanscreator.createpost.ui.viewmodel

import android.os.Handler
import android.os.Looper
import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.AppLogger
import unnamed.AudioItem
import unnamed.AudioState
import unnamed.AudioStatus
import unnamed.CancellableWork
import unnamed.ConfigStore
import unnamed.CrawlRepository
import unnamed.CreatePostAction
import unnamed.CreatePostTask
import unnamed.CreatePostUiState
import unnamed.DraftStore
import unnamed.ErrorMapper
import unnamed.ErrorReporter
import unnamed.JobCompletionHandler
import unnamed.MediaItem
import unnamed.MediaPicker
import unnamed.MediaProgressListener
import unnamed.MediaStateListener
import unnamed.MediaSubscription
import unnamed.MediaUploader
import unnamed.PhotoItem
import unnamed.PollOption
import unnamed.PostRepository
import unnamed.ScopeProvider
import unnamed.SecondaryProcessingTask
import unnamed.SubmitPostTask
import unnamed.TaskScheduler
import unnamed.VideoItem
import unnamed.WorkCancellation

class CreatePostViewModelV2(
    val repository: PostRepository,
    val mediaUploader: MediaUploader,
    val errorMapper: ErrorMapper,
    val errorReporter2: ErrorReporter,
    val analytics2: Analytics,
    val draftStore2: DraftStore,
    val mediaPicker: MediaPicker,
    val configStore: ConfigStore,
    val uploadScheduler: TaskScheduler,
    val retryScheduler: TaskScheduler,
    val crawlRepository: CrawlRepository,
    val logger: AppLogger,
) : BaseComposeViewModel<CreatePostAction, CreatePostUiState>() {

    var subscription: MediaSubscription? = null
    var audioUploadJob: CancellableWork? = null
    var previewJob: CancellableWork? = null
    val mutableState: MutableStateFlow<CreatePostUiState> = MutableStateFlow(CreatePostUiState())
    /**
     * This handler and debounceHandler are separate so one can be cleared alone. resetState clears
     * only this one, and cancelAllWork clears both.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    val debounceHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Insertion order is kept, so cancelAllWork cancels jobs in the order they were started.
     */
    val activeJobs: LinkedHashSet<Job> = LinkedHashSet()
    var currentMediaUrl: String? = null
    var mediaFilePath: String? = null

    fun addEmptyChoice() {
        // update may rerun this lambda when writes race, so it only builds the new state. Side
        // effects run after it.
        mutableState.update { state ->
            val updatedChoices = state.choiceList.choices + ""
            val updatedPoll = state.choiceList.copy(choices = updatedChoices)
            state.copy(choiceList = updatedPoll)
        }
        clearPendingState()
    }

    fun startFirstPendingUpload() {
        val pendingUpload = mutableState.value.media.items
            .firstOrNull { !it.isUploaded() && !it.isUploading() && it is PhotoItem } as? PhotoItem ?: return
        val job = ScopeProvider.scopeOf(this)
            .launch(Dispatchers.IO, block = CreatePostTask(this, pendingUpload, null, 29))
        job.invokeOnCompletion(JobCompletionHandler(this, job, 6))
        // It is tracked here so that cancelAllWork can cancel it.
        activeJobs.add(job)
    }

    fun startLastPendingUpload() {
        // Only the last item counts. Nothing starts unless it is a video with no processing done
        // and no thumbnail yet.
        val unreadyUpload = mutableState.value.media.items.lastOrNull() as? VideoItem
        if (unreadyUpload == null) return
        if (unreadyUpload.isProcessed) return
        if (unreadyUpload.thumbnail != null) return
        val job = ScopeProvider.scopeOf(this)
            .launch(Dispatchers.IO, block = CreatePostTask(this, unreadyUpload, null, 25))
        job.invokeOnCompletion(JobCompletionHandler(this, job, 2))
        activeJobs.add(job)
    }

    fun addPollOption() {
        mutableState.update { state ->
            val pollBuilder = state.poll
            // Ids come only from the current count. With 2 options, the new one gets id
            // "poll_option_3" and label "Option 3".
            val nextId = pollBuilder.options.size + 1
            val updatedChoices = pollBuilder.options + PollOption(
                "poll_option_$nextId",
                "",
                "Option $nextId",
                null,
            )
            val updatedPoll = state.poll.copy(options = updatedChoices)
            state.copy(poll = updatedPoll)
        }
        clearPendingState()
    }

    fun startProcessingState() {
        // Any earlier subscription is disposed before processing starts.
        val existingSubscription = subscription
        if (existingSubscription != null) {
            existingSubscription.dispose()
        }
        mutableState.update { state ->
            val updatedAudio = state.audioState.copy(status = AudioStatus.PROCESSING)
            state.copy(audioState = updatedAudio)
        }
        ScopeProvider.scopeOf(this).launch(block = CreatePostTask(this, null, 26))
    }

    fun selectNextImage() {
        val crawlData = mutableState.value.linkPreview ?: return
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
                state.copy(linkPreview = updatedCrawl)
            }
        }
    }

    fun clearPendingStateWithPreview(item: MediaItem) {
        // The item is queued before the audio job is cancelled and the audio state reset.
        enqueueUpload(item)
        val currentMedia = audioUploadJob
        if (currentMedia != null) {
            WorkCancellation.cancel(currentMedia)
        }
        audioUploadJob = null
        mutableState.update { state ->
            state.copy(audioState = AudioState())
        }
    }

    fun selectPreviousImage() {
        val data = mutableState.value.linkPreview ?: return
        val currentUrl = data.image
        val imageList = data.images
        // A missing list gives index 0 and an unmatched image gives -1. Both make the target
        // negative and return below, so get() only sees an index from 0 up.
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
            state.copy(linkPreview = updatedData)
        }
    }

    fun startSecondaryProcessing() {
        val currentSubscription = subscription
        if (currentSubscription != null) {
            currentSubscription.dispose()
        }
        mutableState.update { state ->
            val updatedRecording = state.recordingState.copy(status = AudioStatus.PROCESSING)
            state.copy(recordingState = updatedRecording)
        }
        ScopeProvider.scopeOf(this).launch(block = SecondaryProcessingTask(this, null))
    }

    fun resetDraftTokens() {
        // The recorded file is released before its path is cleared and the draft is discarded.
        val activeMedia = mediaFilePath
        if (activeMedia != null) {
            mediaUploader.release(activeMedia)
        }
        mediaFilePath = null
        mutableState.update { state ->
            state.copy(recordingState = AudioState())
        }
        discardPost()
    }

    fun requestUpload(mediaPath: String) {
        val listener = MediaProgressListener(this, 0)
        mediaUploader.observe(mediaPath, listener)
    }

    fun resetState() {
        // Passing null drops every pending callback and message on this handler.
        mainHandler.removeCallbacksAndMessages(null)
        val currentSubscription = subscription
        if (currentSubscription != null) {
            currentSubscription.dispose()
        }
        val activeMedia = currentMediaUrl
        if (activeMedia != null) {
            mediaUploader.release(activeMedia)
        }
        currentMediaUrl = null
        val activeMedia2 = mediaFilePath
        if (activeMedia2 != null) {
            mediaUploader.release(activeMedia2)
        }
        mediaFilePath = null
        mutableState.update { state ->
            state.copy(
                audioState = AudioState(false, AudioStatus.IDLE, "00:00", null, 0, 0, 0, false),
                recordingState = AudioState(false, AudioStatus.IDLE, "00:00", null, 0, 0, 0, false)
            )
        }
    }

    fun prepareUpload() {
        val updatedUploads = mutableState.value.media.items
        // This throws on an empty media list, or when the last item is not an AudioItem. Callers
        // must have just appended the audio item.
        val newUpload = updatedUploads.last() as AudioItem
        val uploadId = newUpload.uri.toString()
        mutableState.update { state ->
            val updatedMedia = AudioState(
                status = AudioStatus.READY,
                filePath = uploadId,
                duration = newUpload.duration ?: 0
            )
            state.copy(audioState = updatedMedia)
        }
        // The uri string is the one key for the listener, the observer and currentMediaUrl.
        // resetState and cancelAllWork release the upload through currentMediaUrl.
        mediaUploader.register(uploadId, MediaStateListener(this, uploadId, 2))
        requestUpload(uploadId)
        currentMediaUrl = uploadId
    }

    fun submitPost() {
        ScopeProvider.scopeOf(this).launch(block = SubmitPostTask(this, null, 0))
    }

    fun setPollChoice(index: Int, choice: String) {
        mutableState.update { state ->
            val updatedPoll = state.choiceList
            val updatedChoices = updatedPoll.choices
            // An out-of-range index returns the state unchanged, but clearPendingState below still
            // runs.
            if (index < 0 || index >= updatedChoices.size) return@update state
            val mutableChoices = updatedChoices.toMutableList()
            mutableChoices[index] = choice
            val updatedData = updatedPoll.copy(choices = mutableChoices)
            state.copy(choiceList = updatedData)
        }
        clearPendingState()
    }

    fun cancelAllWork() {
        for (entry in activeJobs) {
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
            WorkCancellation.cancel(activeAudioJob)
        }
        audioUploadJob = null
        val activePreviewJob = previewJob
        if (activePreviewJob != null) {
            WorkCancellation.cancel(activePreviewJob)
        }
        previewJob = null
        mainHandler.removeCallbacksAndMessages(null)
        debounceHandler.removeCallbacksAndMessages(null)
        val activeUpload = currentMediaUrl
        if (activeUpload != null) {
            mediaUploader.release(activeUpload)
        }
        currentMediaUrl = null
        // Everything except these four values goes back to its default.
        mutableState.update { state ->
            CreatePostUiState(
                profile = state.profile,
                settings = state.settings.copy(enabled = false),
                availableOptions = state.availableOptions,
                appConfig = state.appConfig
            )
        }
    }

    fun setPollOptionLabel(index: Int, label: String) {
        mutableState.update { state ->
            val pollBuilder = state.poll
            val updatedOptions = pollBuilder.options
            // An out-of-range index leaves the poll unchanged, but clearPendingState below still
            // runs.
            if (index < 0 || index >= updatedOptions.size) return@update state
            val mutableOptions = updatedOptions.toMutableList()
            mutableOptions[index] = mutableOptions[index].copy(text = label)
            val updatedPoll = state.poll.copy(options = mutableOptions)
            state.copy(poll = updatedPoll)
        }
        clearPendingState()
    }

}
