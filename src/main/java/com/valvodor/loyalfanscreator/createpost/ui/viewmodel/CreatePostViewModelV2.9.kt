package com.valvodor.loyalfanscreator.createpost.ui.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import unnamed.CreatePostEvent
import unnamed.CreatePostUiState
import unnamed.CreatePostUseCase
import unnamed.KeyValueStorage

// Post editor view model: sets up the screen, reports whether a scheduled
// date is present, and handles submitting and clearing the pending state.
class CreatePostViewModelV2(
    val keyValueStorage: KeyValueStorage,
    val createPostUseCase: CreatePostUseCase,
    val savedStateHandle: SavedStateHandle,
) : BaseComposeViewModel<CreatePostEvent, CreatePostUiState>() {

    val mutableState: MutableStateFlow<CreatePostUiState> = MutableStateFlow(CreatePostUiState())

    fun initialize() {
        // Prefill settings from stored preferences
        mutableState.update { current ->
            current.copy(
                privacyAudience = current.privacyAudience.copy(
                    acceptsSubscriptions = (keyValueStorage.sharedPreferences as SharedPreferences)
                        .getBoolean(".acceptSubscriptions.key", true)
                ),
                defaultPostFlag = keyValueStorage.defaultPostFlag(),
                allowAudioStoreOriginalDownload = keyValueStorage.audioStoreSettings().allowAudioStoreOriginalDownload,
                allowVideoStoreOriginalDownload = keyValueStorage.videoStoreSettings().allowVideoStoreOriginalDownload
            )
        }

        // Libraries
        viewModelScope.launch { loadFormFiles() }
        // Each loader runs in its own coroutine, so none waits on another and their completion
        // order is not fixed.
        viewModelScope.launch { loadMusicLibrary() }
        viewModelScope.launch { loadPrivateFileStoreAccess() }
        viewModelScope.launch { loadPrivateVideoStoreAccess() }
        viewModelScope.launch { loadPrivateSocialStoreAccess() }
        viewModelScope.launch { loadCreatorMenuLibrary() }
        viewModelScope.launch { loadPrivateSubscribers() }
        viewModelScope.launch { loadBundlesForPostForm() }
        viewModelScope.launch { loadTopFansLibrary() }

        // Only an explicit true opens the video store; a missing key or false skips the fetch.
        // next = null starts from the first page.
        if (savedStateHandle.get<Boolean>(KEY_OPEN_FOR_VIDEO_STORE) == true) {
            viewModelScope.launch { fetchWasabiVideosForUser(next = null, scrollToBottom = true) }
        }
    }

    /**
     * True only when a scheduled date is set; attachments themselves are not inspected.
     */
    fun hasAttachment(): Boolean {
        val scheduledDateValue = mutableState.value.scheduledDate?.date
        return scheduledDateValue != null
    }

    fun submitPost(draft: String) {
        // Loading is set before launching, so the UI reflects it before sendPost starts.
        mutableState.update { it.copy(isLoading = true) }

        viewModelScope.launch {
            sendPost(draft)
        }
    }

    fun clearPendingState() {
        // Acts only in edit mode with no unsaved changes; any other state returns untouched.
        if (!mutableState.value.isInEditMode || mutableState.value.hasUnsavedChanges) return
        mutableState.update { it.copy(hasUnsavedChanges = false) }
    }

}

const val KEY_OPEN_FOR_VIDEO_STORE = ".openForVideoStore.key"
