package com.valvodor.loyalfanscreator.createpost.ui.viewmodel

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.body.AudioPost
import java.time.LocalDateTime
import java.util.LinkedHashSet
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AndroidResourceHelper
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.ArgumentStore
import unnamed.AudioMediaSelected
import unnamed.AudioPlayerManager
import unnamed.AudioPostSubmitter
import unnamed.CallbackSubscriber
import unnamed.CrashLogger
import unnamed.CreatePostState
import unnamed.CreatePostUseCase
import unnamed.DateFormatterHolder
import unnamed.ErrorReporter
import unnamed.Fallback
import unnamed.FundraisingUiState
import unnamed.GifMediaSelected
import unnamed.HashtagSuggestionFetcher
import unnamed.ListenerHandle
import unnamed.MediaRepository
import unnamed.MediaTypeResolver
import unnamed.MediaUploader
import unnamed.PollUiState
import unnamed.PostEditorEffect
import unnamed.PostSubmitter
import unnamed.ScheduleInfo
import unnamed.SettingsStore
import unnamed.StringUtils
import unnamed.SubscriptionHelper
import unnamed.UserActionsRepository
import unnamed.VideoMediaSelected
import unnamed.VideoPostBodyMapper
import unnamed.VoiceRecorder
import unnamed.formatDateWithTime

class CreatePostViewModelV2(
    val postRepository: UserActionsRepository,
    val prefs: AppPrefsCameraHelper,
    val appNavigator: AppNavigator,
    val mediaTypeResolver: MediaTypeResolver,
    val mediaUploader: MediaUploader,
    val audioPlayerManager: AudioPlayerManager,
    val voiceRecorder: VoiceRecorder,
    val errorReporter: ErrorReporter,
    val hashtagSuggestionFetcher: HashtagSuggestionFetcher,
    val postSubmitter: PostSubmitter,
    val videoPostBodyMapper: VideoPostBodyMapper,
    val createPostUseCase: CreatePostUseCase,
    val audioPostSubmitter: AudioPostSubmitter,
    val mediaStore: MediaRepository,
    val resources: AndroidResourceHelper,
    val dateFormatter: DateFormatterHolder,
    val settingsStore: SettingsStore,
    val stripeResultCollector: Fallback,
    val savedStateHandle: ArgumentStore
) : BaseComposeViewModel<PostEditorEffect, CreatePostState>() {

    val _state = MutableStateFlow(CreatePostState())
    val state: StateFlow<CreatePostState> = _state.asStateFlow()
    val recordingHandler = Handler(Looper.getMainLooper())
    /**
     * This handler is separate from `recordingHandler` so that clearing all of its messages for
     * the debounce never drops recording callbacks. Both run their callbacks on the main thread.
     */
    val debounceHandler = Handler(Looper.getMainLooper())
    var recordingId: String? = null
    var playbackId: String? = null
    var listenerHandle: ListenerHandle? = null
    var subscription: CallbackSubscriber? = null
    var secondarySubscription: CallbackSubscriber? = null
    /**
     * Keeps in-flight cover and media upload jobs in insertion order. Each job removes itself from
     * the set when it completes or is cancelled.
     */
    val activeJobs = LinkedHashSet<Job>()

    fun pausePreviewAudio() {
        // Does nothing when no playback id is set. `previewAudioState.isRecording` serves as the
        // preview's playing flag.
        playbackId?.let { id ->
            voiceRecorder.pause(id)
            _state.update { current ->
                current.copy(
                    previewAudioState = current.previewAudioState.copy(isRecording = false)
                )
            }
        }
    }

    fun playAudio(currentFileTimeSpan: String) {
        try {
            // State is updated only when `play` reports success. A `false` result leaves the UI as
            // it was.
            if (voiceRecorder.play(currentFileTimeSpan))
                _state.update { current ->
                    current.copy(
                        audioState = current.audioState.copy(
                            isRecording = true
                        )
                    )
                }
        } catch (e: Exception) {
            CrashLogger.log(e)
            // The error effect is sent from a coroutine in `viewModelScope`, so it is dropped if
            // the scope is already cancelled.
            viewModelScope.launch {
                sendEffect(PostEditorEffect.ShowError(R.string.something_went_wrong))
            }
        }
    }

    fun playPreviewAudio(fileTimeSpan: String) {
        try {
            if (voiceRecorder.play(fileTimeSpan))
                _state.update { current ->
                    current.copy(
                        previewAudioState = current.previewAudioState.copy(
                            isRecording = true
                        )
                    )
                }
        } catch (e: Exception) {
            CrashLogger.log(e)
            viewModelScope.launch {
                sendEffect(PostEditorEffect.ShowError(R.string.something_went_wrong))
            }
        }
    }

    // Debounced: only the last call within 500 ms takes effect.
    fun debounceRemoveMedia(filePath: String?) {
        // A null token clears every pending message on this handler. Calls at 0 ms and 300 ms
        // leave only the second, which runs at 800 ms.
        debounceHandler.removeCallbacksAndMessages(null)
        debounceHandler.postDelayed({
            removeMediaItem(filePath)
        }, 500L)
    }

    fun setUpFromPost(url: PostModel) {
        viewModelScope.launch {
            populateFromPost(url)
        }
    }

    fun setUpFromImage(cloudResultJson: String?) {
        viewModelScope.launch {
            populateFromImage(cloudResultJson)
        }
    }

    fun removeAudio() {
        onContentChanged()
        recordingHandler.removeCallbacksAndMessages(null)
        // The player is released before the id is cleared, so it is not left holding the file.
        playbackId?.run {
            voiceRecorder.release(this)
        }
        playbackId = null

        (_state.value.media.items.firstOrNull() as? AudioMediaSelected)?.also { mediaItem ->
            viewModelScope.launch {
                deleteAudioMediaFromServer(mediaItem)
            }
        }
    }

    fun removeFundraisingOption(index: Int) {
        _state.update { current ->
            if (current.fundraising.options.size < 2) return
            val options = current.fundraising.options
            if (index in options.indices) {
                val mutableOptions = options.toMutableList()
                mutableOptions.removeAt(index)
                current.copy(
                    fundraising = current.fundraising.copy(
                        options = mutableOptions
                    )
                )
            } else current
        }
        onContentChanged()
    }

    fun removePollOption(index: Int) {
        _state.update { current ->
            if (current.poll.options.size <= 2) return
            val options = current.poll.options
            if (options.size > 2 && index in options.indices) {
                val mutableOptions = options.toMutableList()
                mutableOptions.removeAt(index)

                // Option labels are renumbered to match their new positions.
                val newOptionsList = mutableOptions.mapIndexed { i, option ->
                    option.copy(label = "poll_option_${i + 1}")
                }

                current.copy(
                    poll = current.poll.copy(
                        options = newOptionsList
                    )
                )
            } else current
        }
        onContentChanged()
    }

    fun removeReleaseForm(formId: String?) {
        onContentChanged()
        // Every form whose id equals `formId` is dropped, including duplicates. The list is
        // filtered from a snapshot taken before `update`.
        val remainingForms = _state.value.tagsAndReleaseForms.availableForms.filter { form ->
            form.id != formId
        }
        _state.update { current ->
            current.copy(
                tagsAndReleaseForms = current.tagsAndReleaseForms.copy(
                    availableForms = remainingForms
                )
            )
        }
    }

    fun moveFundraisingOption(from: Int, to: Int) {

        _state.update { current ->
            val options = current.fundraising.options
            // Invalid or equal indices leave the state unchanged, but `onContentChanged` still
            // runs.
            if (from !in options.indices || to !in options.indices || from == to) current
            else {
                val newOptions = options.toMutableList()
                // `to` indexes the list after removal. For [A,B,C], moving from 0 to 2 gives
                // [B,C,A].
                val item = newOptions.removeAt(from)
                newOptions.add(to, item)
                current.copy(
                    fundraising = current.fundraising.copy(
                        options = newOptions
                    )
                )
            }
        }
        onContentChanged()
    }

    fun movePollOption(from: Int, to: Int) {

        _state.update { current ->
            val options = current.poll.options
            // Invalid or equal indices leave the state unchanged, but `onContentChanged` still
            // runs.
            if (from !in options.indices || to !in options.indices || from == to) current
            else {
                val newOptions = options.toMutableList()
                val item = newOptions.removeAt(from)
                newOptions.add(to, item)

                // Option labels are renumbered to match their new positions.
                val n = newOptions.mapIndexed { i, option ->
                    option.copy(label = "poll_option_${i + 1}")
                }
                current.copy(
                    poll = current.poll.copy(
                        options = n
                    )
                )
            }
        }
        onContentChanged()
    }

    fun resetFundraising() {
        _state.update { current ->
            current.copy(
                fundraising = FundraisingUiState()
            )
        }
    }

    fun resetPoll() {
        _state.update { current ->
            current.copy(
                poll = PollUiState()
            )
        }
    }

    fun seekAudio(position: Int, isSubscription: String) {
        try {
            // Seek failures are only logged. Unlike play, they show no error to the user.
            voiceRecorder.seekTo(position, isSubscription)
        } catch (e: Exception) {
            CrashLogger.log(e)
        }
    }

    public override fun onCleared() {
        // Listeners and subscriptions are torn down first, then the recorder is released.
        listenerHandle?.dispose()
        subscription?.let {
            SubscriptionHelper.cancel(it)
        }
        secondarySubscription?.let {
            SubscriptionHelper.cancel(it)
        }
        recordingId?.run {
            voiceRecorder.release(this)
        }
        // Pending debounced removals are cancelled so `removeMediaItem` never runs after the view
        // model is cleared.
        debounceHandler.removeCallbacksAndMessages(null)
    }

    fun seekPreviewAudio(position: Int, isSubscription: String) {
        try {
            voiceRecorder.seekTo(position, isSubscription)
        } catch (e: Exception) {
            CrashLogger.log(e)
        }
    }

    fun openAudioPicker() {
        // A missing key or a non-Boolean value counts as `false`.
        val openGallery = savedStateHandle.get<Boolean>(".openForAudioStore.key") == true
        if (isEditingPost()) stripeResultCollector.clear()
        viewModelScope.launch {
            addAudioMediaFromExternalStorage(openGallery = openGallery)
        }
    }

    fun setChapter(currentFileTimeSpan: Boolean) {
        _state.update { current ->
            current.copy(isChapter = currentFileTimeSpan)
        }
        onContentChanged()
    }

    fun updateAudioCover(
        imageSelectedAt: Uri?,
        imageFilter: String?,
        isCoverUpdated: Boolean
    ) {
        val firstMedia = _state.value.media.items.firstOrNull() ?: return
        // The first item must be audio. Any other type throws `ClassCastException` here, and an
        // empty list returns early on the line above.
        val audioMedia = firstMedia as AudioMediaSelected
        val audioUri = audioMedia.uri
        // `false` means a new local image was picked: show it at once and upload it under a random
        // "<uuid>-0.jpeg" name. `true` means the upload finished: store the remote filter and
        // clear `isLoading`.
        if (!isCoverUpdated) {
            _state.update { current ->
                current.copy(
                    media = StringUtils.withItems(
                        current.media,
                        current.media.items.map { mediaItem ->
                            if (mediaItem.uri == audioUri && mediaItem is AudioMediaSelected) {
                                // Items are matched by both uri and type, so every audio item with
                                // this uri gets the cover.
                                mediaItem.copy(coverDiskImageUri = imageSelectedAt)
                            } else mediaItem
                        }
                    )
                )
            }
            val fileName = UUID.randomUUID().toString() + "-0.jpeg"
            val job = viewModelScope.launch(Dispatchers.IO) {
                uploadAudioCover(fileName, imageSelectedAt, audioMedia)
            }
            job.invokeOnCompletion {
                activeJobs.remove(job)
            }
            activeJobs.add(job)
            return
        }
        _state.update { current ->
            current.copy(
                isLoading = false,
                media = StringUtils.withItems(
                    current.media,
                    current.media.items.map { mediaItem ->
                        if (mediaItem.uri == audioUri && mediaItem is AudioMediaSelected) {
                            mediaItem.copy(
                                coverDiskImageUri = imageSelectedAt,
                                audioPost = AudioPost(imageFilter, "MC")
                            )
                        } else mediaItem
                    }
                )
            )
        }
    }

    fun updateVideoCover(imageSelectedAt: Uri?, imageFilter: String?, isCoverUpdated: Boolean) {
        val firstMedia = _state.value.media.items.firstOrNull() ?: return
        // The first item must be a video. Any other type throws `ClassCastException`.
        val videoMedia = firstMedia as VideoMediaSelected
        val videoUri = videoMedia.uri
        // This follows the same two-phase flow as `updateAudioCover`: pick and upload first, then
        // record the remote cover once the upload is done.
        if (!isCoverUpdated) {
            _state.update { current ->
                current.copy(
                    media = StringUtils.withItems(
                        current.media,
                        current.media.items.map { localMediaItem ->
                            if (localMediaItem.uri == videoUri && localMediaItem is VideoMediaSelected) {
                                localMediaItem.copy(coverDiskImageUri = imageSelectedAt)
                            } else localMediaItem
                        }
                    )
                )
            }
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
        val cover = MediaCloudVideoPreviewCover(imageFilter, source = "custom-MC")
        _state.update { current ->
            current.copy(
                isLoading = false,
                media = StringUtils.withItems(
                    current.media,
                    current.media.items.map { localMediaItem ->
                        if (localMediaItem.uri == videoUri && localMediaItem is VideoMediaSelected) {
                            localMediaItem.copy(
                                coverDiskImageUri = imageSelectedAt,
                                previewCover = cover
                            )
                        } else localMediaItem
                    }
                )
            )
        }
    }

    fun setScheduledDate(localDateTime: LocalDateTime?) {

        _state.update { current ->

            if (localDateTime == null) {
                current.copy(

                    scheduledDate = null

                )
            } else {

                current.copy(

                    scheduledDate = ScheduleInfo(
                        localDateTime,

                        dateFormatter.context.formatDateWithTime(localDateTime)
                    )
                )
            }
        }
        onContentChanged()
    }

    // True when the post being edited has any user-entered content.
    fun hasContent(): Boolean {
        val us = _state.value
        return us.title.isNotEmpty()
                || us.text.isNotEmpty()
                || us.media.items.isNotEmpty()
                || us.attachment != null
                || us.poll.isEnabled
                || us.fundraising.isEnabled
                || us.audioState.isEnabled

    }

    fun uploadPendingAudio() {
        // Only the first audio item that is neither uploaded nor uploading is sent, one per call.
        // With none pending, the call does nothing.
        val audioMedia = state.value.media.items.firstOrNull { mediaItem ->
            mediaItem.isUploaded().not() && mediaItem.isUploading().not() && mediaItem is AudioMediaSelected
        } as? AudioMediaSelected ?: return
        val job = viewModelScope.launch(Dispatchers.IO) {
            addAudioToCloudIfSubscriptionPost(audioMedia)
        }
        job.invokeOnCompletion {
            activeJobs.remove(job)
        }
        activeJobs.add(job)
    }

    fun uploadPendingGif() {
        // This is the GIF counterpart of `uploadPendingAudio`: one pending item per call, and a
        // no-op when nothing is pending.
        val gifMedia = _state.value.media.items.firstOrNull { mediaItem ->
            mediaItem.isUploaded().not() && mediaItem.isUploading().not() && mediaItem is GifMediaSelected
        } as? GifMediaSelected ?: return
        val job = viewModelScope.launch(Dispatchers.IO) {
            addGifToCloudIfSubscriptionPost(gifMedia)
        }
        job.invokeOnCompletion {
            activeJobs.remove(job)
        }
        activeJobs.add(job)
    }
}
