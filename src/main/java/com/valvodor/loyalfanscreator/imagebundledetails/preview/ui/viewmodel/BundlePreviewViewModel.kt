package com.valvodor.loyalfanscreator.imagebundledetails.preview.ui.viewmodel

import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AppNavigator
import unnamed.BundlePreviewEvent
import unnamed.BundlePreviewUiState
import androidx.lifecycle.SavedStateHandle

class BundlePreviewViewModel(
    private val navigator: AppNavigator,
    private val interactor: SavedStateHandle
) : BaseComposeViewModel<BundlePreviewEvent, BundlePreviewUiState>() {

    /**
     * Initial state is position 0, no items, not loading, controls shown. Collectors of uiState
     * get this value before any update.
     */
    private val mutableUiState = MutableStateFlow(
        BundlePreviewUiState(
            initialPosition = 0,
            items = emptyList(),
            isLoading = false,
            showControls = true
        )
    )
    val uiState: StateFlow<BundlePreviewUiState> = mutableUiState.asStateFlow()
}
