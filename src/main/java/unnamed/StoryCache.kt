package unnamed

/**
 * What the story editor keeps while it is open: the editor states and drafts by key, and the
 * stories and sticker categories already loaded.
 */
class StoryCache {
    val stateCache = HashMap<String, Any?>()
    val draftCache = HashMap<String, Any?>()
    val stories = ArrayList<Any?>()
    val categories = ArrayList<Any?>()
}
