/*
 * Immutable UI state for the share-on-X option; every field defaults to false or an empty string.
 */
package unnamed

data class ShareOnXUiState(
    val shareOnX: Boolean = false,
    val xAuthorized: Boolean = false,
    val displayPostPreview: Boolean = false,
    val userName: String = "",
    val userSlug: String = "",
    val userAvatar: String = "",
    val customPreviewPostTitle: String = "",
    val previewDate: String = "",
    val showDialog: Boolean = false,
)
