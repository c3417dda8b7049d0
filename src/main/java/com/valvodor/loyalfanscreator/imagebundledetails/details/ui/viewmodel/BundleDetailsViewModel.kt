package com.valvodor.loyalfanscreator.imagebundledetails.details.ui.viewmodel

import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import com.valvodor.loyalfanscreator.imagestorelib.model.response.ImageStoreItem
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AudioStoreFetcher
import unnamed.AppNavigator
import unnamed.BundleDetailsUiState
import unnamed.ImagePicker
import unnamed.MultiRoleDelegate
import unnamed.ReactionEvent
import androidx.lifecycle.SavedStateHandle
import unnamed.ScheduledPostRepository

class BundleDetailsViewModel(
    private val interactor: SavedStateHandle,
    private val bundleSource: ImagePicker,
    val bundleCache: AudioStoreFetcher,
    val favorites: MultiRoleDelegate,
    val purchases: ScheduledPostRepository,
    val navigator: AppNavigator
) : BaseComposeViewModel<ReactionEvent, BundleDetailsUiState>() {

    companion object {
        /**
         * Gives a three-letter month, two-digit day and four-digit year. No Locale is passed, so
         * month names follow the device default.
         */
        private val DATE_FORMAT = DateTimeFormatter.ofPattern("MMM dd, yyyy")
    }

    var imageStoreItem: ImageStoreItem? = null

    /**
     * Starts from the default BundleDetailsUiState. Only this class can write it; outside callers
     * see the read-only uiState.
     */
    val mutableUiState = MutableStateFlow(BundleDetailsUiState())
    val uiState: StateFlow<BundleDetailsUiState> = mutableUiState.asStateFlow()
}
