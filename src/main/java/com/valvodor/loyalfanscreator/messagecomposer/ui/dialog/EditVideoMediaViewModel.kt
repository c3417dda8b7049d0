package com.valvodor.loyalfanscreator.messagecomposer.ui.dialog

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus
import kotlinx.coroutines.rx3.asObservable
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedVideoMediaModel
import unnamed.AppNavigator
import unnamed.AudioFileUploader
import unnamed.EditVideoMediaAction
import unnamed.EditVideoMediaViewState
import unnamed.ErrorReporter2
import unnamed.FileStore
import unnamed.MediaComposerContext
import unnamed.MediaProcessorHolder
import unnamed.MediaUploader
import androidx.lifecycle.SavedStateHandle
import unnamed.ViewModelProviderImpl

class EditVideoMediaViewModel (
    private val savedStateHandle: SavedStateHandle,
    val bundleRepository: AppNavigator,
    private val videoRepository: MediaUploader,
    private val mediaPicker: ViewModelProviderImpl,
    val fileStore: AudioFileUploader,
    val uploader: MediaProcessorHolder,
    val mediaStatusSource: FileStore,
    val selectionStore: MediaComposerContext
) : BaseViewModel<EditVideoMediaViewState>() {

    /**
     * The bundle status always starts as DONE, because the selected video is taken as already
     * processed. The old message id may be null when "messageId.key" is absent. A missing
     * "videoSelectedMedia.key" is reported (the report throws).
     */
    override fun createInitialState(): EditVideoMediaViewState {
        val currentState = savedStateHandle.get<SelectedVideoMediaModel>("videoSelectedMedia.key")
        return if (currentState != null) {
            EditVideoMediaViewState(
                coverStatus = MediaBundleProcessStatus.DONE,
                videoMedia =  currentState,
                messageId = savedStateHandle.get<String>("messageId.key")
            )
        } else {
            ErrorReporter2.report("Missing audio media")
        }
    }

    /**
     * Two subscriptions are made on each start. Media upload events are mapped to edit-media
     * state, and file status events are passed on directly. Both go to EditVideoMediaAction with
     * different tags.
     */
    override fun onStart() {
        // A cover picked in the media cloud (a pick without a screen tag) becomes the video's cover.
        subscribeWithCallbacks(
            videoRepository.coverSubject.filter { it.tag == null }.map { it.data as MediaCloudFile },
            EditVideoMediaAction(this, 0),
            null
        )

        val fileStatusObs = mediaStatusSource.fileStatusEvents
        subscribeWithCallbacks(
            fileStatusObs.asObservable(),
            EditVideoMediaAction(this, 5),
            null
        )
    }

}
