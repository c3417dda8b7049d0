package com.valvodor.loyalfanscreator.imagebundledetails.preview.ui.viewmodel

import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.valvodor.loyalfanscreator.imagestorelib.model.common.PreviewImageItem
import unnamed.Identifier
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

    init {
        // The images, the one shown first and the mode that AppNavigator.openBundlePreview hands in;
        // each image stands by its address (remote, else local).
        val items = interactor.get<ArrayList<PreviewImageItem>>("preview_images").orEmpty()
        mutableUiState.update {
            it.copy(
                images = items.map { item -> Identifier(item.imageUrl ?: item.localUri ?: item.thumbnailUrl ?: "") },
                currentIndex = (interactor.get<Int>("start_index") ?: 0).coerceIn(0, maxOf(0, items.size - 1)),
                isPreviewMode = interactor.get<Boolean>("is_preview_mode") ?: false
            )
        }
    }

    /** Shows the image at [index], when the preview holds one there. */
    fun showImage(index: Int) {
        if (index in mutableUiState.value.images.indices) mutableUiState.update { it.copy(currentIndex = index) }
    }
}
