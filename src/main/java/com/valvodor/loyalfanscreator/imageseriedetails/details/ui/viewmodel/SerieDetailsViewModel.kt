/*
 * Exposes the series details screen state as a read-only StateFlow that starts at a default
 * SerieDetailsUiState. Writes can go only through the private mutableState.
 */
package com.valvodor.loyalfanscreator.imageseriedetails.details.ui.viewmodel

import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.AudioStoreFetcher
import unnamed.ImageStorePaging
import unnamed.SerieDetailsUiState
import androidx.lifecycle.SavedStateHandle
import unnamed.VariantHelper

class SerieDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    variantHelper: VariantHelper,
    audioStoreFetcher: AudioStoreFetcher,
    paging: ImageStorePaging,
    navigator: AppNavigator,
    appPrefsCameraHelper: AppPrefsCameraHelper
) : BaseComposeViewModel<Any, SerieDetailsUiState>() {

    companion object {
        /**
         * The pattern gives an abbreviated month, a two-digit day and a four-digit year, with the
         * month text in the default locale.
         */
        private val DATE_FORMAT = DateTimeFormatter.ofPattern("MMM dd, yyyy")
    }

    private val mutableState = MutableStateFlow(SerieDetailsUiState())
    val uiState = mutableState.asStateFlow()
}
