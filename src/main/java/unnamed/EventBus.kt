package unnamed

/**
 * The app's bus of comment events (ServiceFactory's CommentEvents), held by the post details and
 * label screens.
 */
class EventBus
