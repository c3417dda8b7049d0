/*
 * Exposes the episode content screen state as a read-only StateFlow that starts at a default
 * EpisodeContentUiState. Only the private mutableState can change it, so the UI observes uiState
 * but cannot write to it.
 */
package com.valvodor.loyalfanscreator.imageepisodedetails.content.ui.viewmodel

import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.AudioStoreFetcher
import unnamed.EpisodeContentUiState
import unnamed.MultiTypeHelper
import androidx.lifecycle.SavedStateHandle

class EpisodeContentViewModel(
    savedStateHandle: SavedStateHandle,
    multiTypeHelper: MultiTypeHelper,
    audioStoreFetcher: AudioStoreFetcher,
    navigator: AppNavigator,
    appPrefsCameraHelper: AppPrefsCameraHelper
) : BaseComposeViewModel<Any, EpisodeContentUiState>() {

    private val mutableState = MutableStateFlow(EpisodeContentUiState())
    val uiState = mutableState.asStateFlow()
}
