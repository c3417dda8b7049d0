/*
 * Screen state for one episode, grouped into episode data, owner info, reactions and popup or
 * sheet visibility.
 */
package unnamed

/**
 * Every field has a default, so a no-argument instance starts loading, with no error, empty
 * strings and lists, zero counts and no reaction.
 */
data class EpisodeContentUiState(
    val isLoading: Boolean = true,
    val error: String? = null,
    
    // Episode data
    val episodeUid: String = "",
    val seriesUid: String = "",
    val title: String = "",
    val content: String = "",
    val originalContent: String = "",
    val hashtags: List<String> = emptyList(),
    val createdAt: String = "",
    
    // Owner info
    val ownerName: String = "",
    val ownerSlug: String = "",
    val ownerAvatar: String = "",
    
    // Reactions
    val reactionsSummary: List<ReactionItem> = emptyList(),
    val totalReactions: Int = 0,
    val reacted: ReactionItem? = null,
    
    // UI states
    val showReactionsPopup: Boolean = false,
    val showReactionsSheet: Boolean = false,
    val shortUrl: String? = null,
    val commentsCount: Int = 0,
)
