package unnamed

import java.time.LocalDateTime

// Bundle details state; the defaults describe a bundle still loading.
data class BundleDetailsUiState(
    val isLoading: Boolean = true,
    val bundleUid: String = "",
    val title: String = "",
    val content: String = "",
    val originalContent: String = "",
    val price: Double = 0.0,
    val headerImageUrl: String? = null,
    val ownerName: String = "",
    val ownerSlug: String = "",
    val ownerAvatar: String = "",
    val createdAt: String = "",
    val imageCount: Int = 0,
    val images: List<String> = emptyList(),
    val headerImageIndex: Int = 0,
    val hashtags: List<String> = emptyList(),
    val reactionsSummary: List<String> = emptyList(),
    val totalReactions: Int = 0,
    val reacted: String? = null,
    val showReactionsPopup: Boolean = false,
    val showReactionsSheet: Boolean = false,
    val shortUrl: String? = null,
    val canEdit: Boolean = false,
    val canDelete: Boolean = false,
    val scheduledDate: LocalDateTime? = null,
    val showMoreOptions: Boolean = false,
    val showPostNowConfirmation: Boolean = false,
    val showDeleteConfirmation: Boolean = false,
    val commentsCount: Int = 0,
    val error: String? = null
)
