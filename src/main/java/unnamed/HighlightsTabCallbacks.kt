package unnamed

/**
 * The stories and highlights rows of the timeline: the stories row's actions (by item id), the add-to-story
 * tile and the stories gallery; the highlights row's next page and the removal of a highlight.
 */
interface HighlightsTabCallbacks {
    fun onHandleMenuAction(id: String)
    fun openAddToStory()
    fun openStoriesGallery()
    fun onComplete()
    fun removeHighlight(highlightId: Int)
}
