/*
 * A list item with a story title and user image URL; every instance passes the same fixed string
 * to ListItem.
 */
package unnamed

data class CreateNewStoryItem(
    val title: String,
    val userImageUrl: String,
) : ListItem("create.story.item.id")
