/*
 * Backs the series-creation screen with a state flow seeded by a default CreateSeriesUiState and a
 * shared flow for one-off events. Collectors read the read-only views, and writes go through the
 * mutable flows behind them.
 */
package com.valvodor.loyalfanscreator.createimagestore.series.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.AudioFileUploader
import unnamed.CreateSeriesUiState
import unnamed.EmptyMarker
import unnamed.MediaUploader
import unnamed.MessageAddonsConverter
import unnamed.MultiTypeHelper
import unnamed.ResourceProvider
import unnamed.SettingsStore
import unnamed.VariantHelper

class CreateSeriesViewModel(
    savedStateHandle: SavedStateHandle,
    navigator: AppNavigator,
    visibilityTypeHelper: MultiTypeHelper,
    monetizationTypeHelper: VariantHelper,
    serviceTypeHelper: MultiTypeHelper,
    contentTypeHelper: VariantHelper,
    seriesRepository: EmptyMarker,
    addMediaUseCase: MessageAddonsConverter,
    uploader: AudioFileUploader,
    mediaUploader: MediaUploader,
    resourceProvider: ResourceProvider,
    appPrefsCameraHelper: AppPrefsCameraHelper,
    settingsStore: SettingsStore
) : BaseComposeViewModel<Any, CreateSeriesUiState>() {

    /**
     * Conflated: collectors see only the latest state, and a value equal to the current one is not
     * emitted again.
     */
    val _state = MutableStateFlow(CreateSeriesUiState())
    val state: StateFlow<CreateSeriesUiState> = _state.asStateFlow()

    /**
     * No replay or buffer: an event emitted while nobody collects is dropped, and emit suspends
     * until every active collector has received it.
     */
    private val _events = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = _events.asSharedFlow()
}
