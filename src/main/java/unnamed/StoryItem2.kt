/*
 * List item that pairs a user image URL with a story image URL.
 */
package unnamed

data class StoryItem2(
    override val id: String,
    val userImageUrl: String,
    val storyImageUrl: String
) : ListItem(id)
