package com.valvodor.loyalfanscreator.poststories.ui

import android.os.Handler
import android.os.Looper
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import java.util.concurrent.TimeUnit
import unnamed.AddToStoryDialogState
import unnamed.AddToStoryDialogViewState
import unnamed.AndroidResourceHelper
import unnamed.AppLogger
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.AudioFileUploader
import unnamed.CallbackSubscriber
import unnamed.ClassMap
import unnamed.CompletableTask
import unnamed.DisposableTask
import unnamed.MediaCloudRepository
import unnamed.MediaUploader
import unnamed.MultiCallbackHandler
import unnamed.NoopCompletion
import unnamed.Repository
import unnamed.SelectedMediaModel
import unnamed.UploadRequest
import unnamed.VideoProcessorHolder
import unnamed.observeOnMainThread

class AddToStoryDialogViewModel(private val storiesRepository: MediaUploader,
                                val contextHolder: AndroidResourceHelper,
                                private val prefs: ClassMap,
                                private val storyUploader: Repository,
                                private val imageLoader: AppPrefsCameraHelper,
                                private val mediaPicker: MultiCallbackHandler,
                                val mediaSource: MediaCloudRepository,
                                private val videoSource: MediaCloudRepository,
                                private val storyUploadUseCase: AudioFileUploader,
                                private val downloader: VideoProcessorHolder,
                                val cache: VideoProcessorHolder,
                                private val urlResolver: VideoProcessorHolder,
                                val schedulers: AppNavigator
) : BaseViewModel<AddToStoryDialogViewState>() {

    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Pending preloads keyed by file id. Each one removes itself on completion, and any still held
     * are disposed when the view model is cleared.
     */
    private val uploadJobs = HashMap<String, DisposableTask>()

    override fun onCleared() {
        super.onCleared()
        // Disposing before clearing stops running preloads instead of only dropping references to
        // them.
        uploadJobs.values.forEach {
            it.dispose()
        }

        uploadJobs.clear()
    }

    override fun reload() {
        super.reload()

        storiesRepository.events
                .mergeTwice()
                .publish()
                .apply {
                    // Every event's media is preloaded before the state returns to SELECTION;
                    // stream errors are only logged.
                    collectFlowWithCallbacks(map { event -> event.media }
                            .doOnNext { media -> preloadMedia(media) },
                            { _ -> observeViewState { state -> state.state = AddToStoryDialogState.SELECTION } },
                            AppLogger.instance::i)
                }
    }

    override fun createInitialState() = AddToStoryDialogViewState().apply {
        title = contextHolder.appContext.getString(R.string.story_add_story_title)
        state = AddToStoryDialogState.SELECTION
        selectedMedia = null
    }

    fun preloadMedia(item: SelectedMediaModel) {
        val fileId = item.uploadValue

        // Media without an upload value is never preloaded.
        if (fileId != null) {
            val resolver = urlResolver
            // Resolve the file or give up after ten seconds, whichever finishes first
            val preload = CompletableTask.merge(resolver.api.resolveFile(fileId, true).ignoreElement(),
                    CompletableTask.timer(10L, TimeUnit.SECONDS)
                            .doOnComplete { resolver.cancel(fileId) })
                    .doOnError { error -> resolver.onResolveFailed(error) }
                    .observeOnMainThread()
            // Success removes the entry from uploadJobs; a failure is only logged, and its entry
            // stays in the map until onCleared.
            val observer = CallbackSubscriber(
                    { uploadJobs.remove(fileId) },
                    { error -> AppLogger.instance.i(error) },
                    NoopCompletion)
            preload.subscribe(observer)
            // A second preload for the same file id replaces the map entry, so the earlier
            // observer stays reachable only through disposables.
            uploadJobs[fileId] = observer
            disposables.add(observer)
        }
    }

    fun uploadStory(selectedMedia: SelectedMediaModel) {
        // The chosen media is set before the upload starts and cleared again on success or on
        // failure.
        observeViewState { it.selectedMedia = selectedMedia }

        val request = UploadRequest(
                type = selectedMedia.mediaType,
                uri = selectedMedia.uri)

        collectFlowWithCallbacks(storyUploadUseCase.toUploadFlow(request),
                { _ -> observeViewState { state -> state.selectedMedia = null } },
                { error ->
                    AppLogger.instance.i(error)
                    observeViewState { state -> state.selectedMedia = null }
                })
    }
}
