/*
 * Exposes the episode images screen state as a read-only StateFlow that starts at a default
 * EpisodeImagesUiState. Writes can go only through the private mutableState.
 */
package com.valvodor.loyalfanscreator.imageepisodedetails.images.ui.viewmodel

import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AppNavigator
import unnamed.EpisodeImagesUiState
import unnamed.MultiTypeHelper
import androidx.lifecycle.SavedStateHandle
import unnamed.VariantHelper

class EpisodeImagesViewModel(
    savedStateHandle: SavedStateHandle,
    multiTypeHelper: MultiTypeHelper,
    variantHelper: VariantHelper,
    navigator: AppNavigator
) : BaseComposeViewModel<Any, EpisodeImagesUiState>() {

    private val mutableState = MutableStateFlow(EpisodeImagesUiState())
    val uiState = mutableState.asStateFlow()
}
