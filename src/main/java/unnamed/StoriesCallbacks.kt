package unnamed

/**
 * The timeline's stories row: a tap on the create-story tile opens add-to-story, on a story the stories
 * gallery, on an action tile (start campaign, add bundle, post labels, go live ...) that action, by its id.
 */
class StoriesCallbacks(private val callbacks: HighlightsTabCallbacks) {
    fun onItemClick(item: ListItem) {
        when (item) {
            is CreateNewStoryItem -> callbacks.openAddToStory()
            is StoryItem2 -> callbacks.openStoriesGallery()
            is HighlightListItem -> callbacks.onHandleMenuAction(item.id)
        }
    }
}
