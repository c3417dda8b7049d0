package unnamed

/**
 * The story editor before anything is captured or typed.
 */
class EmptyCollector : StoryState
