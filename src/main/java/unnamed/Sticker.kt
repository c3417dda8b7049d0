package unnamed

/**
 * A sticker of the story editor's sticker sheet: the drawable it shows.
 */
data class Sticker(val imageRes: Int)
