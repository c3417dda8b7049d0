/*
 * Holds the audio recording screen's state around a VoiceRecorder: the starting state shows a
 * "00:00" timer, no recording, no recorded Uri and nothing saved, and onCreated disposes and
 * clears any subscription still held in disposable.
 */
package com.valvodor.loyalfanscreator.mediarecord.ui

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.RecordAudioViewState
import unnamed.VoiceRecorder

class RecordAudioMediaViewModel(
    val recorder: VoiceRecorder
) : BaseViewModel<RecordAudioViewState>() {
    var disposable: Disposable? = null

    override fun onCreated() {
        disposable?.dispose()
        disposable = null
    }

    override fun createInitialState(): RecordAudioViewState {
        return RecordAudioViewState().apply {
            timerText = "00:00"
            isRecording = false
            recordedUri = null
            isSaved = false
        }
    }

}
