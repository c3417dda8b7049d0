package unnamed

/**
 * The timeline's change events, one hub for the app (ServiceFactory reaches it as FallbackImageApi and
 * TipsApi): a screen that changes a post, its comments or its reactions publishes the change here, and the
 * other open timeline screens update from it.
 */
class EventHub {

    /** Posts changed or created ([com.valvodor.loyalfanscreator.postlib.model.PostModel]). */
    @JvmField
    val postChanged = EventSubject()

    /** Comments added or deleted ([TimelineCommentsChanged]). */
    @JvmField
    val commentsChanged = EventSubject()

    /** Reactions added, taken back or replaced ([TimelineReactionsChanged]). */
    @JvmField
    val reactionsChanged = EventSubject()

    /** The stream of [kind]: 0 posts, 1 comments, 2 reactions. */
    fun subject(kind: Int): EventSubject = when (kind) {
        0 -> postChanged
        1 -> commentsChanged
        else -> reactionsChanged
    }
}
