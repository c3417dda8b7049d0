/*
 * Immutable snapshot of the video store screen. As a data class, its equality and hashCode cover
 * every field, and updates are made with copy. The two video id fields are nullable, unlike the
 * other strings.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.PostModel

import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreFilters

data class VideoStoreUiState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val videos: List<VideoStoreItem>,
    val searchInput: String,
    val isGridView: Boolean,
    val selectedFilters: VideoStoreFilters,
    val selectedVideosForDiscount: List<PostModel>,
    val isVideoSelectionEnabled: Boolean,
    val isMoreOptionsVisible: Boolean,
    val isFiltersVisible: Boolean,
    val itemOptionsVideoId: String?,
    val deleteConfirmationVideoId: String?
)
