package unnamed

import java.time.LocalDateTime

// Bundle details state
data class BundleDetailsUiState(
    val isLoading: Boolean,
    val bundleUid: String,
    val title: String,
    val content: String,
    val originalContent: String,
    val price: Double,
    val headerImageUrl: String?,
    val ownerName: String,
    val ownerSlug: String,
    val ownerAvatar: String,
    val createdAt: String,
    val imageCount: Int,
    val images: List<String>,
    val headerImageIndex: Int,
    val hashtags: List<String>,
    val reactionsSummary: List<String>,
    val totalReactions: Int,
    val reacted: String?,
    val showReactionsPopup: Boolean,
    val showReactionsSheet: Boolean,
    val shortUrl: String?,
    val canEdit: Boolean,
    val canDelete: Boolean,
    val scheduledDate: LocalDateTime?,
    val showMoreOptions: Boolean,
    val showPostNowConfirmation: Boolean,
    val showDeleteConfirmation: Boolean,
    val commentsCount: Int,
    val error: String?
)
