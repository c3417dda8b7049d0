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
    val interactor: SavedStateHandle
) : BaseComposeViewModel<BundlePreviewEvent, BundlePreviewUiState>() {

    /**
     * Initial state is position 0, no images, not in preview mode, thumbnail strip shown.
     * Collectors of uiState get this value before any update.
     */
    val mutableUiState = MutableStateFlow(
        BundlePreviewUiState(
            images = emptyList(),
            currentIndex = 0,
            isPreviewMode = false,
            isThumbnailStripExpanded = true
        )
    )
    val uiState: StateFlow<BundlePreviewUiState> = mutableUiState.asStateFlow()
}
