package unnamed

/**
 * A step of the story editor (camera, text, stickers...) that the create-story screen shows.
 */
interface StoryState
