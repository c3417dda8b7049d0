/*
 * Describes a selectable creator row for tagging, with add and remove actions, and passes its id
 * to ListItem.
 */
package unnamed

data class TagCreatorItem(
    override val id: String,
    val userName: String,
    val userSlug: String,
    val userProfilePhotoUrl: String?,
    val isSelected: Boolean,
    val type: String,
    val addTagClickListener: TagUserAction,
    val removeTagClickListener: TagUserAction
) : ListItem(id)
