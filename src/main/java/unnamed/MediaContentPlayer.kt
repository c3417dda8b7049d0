package unnamed

/** A screen with a media feed that can be brought back to its first item. */
interface MediaContentPlayer {
    fun scrollToTop()
}
