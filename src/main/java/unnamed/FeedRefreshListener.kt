package unnamed

/** A main-menu tab whose feed can be scrolled back to its top and refreshed. */
interface FeedRefreshListener {
    fun scrollToTop()

    fun refreshFeed()
}
