/*
 * Drives the add-to-story sheet: it listens for picked media, preloads each one, and uploads a
 * chosen medium. reload starts two streams; the second turns an untagged media cloud pick into a
 * MediaPickedEvent pushed back into the events subject, so picks from both routes pass through the
 * first stream. preloadMedia races a video status check against a ten-second timer and keeps each
 * run in uploadJobs by file id until it completes, and onCleared disposes whatever is still there.
 * uploadStory puts the medium into the state and clears it again once the upload flow emits or
 * fails.
 */
package com.valvodor.loyalfanscreator.poststories.ui

import android.os.Handler
import android.os.Looper
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus
import com.valvodor.loyalfanscreator.model.body.post.MediaSourceType
import unnamed.AddToStoryDialogState
import unnamed.AddToStoryLambda
import unnamed.AddToStoryDialogViewState
import unnamed.AndroidResourceHelper
import unnamed.AppLogger
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.AudioFileUploader
import unnamed.ClassMap
import unnamed.MediaCloudRepository
import unnamed.MediaPickedEvent
import unnamed.MediaUploader
import unnamed.MultiCallbackHandler
import unnamed.Repository
import unnamed.SelectedMediaModel
import unnamed.UploadRequest
import unnamed.VideoProcessorHolder

class AddToStoryDialogViewModel(private val storiesRepository: MediaUploader,
                                @JvmField val contextHolder: AndroidResourceHelper,
                                private val prefs: ClassMap,
                                private val storyUploader: Repository,
                                private val imageLoader: AppPrefsCameraHelper,
                                private val mediaPicker: MultiCallbackHandler,
                                @JvmField val mediaSource: MediaCloudRepository,
                                @JvmField val videoSource: MediaCloudRepository,
                                private val storyUploadUseCase: AudioFileUploader,
                                private val downloader: VideoProcessorHolder,
                                val cache: VideoProcessorHolder,
                                private val urlResolver: VideoProcessorHolder,
                                @JvmField val schedulers: AppNavigator
) : BaseViewModel<AddToStoryDialogViewState>() {

    // AddToStoryLambda posts its delayed media steps on it.
    @JvmField val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Preload subscriptions still running, keyed by file id. An entry is removed when its preload
     * completes but stays after an error until onCleared; a second preload of the same id
     * overwrites the entry.
     */
    private val uploadJobs = HashMap<String, Disposable>()

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops preloads that are still waiting on the status check or the timer;
        // the map is then emptied.
        uploadJobs.values.forEach {
            it.dispose()
        }

        uploadJobs.clear()
    }

    override fun reload() {
        // Runs the base reload first, then subscribes the two streams below each time reload is
        // called.
        super.reload()

        // Every event's media is preloaded before the state returns to SELECTION, then handed on
        // to its step (AddToStoryLambda 0); stream errors are only logged.
        collectFlowWithCallbacks(storiesRepository.events.map { event -> event.media }
                .doOnNext { media -> preloadMedia(media) },
                {
                    observeViewState { state = AddToStoryDialogState.SELECTION }
                    AddToStoryLambda(this@AddToStoryDialogViewModel, 0).invoke(this)
                },
                AppLogger.instance::error)

        // A media cloud file picked in the sheet's picker (its untagged pick) is the story's medium.
        collectFlowWithCallbacks(storiesRepository.filesSubject.filter { it.tag == null && (it.data as List<*>).isNotEmpty() }
                .map { (it.data as List<*>).first() as MediaCloudFile },
                {
                    // Feeds the pick back into the events subject so the first stream preloads and
                    // handles it like any other medium. The pick is treated as already uploaded:
                    // EXISTING_FILE with progress 100. Its file id becomes uploadValue, so
                    // preloadMedia checks it, and the cover falls back from fileThumb to poster.
                    storiesRepository.events.onNext(MediaPickedEvent(SelectedMediaModel(
                            mediaType = fileType.orEmpty(),
                            status = MediaBundleProcessStatus.EXISTING_FILE,
                            uploadProgress = 100,
                            duration = duration?.toDouble(),
                            uploadType = MediaSourceType.MEDIA_CLOUD_TYPE,
                            uploadValue = id,
                            uploadAssetUrl = file,
                            coverUrl = fileThumb ?: poster)))
                },
                AppLogger.instance::error)
    }

    /**
     * Starts in SELECTION with the localized title and nothing selected.
     */
    override fun createInitialState() = AddToStoryDialogViewState().apply {
        title = contextHolder.appContext.getString(R.string.story_add_story_title)
        state = AddToStoryDialogState.SELECTION
        selectedMedia = null
    }

    /**
     * Media without an uploadValue are not preloaded. Whichever of the status check and the timer
     * finishes first decides the outcome. If ten seconds pass first, the resolver's cancel runs
     * for that id and the preload still completes normally, removing its entry. If the check
     * errors first, the error goes to onResolveFailed and is then logged.
     */
    fun preloadMedia(item: SelectedMediaModel) {
        val fileId = item.uploadValue

        if (fileId != null) {
            val resolver = urlResolver
            // Resolve the file or give up after ten seconds, whichever finishes first
            val preload = Completable.ambArray(resolver.api.checkVideoStatus(fileId, true).ignoreElement(),
                    Completable.timer(10L, TimeUnit.SECONDS)
                            .doOnComplete { resolver.cancel(fileId) })
                    .doOnError { error -> resolver.onResolveFailed(error) }
                    .observeOn(AndroidSchedulers.mainThread())
            // observeOn delivers both callbacks later on the main thread. When this is called from
            // the main thread, the entry put below is therefore in the map before its removal
            // runs.
            val observer = preload.subscribe(
                    { uploadJobs.remove(fileId) },
                    { error -> AppLogger.instance.error(error) })
            uploadJobs[fileId] = observer
            // Also tracked in disposables alongside this view model's other subscriptions.
            disposables.add(observer)
        }
    }

    /** Runs a cover cell's step (CoverCellAction) on the state. */
    fun selectCover(update: (AddToStoryDialogViewState) -> Unit) = observeViewState(update)

    /**
     * selectedMedia is set before the upload starts. It is set back to null by the item callback
     * once the upload flow emits, or by the error callback after the error is logged.
     */
    fun uploadStory(selectedMedia: SelectedMediaModel) {
        observeViewState { this.selectedMedia = selectedMedia }

        // Only the media type and uri are passed on to the upload use case.
        val request = UploadRequest(
                type = selectedMedia.mediaType,
                uri = selectedMedia.uri)

        collectFlowWithCallbacks(storyUploadUseCase.toUploadFlow(request),
                { observeViewState { this.selectedMedia = null } },
                { error ->
                    AppLogger.instance.error(error)
                    observeViewState { this.selectedMedia = null }
                })
    }
}
