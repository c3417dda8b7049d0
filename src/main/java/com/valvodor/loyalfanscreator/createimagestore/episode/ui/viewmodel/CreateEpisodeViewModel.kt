/*
 * Backs the episode-creation screen with a state flow that starts from a default
 * CreateEpisodeUiState and a separate shared flow for one-off events. Readers collect the
 * read-only views, and writes go through the mutable flows behind them.
 */
package com.valvodor.loyalfanscreator.createimagestore.episode.ui.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AppNavigator
import unnamed.AudioFileUploader
import unnamed.CreateEpisodeUiState
import unnamed.EmptyMarker
import unnamed.MediaUploader
import unnamed.MultiCallbackHandler
import unnamed.MultiTypeHelper
import unnamed.ResourceProvider

class CreateEpisodeViewModel(
    context: Context,
    savedStateHandle: SavedStateHandle,
    navigator: AppNavigator,
    updateSeriesUseCase: EmptyMarker,
    updateSeriesMemoryUseCase: MultiCallbackHandler,
    typeHelper: MultiTypeHelper,
    audioFileUploader: AudioFileUploader,
    mediaUploader: MediaUploader,
    resourceProvider: ResourceProvider
) : BaseComposeViewModel<Any, CreateEpisodeUiState>() {

    /**
     * Holds only the latest state and replays it to each new collector; setting a value equal to
     * the current one emits nothing.
     */
    val _state = MutableStateFlow(
        CreateEpisodeUiState(

        )
    )
    val state: StateFlow<CreateEpisodeUiState> = _state.asStateFlow()

    /**
     * Made with no replay and no buffer, so emit suspends until every active collector has taken
     * the event, and an event sent while nobody collects is lost.
     */
    private val _events = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = _events.asSharedFlow()
}
