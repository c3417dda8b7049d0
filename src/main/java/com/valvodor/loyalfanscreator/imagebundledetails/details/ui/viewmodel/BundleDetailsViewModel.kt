/*
 * Holds the detail-screen state of one scheduled image bundle, built once from the
 * SavedStateHandle entries "image_store_item" and "bundle_uid" when the view model is created. The
 * UI reads uiState. askPostNow and askDelete only switch the confirmation flags. postNow and
 * delete hide their dialog, then call the repository on the IO dispatcher with the uid the state
 * holds at that moment. A failure is only logged, and neither outcome changes the state
 * afterwards.
 */
package com.valvodor.loyalfanscreator.imagebundledetails.details.ui.viewmodel

import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import com.valvodor.loyalfanscreator.imagestorelib.model.response.ImageStoreItem
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import unnamed.AppLogger
import unnamed.AudioParam
import unnamed.PostNowParam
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
         * This pattern gives an abbreviated month, a two-digit day and a four-digit year. No
         * locale is passed, so the month text follows the default locale.
         */
        private val DATE_FORMAT = DateTimeFormatter.ofPattern("MMM dd, yyyy")
    }

    /**
     * This is set only in init, when the handle holds an item, and stays null otherwise.
     */
    var imageStoreItem: ImageStoreItem? = null

    /**
     * If the handle has no item, the state keeps every default of BundleDetailsUiState, including
     * its loading flag.
     */
    val mutableUiState = MutableStateFlow(BundleDetailsUiState())
    val uiState: StateFlow<BundleDetailsUiState> = mutableUiState.asStateFlow()

    init {
        // The bundle its opener hands in (a scheduled image bundle of the day's events) fills the state.
        interactor.get<ImageStoreItem>("image_store_item")?.let { item ->
            imageStoreItem = item
            // This replaces the state outright rather than copying it. bundleUid prefers the
            // handle's "bundle_uid" over item.uid. The header takes cover before image and turns
            // an empty medium URL into null. Photos without a medium URL are dropped. canEdit and
            // canDelete are true only for an explicit true. createdAt is empty when there is no
            // scheduled time.
            mutableUiState.value = BundleDetailsUiState(
                isLoading = false,
                bundleUid = interactor.get<String>("bundle_uid") ?: item.uid,
                title = item.title ?: "",
                content = item.content ?: "",
                price = item.price ?: 0.0,
                headerImageUrl = (item.cover ?: item.image)?.medium?.takeIf { it.isNotEmpty() },
                ownerName = item.owner?.name ?: "",
                ownerSlug = item.owner?.slug ?: "",
                imageCount = item.photos?.total ?: 0,
                images = item.photos?.photos?.mapNotNull { it.medium } ?: emptyList(),
                hashtags = item.hashtags ?: emptyList(),
                shortUrl = item.shortUrl,
                canEdit = item.canEdit == true,
                canDelete = item.canDelete == true,
                scheduledDate = item.scheduledAt,
                createdAt = item.scheduledAt?.format(DATE_FORMAT) ?: "",
            )
        }
    }

    /** Shows or hides the post-now confirmation of a scheduled bundle. */
    fun askPostNow(show: Boolean) = mutableUiState.update { it.copy(showPostNowConfirmation = show) }

    /** Shows or hides the delete confirmation of a scheduled bundle. */
    fun askDelete(show: Boolean) = mutableUiState.update { it.copy(showDeleteConfirmation = show) }

    /** Posts the scheduled bundle now; a failure is logged. */
    fun postNow() {
        // The uid is read before launching, so the call uses the bundle shown when the user
        // confirmed.
        val uid = mutableUiState.value.bundleUid
        askPostNow(false)
        // viewModelScope cancels this call if the view model is cleared first, and the IO
        // dispatcher keeps the network work off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { purchases.postNow(PostNowParam(uid)) }
                .onFailure { AppLogger.instance.d(it, "Failed to post now") }
        }
    }

    /** Deletes the scheduled bundle; a failure is logged. */
    fun delete() {
        // As in postNow, the uid is captured first and the dialog is hidden before the background
        // call starts.
        val uid = mutableUiState.value.bundleUid
        askDelete(false)
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { purchases.deletePost(AudioParam(uid)) }
                .onFailure { AppLogger.instance.d(it, "Failed to delete bundle") }
        }
    }
}
