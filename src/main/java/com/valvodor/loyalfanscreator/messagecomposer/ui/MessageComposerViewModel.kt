package com.valvodor.loyalfanscreator.messagecomposer.ui

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus
import java.util.HashMap
import java.util.concurrent.TimeUnit
import unnamed.ApiResultMappers
import unnamed.AppNavigator
import unnamed.AudioFileUploader
import unnamed.BoundFunction
import unnamed.Callback4
import unnamed.CallbackSubscriber
import unnamed.ComposerMessage
import unnamed.ComposerState
import unnamed.ComposerStateSelector
import unnamed.DispatchWrapper2
import unnamed.Disposable
import unnamed.ErrorConsumer
import unnamed.ErrorReporter4
import unnamed.ExecutionContext
import unnamed.FileStore
import unnamed.FlowWrapper
import unnamed.Mappers
import unnamed.MediaCloudRepository
import unnamed.MediaComposerContext
import unnamed.MediaProcessorHolder
import unnamed.MediaRemover
import unnamed.MediaUploader
import unnamed.MessageCallback
import unnamed.MessageStore
import unnamed.NoopCompletion
import unnamed.ObservableUtils
import unnamed.ObservableValue
import unnamed.OperatorObservable
import unnamed.PairedCallback
import unnamed.ProcessorCallback
import unnamed.ReactionsHelper
import unnamed.ReactiveTask
import unnamed.ResourceProvider3
import unnamed.SettingsStore
import unnamed.SourceHolder2
import unnamed.TaskDispatcher
import unnamed.TaskSchedulers
import unnamed.TypedHolder
import unnamed.VideoProcessorHolder
import unnamed.ViewModelProviderImpl

class MessageComposerViewModel (
    private val draftStore: TypedHolder,
    private val executionContext: ExecutionContext,
    private val mediaPicker: ViewModelProviderImpl,
    val mediaRepository: MediaUploader,
    private val mediaBundleStore: AudioFileUploader,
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
    private val generationStatus: SettingsStore,
    private val timeProvider: MessageStore,
    private val dialogPresenter: ErrorReporter4
) : BaseViewModel<ComposerState>() {

    private val _validationState = ObservableValue(0)
    val validationStateView = _validationState

    private val _sendState = ObservableValue(0)
    val sendStateView = _sendState

    /**
     * Thumbnail subscriptions are keyed by message id, so each message has at most one entry here.
     * onCleared disposes every entry.
     */
    val activeDisposables = HashMap<Int, Disposable>()

    /**
     * Only the notify-fans flag comes from preferences. Every other field starts as false, null,
     * an empty string or an empty list.
     */
    override fun createInitialState(): ComposerState {
        val notifyFans = preferences.isNotifyFansEnabled()
        return ComposerState(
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
        // Every entry is disposed before the map is cleared, so no subscription outlives the view
        // model.
        for (disposable in activeDisposables.values) {
            disposable.dispose()
        }
        activeDisposables.clear()
    }

    /**
     * Runs after the base reload. It subscribes to the draft, file, upload and cancel streams.
     * Errors on the draft stream go to ErrorConsumer before the mapped state reaches the callback.
     */
    override fun reload() {
        super.reload()

        val draftSource = mediaRepository.uploadEvents
        val draftSub = OperatorObservable(
            ObservableUtils.asObservable(draftSource, draftSource),
            ComposerStateSelector(null, false),
            0
        ).map(ApiResultMappers.COMPOSER_STATE)
            .doOnError(ErrorConsumer(this, 14))
        subscribeWithCallbacks(draftSub, Callback4(0, this), null)

        val fileSource = mediaStatusSource.fileEvents
        val fileSub =
            ObservableUtils.asObservable(fileSource, fileSource)
        subscribeWithCallbacks(fileSub, Callback4(6, this), null)

        val uploadEvents = generationStatus.uploadEvents
        val uploadSource =
            ObservableUtils.asObservable(uploadEvents, uploadEvents)
        subscribeWithCallbacks(uploadSource, Callback4(9, this), null)

        val cancelEvents = generationStatus.cancelEvents
        val cancelSource =
            ObservableUtils.asObservable(cancelEvents, cancelEvents)
        subscribeWithCallbacks(cancelSource, Callback4(13, this), null)
    }

    /**
     * Only "audio" and "video" messages with a non-null file path start a job. Any other message
     * is ignored.
     */
    fun prepareMediaThumbnail(message: ComposerMessage) {
        val messageId = message.id
        val filePath = message.filePath
        if (message.type == "audio" && filePath != null) {
            // Audio is processed after a 5 second delay, using the path without its extension.
            val thumbnailTask =
                TaskSchedulers.applySchedulers(
                    ReactiveTask.delay(5L, TimeUnit.SECONDS)
                        .flatMap(
                            BoundFunction(
                                audioBundleFactory,
                                false,
                                filePath.substring(0, filePath.C(".")),
                                8
                            )
                        ).map(Mappers.AUDIO_RESULT)
                )
            val subscriber = CallbackSubscriber(
                ReactionsHelper(28, this, message),
                BoundFunction(this, false, message, 28),
                NoopCompletion
            )
            thumbnailTask.subscribe(subscriber)
            // The subscriber is stored by message id and also in the shared disposables. Clearing
            // either one stops the job.
            activeDisposables[messageId] = subscriber
            disposables.add(subscriber)

        } else if (message.type == "video" && filePath != null) {
            // The direct processing task is merged with a second request that starts 10 seconds
            // later. Results from either source pass through the same mapping.
            val videoSource = videoBundleFactory.processor.process(filePath, true).toTask()
            val fallback = ReactiveTask.delay(10L, TimeUnit.SECONDS).flatMap(
                PairedCallback(
                    8,
                    videoBundleFactory,
                    filePath
                )
            )
            val thumbnailTask =
                TaskSchedulers.applySchedulers(
                    ReactiveTask.merge(videoSource, fallback).map(
                        ProcessorCallback(videoBundleFactory, 24)
                    )
                )
            val subscriber = CallbackSubscriber(
                PairedCallback(27, this, message),
                MessageCallback(29, this, message),
                NoopCompletion
            )
            thumbnailTask.subscribe(subscriber)
            activeDisposables[messageId] = subscriber
            disposables.add(subscriber)
        }
    }

    /**
     * Empty text is valid only when at least one media item exists and every item is DONE or
     * EXISTING_FILE. Non-empty text is valid with no media, or when every item has one of those
     * two statuses. For example, "hi" with one item in any other status gives false. Every result
     * is also pushed to the validation state.
     */
    fun validateDraft(draft: ComposerState): Boolean {
        // Media counts as ready once it is processed or already exists on the server.
        if (draft.text.isEmpty() && draft.selectedMedia.isNotEmpty() &&
            draft.selectedMedia.all {
                it.processStatus == MediaBundleProcessStatus.DONE ||
                    it.processStatus == MediaBundleProcessStatus.EXISTING_FILE
            }
        ) {
            _validationState.update(true)
            return true
        }

        if (draft.text.isEmpty()) {
            _validationState.update(false)
            return false
        }

        if (draft.selectedMedia.isEmpty() ||
            draft.selectedMedia.all {
                it.processStatus == MediaBundleProcessStatus.DONE ||
                    it.processStatus == MediaBundleProcessStatus.EXISTING_FILE
            }
        ) {
            _validationState.update(true)
            return true
        }

        _validationState.update(false)
        return false
    }

    /**
     * The removal runs against the current view state at the given position.
     */
    fun removeMedia(position: Int) {
        withViewState(
            MediaRemover(this, position, 1)
        )
    }

    fun resetState() {
        observeViewState(
            Callback4(14, this)
        )
    }
}
