package unnamed

/**
 * A creator that can be tagged in a post, with the callbacks its check box runs when it is
 * ticked or cleared.
 */
data class SelectableTag(
    val userId: String,
    val userName: String,
    val userSlug: String,
    val userProfilePhotoUrl: String?,
    var isSelected: Boolean,
    val type: String,
    val addTagClickListener: () -> Unit,
    val removeTagClickListener: () -> Unit,
)
