package unnamed

/**
 * The story editor with the background image selected (moved, scaled, rotated).
 */
class BackgroundStoryState : StoryState
