package unnamed

/** What a story's menu (StoryMenuDialog) asks of the gallery that opened it. */
interface StoryMenuDialogCallback {
    fun deleteStory(storyId: String)

    fun emitCurrentStoryId()
}
