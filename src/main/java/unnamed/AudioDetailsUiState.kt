package unnamed

import com.valvodor.loyalfanscreator.postlib.model.PostReactionSummary

/**
 * Defaults describe the screen before details arrive: isLoading starts true and every text field
 * is empty. duration is preformatted text such as "0h 0m 0s", while currentProgress and
 * totalDuration are plain Ints for the player. Nullable fields such as netSales, shortUrl and
 * errorMessage use null to mean absent.
 */
data class AudioDetailsUiState(
    val isLoading: Boolean = true,  val isRefreshing: Boolean = false,
    val showComments: Boolean = false,
    val isScheduled: Boolean = false,
    val audioId: String = "",
    val title: String = "",
    val content: String = "",
    val originalContent: String = "",
    val hashtags: List<String> = emptyList(),
    val audioCover: String? = null,
    val coverColor: String? = null,
    val price: Double = 0.0,
    val duration: String = "0h 0m 0s",
    val isDownloadable: Boolean = false,
    val isNew: Boolean = false,
    val slug: String = "",
    val shortUrl: String? = null,
    val audioUrl: String = "",
    val ownerName: String = "",
    val ownerSlug: String = "",
    val ownerAvatar: String = "",
    val createdAt: String = "",
    val reactionsSummary: List<PostReactionSummary> = emptyList(),
    val totalReactions: Int = 0,
    val userReacted: String? = null,
    val commentsCount: Int = 0,
    val netSales: Double? = null,
    val tagsReleaseForms: List<DisplayableTimelineTagReleaseForm> = emptyList(),
    val tagsReleaseFormsVisible: Boolean = false,
    val secondaryAudios: List<AudioStoreItemUi> = emptyList(),
    val isAudioPlaying: Boolean = false,
    val isMuted: Boolean = false,
    val currentAudioUrl: String? = null,
    val currentAudioId: String? = null,
    val currentProgress: Int = 0,
    val totalDuration: Int = 0,
    val hasPrevious: Boolean = false,
    val hasNext: Boolean = false,
    val showReactionsPopup: Boolean = false,
    val showReactionsBottomSheet: Boolean = false,
    val isMoreOptionsVisible: Boolean = false,
    val showDeleteConfirmation: Boolean = false,
    val showPostNowConfirmation: Boolean = false,
    val errorMessage: String? = null
)
