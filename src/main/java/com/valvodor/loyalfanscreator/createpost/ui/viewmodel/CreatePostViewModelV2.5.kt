package com.valvodor.loyalfanscreator.createpost.ui.viewmodel

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.valvodor.loyalfanscreator.postlib.model.body.AudioPost
import com.valvodor.loyalfanscreator.postlib.model.body.VideoPost
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.AppErrorMapper
import unnamed.AppEvent
import unnamed.AudioMediaSelected
import unnamed.AudioRecorderHelper
import unnamed.AudioRecorderState
import unnamed.AudioUploadCoroutine
import unnamed.CreatePostImageUploader
import unnamed.CreatePostMedia
import unnamed.CreatePostRepository
import unnamed.CreatePostUiState
import unnamed.CreatePostUriLambda
import unnamed.GifMediaSelected
import unnamed.ImageMediaSelected
import unnamed.JobRemovalCallback
import unnamed.MediaDurationResolver
import unnamed.MediaPlayerManager
import unnamed.MediaSelectedData
import unnamed.MediaUtils
import unnamed.MessageDispatcher
import unnamed.RecordingState
import unnamed.SelectedMediaItem
import unnamed.SelectionCallback
import unnamed.SettingsStore
import unnamed.ThumbnailUploadCoroutine
import unnamed.UploadCallback
import unnamed.UploadCoroutine
import unnamed.UriCoroutine
import unnamed.VideoMediaSelected
import unnamed.ViewModelScopes
import unnamed.ViewModelTaskLambda
import unnamed.getEmptyArrayList
import unnamed.showErrorMessage
import unnamed.withMediaList

/**
 * Holds the create-post screen state. A post carries media of only one type, and the first
 * selection fixes that type.
 */
class CreatePostViewModelV2(
    val repository: CreatePostRepository,
    val messageDispatcher: MessageDispatcher,
    val mediaUploader: MediaPlayerManager,
    val analyticsTracker: AnalyticsTracker,
    val errorMapper: AppErrorMapper,
    val imageUploader: CreatePostImageUploader,
    val mediaResolver: MediaDurationResolver,
    val dateFormatter: MediaUtils,
    val audioRecorder: AudioRecorderHelper,
    val settingsStore: SettingsStore,
) : BaseComposeViewModel<AppEvent, CreatePostUiState>() {

    var currentMediaUrl: String? = null
    var mediaFilePath: String? = null
    val uiStateFlow: MutableStateFlow<CreatePostUiState> = MutableStateFlow(CreatePostUiState())
    val pendingUploadIds = ArrayList<String>()
    val mainHandler = Handler(Looper.getMainLooper())
    val activeJobs = LinkedHashSet<Job>()

    fun onMediaSelected(er: MediaSelectedData) {
        val selectedFiles = er.mediaSelectedList
        val mediaSelectedType = er.mediaSelectedType
        val flow = uiStateFlow
        // An empty media type means nothing is selected yet. clearMedia resets to this state so
        // the next selection can fix the type again.
        if (flow.value.selectedMedia.mediaType != "") {
            // A selection of a different type is rejected as a whole, and the current media stays
            // untouched.
            if (flow.value.selectedMedia.mediaType != mediaSelectedType) {
                showErrorMessage(dateFormatter.context, R.string.only_one_media_type_validation_text, messageDispatcher)
                return
            }
            // Only images can be appended to an existing selection. For any other type that is
            // already set, a new selection changes nothing.
            if (flow.value.selectedMedia.mediaType == "image" && selectedFiles != null) {
                // append image to the list of already selected images, at most 50 in total
                val currentImages = flow.value.selectedMedia.mediaSelected
                // Example: 45 images already selected and 8 picked gives remaining 5. The first 5
                // are appended, then the limit message is shown because 8 > 5.
                val remaining = 50 - currentImages.size
                // When 50 images are already selected, nothing is appended and only the limit
                // message is shown.
                if (remaining <= 0) {
                    showErrorMessage(dateFormatter.context, R.string.max_images_accepted_text, messageDispatcher)
                    return
                }
                val remainingImages = getEmptyArrayList(selectedFiles.take(remaining))
                if (remainingImages.isNotEmpty()) {
                    val merged = currentImages + remainingImages
                    flow.update { state ->
                        state.copy(isLoading = false, selectedMedia = state.selectedMedia.withMediaList(merged))
                    }
                    // The upload starts from the merged list, so the state update must come first.
                    startFirstPendingUpload()
                    clearPendingState()
                }
                // This check runs after the partial append, so the images that fit are kept even
                // though the message is shown.
                if (selectedFiles.size > remaining) {
                    // too many photos added
                    showErrorMessage(dateFormatter.context, R.string.max_images_accepted_text, messageDispatcher)
                    return
                }
            }
        } else {
            // first media selected: the selection fixes the media type of the post
            flow.update { state -> state.copy(selectedMedia = CreatePostMedia(mediaSelectedType)) }
            // An unknown type leaves the post with that type set and an empty media list, and no
            // upload starts.
            when (mediaSelectedType) {
                "image" -> {
                    flow.update { state ->
                        state.copy(
                            selectedMedia = CreatePostMedia.withMediaSelected(
                                state.selectedMedia, getEmptyArrayList(selectedFiles)
                            )
                        )
                    }
                    startFirstPendingUpload()
                    clearPendingState()
                    return
                }

                "video" -> {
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
                        state.copy(selectedMedia = state.selectedMedia.withMediaList(videos))
                    }
                    // Only the first video is processed. A media cloud video without a file id is
                    // not submitted.
                    if (selectedFiles != null) {
                        val firstVideo = selectedFiles.firstOrNull()
                        if (firstVideo != null) {
                            // A local video is handled by a launched task, while a media cloud
                            // video is submitted directly with its file id.
                            if (!firstVideo.isFromMediaCloud) {
                                // local video selected
                                ViewModelScopes.get(this).launch(block = ViewModelTaskLambda(this, firstVideo, 20))
                            } else {
                                // video was selected from media cloud
                                firstVideo.mediaCloudFileId?.let { fileId ->
                                    submitPost(fileId)
                                }
                            }
                        }
                    }
                    clearPendingState()
                    return
                }
                "gif" -> {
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
                        state.copy(selectedMedia = state.selectedMedia.withMediaList(gifs))
                    }
                    uploadFirstVideo()
                    clearPendingState()
                    return
                }
                "audio" -> {
                    flow.update { state ->
                        val audios = ArrayList<SelectedMediaItem>()
                        if (selectedFiles != null) {
                            for (media in selectedFiles) {
                                audios.add(
                                    AudioMediaSelected(
                                        media.uri, media.uploaded, media.uploadProgress, media.mediaCloudFileId,
                                        audioUrl = media.uri.toString(),
                                        isFromMediaCloud = media.isFromMediaCloud
                                    )
                                )
                            }
                        }
                        state.copy(selectedMedia = state.selectedMedia.withMediaList(audios))
                    }
                    // This reads back the state just written, so it sees the mapped
                    // AudioMediaSelected items. If the list is empty, this returns early, and
                    // neither the upload nor clearPendingState runs.
                    val audioFile = flow.value.selectedMedia.mediaSelected.firstOrNull() as? AudioMediaSelected
                    val audioUri = audioFile?.mediaUri ?: return
                    val localPath = audioUri.toString()
                    // Media cloud audio is marked READY at once, and its duration falls back to 0
                    // when unknown. Local audio is prepared from its Uri instead.
                    if (audioFile.isFromMediaCloud) {
                        flow.update { state ->
                            state.copy(
                                audioRecorderState = state.audioRecorderState.copy(
                                    recordingState = RecordingState.READY,
                                    audioUrl = localPath,
                                    audioSizeInSeconds = audioFile.audioDuration ?: 0
                                )
                            )
                        }
                        mediaUploader.prepareSource(localPath, UploadCallback(this, localPath, 0))
                    } else {
                        mediaUploader.prepareFromUri(audioUri, UploadCallback(this, localPath, 1))
                    }
                    // Kept so cancelMediaUpload can pause this source later.
                    currentMediaUrl = localPath
                    uploadFirstAudio()
                    clearPendingState()
                    return
                }
            }
        }
    }

    fun enqueueUpload(yx: SelectedMediaItem) {
        // Drops every pending callback and message on the main handler before a new upload is
        // queued.
        mainHandler.removeCallbacksAndMessages(null)
        // Runs on the IO dispatcher and is tracked in activeJobs, together with a completion
        // callback for this job.
        val job = ViewModelScopes.get(this).launch(Dispatchers.IO, block = UploadCoroutine(this, yx))
        job.invokeOnCompletion(JobRemovalCallback(this, job, 5))
        activeJobs.add(job)
        // Only images with a non-null mediaId are recorded in pendingUploadIds.
        if (yx is ImageMediaSelected) {
            yx.mediaId?.let { mediaId ->
                pendingUploadIds.add(mediaId)
            }
        }
    }

    fun attachVideo(uri: Uri, mediaCloudFileId: String, fromMediaCloud: Boolean) {
        clearPendingState()
        // A media cloud video is attached in place without an upload. A local one is resolved on
        // the IO dispatcher.
        if (fromMediaCloud) {
            updateVideoAttachment(uri, mediaCloudFileId, true)
            return
        }
        ViewModelScopes.get(this).launch(
            Dispatchers.IO, block = CreatePostUriLambda(this, uri, mediaCloudFileId, 0)
        )
    }

    fun updateVideoCover() {
        val flow = uiStateFlow
        // The cover is applied to the last selected item. If that item is not a video, this
        // returns without clearing pending state.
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
                    // Items are matched by mediaUri, so every video with the same Uri gets the
                    // cover.
                    val isCoveredVideo = media.mediaUri == selectedVideo.mediaUri
                    val updatedMedia = if (isCoveredVideo && media is VideoMediaSelected) {
                        media.copy(videoCover = cover)
                    } else {
                        media
                    }
                    mapped.add(updatedMedia)
                }
                state.copy(selectedMedia = state.selectedMedia.withMediaList(mapped))
            }
        }
        clearPendingState()
    }

    fun attachImage(uri: Uri, mediaCloudFileId: String, fromMediaCloud: Boolean) {
        clearPendingState()
        if (fromMediaCloud) {
            updateImageAttachment(uri, mediaCloudFileId, true)
            return
        }
        ViewModelScopes.get(this).launch(
            Dispatchers.IO, block = CreatePostUriLambda(this, uri, mediaCloudFileId, 1)
        )
    }

    fun attachMedia(uri: Uri, mediaCloudFileId: String, fromMediaCloud: Boolean) {
        val flow = uiStateFlow
        // Precondition: the last item must be a video or the list must be empty. Any other type
        // makes this cast throw.
        val lastVideo = flow.value.selectedMedia.mediaSelected.lastOrNull() as VideoMediaSelected?
        if (!fromMediaCloud) {
            // A local thumbnail is shown at once and uploaded in a tracked job on the IO
            // dispatcher.
            flow.update { state ->
                val currentMedia = state.selectedMedia.mediaSelected
                val mapped = ArrayList<SelectedMediaItem>(currentMedia.size)
                for (media in currentMedia) {
                    val didAttachVideo = media.mediaUri == lastVideo?.mediaUri
                    val updatedMedia = if (didAttachVideo && media is VideoMediaSelected) {
                        media.copy(videoCustomThumbnailUrl = uri)
                    } else {
                        media
                    }
                    mapped.add(updatedMedia)
                }
                state.copy(selectedMedia = state.selectedMedia.withMediaList(mapped))
            }
            val batch = ViewModelScopes.get(this).launch(
                Dispatchers.IO, block = ThumbnailUploadCoroutine(this, uri, lastVideo)
            )
            batch.invokeOnCompletion(JobRemovalCallback(this, batch, 3))
            activeJobs.add(batch)
            return
        }
        // A media cloud thumbnail needs no upload. Its file id is stored with the "MC" marker, and
        // isUploading is set while the Uri is processed.
        flow.update { state ->
            val currentMedia = state.selectedMedia.mediaSelected
            val mapped = ArrayList<SelectedMediaItem>(currentMedia.size)
            for (media in currentMedia) {
                val didAttachVideo = media.mediaUri == lastVideo?.mediaUri
                val updatedMedia = if (didAttachVideo && media is VideoMediaSelected) {
                    media.copy(videoCustomThumbnailUrl = uri, _fileId = VideoPost(mediaCloudFileId, "MC"))
                } else {
                    media
                }
                mapped.add(updatedMedia)
            }
            state.copy(selectedMedia = state.selectedMedia.withMediaList(mapped), isUploading = true)
        }
        ViewModelScopes.get(this).launch(Dispatchers.IO, block = UriCoroutine(this, uri, 6))
    }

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
                        media.copy(isPreparing = false, mediaCloudFileId = null)
                    } else {
                        media
                    }
                    mapped.add(updatedMedia)
                }
                state.copy(selectedMedia = state.selectedMedia.withMediaList(mapped))
            }
        }
    }

    fun resetVideoItem() {
        val flow = uiStateFlow
        // Same precondition as attachMedia: the last item must be a video, or the list must be
        // empty.
        val selectedVideo = flow.value.selectedMedia.mediaSelected.lastOrNull() as VideoMediaSelected?
        flow.update { state ->
            val currentMedia = state.selectedMedia.mediaSelected
            val mapped = ArrayList<SelectedMediaItem>(currentMedia.size)
            for (media in currentMedia) {
                val isVideoToReset = media.mediaUri == selectedVideo?.mediaUri
                val updatedMedia = if (isVideoToReset && media is VideoMediaSelected) {
                    // Removes the custom thumbnail and the file id, so the video is treated as not
                    // yet uploaded. videoEditInfo is dropped as well.
                    media.copy(videoCustomThumbnailUrl = null, _fileId = null)
                } else {
                    media
                }
                mapped.add(updatedMedia)
            }
            state.copy(selectedMedia = state.selectedMedia.withMediaList(mapped), videoEditInfo = null)
        }
        clearPendingState()
    }

    fun loadMediaUrl(uri: Uri, mediaCloudFileId: String, fromMediaCloud: Boolean) {
        clearPendingState()
        val localPath = uri.toString()
        val flow = uiStateFlow
        flow.update { state ->
            val currentMedia = state.selectedMedia.mediaSelected
            val mapped = ArrayList<SelectedMediaItem>(currentMedia.size)
            for (media in currentMedia) {
                // Every audio item gets the new Uri, not only the last one.
                val updatedMedia = if (media is AudioMediaSelected) {
                    media.copy(audioUri = uri)
                } else {
                    media
                }
                mapped.add(updatedMedia)
            }
            val selected = CreatePostMedia.withMediaSelected(state.selectedMedia, ArrayList(mapped))
            state.copy(
                selectedMedia = selected,
                audioPlayerState = AudioRecorderState(
                    recordingState = RecordingState.READY,
                    recordingTime = 0,
                    trackedPosition = 0,
                    audioUrl = localPath
                )
            )
        }
        // The player source and its completion callback are registered for the same path that is
        // stored in the audio state.
        mediaUploader.prepareSource(localPath, UploadCallback(this, localPath, 3))
        mediaUploader.setCompletionCallback(localPath, SelectionCallback(this, 1))
        mediaFilePath = localPath
        // Local audio is uploaded by a launched task. Media cloud audio only records its file id,
        // tagged "MC" with an mp3 content type.
        if (!fromMediaCloud) {
            ViewModelScopes.get(this).launch(block = AudioUploadCoroutine(this, uri, 2))
            return
        }
        flow.update { state ->
            val currentMedia = state.selectedMedia.mediaSelected
            val mapped = ArrayList<SelectedMediaItem>(currentMedia.size)
            for (media in currentMedia) {
                val updatedMedia = if (media is AudioMediaSelected) {
                    media.copy(audioMediaCloudId = AudioPost(mediaCloudFileId, "MC", "audio/mp3"))
                } else {
                    media
                }
                mapped.add(updatedMedia)
            }
            val selected = CreatePostMedia.withMediaSelected(state.selectedMedia, ArrayList(mapped))
            state.copy(selectedMedia = selected)
        }
    }

    /**
     * The two flags are independent, so the warning can be shown without clearing the media and
     * the reverse.
     */
    fun clearMedia(clearSelected: Boolean, showWarning: Boolean) {
        if (clearSelected) {
            uiStateFlow.update { state ->
                state.copy(isLoading = false, selectedMedia = CreatePostMedia(""))
            }
        }
        if (showWarning) {
            showErrorMessage(
                dateFormatter.context, R.string.selected_files_not_accepted_text, messageDispatcher
            )
        }
    }

    /**
     * Does nothing if no audio source was prepared. It only pauses the source and marks playback
     * stopped, while the source stays prepared.
     */
    fun cancelMediaUpload() {
        currentMediaUrl?.let { url ->
            mediaUploader.pause(url)
            uiStateFlow.update { state ->
                state.copy(audioRecorderState = state.audioRecorderState.copy(isPlaying = false))
            }
        }
    }
}
