package unnamed

/**
 * The go-live share request: the creator's slug, from which the control overlay (GoLiveObserver
 * kind 14) builds the stream's watch link.
 */
data class UserSlugEvent(val slug: String)
