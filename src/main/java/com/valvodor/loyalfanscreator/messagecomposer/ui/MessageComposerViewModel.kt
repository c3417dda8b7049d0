/*
 * Holds the message composer's state: which media are picked, whether sending is allowed, and the
 * polling jobs that wait for picked audio and video to finish processing on the server. reload
 * subscribes to the picker and file streams, and MessageComposerCallback handles what they emit.
 * prepareMediaThumbnail starts one polling job per picked medium and keeps it in activeDisposables
 * under the medium's id. onMediaProcessed ends that job once a final status arrives, writes the
 * status into selectedMedias and reruns validateDraft, which both returns and posts the
 * send-allowed flag. onCleared disposes whatever jobs are still polling.
 */
package com.valvodor.loyalfanscreator.messagecomposer.ui

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus
import java.util.HashMap
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.AppLogger
import unnamed.AppNavigator
import unnamed.AudioFileUploader
import unnamed.DispatchWrapper2
import unnamed.ErrorReporter4
import unnamed.ExecutionContext
import unnamed.FileStore
import unnamed.FlowWrapper
import unnamed.MediaCloudRepository
import unnamed.MediaComposerContext
import unnamed.MediaProcessorHolder
import unnamed.MediaUploader
import unnamed.MessageComposerCallback
import unnamed.MessageComposerViewState
import unnamed.MessageStore
import unnamed.ObservableValue
import unnamed.ReactionsHelper
import unnamed.ResourceProvider3
import unnamed.ResultWrapper
import unnamed.SelectedMediaModel
import unnamed.ReleaseFormSettings
import unnamed.SourceHolder2
import unnamed.TaskDispatcher
import unnamed.TypedHolder
import unnamed.VideoProcessorHolder
import unnamed.ViewModelProviderImpl
import unnamed.observeOnMainThread
import kotlinx.coroutines.rx3.asObservable

class MessageComposerViewModel (
    private val draftStore: TypedHolder,
    private val executionContext: ExecutionContext,
    private val mediaPicker: ViewModelProviderImpl,
    val mediaRepository: MediaUploader,
    val mediaBundleStore: AudioFileUploader,
    val fileStore: MediaProcessorHolder,
    private val secondaryUploader: MediaProcessorHolder,
    private val mediaCache: VideoProcessorHolder,
    private val audioBundleFactory: VideoProcessorHolder,
    private val videoBundleFactory: VideoProcessorHolder,
    val messageSender: ResourceProvider3,
    private val messageRepository: DispatchWrapper2,
    private val primaryUploader: TaskDispatcher,
    private val mediaStatusSource: FileStore,
    private val errorReporter: MediaCloudRepository,
    private val networkMonitor: FlowWrapper,
    val massMessageApi: SourceHolder2,
    private val preferences: ReactionsHelper,
    val selectionStore: MediaComposerContext,
    val navigator: AppNavigator,
    private val generationStatus: ReleaseFormSettings,
    private val timeProvider: MessageStore,
    private val dialogPresenter: ErrorReporter4
) : BaseViewModel<MessageComposerViewState>() {

    private val _validationState = ObservableValue<Boolean>(0)
    val validationStateView = _validationState

    /**
     * The composer's events: the Expiration button's request (true, with the expiry days held), on
     * which the composer opens its expiry dialog once.
     */
    private val _sendState = ObservableValue<ResultWrapper<Pair<Boolean, Int?>>>(0)
    val sendStateView = _sendState

    /**
     * Polling jobs keyed by medium id; an entry lives from prepareMediaThumbnail until
     * onMediaProcessed receives a non-PROCESSING status or the view model is cleared.
     */
    val activeDisposables = HashMap<Int, Disposable>()

    override fun createInitialState(): MessageComposerViewState {
        // Only the notify-fans flag comes from stored preferences; every other field of the
        // initial state is a fixed default.
        val notifyFans = preferences.isNotifyFansEnabled()
        return MessageComposerViewState(
            false,
            false,
            false,
            null,
            "",
            null,
            true,
            ArrayList(),
            notifyFans,
            ArrayList(),
            false,
            null,
            null,
            false,
            null
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the jobs for media that are still processing, whose intervals would otherwise keep
        // firing after the screen is gone.
        for (disposable in activeDisposables.values) {
            disposable.dispose()
        }
        activeDisposables.clear()
    }

    /**
     * Runs after the base reload. It subscribes to the draft and file streams and to the tags and
     * release forms picked or unpicked on the picker.
     * Errors on the draft stream go to ErrorConsumer before the mapped state reaches the callback.
     */
    override fun reload() {
        super.reload()

        // The media cloud's files picked for the composer (sent without a tag).
        val draftSource = mediaRepository.filesSubject
        // The unchecked cast throws for data that is not a List, which becomes an error on this
        // stream and is logged by doOnError.
        val draftSub = draftSource.filter { it.tag == null }
            .map { it.data as List<*> }
            .doOnError { AppLogger.instance.error(it) }
        subscribeWithCallbacks(draftSub, MessageComposerCallback(0, this), null)

        val fileSource = mediaStatusSource.fileEvents
        val fileSub =
            fileSource.asObservable()
        subscribeWithCallbacks(fileSub, MessageComposerCallback(6, this), null)

        val uploadEvents = generationStatus.privateMessageAddSubject
        val uploadSource =
            uploadEvents.hide()
        subscribeWithCallbacks(uploadSource, MessageComposerCallback(9, this), null)

        val cancelEvents = generationStatus.privateMessageRemoveSubject
        val cancelSource =
            cancelEvents.hide()
        subscribeWithCallbacks(cancelSource, MessageComposerCallback(13, this), null)
    }

    fun prepareMediaThumbnail(message: SelectedMediaModel) {
        val messageId = message.id
        val filePath = message.uri?.path
        // Media of any other type, or without a URI path, gets no job, so its status is left as it
        // was.
        if (message.mediaType == "audio" && filePath != null) {
            // Audio is checked every 5 seconds, using the path without its extension.
            val thumbnailTask =
                Observable.interval(5L, TimeUnit.SECONDS)
                    .flatMap {
                        // For /a/b/clip.m4a the request is made for /a/b/clip. A path with no dot
                        // makes lastIndexOf return -1, so substring throws and the job ends as
                        // FAILED.
                        audioBundleFactory.api.checkVideoStatus(filePath.substring(0, filePath.lastIndexOf(".")), true)
                            .toObservable()
                    }.map { if (it.processing == true) MediaBundleProcessStatus.PROCESSING else MediaBundleProcessStatus.DONE }
                    .observeOnMainThread()
            // Results arrive on the main thread. An error on a request ends the job with FAILED,
            // and a processing flag that is false or null counts as DONE.
            val subscriber = thumbnailTask.subscribe(
                { onMediaProcessed(message, it) },
                { onMediaProcessed(message, MediaBundleProcessStatus.FAILED) }
            )
            // Stored under the medium's id so onMediaProcessed can stop this job by id, and also
            // added to disposables.
            activeDisposables[messageId] = subscriber
            disposables.add(subscriber)

        } else if (message.mediaType == "video" && filePath != null) {
            // The direct processing task is merged with further requests repeated every 10
            // seconds. Results from either source pass through the same mapping.
            val videoSource = videoBundleFactory.api.checkVideoStatus(filePath, true).toObservable()
            // The immediate request asks with true and these repeats ask with false. Either one
            // can deliver the final status, and the first final status stops the whole merge
            // through onMediaProcessed.
            val fallback = Observable.interval(10L, TimeUnit.SECONDS).flatMap {
                videoBundleFactory.api.checkVideoStatus(filePath, false).toObservable()
            }
            val thumbnailTask =
                Observable.merge(videoSource, fallback).map {
                    if (it.processing == true) MediaBundleProcessStatus.PROCESSING else MediaBundleProcessStatus.DONE
                }.observeOnMainThread()
            val subscriber = thumbnailTask.subscribe(
                { onMediaProcessed(message, it) },
                { onMediaProcessed(message, MediaBundleProcessStatus.FAILED) }
            )
            activeDisposables[messageId] = subscriber
            disposables.add(subscriber)
        }
    }

    /**
     * A processing result of a picked medium: once it is no longer processing, its job ends and the
     * medium takes the status, and the draft is checked again.
     */
    private fun onMediaProcessed(message: SelectedMediaModel, status: MediaBundleProcessStatus) {
        // PROCESSING keeps the job alive so the interval asks again; DONE, FAILED or any other
        // status ends it.
        if (status == MediaBundleProcessStatus.PROCESSING) return
        // Disposing stops the interval, so no further checks are made for this medium.
        activeDisposables.remove(message.id)?.dispose()
        observeViewState {
            // Only the entry with the matching id is replaced, by a copy carrying the new status,
            // and the list is rebuilt as a new ArrayList.
            selectedMedias = ArrayList(selectedMedias.map { if (it.id == message.id) it.copy(status = status) else it })
            sendButtonEnabled = validateDraft(this)
        }
    }

    /**
     * Example: text "hi" with one medium still PROCESSING gives false, empty text with two media
     * both DONE gives true, and empty text with no media gives false. Each call also posts its
     * result to _validationState.
     */
    fun validateDraft(draft: MessageComposerViewState): Boolean {
        // Media counts as ready once it is processed or already exists on the server.
        if (draft.textMessage.isEmpty() && draft.selectedMedias.isNotEmpty() &&
            draft.selectedMedias.all {
                it.status == MediaBundleProcessStatus.DONE ||
                    it.status == MediaBundleProcessStatus.EXISTING_FILE
            }
        ) {
            _validationState.postValue(true)
            return true
        }

        // Empty text reaches this point only when there are no media or some medium is not ready,
        // so the draft has nothing to send.
        if (draft.textMessage.isEmpty()) {
            _validationState.postValue(false)
            return false
        }

        // Text is present here, so the draft can be sent alone, or with media that are all ready.
        if (draft.selectedMedias.isEmpty() ||
            draft.selectedMedias.all {
                it.status == MediaBundleProcessStatus.DONE ||
                    it.status == MediaBundleProcessStatus.EXISTING_FILE
            }
        ) {
            _validationState.postValue(true)
            return true
        }

        _validationState.postValue(false)
        return false
    }

    fun removeMedia(position: Int) {
        // Emitted, so the composer's media strip and its send button show the removal.
        observeViewState {
            // An index outside selectedMedias throws IndexOutOfBoundsException. The list is
            // changed in place, so it must be mutable.
            selectedMedias.removeAt(position)
            sendButtonEnabled = validateDraft(this)
        }
    }

    fun resetState() {
        observeViewState(
            MessageComposerCallback(14, this)
        )
    }
}
