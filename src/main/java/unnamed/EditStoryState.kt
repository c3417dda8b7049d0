/*
 * Pairs a story state with an optional story action as value-compared data.
 */
package unnamed

data class EditStoryState(
    val storyState: StoryState,
    val storyAction: StoryAction?,
)
