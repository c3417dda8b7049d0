/*
 * Immutable snapshot of an audio store screen: the items shown, loading and refresh flags, search
 * text, layout and menu flags, and playback mute, track and progress values.
 */
package unnamed

data class AudioStoreUiState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val audioItems: List<AudioStoreItemUi>,
    val searchInput: String,
    val isGridView: Boolean,
    val isMoreOptionsVisible: Boolean,
    val isAudioPlaying: Boolean,
    val isMuted: Boolean,
    val currentAudioUrl: String?,
    val currentAudioId: String?,
    val currentProgress: Int,
    val totalDuration: Int
)
