/*
 * Backs the dialog that edits one picked audio medium. createInitialState reads the medium from
 * the saved state and derives its cover status and a matching number from whether an uploaded
 * cover URL exists. It also publishes the audio's URL, formatted duration and the shared player to
 * viewStateSubject. onCreated prepares the player with the medium's URI and onResume plays it,
 * both reading viewState, so they rely on the initial state already being built. onStart passes
 * cover picks from the media cloud to EditAudioMediaCallback.
 */
package com.valvodor.loyalfanscreator.messagecomposer.ui.dialog

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedAudioMediaModel
import java.util.Locale
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import unnamed.AppNavigator
import unnamed.AudioFileUploader
import unnamed.AudioMediaInfo
import unnamed.AudioPlayerManager
import unnamed.BooleanStateSubject
import unnamed.EditAudioMediaCallback
import unnamed.EditAudioMediaViewState
import unnamed.ErrorReporter2
import unnamed.FileStore
import unnamed.MediaComposerContext
import unnamed.MediaProcessorHolder
import unnamed.MediaUploader
import androidx.lifecycle.SavedStateHandle
import unnamed.ViewModelProviderImpl

class EditAudioMediaViewModel (
    private val savedStateHandle: SavedStateHandle,
    val bundleRepository: AppNavigator,
    private val audioRepository: MediaUploader,
    private val mediaPicker: ViewModelProviderImpl,
    val fileStore: AudioFileUploader,
    val uploader: MediaProcessorHolder,
    val mediaStatusSource: FileStore,
    private val audioDialogController: AudioPlayerManager,
    val selectionStore: MediaComposerContext
) : BaseViewModel<EditAudioMediaViewState>() {

    private val viewStateSubject = BooleanStateSubject()
    val viewStateFlow = viewStateSubject

    override fun onCreated() {
        audioDialogController.prepareSource(
            viewState.audioMedia.uri.toString()
        )
    }

    /**
     * A missing "audioSelectedMedia.key" is reported (the report throws).
     */
    override fun createInitialState(): EditAudioMediaViewState {
        val currentState = savedStateHandle.get<SelectedAudioMediaModel>("audioSelectedMedia.key")
        return if (currentState != null) {
            // An uploaded ("UPL") cover with a non-empty URL starts as DONE; any other type, or a
            // null or empty URL, starts as NONE.
            val financeStatus =
                if (currentState.uploadCoverType == "UPL" && !currentState.coverUrl.isNullOrEmpty()) MediaBundleProcessStatus.DONE else MediaBundleProcessStatus.NONE
            // Uses the same condition as the status above, so the number is 100 exactly when the
            // status is DONE and 0 otherwise.
            val receiptType = if (currentState.uploadCoverType == "UPL" && !currentState.coverUrl.isNullOrEmpty()) 100 else 0
            val duration = currentState.duration
            viewStateSubject.update(
                AudioMediaInfo(
                    audioUrl = currentState.uri.toString(),
                    audioDuration = if (duration != null) ((duration.toDouble() * 1000.0).toLong() / 1000).let {
                        String.format(Locale.getDefault(), "%02d:%02d", it / 60, it % 60)
                    }
                    else "",
                    mediaPlayer = audioDialogController
                )
            )

            EditAudioMediaViewState(
                financeStatus,
                receiptType,
                currentState
            )
        } else {
            ErrorReporter2.report("Missing audio media")
        }
    }

    override fun onStart() {
        // A cover picked in the media cloud (a pick without a screen tag) becomes the audio's cover.
        subscribeWithCallbacks(
            audioRepository.coverSubject.filter { it.tag == null }.map { it.data as MediaCloudFile },
            EditAudioMediaCallback(this, 0),
            null
        )
    }

    override fun onResume() {
        // Runs on every resume, not only the first, with the same URI that onCreated prepared.
        audioDialogController.play(viewState.audioMedia.uri.toString())
    }

}
